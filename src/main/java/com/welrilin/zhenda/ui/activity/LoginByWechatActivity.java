/*
 * Collects a phone number to bind to a WeChat account whose id arrives from the caller. The send
 * button is enabled only while the field holds exactly 11 characters. Pressing it trims the input,
 * checks the length again and requests an SMS code. On success it opens LoginByCodeNextActivity in
 * mode 3 with the number and WeChat id, then finishes this screen.
 */
package com.welrilin.zhenda.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

@Layout(R.layout.activity_login_by_wechat)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class LoginByWechatActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.mobileDel)
    ImageView mobileDel;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.mobileLine)
    ConstraintLayout mobileLine;
    @BindView(R.id.nums86)
    TextView nums86;
    @BindView(R.id.typeLine)
    ConstraintLayout typeLine;
    @BindView(R.id.view1)
    View view1;

    /**
     * Trimmed number taken in sendSms; the success callback reads this field rather than the edit
     * text.
     */
    private String mobileStr;
    private String password;
    /**
     * WeChat account id from the caller, passed on unchanged to the code screen.
     */
    private int user_wx_id;

    /**
     * Handles the back, clear and send buttons.
     */
    @OnClicks({R.id.back, R.id.mobileDel, R.id.loginbBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mobileDel:
                // Clearing the text fires the watcher, which disables the send button.
                editMobile.setText("");
                break;
            case R.id.loginbBtn:
                sendSms();
                break;
        }
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        user_wx_id = jumpParameter.getInt("user_wx_id");
    }

    @Override
    public void setEvent() {
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts the raw, untrimmed text, so spaces count. For example, ten
                // digits plus a trailing space enable the button, but sendSms trims the input to
                // 10 characters and shows the toast.
                if (s.toString().length() == 11) {
                    setBtnStatus(loginbBtn, true);
                } else {
                    setBtnStatus(loginbBtn, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void sendSms() {
        mobileStr = editMobile.getText().toString().trim();
        // Only the length is checked, not whether the characters are digits.
        if (mobileStr.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "user.sms")
                .params("mobile", mobileStr)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // type 3 makes the next screen call loginByWeChat once the code is
                            // complete, and user_wx_id goes with it.
                            jump(LoginByCodeNextActivity.class, new JumpParameter().put("mobile", mobileStr).put("type", 3).put("user_wx_id", user_wx_id));
                            // Finishing here means going back from the code screen skips this one.
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

}
