/*
 * Declares the callback interface for download success, progress and failure events.
 */
package app.download;

public final class DownloadListeners {

    public interface DownloadListener2 {
        void onSuccess(String path);

        void onProgress(int progress, long downloadSize);

        void onFailure();
    }

}
