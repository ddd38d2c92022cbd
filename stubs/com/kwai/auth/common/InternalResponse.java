/*
 * Stand-in for the Kuaishou auth SDK (com.kwai.auth): a granted login's answer.
 */
package com.kwai.auth.common;

/**
 * Answer of a granted login: the code the app's server exchanges for the user's access token.
 */
public class InternalResponse {
    private final String code;

    public InternalResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
