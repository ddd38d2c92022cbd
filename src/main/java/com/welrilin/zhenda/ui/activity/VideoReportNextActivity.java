/*
 * Second step of reporting a video. It shows the reason chosen on the previous screen, takes free
 * text with a count of characters left, and posts the report. The reason entity and video id
 * arrive as "data" and "id". initData needs both before the submit button is used, because report
 * reads them. After the server answers, this screen and the reason list both close.
 */
package com.welrilin.zhenda.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.HashMap;
import java.util.Map;

@Layout(R.layout.activity_video_report_next)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoReportNextActivity extends BActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.textNums)
    TextView textNums;
    private ReportListEntity reportListEntity;
    private int videoId;

    @Override
    public void initData(JumpParameter parameter) {
        reportListEntity = (ReportListEntity) parameter.get("data");
        videoId = parameter.getInt("id");
        // The jump parameter is cast straight to ReportListEntity. If "data" is missing, the null
        // entity makes the getTitle call here throw.
        text.setText(reportListEntity.getTitle());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters remain out of 200. For example, after 15 typed
                // characters it shows 185/200.
                textNums.setText((200 - s.toString().length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setEvent() {
        initToolBar("举报");
    }

    @OnClick(R.id.submit)
    public void onClick() {
        report();
    }

    private void report() {
        Map<String, Object> map = new HashMap<>();

        // Sends the report: source_id is the video, type is 1, accusation_id is the chosen
        // reason's id, and reason is the text typed by the user.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method", "apply.accusation")
                .params("source_id", videoId)
                .params("type", 1)
                .params("accusation_id", reportListEntity.getId())
                .params("reason", edit.getText().toString())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // Shows the server's message, then closes the reason list and this screen,
                        // so neither reporting screen stays on the stack.
                        AppManager.getInstance().killActivity(VideoReportActivity.class);
                        finish();
                    }
                });
    }
}
