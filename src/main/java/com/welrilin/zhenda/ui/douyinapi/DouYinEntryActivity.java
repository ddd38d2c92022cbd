/*
 * Receives results that the Douyin open API delivers to this app: onCreate passes the launching
 * intent to the SDK, which then calls onResp, onReq or onErrorIntent on this activity. A
 * successful authorization is wrapped in a LoginEvent of type 3 and posted on the default EventBus
 * for any listening subscriber. A failed one shows a toast with the granted permissions.
 */
package com.welrilin.zhenda.ui.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.welrilin.zhenda.entity.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // The callbacks below are reached only through this call, so it must run as the activity
        // is created.
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("5555555555", "onResp: 2222222222222");
    }

    @Override
    public void onResp(BaseResp resp) {
        // 2: 授权响应
        if (resp.getType() == 2) {
            Authorization.Response authResponse = (Authorization.Response) resp;
            if (resp.isSuccess()) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(3);
                loginEvent.setAuthorization(authResponse);
                EventBus.getDefault().post(loginEvent);
            } else {
                Toast.makeText(this, "授权失败" + authResponse.grantedPermissions, Toast.LENGTH_LONG).show();
            }
            // The activity finishes on both success and failure of an authorization response;
            // responses of any other type leave it open.
            DouYinEntryActivity.this.finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }
}
