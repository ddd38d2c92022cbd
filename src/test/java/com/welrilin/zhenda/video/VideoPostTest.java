/*
 * Opens single posts in TikTokActivity from several entry points: my likes, an intent with an id
 * extra, a view link and a search result. It checks likes, comment replies, the comment box and
 * reports, against both the screen and the server through call. posts waits for a one-item
 * TikTokAdapter with a bound like button, then runs the main looper 600 ms, so later clicks reach
 * bound views. nextScreen pops one queued intent and returns its class name, or null when none is
 * queued. Server data a test needs is created through call before the screen opens.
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
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.MyUpPostActivity;
import com.welrilin.zhenda.ui.activity.TikTokActivity;
import com.welrilin.zhenda.ui.activity.VideoReportActivity;
import com.welrilin.zhenda.ui.activity.VideoReportNextActivity;
import com.welrilin.zhenda.ui.adapter.GoodsReportAdapter;
import com.welrilin.zhenda.ui.adapter.PostCommentAdapter;
import com.welrilin.zhenda.ui.adapter.TikTokAdapter;
import com.welrilin.zhenda.ui.adapter.VideoCollectAdapter;
import com.welrilin.zhenda.ui.adapter.VideoSearchAdapter;
import com.welrilin.zhenda.ui.dialog.InputCommentDialog;
import com.welrilin.zhenda.ui.fragment.VideoSearchFragment;
import com.welrilin.zhenda.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** One post on its own screen (TikTokActivity), reached from my likes, a search, a link; replies and reports. */
public class VideoPostTest extends ShopFixture {

