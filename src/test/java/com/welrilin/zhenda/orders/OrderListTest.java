/*
 * Drives the order screens end to end. Each test signs in a fresh phone number and builds orders
 * through OrderFixture's API helpers. It then opens OrderActivity, taps rows, buttons and confirm
 * dialogs, and checks both the status text on screen and the shop's own record through status() or
 * order.getorderlist. Rows come newest first, so row 0 is the last order made. Shipped states come
 * from advance(), which the detail, logistics and after-sale checks need. The last test reads the
 * counts on MainActivity's fifth tab and reloads them by pausing and resuming.
 */
package com.welrilin.zhenda.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.LogisticsActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.OrderActivity;
import com.welrilin.zhenda.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The order list and its actions, the order detail with its shipment, and the order counts on the "me" tab. */
public class OrderListTest extends OrderFixture {

    private static Activity list() {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the newest order's detail from the order list, once it shows the status. */
    private static Activity detail(String status) {
        // A new list screen is opened on every call, so the row reflects the shop's current state.
        Activity list = list();
        row(find(list, R.id.recycle), 0).performClick();
        Activity detail = next(list);
        TextView shown = detail.findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> shown.getText().toString().equals(status), 5000));
        return detail;
    }

    /** A finger's tap at the centre of the button as it lies on the screen. */
    private static void tap(Activity screen, int id) {
        // Sends a real down and up through the decor view instead of calling performClick, so the
        // tap lands only if the button is laid out where a finger could reach it.
        View button = screen.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button must be shown, have a height and end within 1280 pixels of the window's top;
        // otherwise the touch would miss it.
        assertTrue(button.isShown() && button.getHeight() > 0 && at[1] + button.getHeight() <= 1280);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes the pair one tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listShowsOrdersAndCancelsUnpaidOne() throws Exception {
        String token = signIn("13800002001");
        address(token);
        // Goods 1 is paid and goods 3 is left unpaid. The unpaid order is newer, so it sits at row
        // 0.
        pay(token, order(token, 1, 1));
        String unpaid = order(token, 3, 1);
        Activity list = list();
        RecyclerView rows = find(list, R.id.recycle);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000));
        // Row 1 is the paid order: it shows "待发货" and has no cancel button.
        assertEquals("待发货", text(row(rows, 1), R.id.orderStatus));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.cancel).getVisibility());

        row(rows, 0).findViewById(R.id.cancel).performClick();
        confirm();
        // Cancelling keeps the row in the list; only its status text changes to "已取消".
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2
                && text(row(rows, 0), R.id.orderStatus).equals("已取消"), 5000));
        // The shop stores unified_status 7 for the cancelled order.
        assertEquals(7, status(token, unpaid));
    }

    @Test
    public void deletingCancelledOrderRemovesIt() throws Exception {
        String token = signIn("13800002002");
        address(token);
        // The order is cancelled through the API, so the list opens with only a cancelled order to
        // delete.
        call("order.cancel", "token", token, "order_ids", order(token, 1, 1));
        Activity list = list();
        RecyclerView rows = find(list, R.id.recycle);
        row(rows, 0).findViewById(R.id.del).performClick();
        confirm();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 0, 5000));
        // The shop's own list count shows the delete reached it, not just the adapter.
        assertEquals(0, call("order.getorderlist", "token", token).getJSONObject("data").getInt("count"));
    }

    @Test
    public void confirmingReceiptOfShippedOrder() throws Exception {
        String token = signIn("13800002003");
        String id = paidOrder(token);
        // Ships the paid order, so the list shows "待收货" and offers the receipt button.
        advance(token, id);
        Activity list = list();
        RecyclerView rows = find(list, R.id.recycle);
        assertEquals("待收货", text(row(rows, 0), R.id.orderStatus));
        row(rows, 0).findViewById(R.id.shouHuo).performClick();
        confirm();
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 1
                && text(row(rows, 0), R.id.orderStatus).equals("待评价"), 5000));
        // After receipt the shop reports unified_status 4, which the list shows as "待评价".
        assertEquals(4, status(token, id));
    }

    @Test
    public void paidOrderShipsOnlyAfterTheShopsDelay() throws Exception {
        String token = signIn("13800002004");
        String id = paidOrder(token);
        Activity list = list();
        row(find(list, R.id.recycle), 0).performClick();
        Activity detail = next(list);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        TextView status = detail.findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> status.getText().toString().equals("待发货"), 5000));
        // Before shipping, the detail has no courier line.
        assertEquals(View.GONE, detail.findViewById(R.id.kuaidiLine).getVisibility());

        advance(token, id);
        // Tapping the row again from the same list starts a fresh detail that loads the shipped
        // state.
        row(find(list, R.id.recycle), 0).performClick();
        Activity shipped = next(list);
        TextView shippedStatus = shipped.findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> shippedStatus.getText().toString().equals("待收货"), 5000));
        assertTrue(((TextView) shipped.findViewById(R.id.kuaidiname)).getText().toString().startsWith("顺丰速运"));
        shipped.findViewById(R.id.kuaidiLine).performClick();
        Activity logistics = next(shipped);
        assertEquals(LogisticsActivity.class, logistics.getClass());
        RecyclerView steps = logistics.findViewById(R.id.recycle2);
        assertTrue(AppHost.waitFor(() -> steps.getAdapter().getItemCount() == 2, 5000));
        // The tracking number shown is "SF" followed by the order id, and the logistics list holds
        // two steps.
        assertEquals("SF" + id, ((TextView) logistics.findViewById(R.id.nums)).getText().toString());
    }

    @Test
    public void refundAndAfterSaleOfPaidOrderAreTappedOnTheDetail() throws Exception {
        String token = signIn("13800002006");
        String id = paidOrder(token);
        // Counts the dialogs already running, so the later checks hold whatever earlier tests left
        // open.
        int sheets = BaseDialog.getRunningDialogList().size();
        tap(detail("待发货"), R.id.tuikuan);
        assertTrue(AppHost.waitFor(() -> BaseDialog.getRunningDialogList().size() == sheets + 1, 5000));
        assertTrue(sheet(R.id.submit).isShown());

        advance(token, id);
        tap(detail("待收货"), R.id.shouhou);
        // The refund sheet is still running, so the after-sale sheet makes two more dialogs than
        // at the start.
        assertTrue(AppHost.waitFor(() -> BaseDialog.getRunningDialogList().size() == sheets + 2, 5000));
        assertTrue(sheet(R.id.submit).isShown());
    }

    @Test
    public void orderCountsOnMeTabFollowTheOrders() throws Exception {
        String token = signIn("13800002005");
        address(token);
        String first = order(token, 1, 1);
        // This leaves two unpaid orders (goods 1 and 3) and one paid order (goods 6).
        order(token, 3, 1);
        pay(token, order(token, 6, 1));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) find(main.get(), R.id.tab)).getChildAt(0);
        // The fifth child of the tab strip is the tab holding the order counts.
        tabs.getChildAt(4).performClick();
        TextView unpaid = find(main.get(), R.id.orderNums1);
        TextView toShip = main.get().findViewById(R.id.orderNums2);
        assertTrue(AppHost.waitFor(() -> unpaid.getText().toString().equals("2"), 5000));
        assertEquals("1", toShip.getText().toString());
        // No order has shipped yet, so the third count is hidden.
        assertEquals(View.GONE, main.get().findViewById(R.id.orderNums3).getVisibility());

        pay(token, first);
        // Pausing and resuming makes the tab reload its counts. Paying the first order moves one
        // order from the first count to the second.
        main.pause().resume();
        assertTrue(AppHost.waitFor(() -> unpaid.getText().toString().equals("1"), 5000));
        assertEquals("2", toShip.getText().toString());
    }
}
