/*
 * Gives the inherited WXHelperActivity logic the shared SocialHelper held by SocialUtil.INSTANCE,
 * so WeChat callbacks reach it.
 */
package com.welrilin.zhenda.wxapi;

import com.welrilin.zhenda.util.SocialUtil;

import net.brivoza.socialhelper.SocialHelper;
import net.brivoza.socialhelper.WXHelperActivity;

/**
 * 用于拦截微信分享回调
 */

public class WXEntryActivity extends WXHelperActivity {
    @Override
    protected SocialHelper getSocialHelper() {
        return SocialUtil.INSTANCE.socialHelper;
    }
}
