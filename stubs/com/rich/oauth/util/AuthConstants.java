/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): constants of the auth page.
 */
package com.rich.oauth.util;

public class AuthConstants {
    /**
     * Login pressed with the protocol unchecked calls TokenCallback.onAuthLoginListener.
     */
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;

    private AuthConstants() {
    }
}
