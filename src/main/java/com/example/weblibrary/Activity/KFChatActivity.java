/*
 * Hosts the customer-service chat inside the shared WebView held in SdkConfig: initViews asks the
 * bridge to open the chat for the arg extra, initListeners moves the WebView into this screen's
 * container, and onDestroy detaches it again. A talk-create callback registered with
 * CallbackDispatcher saves each arg's chat id in SharedPreferences, so later visits can title the
 * toolbar with it. The activity also serves the WebView's file upload: a permission result
 * launches the album, camera or file picker, and onActivityResult hands the chosen URI to the
 * pending uploadCallback, or null to cancel, then clears it.
 */
package com.example.weblibrary.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.weblibrary.CallBack.OnTalkCreateCallback;
import com.example.weblibrary.Manager.VP53Manager;

import java.io.File;

import app.download.IntentFactory;
import app.download.Logger;
import app.download.StoragePaths;
import app.login.ChatChromeClient;
import app.webview.CallbackDispatcher;
import app.webview.WebViewBridge;
import config.SdkConfig;
import ui.BaseActivity2;

public class KFChatActivity extends BaseActivity2 implements ChatChromeClient.ChromeCallback {
    public static final int DEFAULT_CODE = 0;
    public LinearLayout ll_wv;
    /**
     * Album intent last launched; its data URI is the fallback in onActivityResult when the album
     * result carries none.
     */
    public Intent sourceIntent;

    /**
     * —— 入口参数（由调用方传入）——
     */
    public String arg;
    /**
     * Toolbar title from the intent; when non-empty it overrides both the stored chat id and the
     * id passed to onTalkCreate.
     */
    public String title;

    /**
     * —— 持久化：按 arg 保存会话创建回调返回的值 ——
     */
    public SharedPreferences sharedPreferences;

    @Override
    public final int getContentLayoutId() {
        // Layout is resolved by name at runtime; getIdentifier returns 0 when no layout of that
        // name exists in the package.
        return getResources().getIdentifier("activity_kf_chat_black", "layout", getPackageName());
    }

    @Override
    public final int getLayoutId() {
        return getResources().getIdentifier("activity_kf_chat_white", "layout", getPackageName());
    }

    @Override
    public final int getNavigationIconRes() {
        return 0;
    }

    @Override
    public final String getToolbarTitle() {
        if (title != null && !title.isEmpty()) {
            return title;
        }
        // Falls back to the chat id last saved for this arg, or 客服 when none is saved; e.g. arg s1
        // with saved c9 shows c9.
        return sharedPreferences.getString(arg, "客服");
    }

