/*
 * Edits the user's nickname. The current value arrives in the "text" jump parameter and pre-fills
 * the field. The toolbar's right-hand "保存" label acts as the save button. A non-empty nickname is
 * posted with method user.editinfo; the server message is always shown, and the screen closes only
 * when status is true.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

@Layout(R.layout.activity_edit_info)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class EditInfoActivity extends BActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit)
    EditText edit;
    @Override
    public void initData(JumpParameter jumpParameter) {
        rightTitle.setText("保存");
        // The "text" parameter must be a CharSequence or null; any other type makes this cast
        // throw ClassCastException.
        edit.setText((CharSequence) jumpParameter.get("text"));
    }

    @Override
    public void setEvent() {
        initToolBar("修改昵称");
        // The save label is hidden by default and shown here, so saving is only possible from this
        // screen.
        rightTitle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rightTitle)
    public void onClick() {
        String nickName = edit.getText().toString();
        // An empty nickname stops here with a prompt and sends no request.
        if (isNull(nickName)){
            toast("请输入昵称");
            return;
        }
        setData("nickname",nickName);
    }

    /**
     * Posts one field as key=value next to the method name. This screen only calls it with
     * "nickname".
     */
    private void setData(String key,String value) {
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "user.editinfo")
                .params(key, value)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });

    }
}
