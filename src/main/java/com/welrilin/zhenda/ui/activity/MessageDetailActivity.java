/*
 * Shows one system notification passed in as the data jump parameter. The heading is fixed text,
 * the date and body come from the message's ctime and content, and setEvent sets the toolbar
 * title.
 */
package com.welrilin.zhenda.ui.activity;

import android.widget.TextView;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SystemMsgEntity;
import com.welrilin.zhenda.ui.BActivity;

@Layout(R.layout.activity_message_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MessageDetailActivity extends BActivity {
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;

    SystemMsgEntity.ListBean listBean;
    @Override
    public void initData(JumpParameter jumpParameter) {
        // Callers must pass a SystemMsgEntity.ListBean under data, because the cast and the
        // getters that follow rely on it.
        listBean = (SystemMsgEntity.ListBean) jumpParameter.get("data");
        title1.setText("系统通知");
        date.setText(listBean.getCtime());
        content.setText(listBean.getContent());
    }

    @Override
    public void setEvent() {
        initToolBar("详情");
    }
}
