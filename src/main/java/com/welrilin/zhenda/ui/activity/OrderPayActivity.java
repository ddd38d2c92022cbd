/*
 * Lets the user pay for an order passed in through JumpParameter: it loads the payment methods
 * from the server into a single-choice list, then on submit posts a payment request and hands the
 * reply to the matching channel. WeChat app pay goes through TeaWXPayment, and Alipay goes through
 * PayTask on a worker thread whose result comes back via mHandler. The "yeealipay" code opens an
 * Alipay deep link, and "yeewxpay"/"llwxpay" open a WeChat mini program; any other code, balance
 * included, counts as paid once the server accepts it. payment_id, set from the payment reply, is
 * shared with the mini-program path and with getOrderStatus, which runs on each onResume so that
 * returning from an external app can detect a paid order. A MsgEvent with pay result 200 also
 * leads to the success screen.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CreateOrderEntity;
import com.welrilin.zhenda.entity.MsgEvent;
import com.welrilin.zhenda.entity.PayResultEntity;
import com.welrilin.zhenda.entity.PaytypeEntity;
import com.welrilin.zhenda.entity.RechargeMoneyEntity;
import com.welrilin.zhenda.entity.WxPayTypeEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.payment.alipay.PayResult;
import com.welrilin.zhenda.payment.wxpay.TeaWXPayment;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.PayTypeAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.view.PriceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_order_pay)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class OrderPayActivity extends BActivity {


    @BindView(R.id.orderPrice)
    PriceView orderPrice;

    @BindView(R.id.submit)
    ShapeButton submit;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Set once in initData from the "data" extra; every later step reads its order id, amount,
     * payment type or user id, so it must be present before setEvent runs.
     */
    private CreateOrderEntity createOrderEntity;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Code of the selected payment method; it stays null until the user taps a list item, and
     * onClick refuses to pay while it is unset.
     */
    private String payment_code;
    /**
     * Only carried forward as "type" to OrderPaySuccessActivity.
     */
    private int orderType;

    @Override
    public void initData(JumpParameter jumpParameter) {
        createOrderEntity = (CreateOrderEntity) jumpParameter.get("data");
        orderType = jumpParameter.getInt("type");

        orderPrice.setMoneyText(getMoney(createOrderEntity.getOrder_amount()));
    }

    CountDownTimer countDownTimer;


    @Override
    public void setEvent() {
        initToolBar("订单支付");
        recycle.setLayoutManager(new LinearLayoutManager(me));
        payTypeAdapter = new PayTypeAdapter(R.layout.item_paytype);
        recycle.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All items are unchecked first so that exactly one stays checked;
                // notifyDataSetChanged redraws every row because any of them may have changed.
                for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                    payTypeAdapter.getData().get(i).setCheck(false);
                }
                payment_code = payTypeAdapter.getData().get(position).getCode();
                payTypeAdapter.getData().get(position).setCheck(true);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // Built once and reused; its button runs pay(), so a balance payment sends the same
        // request as the other methods, but only after the user confirms.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                pay();



            }
        });
        // Runs last so the adapter already exists when the method list arrives.
        getData();
    }

    @OnClick(R.id.submit)
    public void onClick() {
        if (isNull(payment_code)) {
            toast("请选择支付方式");
            return;
        }
         // Only balance asks for confirmation, showing the amount formatted by getPoint; every
         // other method sends the request at once.
         if ("balancepay".equals(payment_code)) {
            confirmmDialog.setData("确认使用余额支付￥" + getPoint(todouble(createOrderEntity.getOrder_amount())) + "吗？");
            confirmmDialog.show();
        } else {
            pay();
        }

    }

    private void getData() {
        OkGo.<JddResponse<List<PaytypeEntity>>>post("https://shop.example/api.html")
                .params("method", "payments.getlist")
                .execute(new JsonCallback<JddResponse<List<PaytypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PaytypeEntity>>> response) {
                        // Replaces the adapter's whole list with the methods returned by the
                        // server.
                        payTypeAdapter.setNewInstance(response.body().data);
                    }
                });
    }

    // Opens the payment page of the given WeChat mini program
    private void goWx(String id) {
        // A fresh IWXAPI is created for each launch rather than kept in a field.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(me, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program id comes from the server reply for "yeewxpay" and "llwxpay".
        req.userName = id;
        // The order id is taken from the order passed in by the caller.
        req.path = "pages/goods/payment/index?order_id=" + createOrderEntity.getOrder_id()
                + "&payment_id=" + payment_id
                + "&token=" + getToken();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The payment then happens inside WeChat; when the user comes back, getOrderStatus in
        // onResume is what detects that the order was paid.
        iwxapi.sendReq(req);
    }


    private void pay() {
        // The wait dialog stays up until the reply reaches onSuccess.
        WaitDialog.show("");
        Map<String, String> map = new HashMap<>();
        // The two mini-program codes call "user.createPayment" and all others call "user.pay";
        // both replies are read as WxPayTypeEntity.
        if ("llwxpay".equals(payment_code) || "yeewxpay".equals(payment_code)) {
            map.put("method", "user.createPayment");
        } else {
            map.put("method", "user.pay");
        }
        // The "params" field carries this entity as JSON, with only trade_type set to "APP" here.
        RechargeMoneyEntity rechargeMoneyEntity = new RechargeMoneyEntity();
        rechargeMoneyEntity.setTrade_type("APP");
        String jsonString = JSON.toJSONString(rechargeMoneyEntity);
        OkGo.<JddResponse<WxPayTypeEntity>>post("https://shop.example/api.html")
                .params(map)
                .params("ids", createOrderEntity.getOrder_id())
                .params("payment_code", payment_code)
                .params("payment_type", createOrderEntity.getPayment_type())
                .params("params", jsonString)
                .execute(new JsonCallback<JddResponse<WxPayTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<WxPayTypeEntity>> response) {
                        WaitDialog.dismiss();
                        // When status is false the server's msg is shown and no payment channel is
                        // started.
                        if (response.body().status) {
                            // Stored before branching because goWx builds its mini-program path
                            // from it and getOrderStatus polls with it.
                            payment_id = response.body().data.getPayment_id();
                            if (payment_code.equals("wechatpay")) {
                                WxPayTypeEntity data = response.body().data;
                                TeaWXPayment instance = TeaWXPayment.getInstance(me);
                                TeaWXPayment.type = 1;
                                instance.toWxPay("YOUR_WECHAT_APP_ID", data.getPartnerid(), data.getPrepayid(), data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                            } else if (payment_code.equals("alipay")) {
                                // The Alipay order string comes from the reply's data field.
                                toAliPay(response.body().data.getData());
                            } else if (payment_code.equals("yeealipay")) {
                                goAli(response.body().data.getPrePayTn());
                            } else if (payment_code.equals("yeewxpay") || payment_code.equals("llwxpay")) {
                                goWx(response.body().data.getWx_source_id());
                            } else {
                                jump(OrderPaySuccessActivity.class, new JumpParameter()
                                        .put("type", orderType)
                                        .put("orderAmount", createOrderEntity.getOrder_amount())
                                        .put("orderId", createOrderEntity.getOrder_id())
                                        .put("userId", createOrderEntity.getUser_id()));
                                // Closing the order form as well means going back from the success
                                // screen does not land on it.
                                AppManager.getInstance().killActivity(OrderCreateActivity.class);
                                finish();
                            }
                        } else {
                            toastS(response.body().msg);
                        }

                    }
                });
    }


    // Opens Alipay to pay the given QR code
    private void goAli(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the Alipay app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The reply's prePayTn is appended as the qrcode value; the result is again picked up
        // through getOrderStatus when this screen resumes.
        intent.setData(Uri.parse("alipays://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=" + uri));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, before any payment, when payment_id is still
        // null.
        getOrderStatus();
    }


    private String payment_id;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        int wxPayResult = msgEvent.getPayResult();
        // Only the value 200 leads to the success screen; any other result is ignored and the user
        // stays here.
        if (wxPayResult == 200) {
            jump(OrderPaySuccessActivity.class, new JumpParameter()
                    .put("type", orderType)
                    .put("orderAmount", createOrderEntity.getOrder_amount())
                    .put("orderId", createOrderEntity.getOrder_id())
                    .put("userId", createOrderEntity.getUser_id()));
            finish();
        }
    }


    private void getOrderStatus() {
        OkGo.<JddResponse<PayResultEntity>>post("https://shop.example/api.html")
                .params("method", "user.order_status")
                .params("payment_id", payment_id)
                .execute(new JsonCallback<JddResponse<PayResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PayResultEntity>> response) {
                        if (response.body().status) {
                            // Only pay_status 1 counts as paid; any other status, or a reply with
                            // status false, leaves the screen as it is.
                            if (response.body().data.getPay_status() == 1) {
                                jump(OrderPaySuccessActivity.class, new JumpParameter()
                                        .put("type", orderType)
                                        .put("orderAmount", createOrderEntity.getOrder_amount())
                                        .put("orderId", createOrderEntity.getOrder_id())
                                        .put("userId", createOrderEntity.getUser_id()));
                                finish();
                            }
                        }
                    }
                });
    }


    /**
     * Tags the Alipay result message so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ConfirmmDialog confirmmDialog;

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread, and its result map is posted
     * to mHandler to get back to the main thread for the toast and finish.
     */
    public void toAliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(me);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * handleMessage can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // resultStatus 9000 means the payment succeeded
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // A success only shows a toast and closes this screen, without opening
                    // OrderPaySuccessActivity; any other status shows a failure toast and leaves
                    // the user here to try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        finish();
                    } else {
                        toast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
