/*
 * Stand-in for the Alipay SDK's internal log helper com.alipay.sdk.m.x.f, which the first commit's
 * com.alipay.sdk.m.x.e calls and the served Alipay SDK 15.8.40 lacks. Logs through android.util.Log.
 */
package com.alipay.sdk.m.x;

import android.util.Log;

/**
 * Logging for the Alipay helpers.
 */
public class f {
    private static final String TAG = "mspl";

    private f() {
    }

    /**
     * Logs a caught error.
     */
    public static void a(Throwable t) {
        Log.w(TAG, t);
    }

    /**
     * Logs a message under the tag.
     */
    public static void b(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
