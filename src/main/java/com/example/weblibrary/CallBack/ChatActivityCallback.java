/*
 * One no-argument notification; implementers get no result or reason with it.
 */
package com.example.weblibrary.CallBack;

/**
 * 对话页面（KFChatActivity）关闭的回调
 */
public interface ChatActivityCallback {
    void onChatActivityFinished();
}
