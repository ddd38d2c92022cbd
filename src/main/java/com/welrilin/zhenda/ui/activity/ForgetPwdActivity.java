/*
 * One screen serves three password flows, chosen by the int "type" jump parameter: types 0 and 2
 * set a new password using a mobile number and SMS code, and type 3 changes it using the old
 * password. initData sets the title and button text for the type and hides the rows that flow does
 * not use. setEvent attaches the same watcher logic to all five inputs so the button state follows
 * isFormComplete. onClick routes the code view to sendSms and the button to forget or resetPwd. A
 * successful SMS request starts a 60-second countdown on the code view, and onDestroy cancels it.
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
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

@Layout(R.layout.activity_forget_pwd)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
//0忘记密码  2重置密码  3修改密码
public class ForgetPwdActivity extends BActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.viewMobile)
    View viewMobile;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.viewCode)
    View viewCode;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.editPwd2)
    EditText editPwd2;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.viewOld)
    View viewOld;
    @BindView(R.id.editOldPwd)
    EditText editOldPwd;

    /**
     * Read from the jump parameter. Types 0 and 2 use the mobile/code form and 3 uses the
     * old-password form; any other value leaves the layout as inflated and makes the button click
     * do nothing.
     */
    private int type;
    /**
     * Kept so onDestroy can cancel the countdown; it stays null until an SMS request succeeds.
     */
    CountDownTimer timer;

    @Override
    public void initData(JumpParameter parameter) {
        type = parameter.getInt("type");
        switch (type){
            case 0:
                text.setText("忘记密码");
                loginbBtn.setText("登录");
                break;
            case 2:
                text.setText("重置密码");
                loginbBtn.setText("确定");
                break;
            case 3:
                // Type 3 swaps the mobile and code rows for the old-password row, matching what
                // isFormComplete checks and what resetPwd sends.
                viewOld.setVisibility(View.VISIBLE);
                editOldPwd.setVisibility(View.VISIBLE);
                editCode.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                viewCode.setVisibility(View.GONE);
                viewMobile.setVisibility(View.GONE);
                editMobile.setVisibility(View.GONE);
                text.setText("修改密码");
                loginbBtn.setText("确定");
                break;
        }
    }

    @Override
    public void setEvent() {

        // Each of the five watchers re-runs isFormComplete on every text change, so the button
        // state follows whichever fields the current type needs. For type 3, the contents of the
        // hidden mobile and code fields do not count.
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,isFormComplete());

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
                setBtnStatus(loginbBtn,isFormComplete());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,isFormComplete());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,isFormComplete());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,isFormComplete());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClicks({R.id.code, R.id.loginbBtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.code:
                sendSms();
                break;
            case R.id.loginbBtn:
                // Types 0 and 2 share forget(), and type 3 uses resetPwd(). No other type has a
                // case, so those clicks send nothing.
                switch (type){
                    case 0:
                    case 2:
                        forget();
                        break;
                    case 3:
                        resetPwd();
                        break;
                }
                break;
        }

    }

    private void sendSms(){
        String mobile = editMobile.getText().toString().trim();
        // Only the length of the trimmed input is checked, so exactly 11 characters pass and, for
        // example, a 10-digit entry is rejected before any request.
        if (mobile.length()!=11){
            toast("请输入正确的手机号");
            return;
        }

        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method","user.sms")
                .params("mobile", mobile)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The countdown starts only when the server reports success; otherwise the
                        // server's message is shown and the code view is left as it was.
                        if (response.body().status){
                            //获取验证码倒计时
                            times(code);
                        }else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void forget(){
        // Unlike sendSms, these values are not trimmed before sending.
        String mobile = editMobile.getText().toString();
        String edit_code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwd2 = editPwd2.getText().toString();
        // Only equality is checked here; emptiness is not rechecked at this point.
        if (!pwd.equals(pwd2)){
            toast("两次密码输入不一致");
            return;
        }
        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method","user.forgetpwd")
                .params("mobile", mobile)
                .params("code", edit_code)
                .params("newpwd", pwd)
                .params("repwd", pwd2)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The server's message is shown whether or not the request succeeded.
                        toast(response.body().msg);
                        if (response.body().status){
                            // On success, asks AppManager to close LoginByCodeNextActivity and
                            // then finishes this screen.
                            AppManager.getInstance().killActivity(LoginByCodeNextActivity.class);
                            finish();
                        }
                    }
                });
    }

    private void resetPwd(){
        String pwd = editPwd.getText().toString();
        String pwd2 = editPwd2.getText().toString();
        String oldpwd = editOldPwd.getText().toString();
        // Same equality check as forget(). This flow sends the old password in place of the mobile
        // number and SMS code.
        if (!pwd.equals(pwd2)){
            toast("两次密码输入不一致");
            return;
        }
        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method","user.editpwd")
                .params("oldpwd", oldpwd)
                .params("newpwd", pwd)
                .params("repwd", pwd2)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // Only a successful response closes the screen; on failure the user stays
                        // on the form with the server's message shown.
                        if (response.body().status){
                            finish();
                        }
                    }
                });
    }

    /**
     * Returns true when every field the current type needs is non-empty; it only reads the fields
     * and sets nothing.
     */
    private boolean isFormComplete(){
        String mobile = editMobile.getText().toString();
        String edit_code = editCode.getText().toString();
        String pwd = editPwd.getText().toString();
        String pwd2 = editPwd2.getText().toString();
        String oldpwd = editOldPwd.getText().toString();
        // Type 3 requires the old password, and the other types require the code and mobile
        // number; both branches then need both new-password fields. For example, type 0 with
        // mobile, code and pwd filled but pwd2 empty returns false at the pwd2 check.
        if (type==3){
            if (isNull(oldpwd)){
                return false;
            }
        }else {
            if (isNull(edit_code)){
                return false;
            }
            if (isNull(mobile)){
                return false;
            }
        }

        if (isNull(pwd)){
            return false;
        }
        if (isNull(pwd2)){
            return false;
        }
        return true;
    }

    //获取验证码倒计时
    public void times(TextView mtv_code){
        // Runs for 60 000 ms and ticks every 1000 ms. The label shows whole seconds by integer
        // division, so 59 500 ms remaining displays as 59.
        timer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The code view is unselected while counting and becomes selected again when the
                // countdown finishes.
                mtv_code.setSelected(false);
                mtv_code.setText("(" + millisUntilFinished/1000 +"秒后重新发送)");
            }

            @Override
            public void onFinish() {
                mtv_code.setSelected(true);
                mtv_code.setText("重新发送");
            }
        }.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent. Cancelling stops further ticks from updating
        // the view after the activity is destroyed.
        if (timer!=null){
            timer.cancel();
        }
    }
}
