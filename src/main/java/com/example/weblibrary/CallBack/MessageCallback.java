package com.example.weblibrary.CallBack;

/**
 * 消息推送回调
 */
public interface MessageCallback {
    /** 新消息，参数为页面给出的会话列表 JSON（unreadTotalNum、msgList） */
    void onNewMessage(String message);

    /** 某个会话的未读数已清空，参数为含 arg 的 JSON */
    void onUnreadMessageClear(String message);
}
