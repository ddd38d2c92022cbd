/*
 * Robolectric tests for the wallet parts of the main screen's mine tab: balance and its details,
 * bank cards, withdrawal, points, coupons, promoter application and invite codes. Each test signs
 * in a mobile number of its own, and several rely on a fresh account holding 1000.00 balance and
 * 500 points. State is seeded with direct call requests, screens are reached by clicks, and
 * results are checked both in the visible texts and in the shop's answers. The helpers at the end
 * share one pattern: openMine shows the mine tab, clickMine, clickTile and click tap a view and
 * return the same activity, and follow launches the intent that the tap started, so nested calls
 * walk several screens.
 */
package com.welrilin.zhenda.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.AddbankActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.ToBePromoterResultActivity;
import com.welrilin.zhenda.ui.fragment.Main5Fragment;
import com.welrilin.zhenda.ui.fragment.PointsMallFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The wallet: balance and points on the mine tab, bank cards, withdrawal, points, coupons, promoter, friends. */
public class WalletTest extends ShopFixture {

    // ---- wallet on the mine tab, balance details ----

    @Test
    public void mineTabShowsBalanceAndPointsFromTheShop() throws Exception {
        String token = signIn("13800001001");
        Activity main = openMine();

        // The balance is found among the price texts of the whole window, and the points among the
        // visible texts, and both must match what user.info reports.
        assertTrue(prices(main.getWindow().getDecorView()).contains("1000.00"));
        assertTrue(AppHost.visibleTexts(main).contains("500"));
        JSONObject info = call("user.info", "token", token).getJSONObject("data");
        assertEquals("1000.00", info.getString("balance"));
        assertEquals("500", info.getString("allPoints"));
    }

    @Test
    public void balanceDetailsListTheWithdrawal() throws Exception {
        String token = signIn("13800001002");
        addCard(token, "6222000011112222");
        // Withdrawing 100 of 1000 leaves 900, so the details must show -100.00, +1000.00 and the
        // 900.00 remainder.
        call("user.cash", "token", token, "cardId", cardId(token), "money", "100");
        Activity balance = follow(clickMine(openMine(), R.id.balanceView));

        assertTrue(AppHost.waitFor(() -> shows(balance, "-100.00") && shows(balance, "+1000.00")
                && AppHost.visibleTexts(balance).contains("900.00"), 5000));
        // Two entries: the starting credit and this withdrawal.
        assertEquals(2, call("user.balancelist", "token", token).getJSONArray("data").length());
    }

    // ---- bank cards ----

