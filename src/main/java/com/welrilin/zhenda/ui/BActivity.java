/*
 * Sets up each screen's layout, then offers helpers that subclasses call. Picking a photo runs
 * getImgPermission, then the album opened with REQUEST_IMG, onActivityResult, compression and
 * uploadImg, and ends at the listener given to setImgListener, so that listener must be set before
 * the pick starts. Saving media runs showDownLoaDiaolog, then download and, on Android 10 and up,
 * copyToGallery; sharing runs setShareDialog into shareText. Login state and the token live in
 * MMKV under MMlogin and MMtoken, shared by all screens.
 */
package com.welrilin.zhenda.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.HttpUrls;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.GlideEngine;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. A subclass declared as BActivity&lt;VB&gt; gets VB inflated through its
 * static inflate(LayoutInflater) as its content view, reachable as binding; a raw subclass shows
 * its @Layout. Also holds the shared helpers: login state, title bar, image loading, picking and
 * uploading a photo, downloads, WeChat sharing and number formatting.
 */
public abstract class BActivity<VB extends ViewBinding> extends BaseActivity {
    /** MMKV keys of the session token and the logged-in flag. */
    public static final String MMtoken = "token";
    public static final String MMlogin = "login";
    /**
     * Request code that links the album started in getImgPermission to onActivityResult; a
     * subclass that overrides onActivityResult must call super, or uploads never start.
     */
    private static final int REQUEST_IMG = 409;
    /**
     * App id used by shareText; order payment instead uses the appid from the pay reply.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Null for raw subclasses, and in every subclass until initViews has run.
     */
    protected VB binding;
    /**
     * One listener per screen: the last setImgListener call wins, and when none is set an upload
     * finishes without telling anyone.
     */
    private getImgurl imgListener;
    /**
     * Only stored and returned; no method here reads it.
     */
    private long lastClickTime;

