/*
 * Loads a web page into a plain WebView. The URL comes from the "url" jump parameter and falls
 * back to the intent extra of the same name when that is empty. setEvent enables JavaScript and
 * automatic image loading, and sets the page to fit the screen width.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.webkit.WebView;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_web2)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class Web2Activity extends BActivity {

    @BindView(R.id.webview)
    WebView webview;
    private String url;
    private String titleStr;

    @Override
    public void initData(JumpParameter jumpParameter) {
        titleStr = jumpParameter.getString("title");
        url = jumpParameter.getString("url");
        // Covers callers that start this screen with a plain intent extra instead of a jump
        // parameter.
        if (isNull(url)) {
            url = getIntent().getStringExtra("url");
        }
        Log.e("qqqqqqq", ": " + url);
        webview.loadUrl(url);
    }

    @Override
    public void setEvent() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        // A wide viewport together with overview mode zooms the page out so that its full width
        // fits the screen.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
    }
}