    @Test
    public void addingACardLooksUpItsBankAndStoresIt() throws Exception {
        String token = signIn("13800001003");
        Activity add = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AddbankActivity.class));
        AppHost.idle(500);
        EditText number = add.findViewById(R.id.bankNums);
        // The number is typed while the field has focus, and focus is then moved away; the bank
        // name only appears after that move.
        number.requestFocus();
        number.setText("6222000011113333");
        add.findViewById(R.id.userName).requestFocus();
        TextView bankName = add.findViewById(R.id.bankName);
        // The looked-up bank name must be filled before the form is submitted.
        assertTrue(AppHost.waitFor(() -> bankName.getText().toString().equals("工商银行"), 5000));
        ((EditText) add.findViewById(R.id.userName)).setText("张三");
        ((EditText) add.findViewById(R.id.bankAddressName)).setText("工商银行北京朝阳支行");
        add.findViewById(R.id.btn).performClick();

        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        JSONObject card = call("user.getbankcardlist", "token", token).getJSONArray("data").getJSONObject(0);
        assertEquals("6222000011113333", card.getString("number"));
        assertEquals("张三", card.getString("account_name"));
    }

    @Test
    public void cardAddedWithIdPhotosIsListed() throws Exception {
        String mobile = "13800001019";
        String token = signIn(mobile);
        // The balance screen stays open so the bank list can be reopened from it after the card is
        // added.
        Activity balance = follow(clickMine(openMine(), R.id.balanceView));
        // Goes balance screen, bank list (rightTitle), add card form (add).
        Activity add = follow(click(follow(click(balance, R.id.rightTitle)), R.id.add));
        fillIdAndCard(add, mobile, "6222000011113019");
        add.findViewById(R.id.button).performClick();

        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        Activity bank = follow(click(balance, R.id.rightTitle));
        // The list masks the number down to its last four digits.
        assertTrue(AppHost.waitFor(() -> shows(bank, "工商银行") && shows(bank, "**** **** **** 3019"), 5000));
        JSONObject card = call("user.getbankcardlist", "token", token).getJSONArray("data").getJSONObject(0);
        assertEquals("6222000011113019", card.getString("number"));
    }

    @Test
    public void removingTheOnlyCardEmptiesTheList() throws Exception {
        String token = signIn("13800001004");
        addCard(token, "6217000011114444");
        // Reaches the bank list by way of the balance screen's rightTitle.
        Activity bank = follow(click(follow(clickMine(openMine(), R.id.balanceView)), R.id.rightTitle));
        RecyclerView list = bank.findViewById(R.id.recycle);
        // The single card's row and its bank name must be shown before its delete button is
        // tapped.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && shows(bank, "建设银行"), 5000));

        // findViewByPosition only returns a row that is laid out, which the wait above makes sure
        // of.
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting is confirmed in the custom dialog through its btnok button.
        confirm.findViewById(R.id.btnok).performClick();

        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertEquals(0, call("user.getbankcardlist", "token", token).getJSONArray("data").length());
    }

    // ---- withdrawal ----

    @Test
    public void withdrawingToTheDefaultCardLowersTheBalance() throws Exception {
        String token = signIn("13800001005");
        addCard(token, "6225000011115555");
        Activity draw = openWithdraw();
        // The default card is preselected, and the screen shows its bank followed by a masked
        // number.
        assertTrue(AppHost.waitFor(() -> shows(draw, "招商银行 ****"), 5000));
        ((EditText) draw.findViewById(R.id.edit)).setText("100");
        draw.findViewById(R.id.btn).performClick();
        // The confirm button lives in a dialog, so it is found by its text rather than by id.
        clickText(draw, "确定");
        assertTrue(AppHost.waitFor(draw::isFinishing, 5000));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Withdrawing 100 of 1000.00 leaves 900.00.
        assertEquals("900.00", balance(token));
    }

    @Test
    public void amountAboveTheBalanceCannotBeSubmitted() throws Exception {
        String token = signIn("13800001006");
        addCard(token, "6225000011116666");
        Activity draw = openWithdraw();
        ((EditText) draw.findViewById(R.id.edit)).setText(".");
        assertFalse(draw.findViewById(R.id.btn).isEnabled());
        ((EditText) draw.findViewById(R.id.edit)).setText("1000.01");

        // 1000.01 is one cent above the 1000.00 balance, so submitting stays disabled and the
        // overstep warning shows.
        assertFalse(draw.findViewById(R.id.btn).isEnabled());
        assertEquals(View.VISIBLE, draw.findViewById(R.id.overstep).getVisibility());
        assertEquals("1000.00", balance(token));
    }

    @Test
    public void balanceSpentElsewhereMakesTheShopRefuseTheWithdrawal() throws Exception {
        String token = signIn("13800001007");
        addCard(token, "6225000011117777");
        Activity draw = openWithdraw();
        // 600 is spent after the screen has loaded, so the screen still believes 1000 is available
        // while the shop holds 400.
        call("user.cash", "token", token, "cardId", cardId(token), "money", "600");
        ((EditText) draw.findViewById(R.id.edit)).setText("1000");
        draw.findViewById(R.id.btn).performClick();
        clickText(draw, "确定");

        assertTrue(AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("余额不足"), 5000));
        // The refusal keeps the screen open, and only the earlier 600 is taken.
        assertFalse(draw.isFinishing());
        assertEquals("400.00", balance(token));
    }

    @Test
    public void withdrawalWithoutACardAsksForOne() throws Exception {
        String token = signIn("13800001008");
        Activity draw = openWithdraw();
        // With no card, the card row offers to add one instead.
        assertTrue(AppHost.waitFor(() -> shows(draw, "添加银行卡"), 5000));
        ((EditText) draw.findViewById(R.id.edit)).setText("100");
        draw.findViewById(R.id.btn).performClick();
        clickText(draw, "确定");
        // Lets the refusal run before the toast is read.
        AppHost.idle(500);

        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals("1000.00", balance(token));
        // Still only the starting credit: no withdrawal entry was made.
        assertEquals(1, call("user.balancelist", "token", token).getJSONArray("data").length());
    }

    // ---- points ----

    @Test
    public void pointsTileOpensThePointsAndTheirHistory() throws Exception {
        String token = signIn("13800001009");
        Activity points = follow(clickTile(openMine(), "积分"));

        // The screen must show the registration reward, 500 received and 0 pending, and the
        // history must hold that single entry.
        assertTrue(AppHost.waitFor(() -> shows(points, "注册奖励") && shows(points, "已到账：500")
                && shows(points, "未到账：0"), 5000));
        assertEquals(1, call("user.pointslist", "token", token).getJSONArray("data").length());
    }

    @Test
    public void pointsMallTabListsOnlyPointsGoods() throws Exception {
        signIn("13800001010");
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tab index 1 is the points mall.
        tab(main, 1);
        RecyclerView goods = fragmentView(main, PointsMallFragment.class).findViewById(R.id.mRecyclerView);

        // Both the list and the shop's show_type 2 query must hold exactly two goods.
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 2 && shows(main, "积分兑换：帆布托特包"), 5000));
        assertEquals(2, call("goods.goodsList", "show_type", "2").getJSONArray("data").length());
    }

    // ---- coupons ----

    @Test
    public void newUserCouponIsListedAsUnused() throws Exception {
        String token = signIn("13800001011");
        Activity coupons = follow(clickTile(openMine(), "优惠券"));

        assertTrue(AppHost.waitFor(() -> shows(coupons, "新人券"), 5000));
        // status 1 asks for unused coupons; a new user has exactly one.
        JSONObject unused = call("coupon.couponList", "token", token, "status", "1").getJSONObject("data");
        assertEquals(1, unused.getJSONArray("list").length());
    }

    // ---- promoter ----

    @Test
    public void promoterApplicationWithTypedIdAwaitsReview() throws Exception {
        String mobile = "13800001012";
        String token = signIn(mobile);
        Activity apply = follow(clickMine(openMine(), R.id.toBeStar));
        fillIdAndCard(apply, mobile, "6222000011112012");
        ((CheckBox) apply.findViewById(R.id.check)).setChecked(true);
        apply.findViewById(R.id.button).performClick();

        assertTrue(AppHost.waitFor(apply::isFinishing, 5000));
        Activity result = follow(apply);
        assertEquals(ToBePromoterResultActivity.class, result.getClass());
        assertTrue(shows(result, "审核中"));
        // Status 1 is the pending state that the result screen shows as under review.
        assertEquals(1, call("user.info", "token", token).getJSONObject("data").getJSONObject("promoter_apply").getInt("status"));
    }

    @Test
    public void pendingPromoterApplicationCanBeCancelled() throws Exception {
        String mobile = "13800001013";
        String token = signIn(mobile);
        // The application is made through requests, so the mine tab's button opens the result
        // screen rather than the form.
        applyAsPromoter(token, mobile);
        Activity result = follow(clickMine(openMine(), R.id.toBeStar));
        assertTrue(shows(result, "审核中"));
        result.findViewById(R.id.submit).performClick();
        // The cancel is confirmed through the dialog's btnok.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        assertTrue(AppHost.waitFor(result::isFinishing, 5000));
        // A cancelled application leaves promoter_apply null.
        assertTrue(call("user.info", "token", token).getJSONObject("data").isNull("promoter_apply"));
    }

    @Test
    public void approvedPromoterSeesTheIncomeApartFromTheBalance() throws Exception {
        String mobile = "13800001020";
        String token = signIn(mobile);
        applyAsPromoter(token, mobile);
        // The finally restores 60 even if the call throws, so the shortened delay cannot leak into
        // later tests that share AppHost.shop.
        AppHost.shop.setShipAfterSeconds(0); // the shop approves it
        try {
            // Any user.info request, made while the delay is 0, lets the approval happen.
            call("user.info", "token", token);
        } finally {
            AppHost.shop.setShipAfterSeconds(60);
        }
        Activity main = openMine();

        assertTrue(AppHost.waitFor(() -> tile(main, "累计收入") != null, 5000));
        // The income tile must carry exactly one price, 0.00, apart from the balance.
        assertEquals(Arrays.asList("0.00"), prices(tile(main, "累计收入")));
    }

    private static void applyAsPromoter(String token, String mobile) throws Exception {
        // The code is requested first so the shop has one to hand back through smsCode for the
        // application.
        call("user.sms", "mobile", mobile, "code", "veri");
        call("user.applyPromoter", "token", token, "mobile", mobile, "code", AppHost.shop.smsCode(mobile),
                "real_name", "张三", "id_card", "110101199001011234", "address", "北京", "area_id", "110105",
                "bank_name", "工商银行", "account_bank", "朝阳支行", "account_name", "张三", "card_number", "6222000011119999");
    }

    // ---- friends and invite code ----

    @Test
    public void invitedFriendIsListedAsADirectFan() throws Exception {
        String inviter = signIn("13800001014");
        // Reads the inviter's code so the second user can activate it.
        String code = call("user.info", "token", inviter).getJSONObject("data").getString("invitecode");
        call("user.activationinvite", "token", signIn("13800001015"), "code", code);
        // Signs the inviter in again so the screens opened next belong to the inviter rather than
        // the friend signed in just before.
        signIn("13800001014");
        Activity friends = follow(clickMine(openMine(), R.id.wdhy));

        assertTrue(AppHost.waitFor(() -> shows(friends, "用户1015") && shows(friends, "我的粉丝1"), 5000));
        // type 1 asks for direct fans, and the one invited friend must be the only entry.
        assertEquals(1, call("user.share_user", "token", inviter, "type", "1").getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void inviteCodeOfAnotherUserBecomesTheInviter() throws Exception {
        String inviter = signIn("13800001016");
        JSONObject inviterInfo = call("user.info", "token", inviter).getJSONObject("data");
        String token = signIn("13800001017");
        Activity modify = openModifyInviteCode();
        EditText field = modify.findViewById(R.id.editCode);
        // The field is focused first because commitText goes through its input connection.
        field.requestFocus();
        // Typed as the keyboard types it (through the field's input connection, so its filter applies): S100016.
        field.onCreateInputConnection(new EditorInfo()).commitText(inviterInfo.getString("invitecode"), 1);
        modify.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(modify::isFinishing, 5000));
        // The invited user's pid must equal the inviter's id.
        assertEquals(inviterInfo.getInt("id"), call("user.info", "token", token).getJSONObject("data").getInt("pid"));
    }

    @Test
    public void ownInviteCodeIsRefused() throws Exception {
        String token = signIn("13800001018");
        String own = call("user.info", "token", token).getJSONObject("data").getString("invitecode");
        Activity modify = openModifyInviteCode();
        ((EditText) modify.findViewById(R.id.editCode)).setText(own);
        modify.findViewById(R.id.loginbBtn).performClick();

        assertTrue(AppHost.waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(modify.isFinishing());
        // pid stays 0, so no inviter was recorded.
        assertEquals(0, call("user.info", "token", token).getJSONObject("data").getInt("pid"));
    }

    // ---- helpers ----

    /** Opens the main screen and its "mine" tab, and waits for the wallet tiles to fill. */
    private static Activity openMine() {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tab(main, 4);
        // The wait ends only once the wallet label shows and the login prompt is gone, meaning the
        // signed-in data has loaded.
        assertTrue(AppHost.waitFor(() -> shows(main, "钱包") && !shows(main, "请登录"), 5000));
        return main;
    }

    /** Taps the main screen's bottom tab at the index (the home tab has a tab bar of the same id). */
    private static void tab(Activity main, int index) {
        // The first child of the tab view holds one view per tab, and index picks among them: 1 is
        // the points mall and 4 the mine tab.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
    }

    private static View fragmentView(Activity main, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type; requireView throws if that fragment has
        // no view yet.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        // No fragment of the type fails the test with its name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a view of the mine tab (the other tabs reuse some of its ids). */
    private static Activity clickMine(Activity main, int id) {
        fragmentView(main, Main5Fragment.class).findViewById(id).performClick();
        return main;
    }

    /** Clicks the mine tab's wallet tile with the given name. */
    private static Activity clickTile(Activity main, String name) {
        tile(main, name).performClick();
        return main;
    }

    /** The mine tab's wallet tile with the given name, or null. */
    private static View tile(Activity main, String name) {
        // Only laid-out children are searched, so a tile scrolled out of the list is reported as
        // null.
        RecyclerView tiles = fragmentView(main, Main5Fragment.class).findViewById(R.id.mRecyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Uses this class's text search, which matches only shown views whose trimmed text
            // equals the name.
            if (find(tiles.getChildAt(i), name) != null) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    private static Activity openModifyInviteCode() {
        // Goes mine tab, invite screen (yqhy), modify screen (modify).
        Activity modify = follow(click(follow(clickMine(openMine(), R.id.yqhy)), R.id.modify));
        // Gives the modify screen time to settle before its field is used.
        AppHost.idle(300);
        return modify;
    }

    private static Activity openWithdraw() {
        // Goes mine tab, balance screen, withdrawal screen (withDraw).
        Activity draw = follow(click(follow(clickMine(openMine(), R.id.balanceView)), R.id.withDraw));
        // Both texts must show before any amount is typed, so the screen has loaded its limits and
        // card.
        assertTrue(AppHost.waitFor(() -> shows(draw, "¥") && shows(draw, "最低提现金额"), 5000));
        return draw;
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the source screen's name when no intent was started, rather than passing null
        // on.
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        return AppHost.start(next);
    }

    /** Clicks the shown view with the given text (a DialogX button lives in the activity's window). */
    private static void clickText(Activity activity, String text) {
        AppHost.idle(300);
        // Searches the whole decor view, so views placed in the activity's window are found too.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no button " + text + " in " + AppHost.visibleTexts(activity), view != null);
        view.performClick();
    }

    /** The last shown view with the text: a dialog's views come after the screen's own. */
    private static View find(View view, String text) {
        View found = null;
        // A match needs the trimmed text to equal the target exactly, and the view to be shown;
        // hidden copies are skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text) && view.isShown()) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each later match among the children replaces the earlier one, so the last match
                // in depth-first order wins.
                View inner = find(((ViewGroup) view).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Fills a form of ID and bank card as the user does: both ID photos, name and ID number typed (the recognition
     * leaves them blank), the card with the bank it looks up, the sms code, the region picked by the wheels' names.
     */
    private static void fillIdAndCard(Activity form, String mobile, String card) throws Exception {
        // Both ID photos are picked before anything is typed, each as a plain image of one colour.
        pickPhoto(form, R.id.cardRenxiang, Color.GRAY);
        pickPhoto(form, R.id.cardGuohui, Color.RED);
        ((EditText) form.findViewById(R.id.editName)).setText("张三");
        ((EditText) form.findViewById(R.id.editCode)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.editBankUser)).setText("张三");
        ((EditText) form.findViewById(R.id.editBankOpen)).setText("工商银行北京朝阳支行");
        // Focus is moved onto the card field before typing and off it afterwards, the same step
        // the add-card test takes before the bank name appears.
        form.findViewById(R.id.editBankCode).requestFocus();
        ((EditText) form.findViewById(R.id.editBankCode)).setText(card);
        form.findViewById(R.id.editBankMobile).requestFocus();
        ((EditText) form.findViewById(R.id.editBankMobile)).setText(mobile);
        // The sms code is requested; the wait then needs both the bank lookup and a code stored
        // for this mobile.
        form.findViewById(R.id.getCode).performClick();
        TextView bank = form.findViewById(R.id.editBankName);
        assertTrue(AppHost.waitFor(() -> bank.getText().toString().equals("工商银行") && AppHost.shop.smsCode(mobile) != null, 5000));
        ((EditText) form.findViewById(R.id.editVeriCode)).setText(AppHost.shop.smsCode(mobile));

        form.findViewById(R.id.addressLine).performClick();
        AlertDialog wheels = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheels sit in the first child of the dialog's custom view: child 1 is the city
        // wheel, child 2 the district wheel.
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("北京市", ((NumberPicker) row.getChildAt(1)).getDisplayedValues()[0]);
        NumberPicker district = (NumberPicker) row.getChildAt(2);
        // The district is chosen by its displayed name, so the test does not depend on its
        // position in the wheel.
        district.setValue(Arrays.asList(district.getDisplayedValues()).indexOf("朝阳区"));
        wheels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView region = form.findViewById(R.id.address);
        // The chosen region is shown as three names, each separated by three spaces.
        assertTrue(AppHost.waitFor(() -> region.getText().toString().equals("北京市   北京市   朝阳区"), 2000));
    }

    private static void addCard(String token, String number) throws Exception {
        // isDefault 1 makes this card the one the withdrawal screen preselects.
        call("user.addbankcard", "token", token, "cardNumber", number, "accountName", "张三", "isDefault", "1");
    }

    private static String cardId(String token) throws Exception {
        // Returns the first card's id; the callers have added exactly one card.
        return call("user.getbankcardlist", "token", token).getJSONArray("data").getJSONObject(0).getString("id");
    }

    private static String balance(String token) throws Exception {
        // Returns the balance as the shop formats it, such as 1000.00, for exact string
        // comparison.
        return call("user.info", "token", token).getJSONObject("data").getString("balance");
    }
}
