/*
 * Builds the shared SocialHelper once, eagerly at class load, configured only with the WeChat app
 * id. Callers read the public final field instead of building their own helper.
 */
package com.welrilin.zhenda.util;

import net.brivoza.socialhelper.SocialHelper;

/**
 * Holds the one SocialHelper shared by the login screens and wxapi.WXEntryActivity, so WeChat's
 * answer reaches the helper that started the sign-in.
 */
public final class SocialUtil {
    public static final SocialUtil INSTANCE = new SocialUtil();

    /**
     * WeChat app id, the same one OrderPayActivity opens WeChat with.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public final SocialHelper socialHelper;

    private SocialUtil() {
        socialHelper = new SocialHelper.Builder()
                .setWxAppId(WX_APP_ID)
                .build();
    }
}
