/*
 * Drives the chat login and opens the chat screen. initSession builds one shared WebView for the
 * bundled SDK page and, when SdkConfig.isLogin is set, starts a login. Its reply comes back
 * through ResponseCallback into handleLoginResponse. Results leave through
 * CallbackDispatcher.handler as message 259 on success or 260 on error. Failed attempts re-run
 * retryTask on this session's handler, which must be assigned before any retry is scheduled.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.example.weblibrary.Activity.KFChatActivity;
import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.ChatExchange.JSAndroid;
import com.example.weblibrary.SocketAndService.SocketIntentService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.download.Logger;
import app.login.LoginManager;
import app.webview.CallbackDispatcher;
import config.SdkConfig;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatSession {

    /**
     * 账号登录重试次数
     */
    public int retryCount = 0;
    public Handler handler;
    /**
     * Each run raises retryCount by one until it reaches 10, and ResponseCallback reads that count
     * to pick the next delay. The login repeats only while isLogin is still set, so clearing it
     * ends the loop.
     */
    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (retryCount < 10) {
                ++retryCount;
            }
            if (SdkConfig.isLogin) {
                LoginManager.InstanceHolder.instance.login(new ResponseCallback(ChatSession.this));
            }
        }
    };


    /**
     * Only status_code 201 counts as success. Any other status, or a missing field, ends in
     * notifyError with no retry.
     */
    public static void handleLoginResponse(ChatSession chatSession, String responseResult, JSONObject resultObj) {
        try {
            if (resultObj.get("status_code").toString().equals("201")) {
                JSONObject detailsObj = resultObj.getJSONObject("details");
                String visitorIdTemp = detailsObj.get("visitorId").toString();
                // An empty visitorId in the reply keeps the value that initSession stored.
                if (!visitorIdTemp.isEmpty()) {
                    SdkConfig.visitorId = visitorIdTemp;
                }
                SdkConfig.companyId = detailsObj.get("companyId").toString();
                String isExpire = detailsObj.get("isExpire").toString();
                // Only isExpire equal to n, in any letter case, passes. The reply's visitorId goes
                // to the dispatcher and the socket service is started.
                if (isExpire.equalsIgnoreCase("n")) { //正常帐号
                    Handler dispatchHandler = CallbackDispatcher.handler;
                    Message message = dispatchHandler.obtainMessage();
                    message.what = 259;
                    message.obj = visitorIdTemp;
                    dispatchHandler.sendMessage(message);
                    SdkConfig.context.startService(new Intent(SdkConfig.context, SocketIntentService.class));
                } else {
                    chatSession.notifyError("账号已到期");
                }
            } else {
                chatSession.notifyError(responseResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            chatSession.notifyError(e.getLocalizedMessage());
        }
    }

    public void initSession(String visitorId) {
        SdkConfig.visitorId = visitorId;

        // A new session resets the counter, so backoff starts again at the shortest delay.
        retryCount = 0;

        Context context = SdkConfig.context;
        // The WebView is built once and kept in SdkConfig, so later calls only log in again.
        // SdkConfig.context must already be set.
        if (SdkConfig.webView == null) {
            Logger.logInfo("Thread init: " + Thread.currentThread());
            SdkConfig.webView = new WebView(context);
            SdkConfig.webView.getSettings().setDatabaseEnabled(true);
            SdkConfig.webView.getSettings().setBlockNetworkImage(false);
            SdkConfig.webView.getSettings().setJavaScriptEnabled(true);
            SdkConfig.webView.getSettings().setDomStorageEnabled(true);
            SdkConfig.webView.addJavascriptInterface(new JSAndroid(), "Android");
            SdkConfig.webView.setDownloadListener(new FileDownloadListener());
            SdkConfig.webView.setWebViewClient(new ChatWebViewClient(new ChatCallbackImpl()));
            // When this page finishes, ChatWebViewClient sets SdkConfig.isPageLoaded and sends
            // message 258.
            SdkConfig.webView.loadUrl("file:///android_asset/m_sdk.html");
        }

        if (SdkConfig.isLogin) {
            LoginManager.InstanceHolder.instance.login(new ResponseCallback(this));
        }
    }

    public void openChat(String arg, String chatStyle, String chatTitle, Context context, List<WebProphetMessage> chatMessages) {
        if (null == arg || arg.isEmpty())
            throw new IllegalArgumentException("arg is error");

        if (null == chatStyle || chatStyle.isEmpty())
            chatStyle = "1";
        // Gson turns each message into JSON and the list's toString joins them, so two messages
        // give [{...}, {...}]. A null list leaves an empty string.
        String chatMessagesStr = "";
        if (null != chatMessages) {
            List<String> list = new ArrayList<>();
            for (WebProphetMessage chat : chatMessages) {
                list.add(new Gson().toJson(chat));
            }
            chatMessagesStr = list.toString();
        }
        Intent intent = new Intent(context, KFChatActivity.class);
        intent.putExtra("arg", arg);
        intent.putExtra("title", chatTitle);
        intent.putExtra("style", chatStyle);
        intent.putExtra("chatMessagesStr", chatMessagesStr);
        // NEW_TASK lets the chat start from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void notifyError(String error) {
        Logger.logError(error);
        Handler dispatchHandler = CallbackDispatcher.handler;
        Message message = dispatchHandler.obtainMessage();
        message.what = 260;
        message.obj = error;
        dispatchHandler.sendMessage(message);
    }

}
