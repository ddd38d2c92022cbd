/*
 * Drives the profile, settings and size screens by clicking as a user would, then checks the
 * result on the shop server. Each test signs in with its own number, and call(...) reads that
 * account back through the token signIn returns. Server answers arrive asynchronously, so every
 * check after a click waits through AppHost.waitFor, idle or finishRequests instead of asserting
 * at once. The private helpers find views by id or predicate in layout order and read the user's
 * info and size list from the server.
 */
package com.welrilin.zhenda.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.EditInfoActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.MyUpPostActivity;
import com.welrilin.zhenda.ui.activity.SettingActivity;
import com.welrilin.zhenda.ui.activity.SizeAddActivity;
import com.welrilin.zhenda.ui.activity.SizeMangerActivity;
import com.welrilin.zhenda.ui.activity.UserInfoActivity;
import com.welrilin.zhenda.ui.fragment.Main5Fragment;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The profile (nickname, gender), logging out from the settings, and the size records. */
public class ProfileTest extends ShopFixture {

    /**
     * One measurement with id 1 and value "90"; the last test shows that a value of "100" is
     * displayed as "100cm".
     */
    private static final String CHEST = "[{\"id\":1,\"value\":\"90\"}]";

    // --- profile and settings

    @Test
    public void editedNicknameReachesTheProfile() throws Exception {
        String token = signIn("13800009001");
        String nickname = info(token).getString("nickname");
        // Built directly, without a launcher, so this test starts from the settings screen.
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.nameLine).performClick();
        // Follows the start request that the click recorded; a real start would not happen under
        // Robolectric on its own.
        Activity user = AppHost.start(shadowOf(setting).getNextStartedActivity());
        assertEquals(UserInfoActivity.class, user.getClass());
        // The mobile number fills in only after the server answers, so it is polled; it matches
        // the number used to sign in.
        assertTrue(AppHost.waitFor(() -> "13800009001".equals(text(user, R.id.mobile)), 5000));
        assertEquals(nickname, text(user, R.id.name));

        user.findViewById(R.id.nameLine).performClick();
        Activity edit = AppHost.start(shadowOf(user).getNextStartedActivity());
        assertEquals(EditInfoActivity.class, edit.getClass());
        // The edit screen opens already filled with the current nickname.
        assertEquals(nickname, text(edit, R.id.edit));
        ((EditText) edit.findViewById(R.id.edit)).setText("小明");
        edit.findViewById(R.id.rightTitle).performClick();

