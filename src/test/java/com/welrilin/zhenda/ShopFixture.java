package com.welrilin.zhenda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app under Robolectric against the shop and chat stand-ins, set up as the host sets it up
 * (AppHost): the privacy policy already accepted, so MyApplication's SDKs and the server setting are in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ShopFixture {

    @BeforeClass
    public static void startServers() {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Before
    public void acceptPrivacy() {
        MMKVUtil.get().putBoolean("first", false);
        MyApplication.getApplication().initsdk();
    }

    /**
     * The app's requests still in flight answer inside the test that made them: an answer posted later
     * would run on the next test's device while Robolectric is still setting it up.
     */
    @After
    public void finishRequests() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppHost.waitFor(() -> requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 5000);
    }

    /** Calls a shop method straight on the server, as another device would; returns the reply. */
    protected static JSONObject call(String method, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("method", method);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(AppHost.shop.url() + "/api.html").post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Signs the number in with the code the server "texted" it, and keeps the token as the login screens do. */
    protected static String signIn(String mobile) throws Exception {
        call("user.sms", "mobile", mobile, "code", "veri");
        String token = call("user.login", "mobile", mobile, "code", AppHost.shop.smsCode(mobile), "type", "2")
                .getString("data");
        MMKVUtil.get().putString(BActivity.MMtoken, token);
        MMKVUtil.get().putBoolean(BActivity.MMlogin, true);
        return token;
    }
}
