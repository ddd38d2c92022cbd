/*
 * Connects the chat web page to native code. JavaScript calls these methods, and each one does one
 * of two things with its JSON string. It either forwards the string to CallbackDispatcher.handler
 * as a Message with a fixed what code, or it repackages the string and emits it over the shared
 * SocketClient socket. Calls arrive on a WebView background thread, so passing the string to a
 * Handler moves the work onto that Handler's thread.
 */
package com.example.weblibrary.ChatExchange;

import android.os.Message;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.Logger;
import app.socket.SocketClient;
import app.webview.CallbackDispatcher;

public class JSAndroid {//供JS调用的接口

    @JavascriptInterface//通知原生页面处理已读未读状态
    public void clearUnreadNum(String clearUnreadNumJson) {
        // Only the what code tells the handler which notice this is: 262 here, 261 for talkInfo
        // and 263 for getQuitState. The raw JSON string travels unchanged in obj.
        Message message = CallbackDispatcher.handler.obtainMessage();
        message.what = 262;
        message.obj = clearUnreadNumJson;
        CallbackDispatcher.handler.sendMessage(message);
    }
    @JavascriptInterface
    public void emitMsg(String msg) {//将JS传来的消息通过socket发送给服务端
        //把Json串解析为JsonObject
        JsonParser parser = new JsonParser();
        // The outgoing message is rebuilt from five named fields only, so any other keys the page
        // sends are dropped.
        JsonObject obj = parser.parse(msg).getAsJsonObject();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("version", obj.get("version").getAsInt());
            jSONObject.put("packageType", obj.get("packageType").getAsInt());
            jSONObject.put("packageId", obj.get("packageId").getAsString());
            jSONObject.put("clientId", obj.get("clientId").getAsString());
            JsonArray array = obj.getAsJsonArray("body");
            jSONObject.put("body", array);
            SocketClient socketClient = SocketClient.InstanceHolder.instance;
            //仅在已连接时发送
            if (socketClient.connected) {
                // The connected flag is read before the lock is taken. The socket itself is read
                // and used while holding socketClient.lock, and a null socket means nothing is
                // sent.
                synchronized (socketClient.lock) {
                    Socket socket = socketClient.socket;
                    if (socket != null) {
                        socket.emit("com_eiisys_sdk", jSONObject);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @JavascriptInterface
    public void talkInfo(String talkInfo) {
        Message message = CallbackDispatcher.handler.obtainMessage();
        message.what = 261;
        message.obj = talkInfo;
        CallbackDispatcher.handler.sendMessage(message);

    }



    @JavascriptInterface//调试测试
    public void print(final String str) {
    }

    @JavascriptInterface//通知原生页面处理已退出聊天室状态
    public void getQuitState(String exitState) {

        Message message = CallbackDispatcher.handler.obtainMessage();
        message.what = 263;
        message.obj = exitState;
        CallbackDispatcher.handler.sendMessage(message);
    }
}
