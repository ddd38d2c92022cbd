/*
 * Exercises the home screen's outfit video feed under Robolectric. openFeed builds MainActivity,
 * moves the home ViewPager to page 2 and reads the TikTokAdapter into feed; tap and text then
 * reach row views through that adapter. Tests click feed rows and the dialogs returned by
 * ShadowDialog.getLatestDialog. They then check the adapter's data and the server's state read
 * through call. openPostsGoods goes one step further, from the first post's goods row to the goods
 * pages. After opening, the queue of started intents is drained, so later checks see only what the
 * test caused.
 */
package com.welrilin.zhenda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.MyCollectActivity;
import com.welrilin.zhenda.ui.adapter.PostCommentAdapter;
import com.welrilin.zhenda.ui.adapter.TikTokAdapter;
import com.welrilin.zhenda.ui.adapter.VideoCollectAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.fragment.CollectVideoFragment;
import com.welrilin.zhenda.ui.fragment.Main1Fragment;
import com.welrilin.zhenda.ui.fragment.MainStyleFragment2;
import com.welrilin.zhenda.util.MMKVUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The outfit video feed (home, tab "穿搭"): posts from the shop, likes, favourites and comments. */
public class VideoFeedTest extends ShopFixture {

    /**
     * Both fields are set by openFeed; tap, text and the intent checks depend on it having run.
     */
    private Activity main;
    private TikTokAdapter feed;

