/*
 * Runs the after-sales and evaluation screens end to end under Robolectric on top of OrderFixture.
 * A test first builds an order through API calls such as paidOrder, advance and order.confirm. It
 * then opens the order or after-sales list and taps through to the detail, the bottom sheets and
 * the forms. Each result is checked both on screen and through call on the shop's API. The helpers
 * wrap the repeated steps: opening a detail once its status shows, picking the first item, filing
 * an after-sale directly, typing as a keyboard does and reading the first after-sales record. next
 * runs the screen a tap has queued, so every next must follow the tap that started it.
 */
package com.welrilin.zhenda.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.AfterOrderActivity;
import com.welrilin.zhenda.ui.activity.AfterOrderCreateActivity;
import com.welrilin.zhenda.ui.activity.AfterOrderDetailActivity;
import com.welrilin.zhenda.ui.activity.AfterOrderExpressActivity;
import com.welrilin.zhenda.ui.activity.EvaluateActivity;
import com.welrilin.zhenda.ui.activity.EvaluateSuccessActivity;
import com.welrilin.zhenda.ui.activity.OrderActivity;
import com.welrilin.zhenda.ui.activity.OrderDetailActivity;
import com.welrilin.zhenda.ui.activity.PlatformInterventionActivity;
import com.welrilin.zhenda.ui.activity.ScanActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sales from the order detail (refund, return form, list, cancel, the return's tracking number scanned) and the
 * evaluation of a received order.
 */
public class AfterSaleTest extends OrderFixture {

    /**
     * Starts the screen through AppHost so its lifecycle runs as it would when the app launches
     * it.
     */
    private static Activity start(Class<?> screen) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the newest order's detail from the order list, once it shows the status. */
    private static Activity detail(String status) {
        Activity list = start(OrderActivity.class);
        // Row 0 is tapped, so the order under test must be the account's newest.
        row(find(list, R.id.recycle), 0).performClick();
        Activity detail = next(list);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        TextView shown = detail.findViewById(R.id.status);
        // Waiting for the status text means the detail has loaded from the server before any
        // button is tapped; any other status fails after five seconds.
        assertTrue(AppHost.waitFor(() -> shown.getText().toString().equals(status), 5000));
        return detail;
    }

    /** Picks the order's first item in the after-sales sheet and submits it. */
    private static void pickFirstItem() {
        // The sheet's first row ticks the order's first item, and submit then moves on with it.
        row((RecyclerView) sheet(R.id.recycle), 0).performClick();
        sheet(R.id.submit).performClick();
    }

    /** Files an after-sale of the type (1 refund, 2 return) for the order's first item, as the form does. */
    private static void fileAfterSale(String token, String id, String type) throws Exception {
        // The after-sale names order items rather than goods, so the item id is taken from the
        // order details.
        String item = details(token, id).getJSONObject("data").getJSONArray("items").getJSONObject(0).getString("id");
        // Asks for one unit of that item: for an item id of 7 the items value is
        // [{"id":7,"nums":1}].
        call("order.addaftersales", "token", token, "order_id", id, "type", type,
                "items", "[{\"id\":" + item + ",\"nums\":1}]");
    }

    /** Opens the newest after-sale from the after-sales list, once it shows the status. */
    private static Activity afterSaleDetail(String status) {
        Activity list = start(AfterOrderActivity.class);
        // Row 0 is opened, the after-sale the test has just filed.
        row(list.findViewById(R.id.recycle), 0).performClick();
        Activity after = next(list);
        TextView shown = after.findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> shown.getText().toString().equals(status), 5000));
        return after;
    }

    /** A paid order, shipped and received: its id. */
    private static String receivedOrder(String token) throws Exception {
        String id = paidOrder(token);
        // The shipping step comes before order.confirm, which marks the order received and so open
        // to evaluation.
        advance(token, id);
        call("order.confirm", "token", token, "order_id", id);
        return id;
    }

    /** Taps 评价 on the newest order of the order list and returns the evaluation screen. */
    private static Activity evaluate() {
        Activity list = start(OrderActivity.class);
        // The 评价 button sits inside the row, so it is looked up within row 0 rather than on the
        // whole screen.
        row(find(list, R.id.recycle), 0).findViewById(R.id.pingjia).performClick();
        Activity evaluate = next(list);
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        return evaluate;
    }

    /** Types the text into the field as the keyboard does. */
    private static void type(EditText field, String text) {
        // Focus comes first so that the input connection belongs to this field.
        field.requestFocus();
        // commitText replaces any selected text, as a keystroke does; the 1 puts the cursor after
        // the inserted text.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    private static JSONObject afterSale(String token) throws Exception {
        // The first record of the after-sales list, which these tests take as the one they just
        // filed.
        return call("order.aftersaleslist", "token", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void refundOfUnshippedOrderIsPaidBackToBalance() throws Exception {
        String token = signIn("13800003001");
        String id = paidOrder(token);
        Activity detail = detail("待发货");
        detail.findViewById(R.id.tuikuan).performClick();
        pickFirstItem();
        // The sheet's button sends the refund request.
        sheet(R.id.button).performClick();
        // The detail screen closes once the request has gone through.
        assertTrue(AppHost.waitFor(detail::isFinishing, 5000));
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("仅退款", afterSale(token).getString("type_str"));

        // Advancing the order again settles the pending refund.
        advance(token, id);
        assertEquals("退款成功", afterSale(token).getString("unified_status_str"));
        // The balance is read back from user.info to check that the refunded money reached the
        // account.
        assertEquals(1000.0, call("user.info", "token", token).getJSONObject("data").getDouble("balance"), 0.001);
    }

    @Test
    public void returnOfShippedGoodsThroughTheForm() throws Exception {
        String token = signIn("13800003002");
        String id = paidOrder(token);
        // Shipping first makes the detail show 待收货 and send the after-sales button on to the full
        // form.
        advance(token, id);
        Activity detail = detail("待收货");
        detail.findViewById(R.id.shouhou).performClick();
        pickFirstItem();
        Activity form = next(detail);
        assertEquals(AfterOrderCreateActivity.class, form.getClass());
        EditText money = form.findViewById(R.id.editMoney);
        money.setText("999");
        // The amount field caps the input at the refundable amount, 59.00 here, and formats it
        // with two decimals.
        assertEquals("59.00", money.getText().toString());
        money.selectAll(); // the user selects the whole amount and types a part of it, with cents
        // With the whole text selected, commitText replaces it, so the field ends as 35.50, the
        // value the server later holds.
        type(money, "35.50");
        form.findViewById(R.id.tuiType).performClick();
        // line1 picks the first option of the refund-type sheet.
        sheet(R.id.line1).performClick();
        form.findViewById(R.id.shouType).performClick();
        // line1 again picks the first option, now in the sheet that shouType opens.
        sheet(R.id.line1).performClick();
        form.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        // The form hands over to the new after-sale's detail screen.
        Activity after = next(form);
        assertEquals(AfterOrderDetailActivity.class, after.getClass());
        TextView status = after.findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> status.getText().toString().equals("待商家处理"), 5000));
        JSONObject sale = afterSale(token);
        assertEquals("退货退款", sale.getString("type_str"));
        assertEquals("35.50", sale.getString("refund"));
    }

    @Test
    public void cancellingAfterSaleFromTheList() throws Exception {
        String token = signIn("13800003003");
        String id = paidOrder(token);
        // Type 1 is a refund only; filing it through the API lets the test start at the list.
        fileAfterSale(token, id, "1");
        Activity after = afterSaleDetail("待商家处理");
        after.findViewById(R.id.cancel).performClick();
        // Cancelling only goes ahead once the confirmation dialog approves it.
        confirm();
        assertTrue(AppHost.waitFor(after::isFinishing, 5000));
        assertEquals("已撤销", afterSale(token).getString("unified_status_str"));
        // Once the after-sale is withdrawn, the order accepts a new after-sales request again.
        assertTrue(details(token, id).getJSONObject("data").getBoolean("add_aftersales_status"));
    }

    /** Files a return of a shipped order, which the merchant accepts: its detail open at 待寄回商品. */
    private Activity returnAwaitingShipment(String token) throws Exception {
        String id = paidOrder(token);
        advance(token, id);
        // Type 2 files a return, and the advance after it has the merchant accept the return.
        fileAfterSale(token, id, "2");
        advance(token, id);
        return afterSaleDetail("待寄回商品");
    }

    @Test
    public void scanOfAReturnAwaitingShipmentFillsTheTrackingNumber() throws Exception {
        String token = signIn("13800003005");
        Activity after = returnAwaitingShipment(token);
        // Granting the camera permission up front lets the scan button open the scanner without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the user allows it
        after.findViewById(R.id.scan).performClick();
        // peek leaves the intent queued for next and keeps it for matching the result in
        // receiveResult.
        Intent scanning = shadowOf(after).peekNextStartedActivity();
        ScanActivity scan = (ScanActivity) next(after);
        AppHost.idle(500); // CameraX starts meanwhile: there is no camera here, and the screen stays
        assertEquals("扫一扫", ((TextView) scan.findViewById(R.id.title)).getText().toString());
        assertFalse(scan.isFinishing());

        // what the scanning library hands over once a frame decodes
        scan.onScanResultCallback(new AnalyzeResult<>(new byte[0], ImageFormat.NV21, null,
                new Result("SF1234567890", null, null, BarcodeFormat.CODE_128)));
        // Handing over a decoded code makes the scan screen finish with its result.
        assertTrue(scan.isFinishing());
        // Robolectric does not deliver results by itself, so the scan's result code and intent are
        // fed back to the detail by hand.
        shadowOf(after).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The detail writes the scanned code into its tracking-number field.
        assertEquals("SF1234567890", ((TextView) after.findViewById(R.id.editCode)).getText().toString());
    }

    @Test
    public void returnSentBackByTheBuyerKeepsTheTrackingNumberAsTyped() throws Exception {
        String token = signIn("13800003007");
        Activity after = returnAwaitingShipment(token);
        after.findViewById(R.id.jihui).performClick();
        Activity form = next(after);
        assertEquals(AfterOrderExpressActivity.class, form.getClass());
        type(form.findViewById(R.id.editCode), "SF1234567890");
        // The company field opens a sheet, and submitting that sheet keeps its preset choice.
        form.findViewById(R.id.editCompany).performClick();
        sheet(R.id.submit).performClick();
        form.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        // The tracking number reaches the server exactly as typed, in the return's bill_reship
        // record.
        assertEquals("SF1234567890", afterSale(token).getJSONObject("bill_reship").getString("logi_no"));
    }

    @Test
    public void cancellingFromTheSendBackFormWithdrawsTheReturn() throws Exception {
        String token = signIn("13800003009");
        Activity after = returnAwaitingShipment(token);
        after.findViewById(R.id.jihui).performClick();
        Activity form = next(after);
        // Cancel on the send-back form withdraws the whole after-sale, not only the form.
        form.findViewById(R.id.cancel).performClick();

        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        assertEquals("已撤销", afterSale(token).getString("unified_status_str"));
    }

    @Test
    public void refundOnlyDetailShowsNoWayOfSendingBack() throws Exception {
        String token = signIn("13800003008");
        String id = paidOrder(token);
        fileAfterSale(token, id, "1");
        Activity after = afterSaleDetail("待商家处理");
        // A refund only has nothing to send back, so the courier text stays empty.
        assertEquals("", ((TextView) after.findViewById(R.id.kuaiDiTv)).getText().toString());
    }

    @Test
    public void refusedAfterSaleGoesToThePlatform() throws Exception {
        String token = signIn("13800003006");
        String id = paidOrder(token);
        fileAfterSale(token, id, "1");
        // The shop refuses on the server side with a reason, so the detail opens in the refused
        // state.
        AppHost.shop.refuseAfterSale(afterSale(token).getString("aftersales_id"), "商品已发出");
        Activity list = start(AfterOrderActivity.class);
        row(list.findViewById(R.id.recycle), 0).performClick();
        // Built through a controller so the detail can be paused and resumed around the
        // intervention form, as happens when the form covers it.
        ActivityController<AfterOrderDetailActivity> after = Robolectric.buildActivity(AfterOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TextView status = after.get().findViewById(R.id.status);
        assertTrue(AppHost.waitFor(() -> status.getText().toString().equals("商家已拒绝"), 5000));
        // The reason is shown after a fixed prefix.
        assertEquals("拒绝原因：商品已发出", ((TextView) after.get().findViewById(R.id.reson)).getText().toString());

        after.get().findViewById(R.id.jieru).performClick();
        // Pausing matches the lifecycle of the detail while the form covers it.
        after.pause();
        Activity form = next(after.get());
        assertEquals(PlatformInterventionActivity.class, form.getClass());
        form.findViewById(R.id.tuiType).performClick();
        sheet(R.id.line2).performClick();
        form.findViewById(R.id.tuiType).performClick();
        // Reopening the sheet after choosing line2 shows whether that choice was kept.
        assertTrue("仅退款 stays ticked", ((CheckBox) sheet(R.id.checkbox2)).isChecked());
        // Picking line2 again keeps the same choice before the rest of the form is filled in.
        sheet(R.id.line2).performClick();
        ((EditText) form.findViewById(R.id.editContent)).setText("还没收到货");
        ((EditText) form.findViewById(R.id.editMobile)).setText("13800003006");
        form.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing, 5000));
        assertEquals("已提交平台介入申请", ShadowToast.getTextOfLatestToast());
        // Resuming makes the detail reload, and the new status and the explanation appear then.
        after.resume();
        assertTrue(AppHost.waitFor(() -> status.getText().toString().equals("平台介入中"), 5000));
        assertEquals("还没收到货", ((TextView) after.get().findViewById(R.id.shuoMing)).getText().toString());
        // The server's numeric status is checked as well as the shown text.
        assertEquals(12, afterSale(token).getInt("unified_status"));
    }

    @Test
    public void evaluatingReceivedOrderCompletesIt() throws Exception {
        String token = signIn("13800003004");
        String id = receivedOrder(token);
        Activity evaluate = evaluate();
        RecyclerView items = evaluate.findViewById(R.id.recycle);
        // The list holds one row per order item, and this order has one.
        assertTrue(AppHost.waitFor(() -> items.getAdapter().getItemCount() == 1, 5000));
        // The evaluation is submitted with the form's defaults, with no text or photo.
        evaluate.findViewById(R.id.register_btn).performClick();
        assertTrue(AppHost.waitFor(evaluate::isFinishing, 5000));
        assertEquals(EvaluateSuccessActivity.class, next(evaluate).getClass());
        JSONObject order = details(token, id).getJSONObject("data");
        // The server's order status and its can_comment flag show that the evaluation completed
        // the order.
        assertEquals(5, order.getInt("unified_status"));
        assertEquals(0, order.getInt("can_comment"));
    }

    @Test
    public void evaluationKeepsItsTextAndStarsWhenAPhotoIsAdded() throws Exception {
        String token = signIn("13800003005");
        receivedOrder(token);
        Activity evaluate = evaluate();
        View item = row(evaluate.findViewById(R.id.recycle), 0);
        ((EditText) item.findViewById(R.id.edit)).setText("很合身，面料舒服");
        long now = SystemClock.uptimeMillis(); // a tap on the fourth star of the goods' rating
        // Only a down event at x 150, y 10 is sent, and the star bar takes its rating from where
        // the touch lands.
        item.findViewById(R.id.starBarZhiliang).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 10, 0));

        // The photo is added through the item's own photo grid after the text and stars are set,
        // so the assertions below show it did not reset them.
        pickPhoto(evaluate, row(item.findViewById(R.id.recycle), 0), Color.BLUE);
        evaluate.findViewById(R.id.register_btn).performClick();

        assertTrue(AppHost.waitFor(evaluate::isFinishing, 5000));
        // The newest comment on goods 1 is read without a token.
        JSONObject comment = call("goods.getgoodscomment", "goods_id", "1").getJSONObject("data").getJSONArray("list")
                .getJSONObject(0);
        assertEquals("很合身，面料舒服", comment.getString("content"));
        assertEquals(4, comment.getInt("goods_score"));
        // Exactly one image was attached to the comment.
        assertEquals(1, comment.getJSONArray("images_url").length());
    }
}
