/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): answer of RichAuth.preLogin.
 */
package com.rich.oauth.callback;

public interface PreLoginCallback {
    /**
     * The carrier can identify this phone's number: login may show the auth page.
     */
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
