/*
 * Lets a user enter an invitation code and submit it together with a token passed in by the
 * caller. The submit button is enabled while the field is not empty by isNull. Submitting posts
 * the trimmed code and the token and finishes the screen on success, or shows the server message
 * otherwise. Whenever the activity is destroyed, whether after success or by leaving it another
 * way, it posts VideoEvent(true).
 */
package com.welrilin.zhenda.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.event.VideoEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_login_set_share)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginSetShareActivity extends BActivity {
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;

    @OnClick(R.id.loginbBtn)
    public void onClick() {
        setCode();
    }

    /**
     * Token from the caller, sent unchanged with the request.
     */
    private String token;

    //设置邀请码
    private void setCode() {
        // The request sends the trimmed text, while the button state is based on the untrimmed
        // text in the watcher.
        String code = editCode.getText().toString().trim();
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "user.activationinvite")
                .params("code", code)
                .params("token", token)
                .execute(new JsonCallback<JddResponse<String>>(me, 2) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        token = jumpParameter.getString("token");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting in onDestroy sends the event on every way out of this screen, including leaving
        // without a code.
        EventBus.getDefault().post(new VideoEvent(true));
    }

    @Override
    public void setEvent() {
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whether the button is enabled depends on isNull from BActivity, applied to the
                // raw text.
                if (!isNull(s.toString())) {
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
}
