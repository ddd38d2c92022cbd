/*
 * Quit outcome as two no-argument methods; failure gives no reason.
 */
package com.example.weblibrary.CallBack;

/**
 * 退出服务回调
 */
public interface ServiceCallback {
    void onQuitSuccess();

    void onQuitFailed();
}
