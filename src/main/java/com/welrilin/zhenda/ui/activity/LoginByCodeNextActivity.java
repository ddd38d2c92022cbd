/*
 * Verifies the SMS code for a phone number handed over by the previous screen, using a mode number
 * to choose the title and what happens once the code is typed. When the code view is full, mode 1
 * sends a code login and mode 3 sends the same login with a WeChat account id attached. On success
 * both store the returned token and login flag, start the IM login, close LoginByCodeActivity and
 * finish. A 60-second countdown starts when events are set up and relabels the send button each
 * second. Clicks on that button request a new SMS through a 300 ms debounce, and onDestroy cancels
 * the countdown.
 */
package com.welrilin.zhenda.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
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
import com.welrilin.zhenda.event.VideoEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_login_by_code_next)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginByCodeNextActivity extends BActivity {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agreeLine)
    ConstraintLayout agreeLine;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.codeView)
    VerificationCodeView codeView;

    /**
     * Phone number from the caller; it is sent with every request here and shown in mobileTv.
     */
    private String mobile;
    /**
     * Mode chosen by the caller: 1 and 3 have both a title and a login action, and 2 has only a
     * title. Any other value leaves the laid-out title and does nothing when the code is finished.
     */
    private int type;
    /**
     * WeChat account id from the caller; only loginByWeChat sends it.
     */
    private int user_wx_id;

    @Override
    public void initData(JumpParameter jumpParameter) {
        mobile = jumpParameter.getString("mobile");
        type = jumpParameter.getInt("type");
        user_wx_id = jumpParameter.getInt("user_wx_id");

        switch (type) {
            case 1:
                codeLogin.setText("输入验证码");
                break;
            case 2:
                codeLogin.setText("找回密码");
                break;
            case 3:
                codeLogin.setText("绑定手机号");
                break;
        }
        // Concatenating with "" turns a null mobile into the text "null" instead of passing null
        // to setText.
        mobileTv.setText("" + mobile);
    }

    @Override
    public void setEvent() {
        // The countdown starts as soon as events are set up, before any click here, because
        // LoginByWechatActivity sends the first SMS before it jumps to this screen.
        times2(loginbBtn);

        // onComplete fires once every box of the code view is filled, and content carries the
        // whole code.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // The code is stored in the field before the request because login and
                // loginByWeChat read cede rather than take a parameter.
                cede = content;
                // Mode 2 has no branch here, so finishing the code does nothing in that mode.
                switch (type) {
                    case 1:
                        login();
                        break;
                    case 3:
                        loginByWeChat();
                        break;
                }
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });
    }


    /**
     * Last completed code, null until onComplete first runs.
     */
    private String cede;

    /**
     * Held in a field so onDestroy can cancel it.
     */
    CountDownTimer timer;

    //倒计时器
    public void times2(final ShapeButton codeButton) {
        // 60000 ms in total with 1000 ms ticks, and onTick receives the remaining milliseconds.
        // For example, 59400 ms left shows "(59秒后重新发送)" through integer division, and 900 ms left
        // shows 0.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The selected state is false while the countdown runs and true after onFinish;
                // the click handler does not check it.
                codeButton.setSelected(false);
                codeButton.setText("(" + millisUntilFinished / 1000 + "秒后重新发送)");
            }

            public void onFinish() {
                codeButton.setSelected(true);
                codeButton.setText("重新发送");
            }
        }.start();
    }

    /**
     * Code login for mode 1; the request always sends type 2, whatever the screen's mode is.
     */
    private void login() {
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "user.login")
                .params("mobile", mobile)
                .params("code", cede)
                .params("type", 2)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // A true status means success, and data then holds the token string that
                        // is stored below.
                        if (response.body().status) {
                            // The token and the login flag are saved before the event, the IM
                            // login and the closing of screens.
                            MMKVUtil.get().putString(MMtoken, response.body().data);
                            MMKVUtil.get().putBoolean(MMlogin, true);
                            toast("登录成功");
                            // Only this mode posts VideoEvent(true) to EventBus subscribers;
                            // loginByWeChat does not.
                            EventBus.getDefault().post(new VideoEvent(true));
                            // Closes the earlier code-login screen, so finishing this one does not
                            // go back to it.
                            AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                            loginImService();
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    //微信登录绑定手机号
    private void loginByWeChat() {
        // Same request as login plus user_wx_id, so the server receives the phone number and
        // WeChat id together.
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "user.login")
                .params("mobile", mobile)
                .params("code", cede)
                .params("user_wx_id", user_wx_id)
                .params("type", 2)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            MMKVUtil.get().putString(MMtoken, response.body().data);
                            MMKVUtil.get().putBoolean(MMlogin, true);
                            toast("登录成功");
                            // Compared with login, this path starts the IM login before closing
                            // LoginByCodeActivity and posts no VideoEvent.
                            loginImService();
                            AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                            finish();

                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Requests a new SMS for the same number with the fixed code value "veri". Only a failure is
     * shown to the user; success gives no message.
     */
    private void sendSms() {
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "user.sms")
                .params("mobile", mobile)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from changing the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClicks({R.id.back, R.id.agree, R.id.loginbBtn})
    public void onClick(View view) {
        //防止频繁点击
        long nowTime = Calendar.getInstance().getTimeInMillis();
        //如果频繁点击了
        if (nowTime - getLastClickTime() <= 300) {
            //暂不响应
            return;
        } else {
            //处理单击事件
            dealViewClicked(view);
            // The time is recorded only after a handled click, so ignored clicks do not extend the
            // 300 ms window.
            setLastClickTime(nowTime);
        }
    }

    /**
     * 点击某个按钮的逻辑
     *
     * @param view 点击的按钮
     */
    private void dealViewClicked(View view) {
        // agree has no case here, so tapping it only updates the last click time.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loginbBtn:
                sendSms();
                break;
        }
    }
}
