/*
 * Gives the shop tests a shared base. Servers start once per class and stop after it. Each test
 * begins with the first-launch flag cleared and the SDKs initialised, and ends with
 * AppHost.finishRequests. Helpers post form calls straight to the shop's api.html, sign a number
 * in through the SMS code route, drive the photo picker through its two nested activity results,
 * and read texts and prices from view trees. signIn writes the MMKVUtil keys under BActivity's
 * names, so screens started afterwards see a logged-in user.
 */
package com.welrilin.zhenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        // Static and run once per class, so every test in a subclass shares one server state. The
        // tests keep their data apart by each signing in with its own mobile number.
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Before
    public void acceptPrivacy() {
        // Written before initsdk, so the SDK setup runs as it would after the user accepted.
        // StartTest does without this base so that it can see a first launch.
        MMKVUtil.get().putBoolean("first", false);
        MyApplication.getApplication().initsdk();
    }

    @After
    public void finishRequests() {
        // As an @After step this runs after every test, passed or failed.
        AppHost.finishRequests();
    }

    /** Calls a shop method straight on the server, as another device would; returns the reply. */
    protected static JSONObject call(String method, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("method", method);
        // Reads keysAndValues in pairs. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Every method goes through one POST endpoint, with the method name as a form field beside
        // the pairs, e.g. method=user.info plus token.
        Request request = new Request.Builder().url(AppHost.shop.url() + "/api.html").post(form.build()).build();
        // try-with-resources closes the response after its body is read. The whole body is parsed
        // as one JSON object, so a reply that isn't JSON throws JSONException.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /**
     * Taps the view that picks a photo, the user having allowed storage and camera, and hands the album's system
     * picker a small picture of the colour, as the user would pick it; then lets its upload answer.
     */
    protected static void pickPhoto(Activity activity, int view, int color) throws IOException {
        pickPhoto(activity, activity.findViewById(view), color);
    }

    /** As pickPhoto above, tapping the given view (a list's cell, say) of the activity. */
    protected static void pickPhoto(Activity activity, View view, int color) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission and the all-files storage mode are granted before the tap, so a
        // permission request doesn't stop it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A real 40×20 PNG in the cache directory gives the upload a file to read. The colour is
        // the only thing that varies between calls.
        File photo = File.createTempFile("photo", ".png", app.getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tap must start the album for a result. If nothing was started that way,
        // getNextStartedActivityForResult gives null and .intent throws NullPointerException.
        view.performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        // The album runs as a real activity so that it can in turn start the system picker for a
        // result.
        Activity picker = AppHost.start(album);
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Feeding the file Uri back as the system picker's result lets the album finish with its
        // own result code and intent.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Hands the album's result to the calling screen with the album intent caught above, as
        // onActivityResult would receive it.
        shadowOf(activity).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.finishRequests();
    }

    /** The amount a PriceView draws (it has no text of its own to read). */
    protected static String money(PriceView view) {
        try {
            // moneyText is a private field of PriceView, so renaming it breaks this lookup at run
            // time with an AssertionError, not at compile time.
            Field field = PriceView.class.getDeclaredField("moneyText");
            field.setAccessible(true);
            return (String) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The amounts that the shown price views under the root draw. */
    protected static List<String> prices(View root) {
        List<String> found = new ArrayList<>();
        // A PriceView is checked before its children, so one nested inside another adds both.
        // isShown also drops views whose ancestors are hidden.
        if (root instanceof PriceView && root.isShown()) {
            found.add(money((PriceView) root));
        }
        // The ViewGroup test sits in the loop condition, so leaf views simply run zero rounds.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(prices(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /** The shown TextView under root that reads the text. */
    protected static View viewWithText(View root, String text) {
        // Returns the first match in layout order. The text must match exactly, without trimming,
        // or the method returns null.
        for (TextView view : textViews(root, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** Every shown TextView under the view, on screen or scrolled away, in layout order. */
    protected static List<TextView> textViews(View view, List<TextView> found) {
        // A view that isn't VISIBLE hides its whole subtree, while views only scrolled out of the
        // viewport are still collected.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                found.add((TextView) view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Signs the number in with the code the server "texted" it, and keeps the token as the login screens do. */
    protected static String signIn(String mobile) throws Exception {
        // Asks the server to issue a code first, as the login screen does. The reply is ignored.
        call("user.sms", "mobile", mobile, "code", "veri");
        // Reads the issued code back from the shop server instead of a message and logs in with
        // type 2. The reply's data field is the token.
        String token = call("user.login", "mobile", mobile, "code", AppHost.shop.smsCode(mobile), "type", "2")
                .getString("data");
        // Both keys are written. Tests that want a logged-out user set MMlogin alone to false.
        MMKVUtil.get().putString(BActivity.MMtoken, token);
        MMKVUtil.get().putBoolean(BActivity.MMlogin, true);
        return token;
    }
}
