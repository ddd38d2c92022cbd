/*
 * Shows one downloadable file from intent extras, with its type icon, name, readable size and
 * local state, and lets the user download or open it. initData picks the icon and size text and
 * checks for a copy under the cache's 53SDK/files folder, and initCallbacks wires the button. The
 * button's label doubles as state: 打开 opens the local file, while 下载 or 重新下载 starts
 * DownloadManager with this activity as its listener. Listener callbacks may arrive off the main
 * thread, so each posts its view changes with runOnUiThread.
 */
package com.example.weblibrary.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.download.DownloadListeners;
import app.download.DownloadManager;
import app.download.Logger;
import app.download.MimeTypes;
import app.download.PermissionHelper;
import app.download.StoragePaths;
import config.SdkConfig;
import ui.BaseActivity2;

public class KFFileDownloadActivity extends BaseActivity2 implements DownloadListeners.DownloadListener2 {

    public ImageView iv_icon;
    public TextView tv_file_name;
    public TextView tv_file_size;
    public TextView tv_state;
    public ProgressBar progress_bar;
    public Button btn;


    public String file_url = "";
    public String file_name = "";
    /**
     * Expected size in bytes from the intent; 0 when the extra is missing.
     */
    public long file_size = 0L;
    /**
     * Target path inside the cache files folder; empty when file_name fails the containment check,
     * and replaced by the path onSuccess reports.
     */
    public String localPath = "";


    @Override
    public final int getContentLayoutId() {
        return getResources().getIdentifier("activity_kf_file_download_black", "layout", getPackageName());
    }

    @Override
    public final int getLayoutId() {
        return getResources().getIdentifier("activity_kf_file_download_white", "layout", getPackageName());
    }

    @Override
    public final int getNavigationIconRes() {
        return 0;
    }

    @Override
    public final String getToolbarTitle() {
        return "文件";
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        // Missing extras leave file_url and file_name null; initData calls toLowerCase on
        // file_name, so the caller must supply it.
        file_url = intent.getStringExtra("file_url");
        Logger.logInfo("intent file_url: " + file_url);
        file_name = intent.getStringExtra("file_name");
        Logger.logInfo("intent file_name: " + file_name);
        file_size = intent.getLongExtra("file_size", 0L);
        Logger.logInfo("intent file_size: " + file_size);
    }

