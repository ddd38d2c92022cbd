/*
 * Notices when the bundled SDK page finishes loading and decides where links clicked in the
 * WebView go. Download links are left to the WebView. Web links open in KFWebViewActivity from the
 * activity on top of ActivityStack. Any other scheme is handed to an ACTION_VIEW intent.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.example.weblibrary.Activity.KFWebViewActivity;

import app.download.ActivityStack;
import app.download.Logger;
import app.webview.CallbackDispatcher;
import config.SdkConfig;

/**
 * webView 代理类
 */
public final class ChatWebViewClient extends WebViewClient {

    public interface WebViewCallback {}

    public final WebViewCallback callback;

    public ChatWebViewClient(WebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // do nothing.
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the bundled page counts, so other pages finishing leave isPageLoaded and the
        // dispatcher untouched.
        if (url.contains("m_sdk.html")) {
            SdkConfig.isPageLoaded = true;
            CallbackDispatcher.handler.sendEmptyMessage(258);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logInfo("ReWebViewClient shouldOverrideUrlLoading: " + url);
        // This is checked first so that an http download URL is not caught by the http branch. The
        // default handling lets the WebView load it.
        if (url.contains("down_file.php")) {
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.contains("up1.vendor.example")) {
            // Everything from the first asterisk on is dropped, so a path ending a.png*x opens as
            // a.png.
            if (url.contains("*"))
                url = url.substring(0, url.indexOf("*"));
            Activity activity = ActivityStack.peek();
            if (null != activity) {
                Intent intent = new Intent(activity, KFWebViewActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
            // Returning true stops the WebView from loading the URL itself. With no activity on
            // the stack the link is simply dropped.
            return true;
        } else if (url.startsWith("http")) {
            Activity activity = ActivityStack.peek();
            if (null != activity) {
                Intent intent = new Intent(activity, KFWebViewActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
            return true;
        } else {
            // Errors from parsing the URL or from having no app for its scheme are caught and only
            // printed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Activity activity = ActivityStack.peek();
                if (null != activity) {
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
