/*
 * Stand-in for the Kuaishou auth SDK (com.kwai.auth): callback of KwaiAuthAPI.sendRequest.
 */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    /**
     * The login failed: the request's state, an error code and its message.
     */
    void onFailed(String state, int errorCode, String errorMsg);

    void onCancel();
}
