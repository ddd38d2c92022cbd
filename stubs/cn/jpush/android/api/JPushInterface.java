/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): the push service can't be reached here,
 * so nothing is registered and no broadcast ever arrives. It keeps the receiver constants and the
 * calls the app makes.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push SDK: broadcast actions and extras read by the app's receiver, and alias
 * binding.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /**
     * Asks the push service to bind this device to the alias; the sequence number identifies the
     * request. Without a push service here the request is only logged.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias(" + sequence + ", " + alias + "): no push service here");
    }
}