    /** Gets the local path of a picked photo and the URL it was uploaded to. */
    public interface getImgurl {
        /**
         * url receives the device path of the original photo, not a web address; urlBack receives
         * the server's address for the compressed copy.
         */
        void geturl(String url, String urlBack);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViews() {
        // Walks up to the class just below BActivity, because only its generic superclass carries
        // the binding type; for A extends B and B extends BActivity<XBinding>, the loop ends with
        // superType = BActivity<XBinding>.
        Type superType = null;
        for (Class<?> cls = getClass(); cls != null && cls != BActivity.class; cls = cls.getSuperclass()) {
            superType = cls.getGenericSuperclass();
        }
        // A raw subclass yields a plain Class here, so no binding is made and the content view is
        // left to its @Layout.
        if (superType instanceof ParameterizedType) {
            // The type argument must name a concrete binding class, since it is cast to Class.
            Class<VB> vbClass = (Class<VB>) ((ParameterizedType) superType).getActualTypeArguments()[0];
            try {
                // Calls the binding's static inflate(LayoutInflater) with a null receiver; a
                // binding class without that method, or one that fails inside it, ends in the
                // IllegalStateException below.
                binding = (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inflate " + vbClass.getName(), e);
            }
            // setContentView runs before the findViewById below, so the back view is looked up in
            // the bound layout.
            setContentView(binding.getRoot());
        }
        // A shown back arrow closes the screen; a screen's own handler, bound after this, replaces it.
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /** Sets the shared title bar's title; its back arrow closes the screen. */
    public void initToolBar(String title) {
        // Both views are optional; a layout without a title or back view is left unchanged, with
        // no error.
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public int getColorS(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /** Enables the button in the primary colour, or disables it in grey. */
    public void setBtnStatus(ShapeButton button, boolean status) {
        button.setEnabled(status);
        // The new colour goes through the shape builder into the button's background, so the
        // enabled flag and the colour always change together.
        int color = getColorS(status ? R.color.colorPrimary : R.color.colorCCC);
        button.getShapeBuilder().setShapeSolidColor(color).into(button);
    }

    /** A list's empty view (layout emptyview) with the given text and picture. */
    public View getEmptyView(String text, int imgRes) {
        // Inflated without a parent, so the caller must attach the view; the layout root's width
        // and height attributes are not applied until then.
        View view = LayoutInflater.from(this).inflate(R.layout.emptyview, null);
        ((TextView) view.findViewById(R.id.title)).setText(text);
        ((ImageView) view.findViewById(R.id.img)).setImageResource(imgRes);
        return view;
    }

    /** Empty view of a comment list (layout emptycomment). */
    public View getEmptyComment() {
        return LayoutInflater.from(this).inflate(R.layout.emptycomment, null);
    }

    public String getToken() {
        return MMKVUtil.get().getString(MMtoken);
    }

    /** Whether a user is logged in. */
    public boolean getLoginIndex() {
        return MMKVUtil.get().getBoolean(MMlogin);
    }

    /** Whether a user is logged in; when not, the login screen is opened. */
    public boolean getLogin() {
        // Returns false after starting LoginByPhoneActivity, so a caller should stop its action on
        // false rather than open the login screen again.
        if (getLoginIndex()) {
            return true;
        }
        jump(LoginByPhoneActivity.class);
        return false;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    /** The number in value, 0 when it isn't one. */
    public Integer toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return (int) todouble(value);
        }
    }

    /** The number in value, 0 when it isn't one. */
    public double todouble(String value) {
        try {
            // A null value throws inside the try, so null, "" and "abc" all give 0; " 3.5 " gives
            // 3.5.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The number with two decimals, e.g. 12.5 as "12.50". */
    public String getPoint(double number) {
        return String.format("%.2f", number);
    }

    /** A money amount given as text, with two decimals. */
    public String getMoney(String money) {
        return getPoint(todouble(money));
    }

    /** Wraps HTML in a mobile viewport whose images and videos fit the screen width. */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto; display:block;} video{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head><body>";
        // Null or empty HTML is replaced by a placeholder paragraph, so the page is never blank.
        if (TextUtils.isEmpty(bodyHTML)) {
            bodyHTML = "<p>暂无内容</p>";
        }
        return head + bodyHTML + "</body></html>";
    }

    public void intoImg(String url, ImageView imageView) {
        // Glide.with(this) ties the load to this screen's lifecycle, so the load stops when the
        // screen is destroyed.
        Glide.with(this).load(url).into(imageView);
    }

    public void intoCircleImg(String url, ImageView imageView) {
        Glide.with(this).load(url).transform(new CircleCrop()).into(imageView);
    }

    public void intoRoundImg(String url, ImageView imageView, int radius) {
        // radius is in pixels, not dp.
        Glide.with(this).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }

    /** Whether the window shows a navigation bar. */
    public boolean isNavigationBarExist(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the decor view's direct children are checked; the bar counts only when its
        // background view exists and is visible.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Height of the navigation bar in pixels (0 when the system gives none). */
    public int getSceenHeight() {
        // Reads the platform's navigation_bar_height dimension, which exists whether or not the
        // bar is shown; pair it with isNavigationBarExist to know whether the space is used.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void openUrl(String url) {
        try {
            // A URL that no app can open, or a null one, throws here and ends in a toast instead
            // of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            toast("无法打开链接");
        }
    }

    /** Claims the new-user coupon pack and tells the user when one was granted. */
    public void getNewUserCoupon() {
        OkGo.<JddResponse<Object>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETNEWUSERCOUPON)
                .execute(new JsonCallback<JddResponse<Object>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<Object>> response) {
                        // A reply with status false, or with no body, shows nothing to the user.
                        if (response.body() != null && response.body().status) {
                            MessageDialog.show("新人礼包", response.body().msg, "知道了");
                        }
                    }
                });
    }

    /** Logs the chat service in with the stored visitor id and keeps the id it answers with. */
    public void loginImService() {
        // Reads the id stored under "visitorID" plus Config.arg, with an empty string when none
        // has been saved yet.
        String visitorId = String.valueOf(SPUtils.get("visitorID" + Config.arg, ""));
        VP53Manager.getInstance().loginService(visitorId, new LoginCallback() {
            @Override
            public void onLoadFinish() {
            }

            @Override
            public void onLoginSuccess(String visitorId) {
                // Only a non-empty id is saved, so an empty answer never erases the stored one.
                if (visitorId != null && !visitorId.isEmpty()) {
                    SPUtils.save("visitorID" + Config.arg, visitorId);
                }
            }

            @Override
            public void onLoginError(String error) {
            }
        });
    }

    public void setImgListener(getImgurl listener) {
        this.imgListener = listener;
    }

    /** Asks for the storage and camera permissions, then opens the album to pick one photo. */
    public void getImgPermission(int type) {
        // Both permissions are asked for in one request; the album opens only when every one is
        // granted, and a partial grant ends in a toast.
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            // setCount(1) limits the pick to one photo, and REQUEST_IMG brings the
                            // result back to onActivityResult.
                            EasyPhotos.createAlbum(me, true, false, GlideEngine.getInstance())
                                    .setCount(1)
                                    .start(REQUEST_IMG);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    /** As getImgPermission(type); the picture is compressed for upload, not cropped to the size. */
    public void getImgPermission(int type, int width, int height) {
        getImgPermission(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, so the base class still gets every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing here.
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (photos != null && !photos.isEmpty()) {
                String path = photos.get(0).path;
                // Compression runs before the upload and reports through its callback; the
                // original path is kept, so the listener gets both that path and the URL of the
                // compressed file.
                BitmapUtils.getCompressionFile(me, new File(path), file -> uploadImg(path, file));
            }
        }
    }

    private void uploadImg(String path, File file) {
        // The wait dialog opened here is closed on both the success and the error path below.
        WaitDialog.show("上传中");
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.IMAGEUPLOAD)
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        WaitDialog.dismiss();
                        // Success needs a body, status true and data; anything else counts as a
                        // failed upload.
                        if (response.body() != null && response.body().status && response.body().data != null) {
                            if (imgListener != null) {
                                imgListener.geturl(path, response.body().data.getUrl());
                            }
                        } else {
                            toast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<UploadImgEntity>> response) {
                        WaitDialog.dismiss();
                        toast("上传失败");
                    }
                });
    }

