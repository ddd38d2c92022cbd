/*
 * Tests the sign-in screens from a signed-out start. It covers code login, signing in from the
 * mine tab of MainActivity, refusals of bad codes and bad numbers, the fallbacks when one-key or
 * third-party sign-in can't finish, and the app's handling of a logged-out reply. askCode and
 * typeCode carry a number through LoginByCodeActivity to LoginByCodeNextActivity and enter the
 * code the shop recorded. Success is judged by the screens finishing and by the MMKV token and
 * flag, checked against user.info. Failure is judged by a toast, the screen staying open and the
 * stored values left as signOut wrote them.
 */
package com.welrilin.zhenda.signin;

import static com.welrilin.zhenda.signin.Screens.nextStarted;
import static com.welrilin.zhenda.signin.Screens.open;
import static com.welrilin.zhenda.signin.Screens.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.LoginByCodeActivity;
import com.welrilin.zhenda.ui.activity.LoginByCodeNextActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.douyinapi.DouYinEntryActivity;
import com.welrilin.zhenda.ui.fragment.Main5Fragment;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Signing in by phone and sms code, the one-key and third-party fallbacks, and the logged-out reply. */
public class SignInTest extends ShopFixture {

    @Before
    public void signedOut() {
        Screens.signOut();
    }

    // --- sign-in by phone and sms code

    @Test
    public void smsCodeSignInKeepsTokenAndClosesLoginScreens() throws Exception {
        Activity login = open(LoginByCodeActivity.class);
        Activity next = askCode(login, "13800001001");
        assertEquals(LoginByCodeNextActivity.class, next.getClass());
        // The code screen shows the number the code was sent to.
        assertTrue(AppHost.visibleTexts(next).contains("13800001001"));

        typeCode(next, AppHost.shop.smsCode("13800001001"));

        assertTrue(AppHost.waitFor(next::isFinishing, 5000));
        // Signing in closes the number screen as well as the code screen.
        assertTrue(login.isFinishing());
        assertTrue(MMKVUtil.get().getBoolean(BActivity.MMlogin));
        JSONObject info = call("user.info", "token", MMKVUtil.get().getString(BActivity.MMtoken));
        assertEquals("13800001001", info.getJSONObject("data").getString("mobile"));
    }

