/*
 * Robolectric tests that drive the cart, address, checkout and pay screens and then check the
 * shop's data with the fixture's call requests. Each test signs in its own mobile number, seeds
 * the cart, address or order through call, and clicks through the screens. The private helpers
 * chain the usual path: checkout goes from the cart to the order screen, payScreen opens the pay
 * screen from the order list, and payWith chooses a method row and submits. The status numbers the
 * tests check are 1 while unpaid, 2 once paid and 7 after a cancel.
 */
package com.welrilin.zhenda.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.AddressMangerActivity;
import com.welrilin.zhenda.ui.activity.CertActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.OrderActivity;
import com.welrilin.zhenda.ui.activity.OrderCreateActivity;
import com.welrilin.zhenda.ui.activity.OrderPayActivity;
import com.welrilin.zhenda.ui.activity.OrderPaySuccessActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Checking out the cart (with the address it needs) and paying the order. */
public class OrderCreatePayTest extends OrderFixture {

    /** Opens the cart, selects everything and taps checkout; returns the order screen. */
    private static Activity checkout() {
        Activity cart = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CertActivity.class));
        RecyclerView rows = cart.findViewById(R.id.recycle);
        // The select-all checkbox is only tapped after the wait sees at least one row, so the tap
        // never lands on a cart whose request has not yet filled the list.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() > 0, 5000));
        cart.findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.buy).performClick();
        // next(cart) gives the screen the cart started, and the class check stops the test at once
        // if checkout led anywhere else.
        Activity create = next(cart);
        assertEquals(OrderCreateActivity.class, create.getClass());
        return create;
    }

    /** Opens the pay screen from the unpaid order's row in the order list. */
    private static Activity payScreen() {
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        // Row 0 is the order because each test that calls payScreen creates exactly one order
        // before opening the list.
        row(find(list, R.id.recycle), 0).findViewById(R.id.pay).performClick();
        Activity pay = next(list);
        assertEquals(OrderPayActivity.class, pay.getClass());
        return pay;
    }

    /** Picks the payment method in the pay screen's list and taps pay. */
    private static void payWith(Activity pay, int method) {
        RecyclerView methods = pay.findViewById(R.id.recycle);
        // The method is a row position in the pay list: the tests use 0 for the balance, and 2 and
        // 3 for two methods that leave the order unpaid.
        row(methods, method).performClick();
        pay.findViewById(R.id.submit).performClick();
    }

    private static double balance(String token) throws Exception {
        // The balance is read as a double so the balance tests can compare it within a 0.001
        // tolerance.
        return call("user.info", "token", token).getJSONObject("data").getDouble("balance");
    }

    @Test
    public void addressAddedFromCheckoutIsUsedForTheOrder() throws Exception {
        String token = signIn("13800001001");
        // The cart gets one item, but this user has no address yet, so checkout starts with no
        // consignee.
        call("cart.add", "token", token, "product_id", "101", "nums", "1");
        Activity create = checkout();
        create.findViewById(R.id.addShip).performClick();
        // The manager is built from the exact intent the order screen started, not a bare one, so
        // it runs as opened from checkout and picking a row there can reach the order screen.
        ActivityController<AddressMangerActivity> manager = Robolectric.buildActivity(AddressMangerActivity.class,
                shadowOf(create).getNextStartedActivity()).setup();
        manager.get().findViewById(R.id.toAdd).performClick();
        Activity edit = next(manager.get());
        ((EditText) edit.findViewById(R.id.editName)).setText("李四");
        ((EditText) edit.findViewById(R.id.editMobile)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.editAddress)).setText("建国路8号");
        // Lets the edit screen's pending work run before the region picker is opened.
        AppHost.idle(500);
        edit.findViewById(R.id.editCity).performClick();
        // Accepting the picker as shown keeps its first region, whose district must then appear in
        // the city field and later as the last part of the saved area_name.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView city = edit.findViewById(R.id.editCity);
        assertTrue(AppHost.waitFor(() -> city.getText().toString().contains("东城区"), 5000));
        edit.findViewById(R.id.submit).performClick();
        // The edit screen finishing is the sign that the address was saved.
        assertTrue(AppHost.waitFor(edit::isFinishing, 5000));

        // Pausing and resuming the manager mimics returning to it after the edit screen closed, so
        // its list shows the new address.
        manager.pause().resume();
        AppHost.idle(500);
        // Tapping the new row chooses it, and the order screen's consignee must then show the
        // typed name.
        row(manager.get().findViewById(R.id.recycle), 0).performClick();
        TextView consignee = create.findViewById(R.id.consigneeName);
        assertTrue(AppHost.waitFor(() -> "李四".equals(consignee.getText().toString()), 5000));
        JSONArray saved = call("user.getusership", "token", token).getJSONArray("data");
        // Exactly one saved address proves that adding it from checkout stored it once.
        assertEquals(1, saved.length());
        assertEquals("北京市 北京市 东城区", saved.getJSONObject(0).getString("area_name"));
    }

    @Test
    public void deletedAddressStaysGoneWhenTheScreenReopens() throws Exception {
        String token = signIn("13800001008");
        // address(token) seeds the single address that row 0 then shows.
        address(token);
        ActivityController<AddressMangerActivity> manager = Robolectric.buildActivity(AddressMangerActivity.class).setup();
        RecyclerView list = find(manager.get(), R.id.recycle);
        row(list, 0).findViewById(R.id.del).performClick();
        confirm();
        // Lets the delete request complete before the screen is reopened; otherwise the reload
        // could race it.
        AppHost.finishRequests();

        manager.pause().resume();
        AppHost.finishRequests();
        // The seeded address's street text must be gone from the reopened screen, and the shop
        // must also list no address.
        assertTrue(AppHost.visibleTexts(manager.get()).stream().noneMatch(t -> t.contains("科技园1号")));
        assertEquals(0, call("user.getusership", "token", token).getJSONArray("data").length());
    }

    @Test
    public void checkoutWithoutAddressCreatesNoOrder() throws Exception {
        String token = signIn("13800001002");
        call("cart.add", "token", token, "product_id", "101", "nums", "1");
        Activity create = checkout();
        // Waiting for the total before submitting makes sure the order screen has loaded; one item
        // of product 101 is expected to total 59.00.
        assertTrue(AppHost.waitFor(() -> ((TextView) create.findViewById(R.id.amount)).getText().toString()
                .equals("￥59.00"), 5000));
        create.findViewById(R.id.submit).performClick();
        // The toast is read with no wait, so the missing-address refusal must appear during the
        // click itself, and an order count of 0 confirms no order reached the shop.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("order.getorderlist", "token", token).getJSONObject("data").getInt("count"));
    }

    @Test
    public void checkoutCreatesUnpaidOrderAndOpensPayScreen() throws Exception {
        String token = signIn("13800001003");
        address(token);
        call("cart.add", "token", token, "product_id", "301", "nums", "2");
        Activity create = checkout();
        // Two items of product 301 are expected to total 198.00.
        assertTrue(AppHost.waitFor(() -> ((TextView) create.findViewById(R.id.amount)).getText().toString()
                .equals("￥198.00"), 5000));
        create.findViewById(R.id.submit).performClick();
        // A created order closes the order screen and opens the pay screen.
        assertTrue(AppHost.waitFor(create::isFinishing, 5000));
        assertEquals(OrderPayActivity.class, next(create).getClass());
        JSONArray orders = call("order.getorderlist", "token", token).getJSONObject("data").getJSONArray("list");
        assertEquals(1, orders.length());
        // The single order stays unpaid (status 1), and the cart list is emptied by the checkout.
        assertEquals(1, orders.getJSONObject(0).getInt("unified_status"));
        assertEquals(0, call("cart.getlist", "token", token).getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void pointsExchangeOpensTheSuccessScreenOnceForTheOrder() throws Exception {
        String token = signIn("13800001009");
        address(token);
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The bottom tab bar is reached from the pager's parent; tab index 1 is the tab whose list
        // holds the points goods.
        ViewGroup page = (ViewGroup) main.findViewById(R.id.viewpage2).getParent();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        row(find(main, R.id.mRecyclerView), 0).performClick();
        Activity detail = next(main);
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        assertTrue(AppHost.waitFor(() -> ((TextView) detail.findViewById(R.id.goodsName)).getText().length() > 0, 5000));
        detail.findViewById(R.id.buy).performClick();
        // Confirms the purchase sheet that the detail screen's buy button opened.
        sheet(R.id.submit).performClick();
        // A one-slot array holds the order screen because the lambda can only capture effectively
        // final locals; each poll retries next(detail) until it returns a screen.
        Activity[] create = new Activity[1];
        assertTrue(AppHost.waitFor(() -> (create[0] = next(detail)) != null, 5000));
        // The total must end with the points unit, showing the exchange is priced in points rather
        // than money.
        assertTrue(AppHost.waitFor(() -> ((TextView) create[0].findViewById(R.id.amount)).getText().toString().endsWith("积分"), 5000));
        create[0].findViewById(R.id.submit).performClick();
        // Submitting a points exchange asks for confirmation before the order is placed.
        confirm();
        assertTrue(AppHost.waitFor(create[0]::isFinishing, 5000));

        Activity success = next(create[0]);
        assertEquals(OrderPaySuccessActivity.class, success.getClass());
        // After the success screen was taken, no second screen may have been started, which is
        // what "once" in the test name means.
        assertNull(next(create[0]));
        JSONObject order = call("order.getorderlist", "token", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // A points exchange reaches status 2 without passing through the pay screen.
        assertEquals(2, order.getInt("unified_status"));
        // The success screen's private orderId and userId must match the order and the signed-in
        // user, since it shows neither.
        assertEquals(order.getString("order_id"), field(success, "orderId"));
        assertEquals(call("user.info", "token", token).getJSONObject("data").getString("id"), field(success, "userId"));
    }

    /** What the success screen sends the shop in its request (it shows neither). */
    private static Object field(Activity screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        // setAccessible lets get read a private field; getDeclaredField only looks in the screen's
        // own class, not its superclasses.
        field.setAccessible(true);
        return field.get(screen);
    }

    @Test
    public void balancePaymentPaysTheOrder() throws Exception {
        String token = signIn("13800001004");
        address(token);
        String id = order(token, 1, 1);
        double before = balance(token);
        Activity pay = payScreen();
        payWith(pay, 0);
        confirm();
        assertTrue(AppHost.waitFor(pay::isFinishing, 5000));
        assertEquals(OrderPaySuccessActivity.class, next(pay).getClass());
        assertEquals(2, status(token, id));
        double amount = details(token, id).getJSONObject("data").getDouble("order_amount");
        // The balance must drop by exactly the order's amount; for example, a before of 1000.00
        // and an amount of 59.00 must leave 941.00, within 0.001.
        assertEquals(before - amount, balance(token), 0.001);
    }

    @Test
    public void tooLittleBalanceLeavesOrderUnpaid() throws Exception {
        String token = signIn("13800001005");
        address(token);
        // This order is large enough that balance payment must fail: the balance stays 1000.0
        // afterwards.
        String id = order(token, 4, 5);
        Activity pay = payScreen();
        payWith(pay, 0);
        confirm();
        // String.valueOf turns a missing toast into the text "null", so startsWith fails instead
        // of throwing while the wait keeps polling.
        assertTrue(AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("余额不足"), 5000));
        assertEquals(1, status(token, id));
        assertEquals(1000.0, balance(token), 0.001);
        // No success screen may have been started.
        assertNull(next(pay));
    }

    @Test
    public void wechatPaymentLeavesOrderUnpaid() throws Exception {
        String token = signIn("13800001006");
        address(token);
        String id = order(token, 1, 1);
        Activity pay = payScreen();
        payWith(pay, 2);
        // Method 2 must stop with the install prompt, leaving the order unpaid and the pay screen
        // open.
        assertTrue(AppHost.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, status(token, id));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void miniProgramPaymentLeavesOrderUnpaid() throws Exception {
        String token = signIn("13800001010");
        address(token);
        String id = order(token, 1, 1);
        Activity pay = payScreen();
        payWith(pay, 3);
        // Lets any request started by method 3 complete before the unchanged order and the
        // still-open screen are checked.
        AppHost.finishRequests();

        assertEquals(1, status(token, id));
        assertFalse(pay.isFinishing());
        assertNull(next(pay));
    }

    @Test
    public void cancelledOrderCannotBePaid() throws Exception {
        String token = signIn("13800001007");
        address(token);
        String id = order(token, 1, 1);
        Activity pay = payScreen();
        // The order is cancelled behind the screen's back, so the pay screen still offers it and
        // the shop has to do the refusing.
        call("order.cancel", "token", token, "order_ids", id);
        payWith(pay, 0);
        confirm();
        assertTrue(AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不是待付款"), 5000));
        // Status 7 is the cancelled state, and the balance keeps its full 1000.0.
        assertEquals(7, status(token, id));
        assertEquals(1000.0, balance(token), 0.001);
    }
}
