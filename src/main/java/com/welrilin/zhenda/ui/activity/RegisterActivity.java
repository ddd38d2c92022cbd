/*
 * Collects a phone number and an SMS code and, depending on the mode passed in, also a password
 * pair and an invite code. It then submits them either as a registration or as a binding request
 * that also sends the passed user_wx_id. initData reads the mode and shows or hides fields.
 * setEvent makes every text field recompute the submit button's state through setStatus. onClick
 * sends the code button to sendSms and the submit button to register or band by type, so type and
 * openId must be set in initData before any click. A successful sendSms starts a 60-second
 * countdown and, for type 2, also asks the server whether the number already has an inviter.
 */
package com.welrilin.zhenda.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.welrilin.zhenda.entity.LoginOtherEntity;
import com.welrilin.zhenda.event.VideoEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import org.greenrobot.eventbus.EventBus;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_register)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class RegisterActivity extends BActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwd2)
    EditText editPwd2;
    @BindView(R.id.editInviteCode)
    EditText editInviteCode;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    /**
     * Mode from the jump parameters: 0 shows the password fields and submits through register();
     * any other value hides them and submits through band().
     */
    private int type;
    /**
     * Read from the user_wx_id jump parameter and sent unchanged by band().
     */
    private String openId;
    /**
     * Result of the checkPid request; 0 makes getInvited show the invite-code field and view1, and
     * any other value hides both.
     */
    private int pid;
    /**
     * Kept so onDestroy can cancel the countdown; times() assigns a new timer on each successful
     * SMS request.
     */
    CountDownTimer timer;

    @Override
    public void initData(JumpParameter jumpParameter) {
        // Both values are read before the visibility switch because onClick, sendSms and setStatus
        // later branch on type.
        openId = jumpParameter.getString("user_wx_id");
        type = jumpParameter.getInt("type");
        if (type == 0) {
            editPwd2.setVisibility(View.VISIBLE);
            editPwd.setVisibility(View.VISIBLE);
            editInviteCode.setVisibility(View.VISIBLE);
        } else {
            // In bind mode only the phone and code are needed, so the title text changes and both
            // password fields are removed from the layout; the invite-code field keeps its layout
            // visibility until getInvited changes it.
            text.setText("绑定手机号");
            editPwd2.setVisibility(View.GONE);
            editPwd.setVisibility(View.GONE);
        }

    }

    @Override
    public void setEvent() {
        // Each of the five watchers does the same thing: on every keystroke setStatus re-reads all
        // fields and its result goes to setBtnStatus for the submit button, so the button state
        // follows whichever field changed last.
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn, setStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn, setStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setBtnStatus(loginbBtn, setStatus());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setBtnStatus(loginbBtn, setStatus());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setBtnStatus(loginbBtn, setStatus());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClicks({R.id.code, R.id.loginbBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code:
                sendSms();
                break;
            case R.id.loginbBtn:
                // One button submits in both modes; type alone chooses which request is sent.
                if (type == 0) {
                    register();
                } else {
                    band();
                }

                break;
        }
    }

    private void sendSms() {
        String mobile = editMobile.getText().toString().trim();
        // Length is checked after trim, so surrounding spaces are ignored but inner ones count: "
        // 13800000000 " passes, while "138 0000 0000" (13 characters) is rejected before any
        // request.
        if (mobile.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "user.sms")
                .params("mobile", mobile)
                .params("code", "veri").execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                if (response.body().status) {
                    // The countdown starts only after the server reports success, so a failed send
                    // leaves the code button as it was.
                    times(RegisterActivity.this.code);
                    // Only mode 2 runs the inviter check; mode 0 keeps the invite field that
                    // initData made visible.
                    if (RegisterActivity.this.type == 2) {
                        getInvited();
                    }
                } else {
                    toast(response.body().msg);
                }
            }
        });

    }

    private void getInvited() {
        String mobile = editMobile.getText().toString().trim();
        OkGo.<JddResponse<LoginOtherEntity>>post("https://api.shop.example/api.html")
                .params("method", "user.checkPid")
                .params("mobile", mobile)
                .execute(new JsonCallback<JddResponse<LoginOtherEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LoginOtherEntity>> response) {
                        if (response.body().status) {
                            // data is read only when status is true; pid then decides whether an
                            // invite code can still be entered.
                            pid = response.body().data.getPid();
                            if (pid == 0) {
                                editInviteCode.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                            } else {
                                editInviteCode.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });

    }

    private void register() {
        String mobile = editMobile.getText().toString();
        String codes = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwd1 = editPwd2.getText().toString();
        String invite_code = editInviteCode.getText().toString();
        // Only equality of the two passwords is checked locally; both are still sent, as newpwd
        // and repwd.
        if (!pwd.equals(pwd1)) {
            toast("两次密码输入不一致");
            return;
        }
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "user.login")
                .params("mobile", mobile)
                .params("code", codes)
                .params("newpwd", pwd)
                .params("type", 2)
                .params("repwd", pwd1)
                .params("invitecode", invite_code).execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                // The server message is shown whether or not the call succeeded; on success
                // LoginByCodeNextActivity is closed along with this screen.
                toast(response.body().msg);
                if (response.body().status) {
                    AppManager.getInstance().killActivity(LoginByCodeNextActivity.class);
                    finish();
                }
            }
        });
    }

    private void band() {
        String mobile = editMobile.getText().toString();
        String codes = editCode.getText().toString();
        String invite_code = editInviteCode.getText().toString();
        // Unlike register, this path checks for an empty phone and code itself, in that order, so
        // an empty phone is reported even when the code is also empty.
        if (isNull(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (isNull(codes)) {
            toast("请输入验证码");
            return;
        }
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "user.login")
                .params("mobile", mobile)
                .params("code", codes)
                .params("user_wx_id", openId)
                .params("type", 2)
                .params("invitecode", invite_code).execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                    // On success data carries the token string; it is stored under MMtoken and the
                    // MMlogin flag is set before the VideoEvent is posted, so both are written by
                    // the time subscribers receive it.
                    MMKVUtil.get().putString(MMtoken, response.body().data);
                    MMKVUtil.get().putBoolean(MMlogin, true);
                    EventBus.getDefault().post(new VideoEvent(true));
                    // Both login screens are closed and the coupon request is made before this
                    // screen finishes.
                    AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                    AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                    getNewUserCoupon();
                    finish();
                }
            }
        });
    }

    /**
     * Returns true when phone and code are non-empty and, in mode 0 only, both password fields
     * too; the invite code does not affect the result. Example: type 1 with phone and code filled
     * returns true even though the hidden password fields are empty.
     */
    private boolean setStatus() {
        String mobile = editMobile.getText().toString();
        String codes = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwd1 = editPwd2.getText().toString();
        String invite_code = editInviteCode.getText().toString();
        if (isNull(mobile)) {
            return false;
        } else if (isNull(codes)) {
            return false;
        }
        // password fields are only shown when registering
        if (type == 0) {
            if (isNull(pwd1)) {
                return false;
            } else if (isNull(pwd)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Runs a 60-second countdown that ticks each second. While it runs, the button is deselected
     * and shows the remaining whole seconds (45,300 ms left shows 45 by integer division); at the
     * end it is selected again and shows the resend text.
     */
    public void times(TextView codeButton) {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setSelected(false);
                codeButton.setText("(" + (millisUntilFinished / 1000) + "秒后重新发送)");
            }

            @Override
            public void onFinish() {
                codeButton.setSelected(true);
                codeButton.setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the button after the activity is
        // destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