    /** Opens the home screen and swipes the top tabs to the video feed, as a user does. */
    private void openFeed() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by type. After setCurrentItem(2) selects the third page,
        // MainStyleFragment2 must be among the fragments, or find throws.
        Fragment home = find((FragmentActivity) main, Main1Fragment.class);
        ((ViewPager) home.requireView().findViewById(R.id.viewpage)).setCurrentItem(2);
        Fragment style = find((FragmentActivity) main, MainStyleFragment2.class);
        ViewPager2 pager = style.requireView().findViewById(R.id.viewpage2);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, which is where the
        // adapter is read from.
        feed = (TikTokAdapter) ((RecyclerView) pager.getChildAt(0)).getAdapter();
        // Needs three posts and row 0's like button bound, so tap(0, ...) and text(0, ...) find
        // views.
        assertTrue(AppHost.waitFor(() -> feed.getData().size() == 3 && feed.getViewByPosition(0, R.id.zanImg) != null, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // the feed starts playing after a short delay
        // Pops and discards queued intents until none remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }
    }

    /** Opens the feed and taps the first post's goods row: the post's goods pages. */
    private Activity openPostsGoods() {
        openFeed();
        AppHost.finishRequests(); // the post's goods arrive
        ((RecyclerView) feed.getViewByPosition(0, R.id.recycle)).getChildAt(0).performClick();
        // The click queues the goods screen's intent; AppHost.start turns it into the activity
        // returned.
        return AppHost.start(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Returns the first fragment of the given type, or throws AssertionError naming the class.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view with the id that is on screen (each goods page keeps buttons of its own further down). */
    private static View onScreen(View view, int id) {
        // Searches depth first. A view matches only if its id is right and getGlobalVisibleRect
        // reports part of it visible; the first hit in child order wins, and null means none is
        // visible.
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(int position, int id) {
        feed.getViewByPosition(position, id).performClick();
    }

    private String text(int position, int id) {
        return ((TextView) feed.getViewByPosition(position, id)).getText().toString();
    }

    private static JSONObject post(int id) throws Exception {
        // Passes the stored token, so per-user fields such as is_up and is_collection describe the
        // signed-in user.
        return call("posts.postsDetail", "posts_id", "" + id, "token", MMKVUtil.get().getString(BActivity.MMtoken))
                .getJSONObject("data");
    }

    private void logOut() {
        // Logged out means both the flag is false and the token is empty.
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
        MMKVUtil.get().putString(BActivity.MMtoken, "");
    }

    @Test
    public void feedShowsThePostsOfTheShop() throws Exception {
        signIn("13800001001");
        openFeed();

        // Checks the adapter's model and the rendered title separately.
        assertEquals("今日通勤穿搭", feed.getData().get(0).getTitle());
        assertEquals("今日通勤穿搭", text(0, R.id.title));
        // The like count starts at 12; the like test expects 13 after one like and 12 again after
        // undoing it.
        assertEquals("12", text(0, R.id.zanNums));
        assertEquals("共2件商品", text(0, R.id.goodsText));
    }

    @Test
    public void buyingAPostsGoodsOpensItsSpecs() throws Exception {
        signIn("13800001005");
        Activity goods = openPostsGoods();
        goods.findViewById(R.id.buy).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // The buy tap must have shown a GoodsSpecDialog, whose inventory label is then checked.
        assertTrue(spec instanceof GoodsSpecDialog);
        assertTrue(((TextView) spec.findViewById(R.id.inventory)).getText().toString().startsWith("库存："));
    }

    @Test
    public void aGoodsPagesOwnBuyButtonOrdersOne() throws Exception {
        signIn("13800001008");
        Activity goods = openPostsGoods();
        // Uses the buy button inside page 0's own item view, not the one onScreen would pick.
        RecyclerView pages = (RecyclerView) ((ViewPager2) goods.findViewById(R.id.viewpage2)).getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // The spec dialog opens with a quantity of 1.
        assertEquals("1", ((TextView) spec.findViewById(R.id.nums)).getText().toString());
        spec.findViewById(R.id.submit).performClick();
        // Lets pending requests finish before the order's intent is looked for.
        AppHost.finishRequests();
        assertNotNull(shadowOf(goods).getNextStartedActivity()); // the order
    }

    @Test
    public void buyingTheNextGoodsWithoutChoosingASpecOrdersThatGoods() throws Exception {
        signIn("13800001006");
        Activity goods = openPostsGoods();
        // Every page carries its own buy button, so only the visible one is tapped.
        onScreen(goods.getWindow().getDecorView(), R.id.buy).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        AppHost.idle(300);
        RecyclerView groups = spec.findViewById(R.id.recycleSpec);
        // Picks the last spec group, then the last option inside it.
        ViewGroup options = groups.getChildAt(groups.getChildCount() - 1).findViewById(R.id.recycle);
        options.getChildAt(options.getChildCount() - 1).performClick(); // the last size, not the default
        // Finishes the request the option change sends before submitting.
        AppHost.finishRequests();
        spec.findViewById(R.id.submit).performClick();
        AppHost.finishRequests();
        assertNotNull(shadowOf(goods).getNextStartedActivity()); // the first goods' order

        ViewPager2 pages = goods.findViewById(R.id.viewpage2);
        // Moves to the second goods page before reading its name.
        pages.setCurrentItem(1);
        AppHost.idle(300);
        // the pages follow the order in which the post's goods arrived: the name is read off the page
        String shown = ((TextView) ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.goodsName)).getText().toString();
        onScreen(goods.getWindow().getDecorView(), R.id.buy).performClick();
        // This submit goes through spec, the dialog captured for the first goods, and no option is
        // chosen this time.
        spec.findViewById(R.id.submit).performClick();
        AppHost.finishRequests();

        // The order screen is started from the queued intent; its projectName must match the
        // page's name.
        Activity order = AppHost.start(shadowOf(goods).getNextStartedActivity());
        assertTrue(AppHost.waitFor(() -> order.findViewById(R.id.projectName) != null, 5000));
        assertEquals(shown, ((TextView) order.findViewById(R.id.projectName)).getText().toString());
    }

    @Test
    public void likingTwiceTogglesTheLikeBack() throws Exception {
        signIn("13800001002");
        openFeed();

        tap(0, R.id.zanImg);
        // Waits on the adapter's is_up flag, then checks the text and the server. The server post
        // has id 1, which the test takes as row 0.
        assertTrue(AppHost.waitFor(() -> feed.getData().get(0).getIs_up() == 1, 5000));
        assertEquals("13", text(0, R.id.zanNums));
        assertEquals(1, post(1).getInt("is_up"));

        tap(0, R.id.zanImg);
        assertTrue(AppHost.waitFor(() -> feed.getData().get(0).getIs_up() == 0, 5000));
        assertEquals("12", text(0, R.id.zanNums));
        assertEquals(0, post(1).getInt("is_up"));
        // After undoing, the server's up_cnt returns to the starting 12.
        assertEquals(12, post(1).getInt("up_cnt"));
    }

    @Test
    public void collectingAPostPutsItInMyCollection() throws Exception {
        signIn("13800001003");
        openFeed();

        // Row 1 is checked against the server post with id 2.
        tap(1, R.id.collectImg);
        assertTrue(AppHost.waitFor(() -> feed.getData().get(1).getIs_collection() == 1, 5000));
        assertEquals("1", text(1, R.id.collectNums));
        assertEquals(1, post(2).getInt("is_collection"));

        // My collection is opened directly, not through the app's navigation.
        Activity mine = AppHost.start(new Intent(main, MyCollectActivity.class));
        AppHost.idle(300);
        SwipeRecyclerView grid = find((FragmentActivity) mine, CollectVideoFragment.class).requireView().findViewById(R.id.recycle);
        // The grid is a SwipeRecyclerView, and the VideoCollectAdapter is reached through
        // getOriginAdapter.
        VideoCollectAdapter list = (VideoCollectAdapter) grid.getOriginAdapter();
        assertTrue(AppHost.waitFor(() -> list.getData().size() == 1, 5000));
        // The single collected item must be post 2, the one tapped above.
        assertEquals(2, list.getData().get(0).getId());
    }

    @Test
    public void aCommentShowsInTheListAndCountsOnThePost() throws Exception {
        signIn("13800001004");
        openFeed();

        tap(0, R.id.commentImg);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet starts with a count of 0 comments for this post.
        assertEquals("共0条评论", ((TextView) sheet.findViewById(R.id.dialog_comments_num)).getText().toString());
        sheet.findViewById(R.id.dialog_comments_edit).performClick();
        // Tapping the sheet's edit box opens a separate input dialog, now the latest.
        Dialog input = ShadowDialog.getLatestDialog();
        assertFalse("send is off while the comment is empty", input.findViewById(R.id.submit).isEnabled());
        ((EditText) input.findViewById(R.id.edit)).setText("白T很百搭");
        input.findViewById(R.id.submit).performClick();

        PostCommentAdapter comments = (PostCommentAdapter) ((RecyclerView) sheet.findViewById(R.id.dialog_comment_recycle)).getAdapter();
        assertTrue(AppHost.waitFor(() -> !comments.getData().isEmpty(), 5000));
        PostCommentEntity shown = comments.getData().get(0);
        assertEquals("白T很百搭", shown.getContent());
        // The expected nickname carries the last four digits of the signed-in phone number.
        assertEquals("用户1004", shown.getNickname());
        assertEquals(1, post(1).getInt("comment_cnt"));
        JSONObject list = call("posts.getCommentList", "source_id", "1", "type", "1");
        assertEquals(1, list.getInt("count"));
        // The id shown in the list must equal the id of the server's first comment.
        assertEquals(shown.getId(), list.getJSONArray("data").getJSONObject(0).getString("id"));

        // The reply is typed into the input dialog captured earlier. The wait below checks that it
        // attached as a child of the shown comment.
        comments.getViewByPosition(0, R.id.huifu).performClick();
        ((EditText) input.findViewById(R.id.edit)).setText("谢谢");
        input.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> shown.getChild().size() == 1, 5000));
        assertEquals("谢谢", shown.getChild().get(0).getContent());
        // On the server the reply is the first child of the first comment.
        JSONObject reply = call("posts.getCommentList", "source_id", "1", "type", "1").getJSONArray("data")
                .getJSONObject(0).getJSONArray("child").getJSONObject(0);
        assertEquals(shown.getChild().get(0).getId(), reply.getString("id"));
    }

    @Test
    public void aCommentOfOnlySpacesCannotBeSent() throws Exception {
        signIn("13800001007");
        openFeed();
        // Records the server's comment count before the attempt.
        int before = call("posts.getCommentList", "source_id", "1", "type", "1").getInt("count");

        tap(0, R.id.commentImg);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comments_edit).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit)).setText("   ");

        View send = input.findViewById(R.id.submit);
        assertFalse("send is off while the comment is only spaces", send.isEnabled());
        long now = SystemClock.uptimeMillis(); // a finger's tap, which a disabled button ignores
        send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Any request a send might have started finishes here before the count is read again.
        AppHost.finishRequests();
        // The input dialog stays open after the refused send.
        assertTrue(input.isShowing());
        assertEquals(before, call("posts.getCommentList", "source_id", "1", "type", "1").getInt("count"));
    }

    @Test
    public void likingWhileLoggedOutOpensLoginAndLeavesThePost() throws Exception {
        logOut();
        openFeed();

        tap(0, R.id.zanImg);
        // Checks that the like tap queued the login screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        AppHost.idle(300);
        assertEquals(0, feed.getData().get(0).getIs_up());
        // Reads up_cnt without a token, confirming the stored count stayed at 12.
        assertEquals(12, call("posts.postsDetail", "posts_id", "1").getJSONObject("data").getInt("up_cnt"));
    }

    @Test
    public void commentingWhileLoggedOutOpensLogin() throws Exception {
        logOut();
        openFeed();

        tap(0, R.id.commentImg);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_comments_edit).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The comment sheet closes once login is started.
        assertTrue(!sheet.isShowing());
        assertEquals(0, call("posts.getCommentList", "source_id", "1", "type", "1").getInt("count"));
    }
}
