/*
 * Drives the shop's goods screens in Robolectric and checks each outcome twice, on screen and on
 * the server through ShopFixture.call. Most tests sign a fresh number in, seed the cart or orders
 * through the API, build MainActivity, and reach a page by tapping its tab or a list row. They
 * then wait with AppHost.waitFor for the replies. Helpers at the end find fragment views, follow
 * started intents, find list rows and read the cart back from the server. ask wraps call so it can
 * run inside waitFor lambdas.
 */
package com.welrilin.zhenda.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.GoodsCommentActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.MyCollectActivity;
import com.welrilin.zhenda.ui.activity.OrderCreateActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.fragment.CollectGoodsFragment;
import com.welrilin.zhenda.ui.fragment.Main4Fragment;
import com.welrilin.zhenda.ui.fragment.MainStreetFragment;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The goods jobs: the street and its categories, goods detail, spec and cart, the cart tab, collecting, coupons, comments. */
public class GoodsTest extends ShopFixture {

    // ---- street and goods detail ----

    @Test
    public void streetListsGoodsAndCategoryTabFiltersThem() throws Exception {
        // Built and set up directly; street() waits until the street fragment has a view.
        View street = street(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = street.findViewById(R.id.recycle);
        TabLayout tabs = street.findViewById(R.id.gudingTabLayout);
        // Five tabs plus a known goods name in the adapter mean both the category bar and the
        // first page have arrived.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 5 && names(list).contains("直筒牛仔裤"), 5000));
        // The title of tab 4 must match before it is selected, so the filter below is known to be
        // the right category.
        assertEquals("裤装", tabs.getTabAt(4).getText());

        // Selecting the tab in code, as a tap would, reloads the list for that category.
        tabs.getTabAt(4).select();

        // equals, not contains: the list must hold exactly these two in this order, so the earlier
        // page has to be replaced and not appended.
        assertTrue(AppHost.waitFor(() -> names(list).equals(List.of("直筒牛仔裤", "休闲束脚运动裤")), 5000));
        // names() reads the adapter, while texts() confirms that the rows are also bound to shown
        // TextViews.
        assertTrue(texts(list).containsAll(List.of("直筒牛仔裤", "休闲束脚运动裤")));
        // The same category asked for straight on the server, by cat_id in a JSON where clause,
        // must also give two goods.
        JSONObject server = call("goods.getlist", "where", "{\"cat_id\":\"22\"}").getJSONObject("data");
        assertEquals(2, server.getJSONArray("list").length());
    }

    @Test
    public void goodsClickOpensDetailWithNameParamsAndPrice() throws Exception {
        // openDetail reaches the detail by tapping the goods' row in the street list.
        Activity detail = openDetail("落肩连帽卫衣");

        assertTrue(AppHost.waitFor(() -> "落肩连帽卫衣".equals(text(detail, R.id.goodsName)), 5000));
        // Goods id 2 is the one just opened. Its server detail supplies the expected prices.
        JSONObject server = call("goods.getdetial", "id", "2").getJSONObject("data");
        // The old price is shown as the server price behind a fixed prefix, and the promotion
        // price is what the PriceView draws.
        assertEquals("原价￥" + server.getString("price"), text(detail, R.id.oldPrice));
        assertEquals(server.getString("promotion_price"), money(detail.findViewById(R.id.priceView)));
        // The params arrive in a separate list that may bind later, hence the wait.
        assertTrue(AppHost.waitFor(() -> texts(detail.findViewById(R.id.recycleParams)).contains("加绒"), 5000));
        // The goods has no comments yet, so the count reads zero.
        assertEquals("商品评价（0）", text(detail, R.id.commentNums));
    }

    // ---- spec and cart add ----

    @Test
    public void chosenSpecIsAddedToTheCart() throws Exception {
        // Signed in first, so the cart button opens the spec sheet and not the login screen (see
        // addToCartLoggedOutOpensLogin).
        String token = signIn("13800001001");
        Activity detail = openCartSheet("基础款纯棉短袖T恤");

        // The sheet's views are found through the activity's window, and detail.findViewById
        // reaches them too.
        View black = viewWithText(detail.getWindow().getDecorView(), "黑色");
        assertNotNull("spec option shown", black);
        // The click listener sits on the list row, not on the option's text, so item() climbs to
        // the row.
        item(black).performClick();
        // Waits until the chosen spec shows in the size line before submitting.
        assertTrue(AppHost.waitFor(() -> text(detail, R.id.size).contains("黑色"), 5000));
        detail.findViewById(R.id.submit).performClick();

        // Polled with ask because the add completes after submit returns.
        assertTrue(AppHost.waitFor(() -> cartLines(token).length() == 1, 5000));
        JSONObject line = cartLines(token).getJSONObject(0);
        // The line's product spec text must name the chosen option, and the sheet's untouched
        // quantity gives one unit.
        assertTrue(line.getJSONObject("products").getString("spes_desc").contains("黑色"));
        assertEquals(1, line.getInt("nums"));
    }

    @Test
    public void buyNowSheetShowsTheQuantityThatIsOrdered() throws Exception {
        String token = signIn("13800001009");
        Activity detail = openCartSheet("基础款纯棉短袖T恤");
        // One tap on add raises the sheet's quantity from 1 to 2.
        detail.findViewById(R.id.add).performClick();
        assertEquals("2", text(detail, R.id.nums));
        detail.findViewById(R.id.submit).performClick();
        // Waits until the line exists and the sheet has closed, found by nums no longer being
        // present.
        assertTrue(AppHost.waitFor(() -> cartLines(token).length() == 1 && detail.findViewById(R.id.nums) == null, 5000));

        // Reopening the sheet through buy must keep the quantity last chosen, 2, and not reset it
        // to 1.
        detail.findViewById(R.id.buy).performClick();
        AppHost.idle(500);
        assertEquals("2", text(detail, R.id.nums));
        detail.findViewById(R.id.submit).performClick();

        // The wait's result is not asserted; next() below fails if no OrderCreateActivity was
        // started.
        AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000);
        // next() skips any other intents the detail started before the order screen's one.
        Activity order = AppHost.start(next(detail, OrderCreateActivity.class));
        // The order screen lists the goods as x2, the quantity carried over from the sheet.
        assertTrue(AppHost.waitFor(() -> texts(order.findViewById(R.id.recycleGoods)).contains("x2"), 5000));
    }

