/*
 * Success has no payload; failure delivers only a message string, no exception or code.
 */
package com.example.weblibrary.CallBack;

/**
 * SDK 初始化结果回调
 */
public interface InitCallback {
    void onInitSuccess();

    void onInitError(String error);
}
