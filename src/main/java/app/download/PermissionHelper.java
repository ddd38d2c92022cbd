/*
 * Checks runtime permissions and requests them after showing an explanation dialog that cannot be
 * cancelled. The dialog text is looked up by request code in permissionMessages. The system
 * request is sent only when the user taps the positive button.
 */
package app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public final class PermissionHelper {

    /**
     * Messages are keyed by the request codes 257 to 260; any other code leaves the dialog message
     * null.
     */
    public static final HashMap<Integer, String> permissionMessages = new HashMap<Integer, String>() {{
        put(257, "应用需要【文件读取权限】，用于聊天的时候选择相册图片进行发送");
        put(258, "应用需要【相机权限】，用于聊天的时候选择拍照获取图片并进行发送");
        put(259, "应用需要【文件读取权限】，用于聊天的时候选择本地文件进行发送");
        put(260, "应用需要【文件写入权限】，用于文件下载时保存文件到本地");
    }};

    /**
     * Any exception from the check is logged and treated as not granted.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        try {
            int code = ContextCompat.checkSelfPermission(activity, permission);
            Logger.logInfo("checkSelfPermission: " + code);
            return code == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
        }
        return false;
    }

    public static void showRationaleAndRequest(final Activity activity, final int requestCode, final String permission) {
        Logger.logInfo("requestPermissions requestCode: " + requestCode);
        // An empty permission name shows no dialog and requests nothing.
        if (permission.equals("")) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限使用说明");
        builder.setMessage(permissionMessages.get(requestCode));
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The system answer comes back to this activity under the same requestCode, so the
                // activity can match the result to this dialog.
                activity.requestPermissions(new String[]{permission}, requestCode);
            }
        });
        builder.show();
    }

}
