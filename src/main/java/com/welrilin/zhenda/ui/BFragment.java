/*
 * Routes a fragment's empty-list view request to the hosting BActivity's getEmptyView, so fragment
 * and activity lists share one empty view.
 */
package com.welrilin.zhenda.ui;

import android.view.View;

import com.kongzue.baseframework.BaseFragment;

/**
 * Base of the app's @Layout fragments, held by a BActivity whose helpers it passes on.
 */
public abstract class BFragment extends BaseFragment<BActivity> {

    /** A list's empty view with the given text and picture. */
    public View getEmptyView(String text, int imgRes) {
        return me.getEmptyView(text, imgRes);
    }
}
