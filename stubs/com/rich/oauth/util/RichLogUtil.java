/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): its log helper, on android.util.Log.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    private static final String TAG = "RichAuth";

    private RichLogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
