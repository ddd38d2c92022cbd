/*
 * Handles the HTTP result of one download. On a successful status it streams the body into the
 * file at filePath, reports percentage progress to the listener after each chunk, and then signals
 * success with the file path. A failed call, a non-success status, or an I/O error while copying
 * or closing reports failure instead. When the error happens after the copy has begun, the written
 * file is deleted.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {

    public final DownloadListeners.DownloadListener2 listener;

    public final String filePath;

    public DownloadCallback(DownloadListeners.DownloadListener2 listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        listener.onFailure();
        Logger.logError(e.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InputStream is = null;
        // The body is copied in chunks of at most 2048 bytes, and each chunk triggers one progress
        // callback.
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        IOException exception = null;
        File file = new File(filePath);
        // A non-success status ends here: the body is closed and nothing is written to disk.
        if (!response.isSuccessful()) {
            response.body().close();
            listener.onFailure();
            Logger.logError("Download failed: " + response.toString());
            return;
        }
        try {
            Logger.logInfo("文件json: " + response.toString());
            long downloaded = 0;
            is = response.body().byteStream();
            long length = response.body().contentLength();
            Logger.logInfo("本次下载总大小: " + length);

            File parentDir = file.getParentFile();
            if (!parentDir.exists()) {
                boolean mkdirs = parentDir.mkdirs();
                if (mkdirs) {
                    Logger.logInfo("创建文件夹成功: " + parentDir.getAbsolutePath());
                } else {
                    Logger.logInfo("创建文件夹失败: " + parentDir.getAbsolutePath());
                }
            } else {
                Logger.logInfo("文件夹已存在: " + parentDir.getAbsolutePath());
            }
            // Any earlier file at the target path is removed before the new stream opens it.
            if (file.exists()) {
                boolean isDeleteSuccess = file.delete();
                if (isDeleteSuccess) {
                    Logger.logInfo("旧文件删除成功: " + file.getAbsolutePath());
                } else {
                    Logger.logInfo("旧文件删除失败: " + file.getAbsolutePath());
                }
            }
            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                downloaded += len;
                // Progress is the written byte count as a percentage of the expected length,
                // truncated to int. For example, 1024 of 4096 bytes gives 1024/4096*100 = 25.
                listener.onProgress((int) (downloaded * 1.0f / length * 100), downloaded);
            }
            fos.flush();

        } catch (IOException e) {
            listener.onFailure();
            exception = e;
            Logger.logError(e.getLocalizedMessage());
        } finally {
            // This runs after both a finished copy and a thrown copy error, but never after the
            // early return for a bad status.
            Logger.logInfo("文件已下载大小: " + file.length());
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // A close error also counts as a failure, so the file is deleted below even if
                // every byte was written.
                exception = e;
                listener.onFailure();
                Logger.logError(e.getLocalizedMessage());
            }
            // A failed download leaves no partial file behind
            if (exception != null) {
                boolean isDeleteSuccess = file.delete();
                if (isDeleteSuccess) {
                    Logger.logInfo("文件删除成功: " + file.getAbsolutePath());
                }
            } else {
                // Success is reported only when neither copying nor closing threw.
                listener.onSuccess(file.getPath());
            }
        }
    }

}
