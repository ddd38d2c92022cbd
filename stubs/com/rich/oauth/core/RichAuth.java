/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth). The carriers' number service can't be
 * reached here: preLogin fails and login answers onTokenFailureResult without showing an auth
 * page. Only when a test sets testToken do preLogin succeed and login hand back testToken (with
 * the operator type) through onTokenSuccessResult.
 */
package com.rich.oauth.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

/**
 * One-key login: asks the carrier for a token that identifies this phone's number.
 */
public class RichAuth {
    /**
     * Test hook: when a test sets it, pre-login succeeds and login returns this token.
     */
    public static String testToken;

    private static final RichAuth INSTANCE = new RichAuth();

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void preLogin(Context context, PreLoginCallback callback) {
        if (testToken != null) {
            callback.onPreLoginSuccess();
        } else {
            callback.onPreLoginFailure("carrier number service is not reachable");
        }
    }

    /**
     * Shows the auth page built from config and reports the outcome to callback.
     */
    public void login(Context context, TokenCallback callback, UIConfigBuild config) {
        String token = testToken;
        if (token != null) {
            callback.onTokenSuccessResult(token, getOperatorType(context));
        } else {
            callback.onTokenFailureResult("carrier number service is not reachable");
        }
    }

    /**
     * Closes the auth page if one is shown; none is here.
     */
    public void closeOauthPage() {
    }

    /**
     * The user's answer to the app's consent dialog (see TokenCallback.onAuthLoginListener); with
     * no auth page there is nothing to continue.
     */
    public void setSecondPrivacyCallback(boolean agreed) {
    }

    /**
     * The SIM's operator: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none/other.
     */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "0";
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
