/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open): base of the answers from Douyin.
 */
package com.bytedance.sdk.open.aweme.common.model;

/**
 * An answer from the Douyin app; errorCode 0 is success, -2 the user's cancel.
 */
public abstract class BaseResp {
    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_CANCEL = -2;

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_OK;
    }
}
