/*
 * Stand-in for the picker-view library's OnOptionsSelectListener: told the confirmed indexes.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each level (0 for a level without items); v is the picker view. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
