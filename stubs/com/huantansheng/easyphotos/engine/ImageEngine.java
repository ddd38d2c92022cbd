/*
 * Stand-in for the photo-picker library's ImageEngine: the app supplies the image loader.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Lacks the library's GIF and bitmap loading methods.
 */
public interface ImageEngine {
    /** Shows the picture at uri in imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