    @Override
    public final void initData() {
        //根据文件类型，配置图标
        String path = file_name;
        Logger.logInfo("path: " + path);
        String pathLower = path.toLowerCase();//转换为小写
        // Suffix checks run on the lower-cased name, the first match wins and fileunknown is the
        // default; e.g. Report.PDF becomes report.pdf and gets type_pdf.
        int iconId = getResources().getIdentifier("fileunknown", "mipmap", getPackageName());
        if (pathLower.endsWith(".txt")) {
            iconId = getResources().getIdentifier("type_txt", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".doc") || pathLower.endsWith(".docx")) {
            iconId = getResources().getIdentifier("type_doc", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".xls") || pathLower.endsWith(".xlsx")) {
            iconId = getResources().getIdentifier("type_xls", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".ppt") || pathLower.endsWith(".pptx")) {
            iconId = getResources().getIdentifier("type_ppt", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".pdf") || pathLower.endsWith(".pdfx")) {
            iconId = getResources().getIdentifier("type_pdf", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".zip") || pathLower.endsWith(".zipx")) {//压缩文件
            iconId = getResources().getIdentifier("compressed", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".amr") || pathLower.endsWith(".mp3") || pathLower.endsWith(".wav")) {//音频文件
            iconId = getResources().getIdentifier("type_voice", "mipmap", getPackageName());
        } else if (pathLower.endsWith(".mp4") || pathLower.endsWith(".avi") || pathLower.endsWith(".rmvb") || pathLower.endsWith(".asf") || pathLower.endsWith(".wmv")
                || pathLower.endsWith(".flv") || pathLower.endsWith(".mov")) {//视频文件
            iconId = getResources().getIdentifier("type_video", "mipmap", getPackageName());
        }
        Logger.logInfo("iconId: " + iconId);
        iv_icon.setImageResource(iconId);

        tv_file_name.setText(file_name);

        String fileSizeStr = "";

        // size is divided by 1024 once per unit until it drops below 1, which picks the unit; the
        // printed value is recomputed from file_size and rounded half-up to two places. E.g. 500
        // bytes gives 500.0B, 1536 gives 1.50K, 5242880 gives 5.00M.
        double size = file_size / 1024.00;
        if (size < 1) {
            fileSizeStr = (double) file_size + "B";
        } else {
            size /= 1024;
            if (size < 1) {
                // Going through Double.toString makes BigDecimal round the decimal text of the
                // double rather than its exact binary value.
                fileSizeStr = new BigDecimal(Double.toString(file_size / 1024.00)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
            } else {
                size /= 1024;
                if (size < 1) {
                    fileSizeStr = new BigDecimal(Double.toString(file_size / (1024.00 * 1024.00))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
                } else {
                    size /= 1024;
                    if (size < 1) {
                        fileSizeStr = new BigDecimal(Double.toString(file_size / (1024.00 * 1024.00 * 1024.00))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "G";
                    } else {
                        // Here size already holds the value in terabytes after four divisions.
                        fileSizeStr = new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + "T";
                    }
                }
            }
        }
        tv_file_size.setText(fileSizeStr);

        //设置localpath
        String filesDirPath = StoragePaths.getCacheDirectory(this) + File.separator + "53SDK" + File.separator + "files";
        // Rejects names that resolve outside the files folder, such as ../x; the button is
        // disabled and localPath stays empty, so nothing is downloaded to or opened from another
        // place.
        if (!isInsideDirectory(new File(filesDirPath), new File(filesDirPath, file_name))) {
            Logger.logError("invalid file_name: " + file_name);
            localPath = "";
            btn.setEnabled(false);
            btn.setText("下载");
            tv_state.setText("未下载");
            return;
        }
        localPath = filesDirPath + File.separator + file_name;

        Logger.logInfo("localPath: " + localPath);
        File file = new File(localPath);
        if (file.exists()) {
            Logger.logInfo("文件存在: " + localPath);
            long file_size_local = file.length();
            Logger.logInfo("download file_size: " + file_size_local);

            // 大小一致（或本地文件多2字节）视为已下载
            if (file_size == file_size_local || file_size == (file_size_local - 2)) {
                btn.setText("打开");
                tv_state.setText("已下载");
            } else if (file_size > file_size_local && DownloadManager.DownloadManagerHolder.instance.pending.containsKey(file_url)) {
                btn.setEnabled(false);
                btn.setText("打开");
                tv_state.setText("下载中");
            } else {
                // Any other size mismatch offers a fresh download over the existing file.
                btn.setText("下载");
                tv_state.setText("未下载");
            }
        } else {
            Logger.logInfo("文件不存在: " + localPath);
            btn.setText("下载");
            tv_state.setText("未下载");
        }

    }

    /**
     * Canonical paths resolve .. and symbolic links before comparing, and requiring dirPath plus a
     * separator as the prefix rejects sibling folders such as files2 and the folder itself. E.g.
     * dir /c/53SDK/files with name ../a.txt resolves to /c/53SDK/a.txt, which fails. Any
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final void initListeners() {
        // Binds every view the other init methods use; it must run before initData and
        // initCallbacks, which dereference them.
        iv_icon = findViewById(getResources().getIdentifier("iv_icon", "id", getPackageName()));
        tv_file_name = findViewById(getResources().getIdentifier("tv_file_name", "id", getPackageName()));
        tv_state = findViewById(getResources().getIdentifier("tv_state", "id", getPackageName()));
        tv_file_size = findViewById(getResources().getIdentifier("tv_file_size", "id", getPackageName()));
        progress_bar = findViewById(getResources().getIdentifier("progress_bar", "id", getPackageName()));
        btn = findViewById(getResources().getIdentifier("btn", "id", getPackageName()));
    }

    @Override
    public final void initCallbacks() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the button's current label, so the labels set throughout this
                // class act as its state; 正在下载 matches no branch.
                if ("打开".equals(btn.getText().toString())) {
                    openFile(KFFileDownloadActivity.this);
                } else if ("下载".equals(btn.getText().toString()) || "重新下载".equals(btn.getText().toString())) {
                    // Without write permission the request goes out with code 260, and
                    // onRequestPermissionsResult starts the same download once it is granted.
                    if (PermissionHelper.hasPermission(KFFileDownloadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Disabled before starting so repeated taps cannot start the same download
                        // again.
                        btn.setEnabled(false);
                        DownloadManager.DownloadManagerHolder.instance.download(file_url, localPath, KFFileDownloadActivity.this);
                        progress_bar.setVisibility(View.VISIBLE);
                        tv_state.setText("正在下载");
                        btn.setText("正在下载");
                    } else {
                        //申请文件读写权限
                        PermissionHelper.showRationaleAndRequest(KFFileDownloadActivity.this, 260, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });
    }

    public static void openFile(KFFileDownloadActivity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 获取扩展名
        String localPath = activity.localPath;
        String extension;
        int dotIndex;
        if (!TextUtils.isEmpty(localPath) && (dotIndex = localPath.lastIndexOf('.')) > -1) {
            extension = localPath.substring(dotIndex + 1);
        } else {
            extension = "";
        }

        String mimeType = MimeTypes.mimeTypes.get(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }

        // 使用FileProvider临时授权将文件共享
        Uri uri = FileProvider.getUriForFile(activity, SdkConfig.fileProviderAuthority, new File(activity.localPath));
        // Grants the receiving app read access to the content URI, which it needs to open the
        // file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);
        activity.startActivity(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only the write-permission request made from the button; a denial leaves the
        // button unchanged and shows a settings hint.
        if (requestCode == 260) {
            boolean isChoose = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isChoose = false;
                    break;
                }
            }
            if (isChoose) {
                btn.setEnabled(false);
                DownloadManager.DownloadManagerHolder.instance.download(file_url, localPath, KFFileDownloadActivity.this);
                progress_bar.setVisibility(View.VISIBLE);
                tv_state.setText("正在下载");
                btn.setText("正在下载");
            } else {
                Toast.makeText(this, "请去\"设置\"中开启本应用的媒体文件读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onProgress(final int progress, long downloadedBytes) {
        // The listener may be called from a download thread, and views may only be touched on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress_bar.setProgress(progress);
            }
        });
    }

    @Override
    public final void onSuccess(String filePath) {
        // Set before posting so openFile uses the path the manager reports.
        localPath = filePath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress_bar.setVisibility(View.GONE);
                tv_state.setText("已下载");
                btn.setEnabled(true);
                btn.setText("打开");
            }
        });
    }

    @Override
    public final void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress_bar.setVisibility(View.GONE);
                tv_state.setText("文件下载失败，请检查网络");
                btn.setEnabled(true);
                // The click listener treats 重新下载 like 下载 and starts a new download.
                btn.setText("重新下载");
            }
        });
    }
}
