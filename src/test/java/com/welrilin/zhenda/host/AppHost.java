/*
 * Runs the app under Robolectric against a shop server and a chat server on loopback, either
 * through main() or as a JUnit class. startServers must run before anything that builds an
 * activity, because it sets the zhenda.server property the app reads. launch() chains start(), the
 * privacy dialog and idle(). waitFor() pumps the main looper in step with the wall clock so
 * answers from network threads reach the screen. visibleTexts() and savePng() then read what the
 * user would see.
 */
package com.welrilin.zhenda.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.welrilin.zhenda.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import standin.chat.ChatServer;
import standin.shop.ShopServer;

/**
 * The app's host for a run on this machine: starts the shop and chat stand-ins on loopback, points the app at
 * them (zhenda.server) and runs the app under Robolectric as a device would: MyApplication, then the manifest's
 * launcher activity. On a first launch it taps "agree" in the privacy dialog like a user, follows the app to the
 * screen it opens, waits for the home tab to fill from the server, prints that screen's visible texts and saves a
 * picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    /**
     * Loopback shop server for the whole class; its port also fixes the chat port and the
     * zhenda.server address.
     */
    public static ShopServer shop;
    static ChatServer chat;

    public static void main(String[] args) {
        // Set before the run begins, because Robolectric reads it when it sets up the environment
        // for the class.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed; each failure's trace has already gone to
        // stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServers() {
        // The chat stand-in listens on the shop's port + 1 (MyApplication's setting): another shop port is
        // tried while that one is taken.
        for (int tries = 1; chat == null; tries++) {
            // A new shop server on each try, so that each try gets a new port and a new chat port.
            shop = ShopServer.start(0);
            try {
                chat = ChatServer.start(shop.http(), shop.port() + 1);
            } catch (Exception taken) {
                // The shop is stopped because its paired chat port was taken; chat is still null,
                // so the loop tries again.
                shop.stop();
                if (tries == 10) {
                    // After ten failed tries the last error propagates and no test runs.
                    throw taken;
                }
            }
        }
        System.setProperty("zhenda.server", "http://127.0.0.1:" + shop.port());
    }

    @AfterClass
    public static void stopServers() {
        chat.stop();
        // The loop in startServers runs only while chat is null, so without this reset a later
        // start would skip both servers.
        chat = null;
        shop.stop();
        // Cleared so nothing run afterwards points the app at a stopped server.
        System.clearProperty("zhenda.server");
    }

    @Test
    public void run() throws IOException {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        // The path is relative, so the picture lands under the working directory of the run.
        File png = new File("target/screen.png");
        savePng(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Starts the manifest's launcher activity, accepts the privacy dialog where it shows, and returns the
     * activity the app goes on to once it has had time to load its first data.
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        // null when no dialog has shown, as on a launch after the privacy terms were accepted.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.btn2).performClick();
        }
        // Empty when the launcher activity opened nothing, in which case the launcher itself is
        // returned.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = start(next);
        }
        idle(3000);
        return activity;
    }

    /** Builds the activity the intent names, as the system would start it, and runs its first frame. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; asSubclass throws if that class is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // A device creates, resumes and lays out a new screen in one message of the main thread: answers to
            // the requests it sends meanwhile wait behind it, where Robolectric would run them between the steps.
            MessageQueue queue = Looper.getMainLooper().getQueue();
            // A sync barrier holds back ordinary messages posted while the activity is set up.
            int barrier = queue.postSyncBarrier();
            Activity activity;
            try {
                activity = Robolectric.buildActivity(type, intent).setup().get();
            } finally {
                // Removed in finally so that a failing setup never leaves the main queue blocked.
                queue.removeSyncBarrier(barrier);
            }
            // Now runs the messages the barrier held, after the screen is complete.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run what the network threads post to it, and what falls due, for the given time. */
    public static void idle(long millis) {
        // The condition never holds, so this always uses the full time.
        waitFor(() -> false, millis);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is wall-clock time; with millis at 0 the loop never runs and the result is
        // false.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The device's clock moves with the wall clock, so delayed work (frames, timers) runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after idling, so the condition sees whatever the posted work just changed.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up early with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Lets the app's requests still in flight answer inside the test that made them: an answer posted
     * later would run on the next test's device while Robolectric is still setting it up.
     */
    public static void finishRequests() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both must hold: OkHttp has no call running, and the main looper has run the callbacks
        // those calls posted. The wait gives up silently after 5 seconds.
        waitFor(() -> requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 5000);
    }

    /** The texts of the shown TextViews on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and views with no on-screen part are skipped together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            // Trimmed, and empty or whitespace-only texts are dropped; buttons and edit fields
            // count, since they are TextViews.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        // Depth-first with the parent before its children, which gives the layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates "target" when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
