/*
 * Retries a deferred script through WebViewBridge.runScript, which posts it again every 100 ms
 * until the page has loaded.
 */
package app.webview;

public final class LoadUrlTask implements Runnable {

    public final String url;

    public LoadUrlTask(String s) {
        url = s;
    }

    @Override
    public final void run() {
        WebViewBridge.runScript(url);
    }
}
