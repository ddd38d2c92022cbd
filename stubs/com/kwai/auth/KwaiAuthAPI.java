/*
 * Stand-in for the Kuaishou auth SDK (com.kwai.auth). No Kuaishou app is installed here, so a
 * login fails at once through ILoginListener.onFailed (ERROR_NOT_INSTALLED), unless a test sets
 * testToken: then onSuccess gets it as the response code.
 */
package com.kwai.auth;

import android.app.Activity;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

/**
 * Sends login requests to the Kuaishou app.
 */
public class KwaiAuthAPI {
    public static final int ERROR_NOT_INSTALLED = -1005;

    /**
     * Test hook: when a test sets it, logins succeed with this code.
     */
    public static String testToken;

    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();

    private KwaiAuthAPI() {
    }

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the login; the listener is told the outcome.
     */
    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String token = testToken;
        if (token != null) {
            listener.onSuccess(new InternalResponse(token));
        } else {
            listener.onFailed(request.getState(), ERROR_NOT_INSTALLED, "Kuaishou is not installed");
        }
    }
}
