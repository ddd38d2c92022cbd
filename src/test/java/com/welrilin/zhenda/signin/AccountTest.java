/*
 * Exercises the account screens against the shop: registering with an sms code and an invite code,
 * binding a phone after a WeChat sign-in, resetting a forgotten password and changing a known one.
 * Each test starts signed out through Screens.signOut. SocialHelper.testToken is cleared
 * afterwards, so a WeChat token set in one test never reaches the next. Sms codes are read back
 * from AppHost.shop after the screen asks for them. Results are checked through the shop API with
 * call() and info(), not only on screen.
 */
package com.welrilin.zhenda.signin;

import static com.welrilin.zhenda.signin.Screens.nextStarted;
import static com.welrilin.zhenda.signin.Screens.open;
import static com.welrilin.zhenda.signin.Screens.setText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.LoginByCodeActivity;
import com.welrilin.zhenda.ui.activity.RegisterActivity;
import com.welrilin.zhenda.util.MMKVUtil;

import net.brivoza.socialhelper.SocialHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering, binding a phone to a WeChat sign-in, and forgotten or changed passwords. */
public class AccountTest extends ShopFixture {

    @Before
    public void signedOut() {
        Screens.signOut();
    }

    @After
    public void noWeChat() {
        SocialHelper.testToken = null;
    }

    // --- registration (RegisterActivity)

    /** Opened as the one-key page's "register" link does; that page never shows under the carrier stand-in. */
    @Test
    public void registrationWithPasswordAndInviteCode() throws Exception {
        // The inviter's info supplies both the invite code to type and the id that the new user's
        // pid must match.
        JSONObject inviter = info(signIn("13800002001"));
        Screens.signOut();
        Activity register = open(RegisterActivity.class);
        setText(register, R.id.editMobile, "13800002002");
        register.findViewById(R.id.code).performClick();
        // The code request is asynchronous, so the test waits until the shop holds a code for the
        // number.
        assertTrue(AppHost.waitFor(() -> AppHost.shop.smsCode("13800002002") != null, 5000));
        setText(register, R.id.editCode, AppHost.shop.smsCode("13800002002"));
        setText(register, R.id.editPwd, "secret1");
        setText(register, R.id.editPwd2, "secret1");
        setText(register, R.id.editInviteCode, inviter.getString("invitecode"));

        register.findViewById(R.id.loginbBtn).performClick();

        // The register screen finishing is the sign that registration succeeded.
        assertTrue(AppHost.waitFor(register::isFinishing, 5000));
        // A password login (type 3) proves the password typed on the screen was stored.
        JSONObject login = call("user.login", "mobile", "13800002002", "password", "secret1", "type", "3");
        assertTrue(login.getBoolean("status"));
        assertEquals(inviter.getInt("id"), info(login.getString("data")).getInt("pid"));
    }

    /** A WeChat sign-in (the SDK stand-in's test open id) with no account yet binds a phone that already has an inviter. */
    @Test
    public void weChatSignInBindsInvitedPhoneAndHidesInviteCode() throws Exception {
        JSONObject inviter = info(signIn("13800002003"));
        // Registers the phone by code login (type 2) with the inviter's code before any WeChat
        // sign-in, so the number already has a pid.
        call("user.sms", "mobile", "13800002004", "code", "veri");
        call("user.login", "mobile", "13800002004", "code", AppHost.shop.smsCode("13800002004"), "type", "2",
                "invitecode", inviter.getString("invitecode"));
        Screens.signOut();
        // SocialHelper returns this open id to the login screen for its WeChat sign-in.
        SocialHelper.testToken = "openid-2004";
        Activity login = open(LoginByCodeActivity.class);
        login.findViewById(R.id.loginWx).performClick();
        // With no account for the open id, the app sends the user to RegisterActivity to bind a
        // phone.
        Activity register = AppHost.start(nextStarted(login));
        assertEquals(RegisterActivity.class, register.getClass());

        setText(register, R.id.editMobile, "13800002004");
        register.findViewById(R.id.code).performClick();
        // After the code request, the screen hides the invite code box because the number already
        // has an inviter.
        assertTrue(AppHost.waitFor(() -> register.findViewById(R.id.editInviteCode).getVisibility() == View.GONE, 5000));
        setText(register, R.id.editCode, AppHost.shop.smsCode("13800002004"));
        register.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(register::isFinishing, 5000));
        // Binding also closes the login screen that started the flow.
        assertTrue(login.isFinishing());
        JSONObject user = info(MMKVUtil.get().getString(BActivity.MMtoken));
        assertEquals("13800002004", user.getString("mobile"));
        assertEquals(inviter.getInt("id"), user.getInt("pid"));
        // A type 4 login by the open id reaching the same mobile shows the binding was kept.
        JSONObject again = call("user.login", "type", "4", "openid", "openid-2004");
        assertEquals("13800002004", info(again.getString("data")).getString("mobile"));
    }

    // --- forgotten and changed passwords (ForgetPwdActivity)

    @Test
    public void forgottenPasswordIsResetThenPasswordSignInWorks() throws Exception {
        signIn("13800003001");
        Screens.signOut();
        Activity login = open(LoginByCodeActivity.class);
        // Switches to the password form first; the forgotten-password link is tapped from there.
        login.findViewById(R.id.pwdLogin).performClick();
        login.findViewById(R.id.forgetPwd).performClick();
        Activity forget = AppHost.start(nextStarted(login));
        setText(forget, R.id.editMobile, "13800003001");
        forget.findViewById(R.id.code).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shop.smsCode("13800003001") != null, 5000));
        setText(forget, R.id.editCode, AppHost.shop.smsCode("13800003001"));
        setText(forget, R.id.editPwd, "newpass1");
        setText(forget, R.id.editPwd2, "newpass1");
        forget.findViewById(R.id.loginbBtn).performClick();
        assertTrue(AppHost.waitFor(forget::isFinishing, 5000));

        // The reset screen returns to the same login screen, whose password form is then used with
        // the new password and the agreement box ticked.
        setText(login, R.id.editMobile, "13800003001");
        setText(login, R.id.editPwd, "newpass1");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(login::isFinishing, 5000));
        assertEquals("13800003001", info(MMKVUtil.get().getString(BActivity.MMtoken)).getString("mobile"));
    }

    @Test
    public void changedPasswordNeedsTheOldOne() throws Exception {
        String token = signIn("13800003002");
        // Sets a known password through the API, so the screen's old-password check has something
        // to compare against.
        call("user.editpwd", "token", token, "newpwd", "first11", "repwd", "first11");
        Activity edit = Screens.openEditPassword();
        setText(edit, R.id.editOldPwd, "wrong11");
        setText(edit, R.id.editPwd, "second2");
        setText(edit, R.id.editPwd2, "second2");
        edit.findViewById(R.id.loginbBtn).performClick();
        assertTrue(AppHost.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong old password leaves the screen open, after the "原密码错误" toast.
        assertFalse(edit.isFinishing());

        setText(edit, R.id.editOldPwd, "first11");
        edit.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));
        // The new password signs in by password login, so the change reached the shop.
        assertTrue(call("user.login", "mobile", "13800003002", "password", "second2", "type", "3").getBoolean("status"));
    }

    /**
     * Returns the data object of user.info for the token; getJSONObject throws if the reply has
     * none.
     */
    private static JSONObject info(String token) throws Exception {
        return call("user.info", "token", token).getJSONObject("data");
    }
}
