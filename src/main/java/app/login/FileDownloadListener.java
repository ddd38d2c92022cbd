/*
 * Turns a WebView download into a KFFileDownloadActivity launch carrying the file name, URL and
 * size. The launch starts from the activity on top of ActivityStack, and with no activity the
 * download is ignored.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.DownloadListener;

import com.example.weblibrary.Activity.KFFileDownloadActivity;

import java.util.Locale;

import app.download.ActivityStack;
import app.download.Logger;

/**
 * webView 下载监听器
 */
public final class FileDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        Logger.logInfo("onDownloadStart url: " + url);
        Logger.logInfo("userAgent: " + userAgent);
        Logger.logInfo("contentDisposition: " + contentDisposition);
        Logger.logInfo("mimeType: " + mimeType);
        Logger.logInfo("contentLength: " + contentLength);

        Activity activity = ActivityStack.peek();
        if (null != activity) {
            String fileName = "";
            // The header is split on semicolons. The last segment holding filename= with a value
            // wins, and surrounding quotes are stripped, so attachment; filename="a.pdf" yields
            // a.pdf.
            if (!contentDisposition.isEmpty()) {
                String[] elements = contentDisposition.split(";");
                for (String elem : elements) {
                    String lower = elem.toLowerCase(Locale.ROOT);
                    if (lower.contains("filename=") && !lower.endsWith("filename=")) {
                        fileName = elem.substring(elem.indexOf('=') + 1).trim();
                        if (fileName.length() >= 2 && fileName.startsWith("\"") && fileName.endsWith("\"")) {
                            fileName = fileName.substring(1, fileName.length() - 1);
                        }
                    }
                }
            }
            if (fileName.isEmpty()) {
                // Falls back to the last piece of the URL path, so .../files/a.zip gives a.zip.
                // Because split drops trailing empty strings, a URL ending in a slash gives the
                // piece before it. Any query string stays attached.
                fileName = url.split("/")[url.split("/").length - 1];
            }
            Intent intent = new Intent(activity, KFFileDownloadActivity.class);
            intent.putExtra("file_name", fileName);
            intent.putExtra("file_url", url);
            intent.putExtra("file_size", contentLength);
            activity.startActivity(intent);
        }
    }
}
