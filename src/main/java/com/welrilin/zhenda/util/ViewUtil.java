/*
 * Converts dp to whole pixels with the display density, adding 0.5 so the cast rounds: 10 dp at
 * density 2.625 gives 26.
 */
package com.welrilin.zhenda.util;

import android.content.Context;

/**
 * View size helpers.
 */
public class ViewUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
