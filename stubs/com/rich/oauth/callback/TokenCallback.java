/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): events of RichAuth.login and its
 * auth page.
 */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    /**
     * The user agreed: token is exchanged by the app's server for the phone number; carrier is the
     * operator type ("1" mobile, "2" unicom, "3" telecom).
     */
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String errorMsg);

    void onCheckboxChecked(Context context, JSONObject data);

    void onLoginClickComplete(Context context, JSONObject data);

    void onLoginClickStart(Context context, JSONObject data);

    void onCheckboxCheckedChange(boolean checked);

    /**
     * The login button was pressed with the protocol unchecked (second-dialog mode): the app asks
     * for consent and answers with RichAuth.setSecondPrivacyCallback.
     */
    void onAuthLoginListener(Context context);

    void onPressBackListener(Context context);
}
