/*
 * One method receiving a single string name and nothing more.
 */
package com.example.weblibrary.CallBack;

/**
 * 会话建立回调，参数为客服工号名或公司名
 */
public interface OnTalkCreateCallback {
    void onTalkCreate(String name);
}
