/*
 * Starts file downloads with OkHttp and ignores a second request for a url that is still in
 * progress. Each call wraps the caller's listener so the url leaves the pending map on success or
 * failure before the caller is told. It then enqueues an asynchronous request, and a
 * DownloadCallback writes the file.
 */
package app.download;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DownloadManager {

    // Urls currently downloading, mapped to their target file paths
    public final HashMap<String, String> pending = new HashMap<>();

    public final DownloadListeners listeners = new DownloadListeners();

    public static final class DownloadManagerHolder {

        public static final DownloadManager instance = new DownloadManager();

    }

    public final void download(String url, String filePath, DownloadListeners.DownloadListener2 listener) {
        // A repeated url returns at once without calling the listener, so that caller receives no
        // callback at all.
        if (pending.containsKey(url)) {
            return;
        }
        pending.put(url, filePath);
        // The wrapper passes every event through; a null listener is allowed and only drops the
        // notifications.
        DownloadListeners.DownloadListener2 callback = new DownloadListeners.DownloadListener2() {
            @Override
            public void onSuccess(String path) {
                pending.remove(url);
                if (listener != null) {
                    listener.onSuccess(path);
                }
            }

            @Override
            public void onProgress(int progress, long downloadSize) {
                if (listener != null) {
                    listener.onProgress(progress, downloadSize);
                }
            }

            @Override
            public void onFailure() {
                pending.remove(url);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        };
        Logger.logInfo("文件路径: " + filePath);
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        // The call runs asynchronously, so download returns before any listener method fires.
        client.newCall(request).enqueue(new DownloadCallback(callback, filePath));
    }

}
