/*
 * Shows the state of a promoter application, based on the type and text jump parameters. Types 1
 * and 5 show a pending image, a pending label and a cancel action. Any other type shows a failure
 * label, the text as the reason, and a reapply action. Cancelling goes through a confirm dialog
 * built in setEvent, which posts the cancel request, shows the server message and closes the
 * screen.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

/**
 * 申请成为达人结果页面
 */

@Layout(R.layout.activity_to_be_promoter_result)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class ToBePromoterResultActivity extends BActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.submit)
    ShapeTextView submit;
    @BindView(R.id.reson)
    TextView reson;

    private int type;//1、5审核中，其他为认证失败
    private String text;

    private ConfirmmDialog confirmmDialog;

    @Override
    public void initData(JumpParameter parameter) {
        // text is displayed only in the failure branch below; the pending layout ignores it.
        type = parameter.getInt("type");
        text=parameter.getString("text");
        if(type==1||type==5){
            img.setImageResource(R.mipmap.ic_wait);
            status.setText("审核中");
            submit.setText("取消申请");
        }else {
            img.setImageResource(R.mipmap.ic_fail);
            status.setText("认证失败");
            submit.setText("重新申请");
            reson.setText(text);
            reson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEvent() {
        initToolBar("申请成为达人");
        // The dialog is built once here, and onClick shows this same instance for types 1 and 5.
        confirmmDialog=new ConfirmmDialog(me);
        confirmmDialog.setData("确认取消吗？");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                cancle();

            }
        });
    }


    @OnClick(R.id.submit)
    public void onClick() {
        // Types 1 and 5 show the pending layout and offer cancellation.
        if(type==1||type==5){
            confirmmDialog.show();
        }else {
            // Finishing leaves the new form in place of this screen instead of under it.
            jump(ToBePromoterActivity.class);
            finish();
        }
    }

    /**
     * 取消申请
     */
    private  void cancle(){
        OkGo.<JddResponse<String>>post("https://shop-host.example/api.html")
                .params("method","user.cancelPromoter")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The screen finishes whether status is true or false; only the message
                        // shown differs.
                        toast(response.body().msg);
                        finish();
                    }
                });
    }
}
