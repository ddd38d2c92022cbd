/*
 * Shows a titled web page inside an AgentWeb view hosted by the angetWeb container. The title and
 * URL come from jump parameters, and the URL falls back to the intent extra "url" when the
 * parameter is empty. All setup happens in initData, and setEvent does nothing. AgentWeb is built
 * with a strict security check and interception of unknown URLs, and it starts loading the URL at
 * once. Image loading, JavaScript, wide viewport and overview mode are then switched on through
 * its underlying WebSettings.
 */
package com.welrilin.zhenda.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_web)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WebActivity extends BActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.angetWeb)
    LinearLayout angetWeb;
    AgentWeb agentWeb2;
    private String url;
    private String titleStr;

    @Override
    public void initData(JumpParameter jumpParameter) {
        titleStr = jumpParameter.getString("title");
        title.setText(titleStr);
        url = jumpParameter.getString("url");
        if (isNull(url)) {
            url = getIntent().getStringExtra("url");
        }
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills the
        // container.
        agentWeb2=AgentWeb.with(this)
                .setAgentWebParent(angetWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        copy(url);
        // These settings are applied after go(url) has already started the load.
        agentWeb2.getAgentWebSettings().getWebSettings().setLoadsImagesAutomatically(true);
        agentWeb2.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);//把js执行权限给打开
        agentWeb2.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb2.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void setEvent() {
    }
}
