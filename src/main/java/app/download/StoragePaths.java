/*
 * Builds directory paths for cached files. It prefers the app's external cache when external
 * storage is mounted and otherwise falls back to the internal cache directory.
 */
package app.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StoragePaths {

    public static String getCacheDirectory(Context context) {
        String cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File extCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even when storage reports mounted, so the
            // internal cache is used in that case.
            cacheDir = (extCacheDir != null) ? extCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        return cacheDir;
    }

    public static String getImageDirectory(Context context) {
        return getCacheDirectory(context) + File.separator + "53SDK" + File.separator + "images";
    }

}
