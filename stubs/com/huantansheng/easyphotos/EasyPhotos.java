/*
 * Stand-in for the photo-picker library's EasyPhotos: entry point of the picker.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    /** Result extra: ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** Result extra: whether the originals were asked for (always false here). */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private EasyPhotos() {
    }

    /**
     * Starts setting up a pick from the albums; the camera and album-list options have no effect
     * because the system picker is used.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera,
                                           boolean useWidth, ImageEngine imageEngine) {
        // imageEngine is dropped too, since the system picker draws its own thumbnails.
        return new AlbumBuilder(activity);
    }
}