    @Override
    public final void initViews() {
        Logger.logInfo("KFChatActivity initIntent");
        Intent intent = getIntent();
        arg = intent.getStringExtra("arg");
        title = intent.getStringExtra("title");
        String style = intent.getStringExtra("style");
        String chatMessagesStr = intent.getStringExtra("chatMessagesStr");
        if (chatMessagesStr != null && !chatMessagesStr.isEmpty()) {
            // The bridge receives one comma-joined string of arg, style and the message list; e.g.
            // arg s1, style dark and no messages give s1,dark,''. A null extra appears as the text
            // null through string concatenation.
            WebViewBridge.WebBridgeHolder.instance.openChatByJS(arg + "," + style + "," + chatMessagesStr);
        } else {
            WebViewBridge.WebBridgeHolder.instance.openChatByJS(arg + "," + style + "," + "''");
        }
        // Loaded after openChatByJS, so getToolbarTitle must not run before initViews.
        sharedPreferences = getSharedPreferences("KF_WebLibrary", MODE_PRIVATE);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initCallbacks() {
        // The dispatcher holds a single talk-create callback field, so opening this screen
        // replaces any earlier one; onDestroy clears it.
        CallbackDispatcher.InstanceHolder.instance.talkCreateCallback = new OnTalkCreateCallback() {
            @Override
            public void onTalkCreate(String chatId) {
                // 保存映射（arg -> chatId）
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Overwrites any earlier id for the same arg; sharedPreferences must already be
                // set by initViews, or this throws NullPointerException.
                editor.putString(arg, chatId);
                editor.apply();

                // chatId is reused as the text to show: a non-empty intent title wins, so the
                // stored value and the shown title can differ.
                chatId = (title != null && !title.isEmpty()) ? title : chatId;
                if (chatId != null && getSupportActionBar() != null) {
                    // When the titleView field is null, the action bar title is set instead.
                    TextView titleView = KFChatActivity.this.titleView;
                    if (titleView != null) {
                        titleView.setText(chatId);
                    } else {
                        getSupportActionBar().setTitle(chatId);
                    }
                }
            }
        };
    }

    @Override
    public final void initListeners() {
        // Without a WebView in SdkConfig nothing is attached and ll_wv stays null, which onDestroy
        // checks before detaching; the toast asks the user to log in first.
        if (SdkConfig.webView != null) {
            ll_wv = findViewById(getResources().getIdentifier("ll_wv", "id", getPackageName()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // ChatChromeClient receives this activity as its ChromeCallback, so the WebView's
            // chrome events for this chat reach this screen.
            SdkConfig.webView.setWebChromeClient(new ChatChromeClient(this));

            SdkConfig.webView.setOnLongClickListener(new NoOpLongClickListener());
            SdkConfig.webView.setVisibility(View.VISIBLE);
            // A View can have only one parent, so the shared WebView is removed from any previous
            // container before being added; the cast requires that container to be a LinearLayout.
            if (SdkConfig.webView.getParent() != null) {
                ((LinearLayout) SdkConfig.webView.getParent()).removeView(SdkConfig.webView);
            }
            ll_wv.addView(SdkConfig.webView, params);    //在你的布局中找到LinearLayout将已经创建好的WebView装填进去
        } else {
            Toast.makeText(this, "请先登录服务", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Tells the web page to return to the previous chat before the default back handling runs.
        WebViewBridge.WebBridgeHolder.instance.returnPreviousChat();
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same as back: the page returns to the previous chat, then the activity finishes;
            // returning true marks the event handled.
            WebViewBridge.WebBridgeHolder.instance.returnPreviousChat();
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Detaches only when the WebView was attached here; clearing its chrome client and
        // long-click listener stops the shared view from keeping references to this activity after
        // it is destroyed.
        if (ll_wv != null && ll_wv.getChildCount() > 0) {
            ll_wv.removeView(SdkConfig.webView);
            SdkConfig.webView.setWebChromeClient(null);
            SdkConfig.webView.setOnLongClickListener(null);
        }

        CallbackDispatcher callbackDispatcher = CallbackDispatcher.InstanceHolder.instance;
        callbackDispatcher.exitChat();//退出聊天
        // Cleared so a later talk-create event no longer writes preferences or sets the title on
        // this destroyed activity.
        callbackDispatcher.talkCreateCallback = null;

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs login again with the stored visitor id whenever the screen comes back without a
        // logged-in session.
        if (SdkConfig.isLogin == false) {
            Logger.logInfo("未登录服务");
            VP53Manager.getInstance().loginService(SdkConfig.visitorId, null);
        }
    }

    // —— 文件上传相关字段 ——
    public ValueCallback<Uri[]> uploadCallback;

    /**
     * Content URI of the file the camera writes to; it is stored before the camera starts because
     * the request-code-2 result returns this URI instead of reading the result intent.
     */
    public Uri captureImageUri;


    /**
     * Delivers null to the pending WebView upload callback, ending the file chooser with no
     * selection, and clears it; a second call does nothing.
     */
    public final void cancelUpload() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    /**
     * 拍照、打开相册或选择文件后的回调
     *
     * @param data 返回的 dataIntent 可能为 null
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 album, 2 camera, 3 file picker. Any result other than RESULT_OK cancels
        // the pending upload; an unlisted request code leaves it pending.
        Logger.logInfo("onActivityResult: " + requestCode + "x" + resultCode);
        if (resultCode != RESULT_OK) {
            cancelUpload();
            return;
        }

        Uri result = null;
        switch (requestCode) {
            case 2:
                //拍照方式
                if (null != uploadCallback) {
                    Uri[] results = {captureImageUri};
                    Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                    uploadCallback.onReceiveValue(results);
                    uploadCallback = null;
                }
                break;
            case 1:
                // 相册返回的 URI，取不到时使用启动相册时的 Intent
                if (data != null) {
                    result = data.getData();
                }
                if (result != null) {
                    Logger.logInfo("dataIntent Uri: " + result.getPath());
                } else if (sourceIntent != null) {
                    result = sourceIntent.getData();
                    Logger.logInfo("sourceIntent Uri: " + result.getPath());
                }

                if (result != null) {
                    if (null != uploadCallback) {
                        Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                        uploadCallback.onReceiveValue(new Uri[]{result});
                        uploadCallback = null;
                    }
                } else {
                    // With no URI from either source the user gets a toast and the upload is
                    // cancelled, so the WebView is not left waiting.
                    Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                    cancelUpload();
                }
                break;


            case 3:
                // 从 File Picker 返回的 URI（例如打开文档）
                if (data != null) {
                    result = data.getData();
                }
                if (result != null) {
                    Logger.logInfo("Uri path: " + result.getPath());
                    if (null != uploadCallback) {
                        Logger.logInfo("mUploadMsgForAndroid5.onReceiveValue");
                        uploadCallback.onReceiveValue(new Uri[]{result});
                        uploadCallback = null;
                    }
                } else {
                    Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
                    cancelUpload();
                }
                break;
        }
    }

    /**
     * onRequestPermissionsResult picks the album, camera or file flow by these values, so they
     * must match the codes passed when the permissions were requested.
     */
    private static final int REQUEST_PERMISSIONS_ALBUM = 257;
    private static final int REQUEST_PERMISSIONS_CAMERA = 258;
    private static final int REQUEST_PERMISSIONS_FILE = 259;


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        // Starts true and turns false at the first denied permission, so every requested
        // permission must be granted; only one case runs per call.
        boolean isChoose = true;

        switch (requestCode) {
            case REQUEST_PERMISSIONS_ALBUM:
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_ALBUM");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isChoose = false;
                        break;
                    }
                }
                if (isChoose) {
                    // Nothing is launched or cancelled when no upload is pending.
                    if (null != uploadCallback) {
                        // 启动打开相册 Activity，请求码 1
                        try {
                            // Kept in sourceIntent so onActivityResult can fall back to its data
                            // URI; request code 1 matches the album case there, and any launch
                            // failure cancels the upload.
                            sourceIntent = IntentFactory.createAlbumIntent();
                            startActivityForResult(sourceIntent, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logError(e.getLocalizedMessage());
                            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            cancelUpload();
                        }
                    } else {
                        Logger.logInfo("requestPermissions null");
                    }
                } else {
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
                    cancelUpload();
                }
                break;
            case REQUEST_PERMISSIONS_CAMERA:
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_CAMERA");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isChoose = false;
                        break;
                    }
                }
                if (isChoose) {
                    if (null != uploadCallback) {
                        // 启动相机拍照
                        try {
                            //创建图片文件存放的位置
                            String cameraFilePath = StoragePaths.getImageDirectory(this);
                            File rootFile = new File(cameraFilePath);
                            // The image directory is created on first use; if mkdirs fails the
                            // upload is cancelled and the method returns without starting the
                            // camera.
                            if (!rootFile.exists()) {
                                if (!rootFile.mkdirs()) {
                                    Toast.makeText(this, "拍照失败，无法创建根目录", Toast.LENGTH_SHORT).show();
                                    cancelUpload();
                                    return;
                                }
                            }
                            // Named by the current time in milliseconds plus .jpg, so each capture
                            // gets its own file.
                            File captureImageFile = new File(cameraFilePath, System.currentTimeMillis() + ".jpg");
                            Logger.logInfo("captureImageFile path: " + captureImageFile.getAbsolutePath());

                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the provider's configured paths, which the catch below turns
                            // into a cancelled upload.
                            Uri uri = FileProvider.getUriForFile(this, SdkConfig.fileProviderAuthority, captureImageFile);
                            captureImageUri = uri;

                            //存放相机拍摄的全尺寸照片
                            IntentFactory.startCamera(this, uri);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logError(e.getLocalizedMessage());
                            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            cancelUpload();
                        }
                    } else {
                        Logger.logInfo("requestPermissions null");
                    }
                } else {
                    Toast.makeText(this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                    cancelUpload();
                }
                break;
            case REQUEST_PERMISSIONS_FILE:
                Logger.logInfo("requestPermissions REQUEST_PERMISSIONS_FILE");
                for (int grantResult : grantResults) {
                    Logger.logInfo("requestPermissions grantResults: " + grantResult);
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isChoose = false;
                        break;
                    }
                }

                if (isChoose) {
                    if (null != uploadCallback) {
                        // 启动文件选择（requestCode = 3）
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//设置类型，这里是任意类型
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 3);
                    } else {
                        Logger.logInfo("requestPermissions null");
                    }
                } else {
                    // Denial shows a settings hint and cancels the upload so the WebView's chooser
                    // still completes.
                    Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
                    cancelUpload();
                }
                break;
        }

    }
}
