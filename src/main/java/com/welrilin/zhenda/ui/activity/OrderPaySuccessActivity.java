/*
 * Shows the result after an order is paid. It reads the amount, order id and user id from the
 * JumpParameter, shows the amount, and posts the ids to the server to ask for the order's pending
 * points, only logging when that succeeds. Back and the main button close this screen together
 * with OrderPayActivity, while the order text opens OrderActivity instead. getNewUserCoupon runs
 * whenever the screen is destroyed.
 */
package com.welrilin.zhenda.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BalanceOrderEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_order_pay_success)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class OrderPaySuccessActivity extends BActivity {


    @BindView(R.id.orderText)
    TextView orderText;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.button)
    ShapeButton button;

    private String orderAmount;
    private String orderId;
    private String userId;


    @Override
    public void initData(JumpParameter jumpParameter) {
        // All three values are read as strings, so the sender must put them under these exact
        // keys.
        orderAmount = jumpParameter.getString("orderAmount");
        orderId = jumpParameter.getString("orderId");
        userId = jumpParameter.getString("userId");
        Log.i("dql","orderAmount===="+orderAmount);
        // With a null or empty amount, the price view keeps whatever the layout shows.
        if(!TextUtils.isEmpty(orderAmount)){
            orderPrice.setText(getMoney(orderAmount));
        }
        // 获取订单预计有多少积分。
        getUserBuyGetPendingPoins();
    }
    /**
     * Sends type 1 and status 1 along with the ids; the reply's list is not read, only a log line
     * is written.
     */
    private void getUserBuyGetPendingPoins(){
        OkGo.<JddResponse<List<BalanceOrderEntity>>>post("https://shop.example/api.html")
                .params("method", "user.userBuyGetPendingPoints")
                .params("user_id", userId)
                .params("order_id", orderId)
                .params("type", 1)
                .params("status", 1)
                .execute(new JsonCallback<JddResponse<List<BalanceOrderEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceOrderEntity>>> response) {

                        Log.i("dql","============获取积分成功");
                    }
                });
    }
    @Override
    public void setEvent() {
        initToolBar("支付成功");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called from onDestroy, so it runs however the screen is closed, by either button or by
        // the system.
        getNewUserCoupon();

    }

    @OnClicks({R.id.back, R.id.orderText, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.button:
                Log.i("dql","点击返回按钮没有执行吗");
                // Closes OrderPayActivity if it is still open, so going back does not return to
                // the payment screen.
                AppManager.getInstance().killActivity(OrderPayActivity.class);
                finish();
                break;
            case R.id.orderText:
                // Opens the order list and closes only this screen, without touching
                // OrderPayActivity.
                jump(OrderActivity.class);
                finish();
                break;
        }
    }
}
