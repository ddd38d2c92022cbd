// Stand-in for the OkGo HTTP library: callback saving the body to a file.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Writes the body to destFileDir/destFileName, reporting downloadProgress on the main thread. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A null destFileName is used as given here, and new File then throws, while OkGo names
        // the file from the response headers or the URL instead.
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long current = 0;
        int reportedPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                Progress progress = new Progress(current, total);
                int percent = (int) (progress.fraction * 100);
                // One report per whole percent (per chunk when the length is unknown).
                if (percent != reportedPercent || total <= 0) {
                    reportedPercent = percent;
                    mainHandler.post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
