/*
 * Stand-in for the SocialHelper library (net.brivoza.socialhelper): base of the app's
 * wxapi.WXEntryActivity, the activity WeChat opens with its answers. It reads them with the real
 * WeChat open SDK and passes them to the app's SocialHelper.
 */
package net.brivoza.socialhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Hands WeChat's answers to the helper that started the request, then closes.
 */
public abstract class WXHelperActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The helper that started the WeChat request.
     */
    protected abstract SocialHelper getSocialHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        SocialHelper helper = getSocialHelper();
        if (helper == null || !helper.createWXAPI(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        SocialHelper helper = getSocialHelper();
        if (helper != null) {
            helper.onWXResp(this, resp);
        }
        finish();
    }
}
