/*
 * Runs on the main looper and turns each what code into a JavaScript call on the page through
 * WebViewBridge.runScript, which holds scripts back while the page loads. Most codes splice the
 * String from obj directly into the call as its argument, so obj must already be valid JavaScript,
 * such as JSON text. Code 96 instead takes a JSONObject, and code 48 builds its own payload.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.Logger;
import config.SdkConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridgeHandler extends Handler {

    public WebBridgeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Example: obj {"a":1} with what=64 runs javascript:sdkSocket.registerInfo({"a":1}).
            case 64:
                WebViewBridge.runScript(
                        "javascript:sdkSocket.registerInfo(" + (String) msg.obj + ")");
                break;
            case 32:
                WebViewBridge.runScript(
                        "javascript:sdkSocket.talkinfo(" + (String) msg.obj + ")");
                break;
            case 80:
                WebViewBridge.runScript(
                        "javascript:sdkSocket.inTalkPage(" + (String) msg.obj + ")");
                break;
            case 112:
                WebViewBridge.runScript(
                        "javascript:sdkSocket.outTalkPage()");
                break;
            case 128:
                WebViewBridge.runScript("javascript:sdkSocket.quitService()");
                break;
            case 48:
                // 连接成功以后才发送消息...
                if(SdkConfig.isDebug) {
                    final JSONObject o = new JSONObject();
                    try {
                        o.put("system", "Android");
                        o.put("appId", SdkConfig.chatTitle);
                        o.put("appName", SdkConfig.sdkName);
                        o.put("pushType", SdkConfig.chatStyle);
                        o.put("token", SdkConfig.chatFlags);
                        // Fields with no value are sent as empty strings, and a null visitorId
                        // makes put omit that key.
                        o.put("firstLogin", "");
                        o.put("AdvertisementId", "");
                        o.put("visitHeadUrl", "");
                        o.put("visitNickName", "");
                        o.put("visitorId", SdkConfig.visitorId);
                        o.put("groupCompanyId", SdkConfig.companyId);
                        WebViewBridge.runScript(
                                "javascript:sdkSocket.connectSuccess(" + o + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                    }
                }
                break;
            case 96:
                // Wraps the single payload from SdkEventListener in a one-element array, so the
                // page always receives a list.
                final JSONObject object = (JSONObject) msg.obj;
                final JSONArray array = new JSONArray();
                array.put(object);
                WebViewBridge.runScript(
                        "javascript:sdkSocket.receiveMsg(" + array + ")");
                break;
            case 16:
                WebViewBridge.runScript(
                        "javascript:SdkList.chatConfig(" + (String) msg.obj + ")");
                break;
            default:
                break;
        }
    }
}
