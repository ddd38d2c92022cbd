/*
 * Builds a guest-login request body and hands it, with the shared HttpClient and the caller's
 * callback, to a single-thread executor, so login requests run off the calling thread one at a
 * time in the order they were submitted.
 */
package app.login;

import config.SdkConfig;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ui.Strings;

public final class LoginManager {

    public HttpClient loginRequest;
    public ExecutorService executor;

    public static final class InstanceHolder {
        public static final LoginManager instance = new LoginManager();
    }

    public LoginManager() {
        loginRequest = new HttpClient();
        executor = Executors.newSingleThreadExecutor();
    }

    public final void login(HttpCallback callback) {
        final String str;
        // type=0 is chosen when SdkConfig.visitorId holds a non-empty value, and type=1 when it is
        // null or empty; both bodies append SdkConfig.arg as it stands.
        if(SdkConfig.visitorId != null && !SdkConfig.visitorId.isEmpty()) {
            str = Strings.newStringBuilder("action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=0&arg=")
                    .append(SdkConfig.arg)
                    .toString();
        } else {
            str = Strings.newStringBuilder("action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=1&arg=")
                    .append(SdkConfig.arg)
                    .toString();
        }
        executor.execute(new PostRunnable(loginRequest, SdkConfig.saasUrl, str, callback));
    }
}
