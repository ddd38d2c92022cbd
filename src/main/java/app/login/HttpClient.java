/*
 * Builds POST connections with a fixed User-Agent and reads a whole response body into a string;
 * PostRunnable uses both in turn.
 */
package app.login;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ui.Strings;

public final class HttpClient {

    public static final String USER_AGENT = Strings.newStringBuilder("ChatSDK_Android/")
            .append("v3.4_220901")
            .toString();

    /**
     * The caller still connects, writes and reads. Timeouts are 10 s to connect and 30 s per read,
     * caches are off and redirects are followed.
     */
    public HttpURLConnection openConnection2(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setInstanceFollowRedirects(true);
        conn.addRequestProperty("User-Agent", USER_AGENT);
        return conn;
    }

    public String readResponse(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] temp = new byte[1024];
        int readBytes;
        // Reads in 1 KB chunks until end of stream. The text is decoded with the platform default
        // charset, and the connection is disconnected before returning.
        while ((readBytes = in.read(temp)) != -1) {
            bos.write(temp, 0, readBytes);
        }
        bos.close();
        in.close();
        conn.disconnect();
        return bos.toString();
    }
}
