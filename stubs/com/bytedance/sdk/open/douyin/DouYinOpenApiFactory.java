/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open). The Douyin app isn't installed here,
 * so an authorization always comes back cancelled (errorCode -2, no authCode), unless a test sets
 * testToken: then the answer is a success carrying testToken as its authCode.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    /**
     * Test hook: when a test sets it, authorizations succeed with this auth code.
     */
    public static String testToken;

    private DouYinOpenApiFactory() {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}
