/*
 * Stand-in for the Douyin open SDK (com.bytedance.sdk.open): receiver of the requests and answers
 * that DouYinOpenApi.handleIntent finds in an intent.
 */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    /**
     * The intent held no Douyin request or answer.
     */
    void onErrorIntent(Intent intent);
}
