/*
 * Routes results from other SDK code to the app's registered callbacks on the main thread. Callers
 * post a Message to the static Handler with a what code and, for most codes, a String in obj.
 * handleMessage picks the matching callback field of the shared instance and calls it if it is
 * set. For the init, quit and chat-exit results it then clears the field, so each registration is
 * answered once. The new-message code also parses the payload to report who opened the talk, and
 * the quit code tears down the socket and WebView on success.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import app.download.Logger;
import app.socket.SocketClient;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.CallBack.MessageCallback;
import com.example.weblibrary.CallBack.OnTalkCreateCallback;
import com.example.weblibrary.CallBack.ServiceCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import config.SdkConfig;

public final class CallbackDispatcher {

    public static final class InstanceHolder {
        public static final CallbackDispatcher instance = new CallbackDispatcher();
    }

    public CallbackDispatcher() {}

    /**
     * Other code sets these public fields. A null field turns the matching message into a no-op,
     * apart from the parsing in 261 and the teardown in 263, which run either way.
     */
    public InitCallback initCallback;
    public LoginCallback loginCallback;
    public OnTalkCreateCallback talkCreateCallback;
    public MessageCallback messageCallback;
    public ServiceCallback serviceCallback;
    public ChatActivityCallback chatActivityCallback;

    /**
     * Reports that the chat screen has closed (what=264, ChatActivityCallback).
     */
    public void exitChat() {
        handler.sendEmptyMessage(264);
    }

    /**
     * Bound to the main looper, so every callback below runs on the UI thread whichever thread
     * posted the message. It always reads the shared InstanceHolder instance, not the instance
     * that sent the message.
     */
    public static final Handler handler= new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // An init failure reports an empty error string and then drops the callback, so a
                // later 256 or 257 finds null and does nothing.
                case 257:
                    if(InstanceHolder.instance.initCallback != null) {
                        InstanceHolder.instance.initCallback.onInitError("");
                        InstanceHolder.instance.initCallback = null;
                    }
                    break;
                case 256:
                    if(InstanceHolder.instance.initCallback != null) {
                        InstanceHolder.instance.initCallback.onInitSuccess();
                        // 调用完初始化成功立即移除引用
                        InstanceHolder.instance.initCallback = null;
                    }
                    break;
                case 261:
                    // obj must be a String. The raw JSON reaches onNewMessage before any parsing,
                    // so a malformed payload is still delivered to the app.
                    String json = (String) msg.obj;
                    if(InstanceHolder.instance.messageCallback != null)
                        InstanceHolder.instance.messageCallback.onNewMessage(json);

                    try {
                        // A missing msgList or sender gives a ClassCastException or
                        // NullPointerException. Only the NullPointerException and
                        // JsonParseException are caught here; a missing or null name counts as
                        // empty.
                        final JsonObject jsonObject = (JsonObject) new JsonParser().parse(json);
                        final JsonArray msgList = (JsonArray) jsonObject.get("msgList");
                        // Elements are handled in order, so a list holding two sender "2" entries
                        // calls onTalkCreate twice.
                        for(final JsonElement body : msgList) {
                            if(!(body instanceof JsonNull)) {
                                final JsonObject object = (JsonObject) body;
                                final String sender = object.get("sender").getAsString();
                                // Example: {"msgList":[{"sender":"2","workerName":"w1"}]} calls
                                // onTalkCreate("w1"). If workerName is empty or null and
                                // companyName is "c1", it calls onTalkCreate("c1"). If both are
                                // empty, nothing is called. Any other sender value is skipped.
                                if(sender != null && sender.equals("2")) {
                                    // 首先判断工号
                                    final JsonElement worker = object.get("workerName");
                                    final String workerName = worker == null || worker.isJsonNull() ? null : worker.getAsString();
                                    if(workerName != null && !workerName.isEmpty()) {
                                        Logger.logInfo("workerName: " + workerName);
                                        if(InstanceHolder.instance.talkCreateCallback != null) {
                                            InstanceHolder.instance.talkCreateCallback.onTalkCreate(workerName);
                                        }
                                    } else {
                                        // 其次判断公司名
                                        final JsonElement company = object.get("companyName");
                                        final String companyName = company == null || company.isJsonNull() ? null : company.getAsString();
                                        if(companyName != null && !companyName.isEmpty()) {
                                            Logger.logInfo("companyName: " + companyName);
                                            if(InstanceHolder.instance.talkCreateCallback != null) {
                                                InstanceHolder.instance.talkCreateCallback.onTalkCreate(companyName);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Logger.logInfo("body: JsonNull");
                            }
                        }
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        Logger.logError(e.getLocalizedMessage());
                    }
                    break;
                case 262:
                    String clear = (String) msg.obj;
                    if(InstanceHolder.instance.messageCallback != null)
                        InstanceHolder.instance.messageCallback.onUnreadMessageClear(clear);
                    break;
                // None of the login codes clear loginCallback, so it keeps receiving later
                // results.
                case 258:
                    if(InstanceHolder.instance.loginCallback != null)
                        InstanceHolder.instance.loginCallback.onLoadFinish();
                    break;
                case 260:
                    // onLoginError also sets SdkConfig.isLogin to false, but only when a login
                    // callback is registered.
                    String error = (String) msg.obj;
                    if(InstanceHolder.instance.loginCallback != null) {
                        InstanceHolder.instance.loginCallback.onLoginError(error);
                        SdkConfig.isLogin = false;
                    }
                    break;
                case 259:
                    String success = (String) msg.obj;
                    if(InstanceHolder.instance.loginCallback != null) {
                        InstanceHolder.instance.loginCallback.onLoginSuccess(success);
                    }
                    break;
                // Only code "1" counts as a quit. A missing code or a body that is not a JSON
                // object is logged and counts as no quit.
                case 263:
                    String quitResult = (String) msg.obj;
                    JsonElement code = null;
                    try {
                        code = new JsonParser().parse(quitResult).getAsJsonObject().get("code");
                    } catch (JsonParseException | IllegalStateException e) {
                        Logger.logError(e.getLocalizedMessage());
                    }
                    // Example: {"code":1} and {"code":"1"} both pass, because getAsString turns
                    // the number 1 into "1"; {"code":0} goes to onQuitFailed.
                    if(code != null && !code.isJsonNull() && code.getAsString().equals("1")) {
                        // On success the socket is closed before onQuitSuccess runs. Both outcomes
                        // drop serviceCallback, so each quit request is answered once.
                        SocketClient.InstanceHolder.instance.close();
                        if(InstanceHolder.instance.serviceCallback != null) {
                            InstanceHolder.instance.serviceCallback.onQuitSuccess();
                            InstanceHolder.instance.serviceCallback = null;
                        }
                        // With isPageLoaded cleared, WebViewBridge.runScript delays scripts
                        // instead of loading them until the flag is set again.
                        SdkConfig.isLogin = false;
                        SdkConfig.isPageLoaded = false;
                        // 从父布局移除 webView
                        if(SdkConfig.webView != null) {
                            // The cast requires the WebView's parent to be a LinearLayout. A
                            // WebView with no parent skips removal but is still cleared and
                            // released.
                            final LinearLayout parent = (LinearLayout) SdkConfig.webView.getParent();
                            if(parent != null) {
                                parent.removeView(SdkConfig.webView);
                            }

                            // 清除缓存
                            SdkConfig.webView.clearCache(false);
                            SdkConfig.webView = null;
                        }
                    } else {
                        if(InstanceHolder.instance.serviceCallback != null) {
                            InstanceHolder.instance.serviceCallback.onQuitFailed();
                            InstanceHolder.instance.serviceCallback = null;
                        }
                    }
                    break;
                case 264:
                    // Posted by exitChat; it fires onChatActivityFinished once and then drops the
                    // callback.
                    if(InstanceHolder.instance.chatActivityCallback != null) {
                        InstanceHolder.instance.chatActivityCallback.onChatActivityFinished();
                        InstanceHolder.instance.chatActivityCallback = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
