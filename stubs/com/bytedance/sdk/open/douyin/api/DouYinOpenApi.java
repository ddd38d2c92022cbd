/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open). Douyin isn't installed here: authorize
 * answers at once, as Douyin does when the user backs out, by starting the caller's entry activity
 * with a cancelled answer (or, when a test set DouYinOpenApiFactory.testToken, a success with that
 * auth code); handleIntent reads that answer back.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

/**
 * Sends requests to Douyin and hands its answers to an IApiEventHandler.
 */
public class DouYinOpenApi {
    private static final String KEY_TYPE = "douyin_resp_type";
    private static final String KEY_ERROR_CODE = "douyin_resp_error_code";
    private static final String KEY_ERROR_MSG = "douyin_resp_error_msg";
    private static final String KEY_AUTH_CODE = "douyin_resp_auth_code";
    private static final String KEY_STATE = "douyin_resp_state";
    private static final String KEY_PERMISSIONS = "douyin_resp_permissions";

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks the user to authorize; the answer goes to request.callerLocalEntry.
     *
     * @return false when there is no entry activity to answer to
     */
    public boolean authorize(Authorization.Request request) {
        if (request == null || request.callerLocalEntry == null) {
            return false;
        }
        String token = DouYinOpenApiFactory.testToken;
        Bundle extras = new Bundle();
        extras.putInt(KEY_TYPE, request.getType());
        extras.putString(KEY_STATE, request.state);
        if (token != null) {
            extras.putInt(KEY_ERROR_CODE, BaseResp.ERROR_CODE_OK);
            extras.putString(KEY_AUTH_CODE, token);
            extras.putString(KEY_PERMISSIONS, request.scope);
        } else {
            extras.putInt(KEY_ERROR_CODE, BaseResp.ERROR_CODE_CANCEL);
            extras.putString(KEY_ERROR_MSG, "Douyin is not installed");
        }
        Intent intent = new Intent();
        intent.setClassName(activity, request.callerLocalEntry);
        intent.putExtras(extras);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Hands the answer held by the intent to the handler, or calls onErrorIntent if it holds none.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        // Only authorization answers are read back; any other intent goes to onErrorIntent and
        // gives false.
        if (intent == null || intent.getIntExtra(KEY_TYPE, 0) != Authorization.TYPE) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response resp = new Authorization.Response();
        resp.errorCode = intent.getIntExtra(KEY_ERROR_CODE, BaseResp.ERROR_CODE_CANCEL);
        resp.errorMsg = intent.getStringExtra(KEY_ERROR_MSG);
        resp.authCode = intent.getStringExtra(KEY_AUTH_CODE);
        resp.state = intent.getStringExtra(KEY_STATE);
        resp.grantedPermissions = intent.getStringExtra(KEY_PERMISSIONS);
        handler.onResp(resp);
        return true;
    }
}
