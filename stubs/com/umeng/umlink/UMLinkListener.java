/*
 * Stand-in for the Umeng U-Link SDK (com.umeng.umlink): callback of MobclickLink.handleUMLinkURI.
 */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

/**
 * Receives the result of resolving a link that opened the app.
 */
public interface UMLinkListener {
    /**
     * The app was installed through a link; params are the link's install parameters.
     */
    void onInstall(HashMap<String, String> params, Uri uri);

    /**
     * The app was opened by a link with this path and query parameters.
     */
    void onLink(String path, HashMap<String, String> query);

    void onError(String error);
}
