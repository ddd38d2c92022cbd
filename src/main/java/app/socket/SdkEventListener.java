/*
 * Forwards each "com_eiisys_sdk" payload to the main-thread WebViewBridge handler as what=96,
 * where WebBridgeHandler sends it to sdkSocket.receiveMsg.
 */
package app.socket;

import android.os.Message;

import app.webview.WebViewBridge;
import io.socket.emitter.Emitter;
import org.json.JSONObject;

public final class SdkEventListener implements Emitter.Listener {
    @Override
    public final void call(Object... args) {
        for(Object object : args) {
            // Each argument must be an org.json JSONObject, or this cast throws
            // ClassCastException.
            final JSONObject o = (JSONObject) object;
            final Message msg = WebViewBridge.handler.obtainMessage();
            msg.what = 96;
            msg.obj = o;
            WebViewBridge.handler.sendMessage(msg);
        }
    }
}
