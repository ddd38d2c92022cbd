/*
 * ChatChromeClient attaches this to the album-or-camera dialog; dismissing it without a choice
 * calls the activity's cancelUpload.
 */
package ui;

import android.content.DialogInterface;

import com.example.weblibrary.Activity.KFChatActivity;

public final class PhotoCancelListener implements DialogInterface.OnCancelListener {

    public final KFChatActivity activity;

    public PhotoCancelListener(KFChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.cancelUpload();
    }
}
