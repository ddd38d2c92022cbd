/*
 * Stand-in for the SocialHelper library (net.brivoza.socialhelper): third-party sign-in on top of
 * the real WeChat open SDK. WeChat isn't installed here, so loginWX answers
 * socialError(R.string.social_wx_uninstall). Turning a WeChat auth code into the user's profile
 * needs WeChat's server, which isn't reached here: an answer from WeChat also ends in socialError
 * (social_cancel when the user backed out, social_error otherwise).
 * Test hook: when a test sets testToken, loginWX answers loginSuccess with a ThirdInfoEntity whose
 * open id is testToken (empty nickname and avatar), without WeChat.
 */
package net.brivoza.socialhelper;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.brivoza.socialhelper.callback.SocialLoginCallback;
import net.brivoza.socialhelper.entities.ThirdInfoEntity;

/**
 * Signs users in through third-party apps; made with its Builder and shared with WXHelperActivity,
 * which hands it WeChat's answers.
 */
public class SocialHelper {
    /**
     * Test hook: when a test sets it, loginWX succeeds with this open id.
     */
    public static String testToken;

    private final String wxAppId;
    private SocialLoginCallback wxLoginCallback;

    private SocialHelper(Builder builder) {
        wxAppId = builder.wxAppId;
    }

    /**
     * Starts a WeChat sign-in; the callback gets the outcome.
     */
    public void loginWX(Activity activity, SocialLoginCallback callback) {
        String token = testToken;
        if (token != null) {
            callback.loginSuccess(new ThirdInfoEntity(token, "", ""));
            return;
        }
        IWXAPI api = createWXAPI(activity);
        if (!api.isWXAppInstalled()) {
            callback.socialError(activity.getString(R.string.social_wx_uninstall));
            return;
        }
        wxLoginCallback = callback;
        api.registerApp(wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        if (!api.sendReq(req)) {
            wxLoginCallback = null;
            callback.socialError(activity.getString(R.string.social_error));
        }
    }

    IWXAPI createWXAPI(Context context) {
        return WXAPIFactory.createWXAPI(context, wxAppId, true);
    }

    /**
     * Takes WeChat's answer to the pending sign-in (from WXHelperActivity).
     */
    void onWXResp(Context context, BaseResp resp) {
        SocialLoginCallback callback = wxLoginCallback;
        if (callback == null || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        wxLoginCallback = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.socialError(context.getString(R.string.social_cancel));
        } else {
            callback.socialError(context.getString(R.string.social_error));
        }
    }

    /**
     * Only the WeChat app id can be set here; the library's builder also takes the WeChat app
     * secret and ids for other platforms.
     */
    public static class Builder {
        private String wxAppId;

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
