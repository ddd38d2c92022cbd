/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open): the authorization (sign-in) request
 * and its answer.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Authorization messages; their type is 2.
 */
public class Authorization {
    public static final int TYPE = 2;

    private Authorization() {
    }

    public static class Request extends BaseReq {
        /**
         * Comma-separated permissions asked for.
         */
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Response extends BaseResp {
        /**
         * Code the app's server exchanges for the user's access token; null unless granted.
         */
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
