/*
 * Success passes the visitor id; errors arrive as a plain message string.
 */
package com.example.weblibrary.CallBack;

/**
 * 登录服务回调
 */
public interface LoginCallback {
    /** 聊天页面加载完成 */
    void onLoadFinish();

    /** 登录成功，返回访客ID */
    void onLoginSuccess(String visitorId);

    void onLoginError(String error);
}
