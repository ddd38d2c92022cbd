/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open): base of the requests sent to Douyin.
 */
package com.bytedance.sdk.open.aweme.common.model;

/**
 * A request to the Douyin app.
 */
public abstract class BaseReq {
    /**
     * Full class name of the app's activity that receives the answer.
     */
    public String callerLocalEntry;

    public abstract int getType();
}
