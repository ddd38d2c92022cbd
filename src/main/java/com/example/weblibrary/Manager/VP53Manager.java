/*
 * Public entry point that wires host-app calls into shared static state and message handlers.
 * initSDK records the context and app details in SdkConfig and signals CallbackDispatcher with
 * code 256. loginService marks the visitor as logged in and starts a ChatSession, while
 * loadChatList and quitService post codes 32 and 128 to WebViewBridge.handler. Callbacks passed in
 * are stored on the CallbackDispatcher instance for later use. startChatActivity opens the chat
 * only once SdkConfig.webView exists, and quitService called before login removes and clears that
 * WebView itself.
 */
package com.example.weblibrary.Manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.CallBack.MessageCallback;
import com.example.weblibrary.CallBack.ServiceCallback;

import java.util.List;

import config.SdkConfig;

import ui.Strings;

import app.login.ChatSession;

import app.webview.CallbackDispatcher;
import app.webview.WebViewBridge;

import app.download.Logger;

/**
 * SDK主要接口 都是用该类
 */

public class VP53Manager {
    public static class VP53ManagerInner {
        private static final VP53Manager instance = new VP53Manager();

        private VP53ManagerInner() {
        }
    }

    private VP53Manager() {
    }

    public static VP53Manager getInstance() {
        return VP53ManagerInner.instance;
    }

    /**
     * One ChatSession lasts for the manager's lifetime and is reused across logins; its handler is
     * created once, in initSDK.
     */
    private final ChatSession businessTask = new ChatSession();

    public ChatConfigManager getChatConfigManager() {
        return ChatConfigManager.getInstance();
    }

    /**
     * SDK版本及更新日期
     */
    public String getVersionName(){
        return "v3.4_220901";
    }

    public VisitorConfigManager getVisitorConfigManager(String arg, String visitorId) {
        return VisitorConfigManager.getInstance(arg, visitorId);
    }

    /**
     * 初始化,或sdk退出后需要重新使用时再次初始化
     *
     * @param chatTitle 聊天会话页面的标题
     * @param arg       企业ID
     * @param isReady   提前加载聊天界面，若true则提前加载聊天界面
     * @param context   容器
     * @param cb        初始化回调
     */
    public void initSDK(String chatTitle, String arg, boolean isReady, Context context, InitCallback cb) {
        if (context == null) throw new IllegalArgumentException("context is null !");
        CallbackDispatcher.InstanceHolder.instance.initCallback = cb;
        // A null title or arg leaves the value set by an earlier call in place.
        if (chatTitle != null) {
            SdkConfig.chatTitle = chatTitle;
        }
        if (arg != null) {
            SdkConfig.arg = arg;
        }
        SdkConfig.isReady = isReady;
        SdkConfig.context = context;
        if (businessTask.handler == null) {
            // A Handler built with no arguments binds to the calling thread's Looper. So the
            // thread that first calls initSDK must have a Looper, and it is the thread this
            // handler serves.
            businessTask.handler = new Handler();
        }
        String packageName;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            packageName = null;
        }
        SdkConfig.packageName = packageName;
        SdkConfig.fileProviderAuthority = SdkConfig.packageName + ".KFFileProvider";
        Logger.logInfo(Strings.newStringBuilder("fileProvider: ").append(SdkConfig.fileProviderAuthority).toString());
        //读取应用名称，失败时为空串
        String appName;
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
            appName = "";
        }
        SdkConfig.sdkName = appName;
        Logger.logInfo(Strings.newStringBuilder("appName: ").append(SdkConfig.sdkName).toString());
        // Replaces any icon chosen earlier through setTitleBackImage. getIdentifier yields 0 when
        // the host app has no drawable of that name.
        SdkConfig.navigationIconRes = context.getResources().getIdentifier("ic_arrow_back_20dp", "drawable", context.getPackageName());
        CallbackDispatcher.handler.sendEmptyMessage(256);
    }

    /**
     * 加载聊天列表
     * @param visitorId
     */
    public void loadChatList(String visitorId) {
        Message message = WebViewBridge.handler.obtainMessage();
        message.what = 32;
        message.obj = visitorId;
        WebViewBridge.handler.sendMessage(message);
        //销毁登录成功回调
        CallbackDispatcher.InstanceHolder.instance.loginCallback = null;
    }

    /**
     * 登录服务
     *
     * @param visitorId     访客ID
     * @param loginCallback 登录服务回调
     */
    public void loginService(String visitorId, LoginCallback loginCallback) {
        // A null callback keeps the one from an earlier login rather than clearing it.
        if (loginCallback != null) {
            CallbackDispatcher.InstanceHolder.instance.loginCallback = loginCallback;
        }
        // Set before initSession, so quitService takes the logged-in route even while the session
        // is still starting.
        SdkConfig.isLogin = true;
        businessTask.initSession(visitorId);
    }

    /**
     * 登出服务
     *
     * @param serviceCallback 退出服务回调
     */
    public void quitService(ServiceCallback serviceCallback) {
        CallbackDispatcher.InstanceHolder.instance.serviceCallback = serviceCallback;
        if (SdkConfig.isLogin) {
            // Logged in: quitting is handed to WebViewBridge.handler with code 128, and this
            // method does not call serviceCallback in this branch.
            WebViewBridge.handler.sendEmptyMessage(128);
        } else {
            // Never logged in: success is reported at once and any existing WebView is torn down
            // here.
            serviceCallback.onQuitSuccess();
            SdkConfig.isPageLoaded = false;
            if (SdkConfig.webView != null) {
                //从parent中移除webview
                LinearLayout parent = (LinearLayout) SdkConfig.webView.getParent();
                if (parent != null) {
                    parent.removeView(SdkConfig.webView);
                }
                //清理缓存
                SdkConfig.webView.clearCache(false);
                // With webView null, startChatActivity refuses to open the chat until a WebView is
                // set again.
                SdkConfig.webView = null;
            }
        }
    }


    /**
     * 注册 消息推送回调接口
     *
     * @param messageCallback
     */
    public void registerMessageCallback(MessageCallback messageCallback) {
        CallbackDispatcher.InstanceHolder.instance.messageCallback = messageCallback;
    }

    /**
     * 注册推送
     * @param chatStyle 客服的风格
     * @param chatFlags 会话标识(用于发起中间页的场景)
     */
    public void registerPush(String chatStyle, String chatFlags) {
        if (chatStyle != null) {
            SdkConfig.chatStyle = chatStyle;
        }
        if (chatFlags != null) {
            SdkConfig.chatFlags = chatFlags;
        }
    }


    public void startChatActivity(String arg, String chatStyle, String chatTitle, Context context, List<WebProphetMessage> messageList, ChatActivityCallback callback) {
        // The callback is stored only when the chat can open; otherwise a short toast asks the
        // user to log in first.
        if (SdkConfig.webView != null) {
            CallbackDispatcher.InstanceHolder.instance.chatActivityCallback = callback;
            businessTask.openChat(arg, chatStyle, chatTitle, context, messageList);
        } else {
            Toast.makeText(context, "请先登录服务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注销 消息推送回调接口
     * 配合 registerMessageCallback 使用
     */
    public void unregisterMessageCallback() {
        CallbackDispatcher.InstanceHolder.instance.messageCallback = null;
    }
}
