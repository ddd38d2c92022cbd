/*
 * Stand-in for the image-preview library's OnCustomLayoutCallback.
 */
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnCustomLayoutCallback {
    /** Called with the inflated custom preview layout once the preview is open. */
    void onLayout(Activity activity, View view);
}
