/*
 * Acts on the album-or-camera choice from ChatChromeClient's dialog. With the needed permission it
 * starts the album picker or the camera, storing the intent or photo Uri on the activity. Without
 * permission it only requests it. Any failure shows a toast and calls cancelUpload.
 */
package ui;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.weblibrary.Activity.KFChatActivity;

import java.io.File;

import app.download.IntentFactory;
import app.download.Logger;
import app.download.PermissionHelper;
import app.download.StoragePaths;
import config.SdkConfig;

/**
 * 相册 or 照相监听器
 */
public final class PhotoPickListener implements DialogInterface.OnClickListener {

    public final KFChatActivity activity;

    public PhotoPickListener(KFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) { // 相册
            if (PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                try {
                    activity.sourceIntent = IntentFactory.createAlbumIntent();
                    // sourceIntent is stored on the activity before starting with request code 1.
                    activity.startActivityForResult(activity.sourceIntent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    activity.cancelUpload();
                }
            } else {
                PermissionHelper.showRationaleAndRequest(activity, 257, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else { // 照相
            if (PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
                try {
                    String dirPath = StoragePaths.getImageDirectory(activity);
                    File dir = new File(dirPath);
                    // If the directory cannot be created, the upload is cancelled and the method
                    // returns before any camera launch.
                    if (!dir.exists() && !dir.mkdirs()) {
                        Toast.makeText(activity, "拍照失败，无法创建根目录", Toast.LENGTH_SHORT).show();
                        activity.cancelUpload();
                        return;
                    }

                    // The file is named from the current time in milliseconds, so each shot gets a
                    // new file.
                    File captureImageFile = new File(dirPath, System.currentTimeMillis()+".jpg");
                    Logger.logInfo("captureImageFile path: " + captureImageFile.getAbsolutePath());
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws and the catch cancels the upload. The Uri is kept so
                    // the photo can be found after capture.
                    activity.captureImageUri = FileProvider.getUriForFile(activity, SdkConfig.fileProviderAuthority, captureImageFile);
                    IntentFactory.startCamera(activity, activity.captureImageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    activity.cancelUpload();
                }
            } else {
                // Missing permission only starts a request with code 258; the upload is not
                // cancelled here.
                PermissionHelper.showRationaleAndRequest(activity, 258, Manifest.permission.CAMERA);
            }
        }
    }
}
