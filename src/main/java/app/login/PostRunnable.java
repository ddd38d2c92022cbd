/*
 * Sends one POST with a string body on whatever thread runs it, then passes the response text, or
 * the IOException, to the callback.
 */
package app.login;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.download.Logger;

public final class PostRunnable implements Runnable{

    public final String url;
    public final HttpCallback callback;
    public final HttpClient client;
    public final String body;

    public PostRunnable(HttpClient client, String url, String body, HttpCallback callback) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection urlConn = null;
        try {
            urlConn = client.openConnection2(url);
            urlConn.connect();
            // getBytes uses the platform default charset, and the bytes are copied to the stream 1
            // KB at a time.
            byte[] buffers = body.getBytes();
            OutputStream os = urlConn.getOutputStream();
            ByteArrayInputStream bais = new ByteArrayInputStream(buffers);
            byte[] bytes = new byte[1024];
            int left;

            while ((left = bais.read(bytes)) != -1) {
                os.write(bytes, 0, left);
            }
            os.flush();
            bais.close();
            Logger.logInfo("request responseCode: " + urlConn.getResponseCode());
            String responseStr = client.readResponse(urlConn);
            // Because of the cast, the callback must be a ResponseCallback. With a null callback
            // the result is dropped.
            if (callback != null) {
                ((ResponseCallback) callback).onResponse(responseStr);
            }
        } catch (IOException e) {
            // Any IOException goes to onFailure, including one thrown when an error status makes
            // reading the response fail.
            if (callback != null) {
                ((ResponseCallback) callback).onFailure(e);
            }
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }
}