        // Finishing the edit screen is the sign that the save was accepted.
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));
        assertEquals("小明", info(token).getString("nickname"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        String token = signIn("13800009007");
        Activity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ImageView avatar = user.findViewById(R.id.avatar);
        // pickPhoto is given red, so the preview check below can tell the new image by the pixel
        // at 48,48.
        pickPhoto(user, R.id.avatar, Color.RED);

        assertTrue(AppHost.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(48, 48) == Color.RED, 5000));
        // Reads the image back from the URL the server now reports, so this checks the upload and
        // not only the local preview.
        try (InputStream uploaded = new URL(info(token).getString("avatar")).openStream()) {
            assertEquals(40, BitmapFactory.decodeStream(uploaded).getWidth());
        }
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        String token = signIn("13800009002");
        String nickname = info(token).getString("nickname");
        Activity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();

        ((EditText) edit.findViewById(R.id.edit)).setText("");
        edit.findViewById(R.id.rightTitle).performClick();

        // A refused save shows this toast, keeps the screen open and leaves the server's nickname
        // unchanged.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(nickname, info(token).getString("nickname"));
    }

    @Test
    public void chosenGenderShowsOnTheNextVisit() throws Exception {
        String token = signIn("13800009008");
        Activity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        user.findViewById(R.id.sexLine).performClick();
        // Lets the gender picker open before its wheel is looked up.
        AppHost.idle(300);
        // The wheel is the first child of the option container.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) user.findViewById(R.id.wheel_option)).getChildAt(0);
        // One step down takes the wheel from value 0 to 1, which the server later stores as sex 1
        // and the screen shows as 男.
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Robolectric draws no frames: each computeScroll is one frame of the wheel turning to 男.
        assertTrue(AppHost.waitFor(() -> { wheel.computeScroll(); return wheel.getValue() == 1; }, 2000));
        // The first view with id submit in the window confirms the choice.
        all(user.getWindow().getDecorView(), R.id.submit).get(0).performClick();
        // Waits for the update request, so the server check below does not race it.
        AppHost.finishRequests();

        assertEquals(1, info(token).getInt("sex"));
        // A fresh screen loads gender from the server, so 男 showing here proves the choice was
        // stored.
        Activity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> "男".equals(text(again, R.id.sex)), 5000));
    }

    @Test
    public void chosenBirthdayReachesTheShop() throws Exception {
        String token = signIn("13800009011");
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tab bar is a sibling of the page view; index 4 of its first child is the tab that
        // holds Main5Fragment, as the likes test shows.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        AppHost.idle(300);
        main.findViewById(R.id.nickName).performClick();
        Activity user = AppHost.start(shadowOf(main).getNextStartedActivity());
        user.findViewById(R.id.birthdayLine).performClick();
        AppHost.idle(300);
        // Every NumberPicker inside the date picker, in layout order.
        List<View> wheels = all(user.findViewById(R.id.dateTimePicker), NumberPicker.class::isInstance);
        NumberPicker year = wheel(wheels, 1900, 2100);
        NumberPicker month = wheel(wheels, 1, 12);
        // Two years before whatever the year wheel shows; a wheel at Y turns to Y-2.
        int born = year.getValue() - 2;
        turn(year, born);
        // Always a different month from the current one: month 1 goes to 2, and month 7 goes to 6.
        turn(month, month.getValue() == 1 ? 2 : month.getValue() - 1);
        // The last wheel in layout order is read as the day; for example, year Y, month 3 and day
        // 5 give "Y-03-05".
        String chosen = String.format("%d-%02d-%02d", year.getValue(), month.getValue(),
                ((NumberPicker) wheels.get(wheels.size() - 1)).getValue());

        all(user.getWindow().getDecorView(), R.id.submit).get(0).performClick();
        AppHost.finishRequests();

        // The year wheel must still hold the chosen year after the submit.
        assertEquals(born, year.getValue());
        assertEquals(chosen, info(token).getString("birthday"));
    }

    /** The shown wheel of the date picker that runs from min to max (the year wheel: 1900 to 2100). */
    private static NumberPicker wheel(List<View> wheels, int min, int max) {
        // Only shown and laid-out wheels qualify; if none matches, the test fails with an
        // AssertionError that names the range.
        return (NumberPicker) wheels.stream().filter(w -> w.isShown() && w.getWidth() > 0
                && ((NumberPicker) w).getMinValue() == min && ((NumberPicker) w).getMaxValue() == max)
                .findFirst().orElseThrow(() -> new AssertionError("no wheel " + min + "-" + max));
    }

    /** Turns the wheel a step at a time with the arrow keys, as a user would, until it shows the value. */
    private static void turn(NumberPicker wheel, int value) {
        // The direction is chosen once: the up key lowers the value and the down key raises it.
        int key = value < wheel.getValue() ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN;
        // Robolectric draws no frames: each computeScroll is one frame of the wheel turning; a key
        // pressed while it turns is ignored.
        assertTrue(AppHost.waitFor(() -> {
            wheel.computeScroll();
            if (wheel.getValue() != value) {
                wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            }
            return wheel.getValue() == value;
        }, 5000));
        // Lets the last turn settle before the next wheel is turned or read.
        AppHost.idle(300);
    }

    @Test
    public void logoutClearsTheToken() throws Exception {
        signIn("13800009003");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.logout).getVisibility());

        setting.findViewById(R.id.logout).performClick();
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        // After logout the stored token is the empty string, the login flag is false and the
        // settings screen closes.
        assertEquals("", MMKVUtil.get().getString(BActivity.MMtoken));
        assertFalse(MMKVUtil.get().getBoolean(BActivity.MMlogin));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void mineTabLikesEntryOpensMyLikes() throws Exception {
        signIn("13800009010");
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup page = (ViewGroup) main.findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        AppHost.idle(300);
        // The mine tab's view comes from Main5Fragment; requireView throws if the fragment has no
        // view yet.
        View mine = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Main5Fragment).findFirst().get().requireView();

        viewWithText(mine, "我的点赞").performClick();

        // Only the target of the recorded intent is checked; the likes screen itself is never
        // started.
        assertEquals(MyUpPostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // --- sizes (SizeMangerActivity, SizeAddActivity)

    @Test
    public void addedSizeIsListedAsTheDefault() throws Exception {
        String token = signIn("13800009004");
        Activity manager = Robolectric.buildActivity(SizeMangerActivity.class).setup().get();
        // The manager's button opens the add screen.
        manager.findViewById(R.id.button).performClick();
        Activity add = AppHost.start(shadowOf(manager).getNextStartedActivity());
        assertEquals(SizeAddActivity.class, add.getClass());
        // Waits for three rows, which matches the three inputs the input panel shows at the next
        // step.
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycle)).getAdapter().getItemCount() == 3, 5000));
        ((EditText) add.findViewById(R.id.nameEdit)).setText("日常");
        ((EditText) add.findViewById(R.id.ageEdit)).setText("28");

        // On the add screen the same id opens the measurement inputs.
        add.findViewById(R.id.button).performClick();
        AppHost.idle(300);
        List<View> inputs = all(add.getWindow().getDecorView(), R.id.edit);
        assertEquals(3, inputs.size());
        ((EditText) inputs.get(0)).setText("90");
        all(add.getWindow().getDecorView(), R.id.submit).get(0).performClick();

        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        JSONArray sizes = sizes(token);
        // The server then holds one size, and being the first, it is the default.
        assertEquals(1, sizes.length());
        assertEquals("日常", sizes.getJSONObject(0).getString("size_name"));
        assertEquals(1, sizes.getJSONObject(0).getInt("is_def"));
    }

    @Test
    public void defaultMovesToTheChosenSize() throws Exception {
        String token = signIn("13800009005");
        // Sizes are added straight through the server, so the manager loads two cards at startup.
        call("user.addUserSize", "token", token, "size_name", "A", "params", CHEST);
        call("user.addUserSize", "token", token, "size_name", "B", "params", CHEST);
        Activity manager = Robolectric.buildActivity(SizeMangerActivity.class).setup().get();
        RecyclerView cards = manager.findViewById(R.id.viewpage2);
        CheckBox checkbox = manager.findViewById(R.id.checkbox);
        assertTrue(AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 2, 5000));
        // The checkbox reflects the shown card; the front card, A, is checked as the default.
        assertTrue(checkbox.isChecked());

        cards.scrollToPosition(1);
        AppHost.idle(200);
        // Scrolling to B unchecks the box, since B is not the default.
        assertFalse(checkbox.isChecked());
        checkbox.performClick();

        // After the click, index 1 on the server becomes the default and index 0 drops it, so only
        // one default remains.
        assertTrue(AppHost.waitFor(() -> def(token, 1) == 1, 5000));
        assertEquals(0, def(token, 0));
    }

    @Test
    public void deletedSizesLeaveTheServerAndTheLastShowsTheEmptyView() throws Exception {
        String token = signIn("13800009006");
        call("user.addUserSize", "token", token, "size_name", "A", "params", CHEST);
        call("user.addUserSize", "token", token, "size_name", "B", "params", CHEST);
        Activity manager = Robolectric.buildActivity(SizeMangerActivity.class).setup().get();
        RecyclerView cards = manager.findViewById(R.id.viewpage2);
        assertTrue(AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 2, 5000));

        // The delete button removes the card at the front, so A goes first and B is left.
        manager.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        assertTrue(AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 1, 5000));
        JSONArray left = sizes(token);
        assertEquals(1, left.length());
        assertEquals("B", left.getJSONObject(0).getString("size_name"));

        manager.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        // Child count, not item count, is polled here, because the cards list must be empty on
        // screen before the empty text is checked.
        assertTrue(AppHost.waitFor(() -> cards.getChildCount() == 0, 5000));
        // With no sizes left, the screen shows the text 暂无尺码.
        assertTrue(AppHost.visibleTexts(manager).contains("暂无尺码"));
        assertEquals(0, sizes(token).length());
    }

    @Test
    public void deletingTheFrontSizeShowsTheNextOnesMeasurements() throws Exception {
        String token = signIn("13800009009");
        call("user.addUserSize", "token", token, "size_name", "A", "params", CHEST);
        // B differs from A only in its measurement, 100 against A's 90, so the details list shows
        // which card is at the front.
        call("user.addUserSize", "token", token, "size_name", "B", "params", "[{\"id\":1,\"value\":\"100\"}]");
        Activity manager = Robolectric.buildActivity(SizeMangerActivity.class).setup().get();
        RecyclerView cards = manager.findViewById(R.id.viewpage2);
        RecyclerView details = manager.findViewById(R.id.recycle);
        CheckBox checkbox = manager.findViewById(R.id.checkbox);
        assertTrue(AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 2, 5000));
        assertTrue(checkbox.isChecked());

        manager.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        assertTrue(AppHost.waitFor(() -> cards.getAdapter().getItemCount() == 1, 5000));
        AppHost.idle(200);
        // After A is deleted, the details show B's value as "100cm", and the box is unchecked
        // because B was never the default.
        assertEquals("100cm", ((TextView) details.getChildAt(0).findViewById(R.id.size)).getText().toString());
        assertFalse(checkbox.isChecked());
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every view with this id under root, in layout order. */
    private static List<View> all(View root, int id) {
        // Matches by id through the predicate overload.
        return all(root, view -> view.getId() == id);
    }

    /** Every view under root that matches, in layout order. */
    private static List<View> all(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        // The root is tested before its children, so results come in layout order.
        if (match.test(root)) {
            found.add(root);
        }
        // The loop runs only for view groups; a leaf view ends the recursion.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    private static JSONObject info(String token) throws Exception {
        // The user's fields are under "data" in the answer.
        return call("user.info", "token", token).getJSONObject("data");
    }

    private static JSONArray sizes(String token) throws Exception {
        return call("user.getUserSizeList", "token", token).getJSONArray("data");
    }

    /**
     * Wraps checked exceptions, so this can be called inside the BooleanSupplier lambdas that
     * waitFor takes.
     */
    private static int def(String token, int index) {
        try {
            return sizes(token).getJSONObject(index).getInt("is_def");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
