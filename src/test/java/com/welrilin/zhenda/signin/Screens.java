/*
 * Holds the steps the sign-in tests share. Screens are reached either directly by intent or by
 * following whatever the previous screen started. signOut writes an empty token and a false login
 * flag rather than removing the keys, and the tests later compare the stored values against
 * exactly these.
 */
package com.welrilin.zhenda.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.ForgetPwdActivity;
import com.welrilin.zhenda.ui.activity.SettingActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import org.robolectric.RuntimeEnvironment;

/** Steps the sign-in tests share: opening screens, following the app to the next one, typing. */
final class Screens {
    private Screens() {
    }

    /** Forgets any token and login flag, as on a phone nobody has signed in on. */
    static void signOut() {
        MMKVUtil.get().putString(BActivity.MMtoken, "");
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
    }

    static Activity open(Class<? extends Activity> screen) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits for the screen to start another activity and returns its intent. */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from the queue. Polling covers screens that start the next one only after a
        // reply.
        assertTrue(AppHost.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    /** Settings -> change password, as a signed-in user opens it. */
    static Activity openEditPassword() {
        Activity settings = open(SettingActivity.class);
        settings.findViewById(R.id.modifyPwd).performClick();
        // The change-password entry opens ForgetPwdActivity, the same screen used for forgotten
        // passwords.
        Activity edit = AppHost.start(nextStarted(settings));
        assertEquals(ForgetPwdActivity.class, edit.getClass());
        return edit;
    }

    static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
