/*
 * Lets the user enter a new invite code and send it to the server. A text watcher keeps the clear
 * icon and the submit button in step with whether the field is empty. A tap on the button runs
 * setCode, which posts the code and closes the screen once the server reports success. A tap on
 * the clear icon empties the field, which fires the watcher and hides the icon again.
 */
package com.welrilin.zhenda.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MyInviteEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

@Layout(R.layout.activity_modify_invite_code)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ModifyInviteCodeActivity extends BActivity {
    @BindView(R.id.editCode)
    EditText editCode;

    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    public void setEvent() {
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s. Any non-empty text, even a single space,
                // shows the clear icon and passes true to setBtnStatus for the submit button; an
                // empty field hides the icon and passes false.
                if (editCode.getText().toString().length() > 0) {
                    mobileDel.setVisibility(View.VISIBLE);
                    setBtnStatus(loginbBtn, true);
                } else {
                    mobileDel.setVisibility(View.GONE);
                    setBtnStatus(loginbBtn, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setCode() {
        String code = editCode.getText().toString(); //邀请码
        // Stops an empty submission before any request is built, so the server is only asked when
        // there is text to send.
        if (isNull(code)) {
            toast("请输入邀请码");
            return;
        }
        PostRequest<JddResponse<MyInviteEntity>> post = OkGo.<JddResponse<MyInviteEntity>>post("https://api.shop.example/api.html")
                .params("method", "user.changeInviteCode");
        post.params("invite_code", code);
        // The server's message is shown whatever the outcome, but only a true status closes the
        // screen, so on failure the user stays here to correct the code.
        post.execute(new JsonCallback<JddResponse<MyInviteEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MyInviteEntity>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                    finish();
                }
            }
        });
    }


    @OnClicks({R.id.loginbBtn, R.id.mobileDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginbBtn:
                setCode();
                break;
            case R.id.mobileDel:
                // Setting empty text triggers the watcher above, which hides this icon and
                // disables the submit button in the same step.
                editCode.setText("");
                break;
        }
    }

    @BindView(R.id.mobileDel)
    ImageView mobileDel;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
}
