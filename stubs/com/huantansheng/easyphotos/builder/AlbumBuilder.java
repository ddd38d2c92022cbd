/*
 * Stand-in for the photo-picker library's AlbumBuilder: chained options, then start().
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The puzzle menu is not offered; kept for the call chain. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The clean menu is not offered; kept for the call chain. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** Most photos to pick. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /**
     * Opens the picker; the activity's onActivityResult gets requestCode and, with RESULT_OK, the
     * photos under EasyPhotos.RESULT_PHOTOS.
     */
    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
