/*
 * Stand-in for the image-preview library's OnBigImageLongClickListener.
 */
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageLongClickListener {
    /** A long press on the image at position; true consumes the press. */
    boolean onLongClick(Activity activity, View view, int position);
}
