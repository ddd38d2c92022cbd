/*
 * Stand-in for the Umeng U-Link SDK (com.umeng.umlink): the link service that resolves short links
 * can't be reached here, so a link is taken as it stands: its own path and query parameters are
 * handed to onLink. A launch without a link calls nothing back.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * Resolves the link that opened the app.
 */
public class MobclickLink {

    private MobclickLink() {
    }

    /**
     * Reports the link's path and query parameters to the listener; a null link is ignored.
     */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) {
            return;
        }
        HashMap<String, String> query = new HashMap<>();
        try {
            for (String name : uri.getQueryParameterNames()) {
                query.put(name, uri.getQueryParameter(name));
            }
        } catch (UnsupportedOperationException e) {
            // an opaque URI (e.g. mailto:) has no query parameters
            listener.onError("not a hierarchical link: " + uri);
            return;
        }
        listener.onLink(uri.getPath(), query);
    }
}
