/*
 * Builds the two photo sources: an image-only gallery pick, and a camera capture that writes the
 * full-size picture to a caller-given URI.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents for picking a photo to send in the chat.
 */
public final class IntentFactory {

    /**
     * 打开相册选择图片的 Intent，由调用方以请求码 1 启动
     */
    public static Intent createAlbumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType keeps the URI; setType alone would clear the data the constructor set.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 启动相机拍照，全尺寸照片写入 output（FileProvider 的 content URI），请求码 2
     */
    public static void startCamera(Activity activity, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write into the caller's content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 2);
    }
}
