/*
 * Two static helpers with no shared state. One renders a view onto a new bitmap. The other decodes
 * a photo at reduced size, re-encodes it as JPEG in the app cache and passes the resulting file to
 * a callback, all on the calling thread.
 */
package com.welrilin.zhenda.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: a snapshot of a view (for share cards) and compression of picked photos before
 * upload.
 */
public class BitmapUtils {
    /**
     * Longest side of a compressed photo, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    public interface OnCompressionListener {
        void getFile(File newFile);
    }

    /**
     * Draws the view, as laid out now, on a white bitmap of its size; a view not laid out yet
     * gives a 1x1 bitmap.
     */
    public static Bitmap createBitmapByView(View view, Context context) {
        int w = view == null ? 0 : view.getWidth();
        int h = view == null ? 0 : view.getHeight();
        // Sizes are raised to at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // For an empty size the drawing is skipped, leaving a white 1x1 bitmap.
        if (w > 0 && h > 0) {
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Scales the image down to at most MAX_SIDE on its longest side and writes it as JPEG into the
     * cache folder, then hands the new file to the listener. A file that can't be decoded or
     * written is handed over unchanged.
     */
    public static void getCompressionFile(Context context, File file, OnCompressionListener listener) {
        File result = file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample size doubles until the longer side fits MAX_SIDE; e.g. 4000x3000 needs 4,
        // giving 1000x750. A file that can't be read reports sizes of -1, which leaves the sample
        // at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap != null) {
            // A timestamped name keeps successive calls from writing to the same file.
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                // result switches to the new file only after the stream closes without an
                // IOException.
                result = out;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The decoded pixels are released whether or not the write worked.
            bitmap.recycle();
        }
        if (listener != null) {
            // The callback runs before this method returns, with either the new file or the
            // original one.
            listener.getFile(result);
        }
    }
}
