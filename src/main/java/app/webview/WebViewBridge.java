package app.webview;

import android.os.Looper;

import config.SdkConfig;

/**
 * Sends JavaScript to SdkConfig.webView on the main thread.
 */
public final class WebViewBridge {

    public static final class WebBridgeHolder {
        public static final WebViewBridge instance = new WebViewBridge();
    }

    public static final WebBridgeHandler handler = new WebBridgeHandler(Looper.getMainLooper());

    public WebViewBridge() {}

    /**
     * Opens the chat in the page; args is the JavaScript argument list "arg,style,messages" (what=80).
     */
    public void openChatByJS(String args) {
        handler.sendMessage(handler.obtainMessage(80, args));
    }

    /**
     * Tells the page the chat screen is left (what=112).
     */
    public void returnPreviousChat() {
        handler.sendEmptyMessage(112);
    }

    // 页面未加载完成时延迟重试
    public static void runScript(final String javascript) {
        if(SdkConfig.webView != null) {
            if(SdkConfig.isPageLoaded) {
                SdkConfig.webView.loadUrl(javascript);
            } else {
                // Retries every 100 ms until the page has loaded. This never stops if the page
                // never loads, and stops silently once the WebView is null.
                handler.postDelayed(new LoadUrlTask(javascript), 100);
            }
        }
    }
}