    /** Back on the mine tab after signing in from it, the wallet tiles show the shop's balance and points. */
    @Test
    public void signInFromTheMineTabFillsItsTiles() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab strip is found through viewpage2's parent. Its first child holds the tabs, and
        // index 4 is the mine tab.
        ViewGroup page = (ViewGroup) main.get().findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        // While signed out, the tab shows "请登录".
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main.get()).contains("请登录"), 5000));
        main.get().findViewById(R.id.nickName).performClick();
        // Tapping the nickname opens the phone login, which itself goes on to the code login.
        Activity phone = AppHost.start(nextStarted(main.get()));
        // Main is paused and stopped as it would be behind the login screens, so the restart below
        // runs its return path.
        main.pause().stop();
        Activity next = askCode(AppHost.start(nextStarted(phone)), "13800001004");
        typeCode(next, AppHost.shop.smsCode("13800001004"));
        assertTrue(AppHost.waitFor(next::isFinishing, 5000));

        main.restart().resume();

        // After sign-in the tab shows "500" and a price of "1000.00" taken from the shop.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main.get()).contains("500")
                && prices(main.get().getWindow().getDecorView()).contains("1000.00"), 5000));
    }

    @Test
    public void signedOutPointsTileOpensOnlyTheLogin() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup page = (ViewGroup) main.findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("请登录"), 5000));
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Main5Fragment).findFirst().get();
        // The third tile of the mine fragment's list is the points tile, confirmed by its "积分"
        // label.
        View points = ((ViewGroup) mine.requireView().findViewById(R.id.mRecyclerView)).getChildAt(2);
        assertEquals("积分", ((TextView) points.findViewById(R.id.tv_name)).getText().toString());

        points.performClick();

        // Only the phone login opens. After idling for 300 ms, no second activity has been
        // started.
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        AppHost.idle(300);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNoTokenKept() {
        Activity next = askCode(open(LoginByCodeActivity.class), "13800001002");
        // Picks a code sure to differ from the one the shop sent: "111111" when the real code is
        // "000000", otherwise "000000".
        String wrong = "000000".equals(AppHost.shop.smsCode("13800001002")) ? "111111" : "000000";

        typeCode(next, wrong);

        assertTrue(AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(next.isFinishing());
        assertEquals("", MMKVUtil.get().getString(BActivity.MMtoken));
        assertFalse(MMKVUtil.get().getBoolean(BActivity.MMlogin));
    }

    @Test
    public void malformedPhoneNumberGetsNoCode() {
        Activity login = open(LoginByCodeActivity.class);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Ten digits are refused at once; the toast is checked without waiting.
        setText(login, R.id.editMobile, "1380000100");
        login.findViewById(R.id.loginbBtn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Eleven digits starting with 2 get a different toast, which the test waits for. No code
        // is stored for the number and no screen starts.
        setText(login, R.id.editMobile, "23800001003");
        login.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppHost.shop.smsCode("23800001003"));
    }

    // --- one-key and third-party sign-ins fall back to the code screen

    @Test
    public void oneKeyLoginFallsBackToCodeLogin() {
        Activity phone = open(LoginByPhoneActivity.class);
        // Opening the one-key screen forwards straight to code login without signing in.
        assertEquals(LoginByCodeActivity.class.getName(), nextStarted(phone).getComponent().getClassName());
        assertFalse(MMKVUtil.get().getBoolean(BActivity.MMlogin));
    }

    @Test
    public void refusedThirdPartySignInsKeepNoToken() {
        Activity login = open(LoginByCodeActivity.class);
        // Chooses the password form before the third-party taps; the end of the test checks it
        // survives them.
        login.findViewById(R.id.pwdLogin).performClick();
        login.findViewById(R.id.loginWx).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // loginKs and loginZfb are tapped with no check of their own result; only the token and
        // flag below cover them.
        login.findViewById(R.id.loginKs).performClick();
        login.findViewById(R.id.loginZfb).performClick();
        login.findViewById(R.id.loginDy).performClick();
        // loginDy starts DouYinEntryActivity, which shows a toast starting "授权失败" and finishes.
        Activity douyin = AppHost.start(nextStarted(login));
        assertEquals(DouYinEntryActivity.class, douyin.getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        assertTrue(douyin.isFinishing());
        // Idles so that anything the refusals posted can run before the login screen and the
        // stored values are checked.
        AppHost.idle(500);

        assertFalse(login.isFinishing());
        assertEquals("", MMKVUtil.get().getString(BActivity.MMtoken));
        assertFalse(MMKVUtil.get().getBoolean(BActivity.MMlogin));

        // The password form chosen before the refusals still takes a password.
        setText(login, R.id.editMobile, "13800001010");
        setText(login, R.id.editPwd, "secret1");
        assertTrue(login.findViewById(R.id.loginbBtn).isEnabled());
    }

    // --- logged out: a 14007 reply

    @Test
    public void loggedOutReplyClearsTokenAndOpensPhoneLogin() {
        // Stores a token with the login flag set, so the change-password request below is answered
        // with the logged-out reply.
        MMKVUtil.get().putString(BActivity.MMtoken, "expired-token");
        MMKVUtil.get().putBoolean(BActivity.MMlogin, true);
        Activity edit = Screens.openEditPassword();
        setText(edit, R.id.editOldPwd, "old1111");
        setText(edit, R.id.editPwd, "new1111");
        setText(edit, R.id.editPwd2, "new1111");

        edit.findViewById(R.id.loginbBtn).performClick();

        // The app clears the token and flag and opens the phone login, while the edit screen
        // itself stays open.
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertEquals("", MMKVUtil.get().getString(BActivity.MMtoken));
        assertFalse(MMKVUtil.get().getBoolean(BActivity.MMlogin));
        assertFalse(edit.isFinishing());
    }

    /** Types the number on the code screen, agrees and asks for a code; returns the screen that follows. */
    private static Activity askCode(Activity login, String mobile) {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        setText(login, R.id.editMobile, mobile);
        login.findViewById(R.id.loginbBtn).performClick();
        // The returned screen is whatever the button started, waited for by nextStarted.
        return AppHost.start(nextStarted(login));
    }

    /** Types into the code boxes' input, which hands a full code to the screen. */
    private static void typeCode(Activity next, String code) {
        // Child 1 of codeView is the input that takes the whole code; setting its text is how the
        // code reaches the screen.
        ViewGroup codeView = next.findViewById(R.id.codeView);
        ((TextView) codeView.getChildAt(1)).setText(code);
    }
}