    /** Offers to save the picture (type 1) or video (type 2) at url into the gallery. */
    public void showDownLoaDiaolog(int type, String url) {
        // Any type other than 1 is offered, and later saved, as a video.
        MessageDialog.show("提示", type == 1 ? "保存图片到相册？" : "保存视频到相册？", "保存", "取消")
                .setOkButtonClickListener((dialog, v) -> {
                    download(type, url);
                    return false;
                });
    }

    private void download(int type, String url) {
        // Files go first into this app's own external folder for pictures or movies, named by
        // System.currentTimeMillis() plus .jpg or .mp4.
        File dir = getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        String name = System.currentTimeMillis() + (type == 1 ? ".jpg" : ".mp4");
        WaitDialog.show("下载中");
        OkGo.<File>get(url).execute(new FileCallback(dir.getAbsolutePath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                WaitDialog.dismiss();
                // From Android 10 on, the file is copied into the shared gallery and the private
                // copy is deleted; if copying fails, the private copy stays and the user sees a
                // failure toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!copyToGallery(response.body(), type)) {
                        toast("保存失败");
                        return;
                    }
                    response.body().delete();
                } else {
                    // Before Android 10, the file stays in place and is only handed to the media
                    // scanner.
                    MediaScannerConnection.scanFile(me, new String[]{response.body().getAbsolutePath()}, null, null);
                }
                toast("已保存到相册");
            }

            @Override
            public void onError(Response<File> response) {
                WaitDialog.dismiss();
                toast("下载失败");
            }
        });
    }

    /** Copies the downloaded picture (type 1) or video (type 2) into the shared gallery. */
    private boolean copyToGallery(File file, int type) {
        // Inserts a gallery row first and then streams the bytes into it, so the row exists before
        // its content does.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, type == 1 ? "image/jpeg" : "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        // insert returns null when the row cannot be made, which reports failure without touching
        // the file.
        Uri uri = getContentResolver().insert(type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes both streams whether or not copying succeeds.
        try (InputStream in = new FileInputStream(file); OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no output stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read signals the end of the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // A failed copy deletes the row, so the gallery keeps no empty entry.
            getContentResolver().delete(uri, null, null);
            return false;
        }
    }

    /** Offers to share the goods (type 2) with id to WeChat friends or moments. */
    public void setShareDialog(int type, int id, String name, String intro, Bitmap bitmap) {
        // The shared link is the goods page under HttpUrls.URL; id 42 gives URL +
        // "/h5/goods?id=42".
        String url = HttpUrls.URL + "/h5/goods?id=" + id;
        BottomMenu.show(new String[]{"微信好友", "朋友圈"}).setOnMenuItemClickListener((menu, text, index) -> {
            // Menu index 0 (friends) becomes share type 1, and index 1 (moments) becomes type 2.
            shareText(url, index + 1, name, intro, bitmap);
            return false;
        });
    }

    /** Shares the link as a WeChat web page: type 1 to a chat, 2 to moments. */
    public void shareText(String url, int type, String title, String content, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        if (bitmap != null) {
            // The thumbnail is 150 px wide with its height kept in proportion, so a 300x600 bitmap
            // gives 150x300. The two Math.max calls keep a zero width from dividing by zero and a
            // very short image from producing a zero-height bitmap.
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only type 2 goes to moments; every other value goes to a chat.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // When sendReq returns false because WeChat did not take the request, the user gets a
        // toast.
        if (!WXAPIFactory.createWXAPI(me, WX_APP_ID).sendReq(req)) {
            toast("未能打开微信");
        }
    }
}