    /**
     * Reads the adapter from the ViewPager2's inner RecyclerView and requires exactly one post.
     */
    private static TikTokAdapter posts(Activity post) {
        ViewPager2 pager = post.findViewById(R.id.viewpage2);
        TikTokAdapter adapter = (TikTokAdapter) ((RecyclerView) pager.getChildAt(0)).getAdapter();
        assertTrue(AppHost.waitFor(() -> adapter.getData().size() == 1 && adapter.getViewByPosition(0, R.id.zanImg) != null, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen starts playing after a short delay
        return adapter;
    }

    /** Opens a post the way a shared link or a push does: the post id as an intent extra. */
    private static Activity openPost(String id) {
        // The id goes in as a String extra named "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TikTokActivity.class).putExtra("id", id);
        return AppHost.start(intent);
    }

    /**
     * Removes the intent it returns, so repeated calls walk through the queue.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void myLikedPostOpensAndUnlikingItThereDropsItFromMyLikes() throws Exception {
        String token = signIn("13800002001");
        // Likes posts 1 and 3 on the server before the likes screen loads.
        call("posts.userUp", "token", token, "type", "1", "source_id", "1");
        call("posts.userUp", "token", token, "type", "1", "source_id", "3");

        Activity likes = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MyUpPostActivity.class));
        RecyclerView grid = likes.findViewById(R.id.recycle);
        VideoCollectAdapter liked = (VideoCollectAdapter) grid.getAdapter();
        assertTrue(AppHost.waitFor(() -> liked.getData().size() == 2, 5000));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Built through an ActivityController, so the test can later drive the screen's lifecycle
        // itself.
        ActivityController<TikTokActivity> screen = Robolectric.buildActivity(TikTokActivity.class,
                shadowOf(likes).getNextStartedActivity()).setup();
        TikTokAdapter post = posts(screen.get());
        assertEquals("今日通勤穿搭", ((TextView) post.getViewByPosition(0, R.id.title)).getText().toString());
        // Shows 13: the feed's starting count of 12 plus the like given above.
        assertEquals("13", ((TextView) post.getViewByPosition(0, R.id.zanNums)).getText().toString());
        post.getViewByPosition(0, R.id.zanImg).performClick();
        assertTrue(AppHost.waitFor(() -> post.getData().get(0).getIs_up() == 0, 5000));
        assertEquals("12", ((TextView) post.getViewByPosition(0, R.id.zanNums)).getText().toString());
        // The screen is paused, stopped and destroyed before the likes list is read. The list must
        // then have dropped post 1 and kept post 3.
        screen.pause().stop().destroy();

        assertEquals(1, liked.getData().size());
        assertEquals(3, liked.getData().get(0).getId());
        // The server's list of this user's likes also holds one post.
        assertEquals(1, call("posts.postsUpList", "token", token).getJSONObject("data").getInt("total"));
    }

    @Test
    public void moreRepliesOfACommentLoadFromTheCommentDetail() throws Exception {
        String token = signIn("13800002002");
        // The top-level comment's id becomes mid, which marks each of the twelve calls below as a
        // reply to it.
        String mid = call("posts.addComment", "token", token, "source_id", "2", "type", "1", "content", "好看")
                .getJSONObject("data").getString("id");
        for (int i = 1; i <= 12; i++) {
            call("posts.addComment", "token", token, "source_id", "2", "type", "1", "mid", mid, "content", "回复" + i);
        }
        Activity screen = openPost("2");
        TikTokAdapter post = posts(screen);

        post.getViewByPosition(0, R.id.commentImg).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Shows 13, counting the top comment plus its 12 replies.
        assertEquals("共13条评论", ((TextView) sheet.findViewById(R.id.dialog_comments_num)).getText().toString());
        RecyclerView list = sheet.findViewById(R.id.dialog_comment_recycle);
        PostCommentAdapter comments = (PostCommentAdapter) list.getAdapter();
        assertTrue(AppHost.waitFor(() -> !comments.getData().isEmpty() && list.findViewHolderForAdapterPosition(0) != null, 5000));
        PostCommentEntity comment = comments.getData().get(0);
        assertEquals(12, comment.getChild_count());

        TextView all = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all);
        assertEquals("展开 12 条回复", all.getText().toString());
        // Tapped twice with an idle between. After the second tap all 12 replies are loaded and
        // more_child is false.
        all.performClick();
        AppHost.idle(200);
        all.performClick();
        assertTrue(AppHost.waitFor(() -> comment.getChild().size() == 12, 5000));
        // The replies arrive in the order they were created, so 回复12 sits at index 11.
        assertEquals("回复12", comment.getChild().get(11).getContent());
        assertTrue(!comment.isMore_child());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.huifu).performClick();
        // Tapping the reply button must show an InputCommentDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputCommentDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCommentBoxStaysUnderTheListSoASecondCommentCanBeWritten() throws Exception {
        signIn("13800002005");
        Activity screen = openPost("3");
        TikTokAdapter post = posts(screen);

        post.getViewByPosition(0, R.id.commentImg).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        PostCommentAdapter comments = (PostCommentAdapter) ((RecyclerView) sheet.findViewById(R.id.dialog_comment_recycle)).getAdapter();
        View box = sheet.findViewById(R.id.dialog_comments_edit);
        // A false isLayoutRequested means the box has been laid out since its last change, so its
        // visible rect below can be trusted.
        assertTrue(AppHost.waitFor(() -> !box.isLayoutRequested(), 5000)); // the sheet opens
        String[] words = {"这套好看", "求裤子链接"};
        for (int i = 0; i < words.length; i++) {
            Rect shown = new Rect();
            // The box is whole on screen only when its visible rect is as tall as the view.
            assertTrue("说点什么 shows whole on the sheet", box.getGlobalVisibleRect(shown) && shown.height() == box.getHeight());
            box.performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.edit)).setText(words[i]);
            input.findViewById(R.id.submit).performClick();
            // A final copy of the current word, for use in the lambda.
            String said = words[i];
            // Each round waits for the new comment and a settled layout before checking the box
            // again for the second comment.
            assertTrue(AppHost.waitFor(() -> comments.getData().stream().anyMatch(c -> said.equals(c.getContent()))
                    && !box.isLayoutRequested(), 5000));
        }
        // Both comments reached post 3 on the server.
        assertEquals(2, call("posts.getCommentList", "source_id", "3", "type", "1").getInt("count"));
        sheet.findViewById(R.id.dialog_close_comment).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void reportingAPostSendsTheChosenReason() throws Exception {
        signIn("13800002003");
        Activity screen = openPost("1");
        TikTokAdapter post = posts(screen);

        post.getViewByPosition(0, R.id.shareImg).performClick();
        AppHost.idle(500);
        // The report button is looked up in the window's decor view after the share tap and an
        // idle, not in the adapter row.
        screen.getWindow().getDecorView().findViewById(R.id.report).performClick();
        Activity reasons = AppHost.start(shadowOf(screen).getNextStartedActivity());
        assertEquals(VideoReportActivity.class, reasons.getClass());
        RecyclerView list = reasons.findViewById(R.id.recycle);
        GoodsReportAdapter adapter = (GoodsReportAdapter) list.getAdapter();
        // Four reasons are expected; the one at position 1 is chosen.
        assertTrue(AppHost.waitFor(() -> adapter.getData().size() == 4, 5000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity detail = AppHost.start(shadowOf(reasons).getNextStartedActivity());
        assertEquals(VideoReportNextActivity.class, detail.getClass());
        // The chosen reason's text is carried to the detail screen.
        assertEquals("虚假宣传", ((TextView) detail.findViewById(R.id.text)).getText().toString());
        ((EditText) detail.findViewById(R.id.edit)).setText("标价和实物不符");
        // The counter shows 193: 200 minus the 7 characters just typed.
        assertEquals("193/200", ((TextView) detail.findViewById(R.id.textNums)).getText().toString());
        detail.findViewById(R.id.submit).performClick();

        // Success means the detail screen finishes and a confirmation toast is shown.
        assertTrue(AppHost.waitFor(detail::isFinishing, 5000));
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likingAPostWhileLoggedOutIsRefusedAndLeadsToLogin() throws Exception {
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
        MMKVUtil.get().putString(BActivity.MMtoken, "");
        // The count is read without a token before the screen opens, for comparison after the
        // refused like.
        int likes = call("posts.postsDetail", "posts_id", "3").getJSONObject("data").getInt("up_cnt");
        Activity screen = openPost("3");
        TikTokAdapter post = posts(screen);
        // Empties the queue so the wait below sees only the like tap's intent.
        while (nextScreen(screen) != null) {
            // drops what the screen opened on its own
        }

        post.getViewByPosition(0, R.id.zanImg).performClick();

        assertTrue(AppHost.waitFor(() -> LoginByPhoneActivity.class.getName().equals(nextScreen(screen)), 5000));
        assertEquals(0, post.getData().get(0).getIs_up());
        assertEquals("" + likes, ((TextView) post.getViewByPosition(0, R.id.zanNums)).getText().toString());
        // The server's up_cnt is unchanged.
        assertEquals(likes, call("posts.postsDetail", "posts_id", "3").getJSONObject("data").getInt("up_cnt"));
    }

    @Test
    public void aLinkWithAPostIdOpensThatPost() {
        // Adding CATEGORY_BROWSABLE and resolving with MATCH_DEFAULT_ONLY needs a manifest filter
        // that accepts a browser's link; the handler must be MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhenda://share?posts_id=3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        // The resolved class is set on the intent explicitly before it is started.
        Activity main = AppHost.start(link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name));
        Intent opened;
        // Skips other intents until a TikTokActivity intent appears. If the queue runs out first,
        // opened is null and assertNotNull fails.
        do {
            opened = shadowOf(main).getNextStartedActivity(); // passes what the home screen opens on its own
        } while (opened != null && !opened.getComponent().getClassName().equals(TikTokActivity.class.getName()));
        assertNotNull(opened);
        Activity screen = AppHost.start(opened);
        // The post opened must be the one the link names, post 3.
        assertEquals("周末约会穿什么", posts(screen).getData().get(0).getTitle());
    }

    @Test
    public void videoSearchListsMatchingPostsAndOpensOne() throws Exception {
        signIn("13800002004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is made directly with its keywords set before it is added. commitNow
        // attaches it at once, so requireView works on the next line.
        VideoSearchFragment search = new VideoSearchFragment();
        search.setKeywords("卫衣");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        RecyclerView list = search.requireView().findViewById(R.id.recycle);
        VideoSearchAdapter found = (VideoSearchAdapter) list.getAdapter();
        assertTrue(AppHost.waitFor(() -> !found.getData().isEmpty() && list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(1, found.getData().size());
        assertEquals("秋冬卫衣这样搭", found.getData().get(0).getTitle());
        // The server's search also returns exactly one post for the keyword.
        assertEquals(1, call("posts.searchPostsList", "keywords", "卫衣").getJSONArray("data").length());
        while (nextScreen(main) != null) {
            // drops what the home screen opened on its own
        }

        // The tap must queue the post screen, which then shows the searched post.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity screen = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals("秋冬卫衣这样搭", posts(screen).getData().get(0).getTitle());
    }
}