    @Test
    public void addToCartLoggedOutOpensLogin() throws Exception {
        // With the login flag false, the cart button must start the login screen instead of the
        // sheet.
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
        Activity detail = openDetail("碎花雪纺半身裙");

        detail.findViewById(R.id.addcert).performClick();

        assertEquals(LoginByPhoneActivity.class.getName(), next(detail, LoginByPhoneActivity.class).getComponent().getClassName());
    }

    // ---- the cart tab ----

    @Test
    public void cartQuantityChangeReachesTheServer() throws Exception {
        String token = signIn("13800001002");
        // Adds one unit of goods 5's default product on the server before the cart tab loads.
        call("cart.add", "token", token, "product_id", firstProduct(5), "nums", "1");
        // cartTab taps the bottom bar's fourth tab and returns the cart fragment's view.
        View cart = cartTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = cart.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> texts(list).contains("直筒牛仔裤"), 5000));

        // The quantity field is tapped before the plus button, with a short idle in between.
        row(list, R.id.buyinput).performClick();
        AppHost.idle(100);
        row(list, R.id.buyadd).performClick();

        // The field must read 2 before the server is checked, since the update is sent after the
        // tap.
        assertTrue(AppHost.waitFor(() -> "2".equals(((TextView) row(list, R.id.buyinput)).getText().toString()), 5000));
        assertEquals(2, cartLines(token).getJSONObject(0).getInt("nums"));
    }

    @Test
    public void quantityBeyondStockIsRefusedAndKept() throws Exception {
        String token = signIn("13800001003");
        // Goods 4's default product. Its stock is read from the server so the cart line can be
        // filled to the limit.
        String product = firstProduct(4);
        int stock = call("goods.getproductinfo", "id", product).getJSONObject("data").getInt("stock");
        // nums equals the stock, so one more unit would exceed it.
        call("cart.add", "token", token, "product_id", product, "nums", String.valueOf(stock));
        View cart = cartTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = cart.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> texts(list).contains("工装夹克外套"), 5000));

        row(list, R.id.buyinput).performClick();
        AppHost.idle(100);
        row(list, R.id.buyadd).performClick();

        // String.valueOf turns a missing toast into "null", so the contains check can't throw.
        assertTrue(AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("库存不足"), 5000));
        // The field keeps the stock figure instead of stock + 1, and the server line is unchanged.
        assertEquals(String.valueOf(stock), ((TextView) row(list, R.id.buyinput)).getText().toString());
        assertEquals(stock, cartLines(token).getJSONObject(0).getInt("nums"));
    }

    @Test
    public void specChangedInTheCartEditsTheLine() throws Exception {
        String token = signIn("13800001008");
        // Goods 1's default product, whose spec text must not yet contain the option chosen below.
        call("cart.add", "token", token, "product_id", firstProduct(1), "nums", "1");
        View cart = cartTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = cart.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        // Precondition: the current spec text doesn't already contain the option chosen below.
        assertFalse(((TextView) row(list, R.id.guige)).getText().toString().contains("黑色"));

        // Tapping the row's spec text (guige) must open a GoodsSpecDialog over the cart.
        row(list, R.id.guige).performClick();
        AppHost.idle(300);
        // getLatestDialog returns the most recently shown dialog.
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(spec instanceof GoodsSpecDialog);
        // Here the option is found inside the dialog's own window, unlike the detail screen's
        // sheet.
        item(viewWithText(spec.getWindow().getDecorView(), "黑色")).performClick();
        assertTrue(AppHost.waitFor(() -> ((TextView) spec.findViewById(R.id.size)).getText().toString().contains("黑色"), 5000));
        spec.findViewById(R.id.submit).performClick();

        // The row and the first server line must both carry the new spec, so the existing line is
        // edited.
        assertTrue(AppHost.waitFor(() -> ((TextView) row(list, R.id.guige)).getText().toString().contains("黑色"), 5000));
        assertTrue(cartLines(token).getJSONObject(0).getJSONObject("products").getString("spes_desc").contains("黑色"));
    }

    @Test
    public void deletingAllEmptiesTheCart() throws Exception {
        String token = signIn("13800001004");
        call("cart.add", "token", token, "product_id", firstProduct(1), "nums", "1");
        // Two lines: one unit of goods 1 and two of goods 6.
        call("cart.add", "token", token, "product_id", firstProduct(6), "nums", "2");
        View cart = cartTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = cart.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));

        // bianji switches the cart into edit mode. There checkbox selects every line and buy
        // deletes them.
        cart.findViewById(R.id.bianji).performClick();
        cart.findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.buy).performClick();
        // The deletion is confirmed through btnok in the dialog that opens.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnok).performClick();

        // The empty-state text shows once no line is left.
        assertTrue(AppHost.waitFor(() -> texts(cart).contains("暂无内容~"), 5000));
        assertEquals(0, cartLines(token).length());
        // The edit toggle is hidden when there is nothing left to edit.
        assertEquals(View.GONE, cart.findViewById(R.id.bianji).getVisibility());
    }

    @Test
    public void staleTokenOnTheCartTabSendsToLogin() throws Exception {
        // A token the server doesn't know, stored together with a login flag set as if signed in.
        MMKVUtil.get().putString(BActivity.MMtoken, "expired");
        MMKVUtil.get().putBoolean(BActivity.MMlogin, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        cartTab(main);

        // The app must clear MMlogin once the server refuses the token; MMKVUtil reads a missing
        // key as false too.
        assertTrue(AppHost.waitFor(() -> !MMKVUtil.get().getBoolean(BActivity.MMlogin), 5000));
        assertNotNull(next(main, LoginByPhoneActivity.class));
        // Confirms on the server that this token is refused, with code 14007.
        assertEquals(14007, call("cart.getlist", "token", "expired").getInt("code"));
    }

    // ---- collecting, coupons, comments ----

    @Test
    public void collectedGoodsShowInMyCollect() throws Exception {
        String token = signIn("13800001005");
        Activity detail = openDetail("工装夹克外套");
        // The wait's result is not asserted, but it lets the detail finish loading before the
        // goods is collected.
        AppHost.waitFor(() -> "工装夹克外套".equals(text(detail, R.id.goodsName)), 5000);

        // collectImg collects the goods shown on the detail.
        detail.findViewById(R.id.collectImg).performClick();
        // Counted on the server: this account's collection list must hold exactly one goods.
        assertTrue(AppHost.waitFor(() -> count(ask("user.goodscollectionlist", "token", token)) == 1, 5000));

        // Started by intent with the detail as context. The collect tab bar's second tab (index 1)
        // is then tapped through its children, as cartTab does, to show the goods page.
        FragmentActivity collect = (FragmentActivity) AppHost.start(new Intent(detail, MyCollectActivity.class));
        ((ViewGroup) ((CommonTabLayout) collect.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        // The idle lets the goods page's fragment attach before its view is looked up.
        AppHost.idle(300);
        // fragmentView also looks in child fragment managers, so the page is found wherever it is
        // attached.
        View goods = fragmentView(collect, CollectGoodsFragment.class);
        assertTrue(AppHost.waitFor(() -> texts(goods).contains("工装夹克外套"), 5000));
    }

    @Test
    public void couponTakenFromDetailIsTheUsers() throws Exception {
        String token = signIn("13800001006");
        Activity detail = openDetail("落肩连帽卫衣");
        AppHost.waitFor(() -> "落肩连帽卫衣".equals(text(detail, R.id.goodsName)), 5000);

        // couponText opens the list of coupons for this goods.
        detail.findViewById(R.id.couponText).performClick();
        AppHost.idle(500);
        // Any row whose button still reads 领取 is a coupon not yet claimed.
        View take = viewWithText(detail.getWindow().getDecorView(), "领取");
        assertNotNull("an unclaimed coupon shown", take);
        // The row's parent is the coupon list. Its adapter position is kept because the row view
        // may be rebound after the claim.
        RecyclerView coupons = (RecyclerView) item(take).getParent();
        int position = coupons.getChildAdapterPosition(item(take));
        String name = ((TextView) item(take).findViewById(R.id.name)).getText().toString();
        take.performClick();

        // The row is looked up again by position, so the check reads the button as rebound after
        // the reply.
        assertTrue(AppHost.waitFor(() -> "已领取".equals(((TextView) coupons.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.use)).getText().toString()), 5000));
        // The user's coupons, asked for with status 1, must include the claimed coupon's name.
        JSONArray mine = call("coupon.couponList", "token", token, "status", "1").getJSONObject("data").getJSONArray("list");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mine.length(); i++) {
            names.add(mine.getJSONObject(i).getString("name"));
        }
        assertTrue(names.contains(name));
    }

    @Test
    public void commentsOfTheGoodsShowOnTheCommentScreen() throws Exception {
        // Another account's full buy, ship, receive and evaluate cycle on goods 3 gives the one
        // comment.
        comment("13800001007", 3, "裙摆很飘逸");
        Activity detail = openDetail("碎花雪纺半身裙");
        // The detail's count reads one, from the comment just made.
        assertTrue(AppHost.waitFor(() -> "商品评价（1）".equals(text(detail, R.id.commentNums)), 5000));

        detail.findViewById(R.id.commentNums).performClick();
        // Tapping the count must start GoodsCommentActivity, which is then started by hand.
        Activity comments = AppHost.start(next(detail, GoodsCommentActivity.class));

        RecyclerView list = comments.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> texts(list).contains("裙摆很飘逸"), 5000));
        // The screen shows as many rows as the server counts for goods 3.
        assertEquals(count(call("goods.getgoodscomment", "goods_id", "3")), list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /**
     * A buyer's comment on goods, made on the server the way a purchase ends: bought with balance,
     * shipped by the shop (its delay set to none), received and evaluated.
     */
    private static void comment(String mobile, int goodsId, String text) throws Exception {
        String token = signIn(mobile);
        // cart.add's data is the new cart line's id, used directly as cart_ids.
        String cartId = call("cart.add", "token", token, "product_id", firstProduct(goodsId), "nums", "1").getString("data");
        // The ship address must exist before order.create. The first entry returned is used.
        call("user.editship", "token", token, "name", "张三", "mobile", mobile, "area_id", "110105", "address", "一号院");
        String ship = call("user.getusership", "token", token).getJSONArray("data").getJSONObject(0).getString("id");
        String order = call("order.create", "token", token, "cart_ids", cartId, "uship_id", ship)
                .getJSONObject("data").getString("order_id");
        call("user.pay", "token", token, "ids", order, "payment_code", "balancepay");
        // A ship delay of zero lets the paid order ship at once. finally puts it back to 60
        // seconds even when the status check fails, so later tests keep the usual delay.
        AppHost.shop.setShipAfterSeconds(0);
        try {
            // The order must reach unified_status 3 before it is confirmed.
            assertEquals(3, call("order.details", "token", token, "order_id", order).getJSONObject("data").getInt("unified_status"));
        } finally {
            AppHost.shop.setShipAfterSeconds(60);
        }
        call("order.confirm", "token", token, "order_id", order);
        // The evaluation is keyed by the order item's id, read after confirming.
        String item = call("order.details", "token", token, "order_id", order).getJSONObject("data")
                .getJSONArray("items").getJSONObject(0).getString("id");
        // items is JSON text mapping the item id to its score of 5 and the comment text.
        JSONObject reply = call("user.orderevaluate", "token", token, "order_id", order,
                "items", new JSONObject().put(item, new JSONObject().put("goods_score", 5).put("textarea", text)).toString());
        // The reply text serves as the failure message, so a refusal shows why.
        assertTrue(reply.toString(), reply.getBoolean("status"));
    }

    /** Opens the goods detail the way the street opens it: a click on the goods in the list. */
    /** Opens the goods' detail and its spec sheet through 加入购物车. */
    private static Activity openCartSheet(String name) {
        // Waits for the name, so the goods has loaded before the cart button is tapped, then idles
        // 500 ms for the sheet to show.
        Activity detail = openDetail(name);
        AppHost.waitFor(() -> name.equals(text(detail, R.id.goodsName)), 5000);
        detail.findViewById(R.id.addcert).performClick();
        AppHost.idle(500);
        return detail;
    }

    /**
     * Builds a fresh MainActivity each time and finds the goods by name in the street adapter. It
     * scrolls the row into view, clicks it, and starts the detail intent that the click recorded.
     */
    private static Activity openDetail(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = street(main).findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> names(list).contains(name), 5000));
        int position = names(list).indexOf(name);
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, so the list
        // is scrolled first.
        list.scrollToPosition(position);
        AppHost.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppHost.start(next(main, GoodsDetailActivity.class));
    }

    private static View street(FragmentActivity main) {
        // Returns null if the fragment's view doesn't appear within 5000 ms.
        AppHost.waitFor(() -> fragmentView(main, MainStreetFragment.class) != null, 5000);
        return fragmentView(main, MainStreetFragment.class);
    }

    /** Taps the cart tab of the bottom bar. */
    private static View cartTab(MainActivity main) {
        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(3).performClick();
        // The idle lets the cart fragment attach before its view is looked up.
        AppHost.idle(300);
        return fragmentView(main, Main4Fragment.class);
    }

    /** Names of the goods the street's list holds, scrolled into view or not. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, so rows scrolled out of view still count.
        for (GoodsListEntity goods : ((GoodsAdapter) list.getAdapter()).getData()) {
            names.add(goods.getName());
        }
        return names;
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Searches top-level fragments and one level of their children; deeper nesting isn't
        // searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child.getView();
                }
            }
        }
        return null;
    }

    /** The next activity the given one started of the given type. */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent;
        // Pops started intents until one matches. The ones skipped are consumed and can't be read
        // again.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** The list row a view sits in (the view a list's item click listens on). */
    private static View item(View view) {
        // Climbs parents until the next one up is a RecyclerView; that view is the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View row(RecyclerView list, int id) {
        // Always the first laid-out row; the cart tests that use it hold one line.
        return list.getChildAt(0).findViewById(id);
    }

    private static JSONArray cartLines(String token) {
        // opt methods give null instead of throwing, so a reply without data surfaces at the
        // caller as null.
        return ask("cart.getlist", "token", token, "display", "all").optJSONObject("data").optJSONArray("list");
    }

    /** call(...) for use inside a waitFor condition. */
    private static JSONObject ask(String method, String... keysAndValues) {
        // Wraps the checked exception in an unchecked one so lambdas can call it.
        try {
            return call(method, keysAndValues);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String firstProduct(int goodsId) throws Exception {
        // The id of the goods' default product, from data.product in its detail.
        return call("goods.getdetial", "id", String.valueOf(goodsId)).getJSONObject("data").getJSONObject("product").getString("id");
    }

    private static int count(JSONObject reply) {
        // optInt gives 0 when count is missing.
        return reply.optJSONObject("data").optInt("count");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Texts of every shown TextView under root, on screen or scrolled away. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root, new ArrayList<>())) {
            // Trimmed, unlike viewWithText, so padding spaces don't break contains checks.
            texts.add(view.getText().toString().trim());
        }
        return texts;
    }
}
