/*
 * Keeps a static reference to itself and sets up the third-party SDKs at most once. initsdk builds
 * the one OkHttpClient given to OkGo. With a server override it also redirects shop-host requests
 * there and moves the chat SDK's saas and socket URLs to that host.
 */
package com.welrilin.zhenda;

import android.app.Application;
import android.util.Log;

import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;

import config.SdkConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's Application. The SDKs are set up in initsdk, which runs once the privacy policy has
 * been accepted: from SplashActivity on the first launch, from onCreate on later ones.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApplication application;
    /**
     * Set before any setup, so later calls return at once even if the first call threw partway.
     */
    private boolean sdkReady;

    static {
        // The refresh layouts pull and load more through a header and a footer: without them, a load-more that
        // ends the list never finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * Base URL of the server standing in for the shop's hosts, from the system property
     * "zhenda.server" or the environment variable ZHENDA_SERVER (e.g. http://127.0.0.1:8080);
     * null when neither is set, and requests then go to the addresses as written.
     */
    public static String getServer() {
        String server = System.getProperty("zhenda.server");
        // An empty property counts as unset and falls through to the environment variable.
        if (server == null || server.isEmpty()) {
            server = System.getenv("ZHENDA_SERVER");
        }
        return server == null || server.isEmpty() ? null : server;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The flag defaults to true, so a fresh install sets nothing up here; initsdk must then be
        // called once the flag is cleared.
        if (!MMKVUtil.get().getBoolean("first", true)) {
            initsdk();
        }
    }

    /**
     * Sets up HTTP (OkGo), the dialogs (DialogX) and the customer-service chat SDK; later calls do
     * nothing.
     */
    public void initsdk() {
        if (sdkReady) {
            return;
        }
        sdkReady = true;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HttpUrl.parse gives null for text it cannot read as an http or https URL. In that case
        // no redirect is added and SdkConfig keeps its values.
        HttpUrl server = getServer() == null ? null : HttpUrl.parse(getServer());
        if (server != null) {
            // Every shop host ends with ".example": such requests go to the server instead, path
            // and query kept.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.host().endsWith(".example")) {
                    // Only scheme, host and port change. With an http server on 8080, an https
                    // request to a shop host goes out as http on 8080.
                    url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
            SdkConfig.saasUrl = getServer() + "/saas";
            // The socket base is plain http on the next port of the same host: a server on 8080
            // gives 8081.
            SdkConfig.baseUrl = "http://" + server.host() + ":" + (server.port() + 1);
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
        DialogX.init(this);
        // An init failure is only logged; nothing retries it, and sdkReady stays true.
        VP53Manager.getInstance().initSDK("在线客服", Config.arg, false, this, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.i("MyApplication", "chat SDK ready");
            }

            @Override
            public void onInitError(String error) {
                Log.e("MyApplication", "chat SDK: " + error);
            }
        });
    }
}
