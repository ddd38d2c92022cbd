/*
 * Dialog button handler that cancels the pending SSL error, so the WebView does not load the page
 * with that certificate.
 */
package app.login;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * ssl证书校验监听器，点击 cancel
 */
public final class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
