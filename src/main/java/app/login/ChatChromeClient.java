/*
 * Handles JavaScript alerts and file-chooser requests from the chat WebView. Both handlers cast
 * the constructor's callback to KFChatActivity, so the callback must be that activity. Alerts
 * become toasts. A file-chooser request stores the page's ValueCallback on the activity, then
 * either offers album or camera for one file or opens a system picker for several.
 */
package app.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.weblibrary.Activity.KFChatActivity;

import app.download.Logger;
import app.download.PermissionHelper;
import ui.PhotoCancelListener;
import ui.PhotoPickListener;

/**
 * webView 事件监听器
 */
public final class ChatChromeClient extends WebChromeClient {

    public interface ChromeCallback {
    }

    public ChromeCallback callback;

    public ChatChromeClient(ChromeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Cancelling the JsResult and returning true marks the alert as handled, so no native
        // dialog appears and the script goes on at once.
        result.cancel();
        KFChatActivity activity = ((KFChatActivity) callback);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams param) {
        param.getAcceptTypes();
        KFChatActivity activity = ((KFChatActivity) callback);
        Logger.logInfo("openFileChooserCallBackAndroid5");
        // This is stored before either branch, so the activity holds the callback whichever mode
        // applies.
        activity.uploadCallback = filePathCallback;
        if (param.getMode() == FileChooserParams.MODE_OPEN) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("请选择操作");
            // PhotoPickListener treats index 0 as album and any other index as camera. Dismissing
            // the dialog goes to PhotoCancelListener.
            builder.setItems(new String[]{"相册", "拍照"}, new PhotoPickListener(activity));
            builder.setOnCancelListener(new PhotoCancelListener(activity));
            builder.show();
        } else if (param.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
            if (PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The activity's result handler must match request code 3 to read the picked
                // files.
                activity.startActivityForResult(intent, 3);
            } else {
                // Without read permission the picker is not opened, and only a permission request
                // with code 259 is made.
                PermissionHelper.showRationaleAndRequest(activity, 259, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return true;
    }
}
