/*
 * Stand-in for the JMLink deep-link SDK (cn.jiguang.jmlinksdk): the link service can't be reached
 * here and no route is registered, so routing a link does nothing.
 */
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;
import android.util.Log;

/**
 * Routes links that opened the app to the pages registered for them.
 */
public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkAPI() {
    }

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Routes the link (may be null when the app was not opened by a link). No route is registered
     * here, so the link is only logged.
     */
    public void routerV2(Uri uri) {
        if (uri != null) {
            Log.i("JMLinkAPI", "no route for " + uri);
        }
    }
}
