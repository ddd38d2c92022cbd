/*
 * Builds shop state for the order screen tests by calling the shop API through call(), then gives
 * helpers that wait for views, list rows, dialogs and started screens before a test touches them.
 * order() reads the user's default address through user.getuserdefaultship, so address() must run
 * before it; paidOrder() chains address, order and pay in that order. advance() briefly sets the
 * shop's shipping delay to zero so that one details call moves a paid order on. The view helpers
 * poll AppHost.waitFor for up to five seconds and then assert, so a view that never appears fails
 * the test instead of coming back as null.
 */
package com.welrilin.zhenda.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Shop set-up for the order tests: an address, an order, a shipment, and the taps the screens need. */
abstract class OrderFixture extends ShopFixture {

    /** Saves a default address for the user as the address screen does. */
    static void address(String token) throws Exception {
        call("user.editship", "token", token, "area_id", "440305", "name", "张三", "mobile", "13900000000",
                "address", "科技园1号", "is_def", "1");
    }

    /** Orders nums of the goods' first product from the cart and returns the order id. */
    static String order(String token, int goods, int nums) throws Exception {
        // The product id is derived from the goods number: goods 3 gives product 301. The cart
        // reply's data string is passed on unchanged as cart_ids.
        String cart = call("cart.add", "token", token, "product_id", String.valueOf(goods * 100 + 1),
                "nums", String.valueOf(nums)).getString("data");
        // Fails with a JSON exception if the user has no default address, which is why address()
        // has to come first.
        String ship = call("user.getuserdefaultship", "token", token).getJSONObject("data").getString("id");
        return call("order.create", "token", token, "cart_ids", cart, "uship_id", ship).getJSONObject("data")
                .getString("order_id");
    }

    /** Pays the order from the balance, as the pay screen does. */
    static void pay(String token, String orderId) throws Exception {
        call("user.pay", "token", token, "ids", orderId, "payment_code", "balancepay");
    }

    /** Gives the user a default address and an order of one piece of the first goods, paid; returns its id. */
    static String paidOrder(String token) throws Exception {
        address(token);
        String id = order(token, 1, 1);
        pay(token, id);
        return id;
    }

    /** Lets the shop do now what it does after its delay: ship paid orders, review after-sales. */
    static void advance(String token, String orderId) throws Exception {
        // The details call is what lets the shop act on the zero delay. The finally block restores
        // the delay even if that call throws, so later tests see it again; the value put back is
        // always 60, not whatever was set before.
        AppHost.shop.setShipAfterSeconds(0);
        try {
            call("order.details", "token", token, "order_id", orderId);
        } finally {
            AppHost.shop.setShipAfterSeconds(60);
        }
    }

    static JSONObject details(String token, String orderId) throws Exception {
        return call("order.details", "token", token, "order_id", orderId);
    }

    static int status(String token, String orderId) throws Exception {
        return details(token, orderId).getJSONObject("data").getInt("unified_status");
    }

    /** The activity's view with the id, once it is there (fragments attach after the first frame). */
    static <T extends View> T find(Activity activity, int id) {
        // The result of waitFor is ignored here; the assert below is what fails when the view
        // never appears.
        AppHost.waitFor(() -> activity.findViewById(id) != null, 5000);
        T view = activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The row's view once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out that position, because a holder is found only for
        // rows that have been laid out.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps OK in the shown confirm dialog. */
    static void confirm() {
        // Takes the most recently created dialog, so the confirm dialog must be the last one
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnok).performClick();
    }

    /** The newest shown bottom sheet's view with the id. */
    static View sheet(int id) {
        // The one-element array lets the polling lambda hand the view it found back out.
        View[] found = new View[1];
        AppHost.waitFor(() -> {
            List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
            // Walks the running dialog list from its end, newest first. It skips dialogs that are
            // not BottomDialogs and stops at the first one holding the id.
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                View root = dialogs.get(i) instanceof BottomDialog ? dialogs.get(i).getDialogView() : null;
                found[0] = root == null ? null : root.findViewById(id);
            }
            return found[0] != null;
        }, 5000);
        assertNotNull("sheet view " + id, found[0]);
        return found[0];
    }

    /** Starts the screen the activity opened last, or returns null when it opened none. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // started intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : AppHost.start(intent);
    }
}
