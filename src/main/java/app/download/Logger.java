/*
 * Writes error and info messages to the Android log under one fixed tag, but only while
 * SdkConfig.isReady is true; otherwise the messages are dropped.
 */
package app.download;

import android.util.Log;

import config.SdkConfig;

public final class Logger {

    private static final String TAG = "chromium_library";

    public static void logError(String msg) {
        if (SdkConfig.isReady) {
            Log.e(TAG, msg);
        }
    }

    public static void logInfo(String msg) {
        if (SdkConfig.isReady) {
            Log.i(TAG, msg);
        }
    }

}
