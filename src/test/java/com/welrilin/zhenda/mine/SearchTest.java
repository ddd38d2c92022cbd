/*
 * Drives the goods search screens under Robolectric against the ShopFixture shop. Most tests sign
 * in, open a screen with Robolectric or AppHost, then type and click as a user would. They wait
 * with AppHost.waitFor for the lists to load. Where the server keeps state, the test also reads it
 * back through call, mainly pages.searchHistory. That way the screen and the shop's own record are
 * both checked. The helpers read a list's size, find a view among the layout root's direct
 * children and fetch the history.
 */
package com.welrilin.zhenda.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.GoodsSearchAcitivity;
import com.welrilin.zhenda.ui.activity.SearchActivity;
import com.welrilin.zhenda.ui.activity.SearchResultActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Searching goods: the search screen's keywords and history, and the result lists. */
public class SearchTest extends ShopFixture {

    @Test
    public void searchRecordsTheKeywordAndClearingEmptiesTheHistory() throws Exception {
        String token = signIn("13800008001");
        // The controller is kept so the screen can later be paused and resumed, which the history
        // reload further down relies on.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        // Waiting for the four recommended keywords makes sure the screen's first load has
        // finished before anything is typed.
        assertTrue(AppHost.waitFor(() -> count(search, R.id.recycleRecommend) == 4, 5000));

        ((EditText) search.findViewById(R.id.edit)).setText("牛仔裤");
        search.findViewById(R.id.search).performClick();
        // The search click only queues an intent; AppHost.start launches it so the result screen
        // actually runs.
        Activity result = AppHost.start(shadowOf(search).getNextStartedActivity());

        assertEquals(SearchResultActivity.class, result.getClass());
        assertTrue(AppHost.waitFor(() -> count(result, R.id.recycleGoods) == 1, 5000));
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(result).contains("直筒牛仔裤"));
        // Searching itself records the keyword on the server, and entry 0 is the newest.
        assertEquals("牛仔裤", history(token).getJSONObject(0).getString("keywords"));

        // Back on the search screen the history reloads with the keyword; the clear icon empties it.
        controller.pause().resume();
        // One chip now shows the keyword just searched.
        assertTrue(AppHost.waitFor(() -> count(search, R.id.recycleHistory) == 1, 5000));
        topLevel(search, R.id.searchDel).performClick();
        // Clearing asks for confirmation first, and btnok is that dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();

        // Both the chip list and the server's history must be empty afterwards.
        assertTrue(AppHost.waitFor(() -> count(search, R.id.recycleHistory) == 0, 5000));
        assertEquals(0, history(token).length());
    }

    @Test
    public void deletingOneHistoryEntryKeepsTheOthers() throws Exception {
        String token = signIn("13800008002");
        // A goods.getlist request with a search_name records history on the server, so the screen
        // opens with two entries and nothing has to be typed.
        call("goods.getlist", "token", token, "where", "{\"search_name\":\"卫衣\"}");
        call("goods.getlist", "token", token, "where", "{\"search_name\":\"短袖\"}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recycleHistory);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        // Idling lets the RecyclerView lay out its rows, so getChildAt returns real chips.
        AppHost.idle(100);

        // The newest search comes first: the second chip is "卫衣".
        list.getChildAt(1).findViewById(R.id.searchDel).performClick();

        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        JSONArray left = history(token);
        assertEquals(1, left.length());
        // Only the tapped entry is deleted, and the other keyword stays on the server.
        assertEquals("短袖", left.getJSONObject(0).getString("keywords"));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // The keyword field is still empty here.
        search.findViewById(R.id.search).performClick();

        // No queued intent means the empty search never left the screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void categorySearchNarrowsToTheTypedKeyword() throws Exception {
        signIn("13800008004");
        GoodsSearchAcitivity goods = Robolectric.buildActivity(GoodsSearchAcitivity.class).setup().get();
        // Six goods show before any keyword is typed.
        assertTrue(AppHost.waitFor(() -> count(goods, R.id.recycleGoods) == 6, 5000));

        ((EditText) goods.findViewById(R.id.edit)).setText("卫衣");
        goods.findViewById(R.id.search).performClick();

        // This screen filters in place: the same list shrinks to the one matching item and no new
        // screen opens.
        assertTrue(AppHost.waitFor(() -> count(goods, R.id.recycleGoods) == 1, 5000));
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(goods).contains("落肩连帽卫衣"));
    }

    @Test
    public void filterKeepsTheCategoryOfItsScreen() throws Exception {
        signIn("13800008005");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("裤");
        search.findViewById(R.id.search).performClick();
        Activity result = AppHost.start(shadowOf(search).getNextStartedActivity());
        // The keyword matches two goods, and the category strip shows four categories.
        assertTrue(AppHost.waitFor(() -> count(result, R.id.recycleGoods) == 2 && count(result, R.id.recycleType) == 4, 5000));
        AppHost.idle(100);

        // The strip's first category, 上衣, holds no trousers; its filter, submitted as it stands, keeps to it.
        ((RecyclerView) result.findViewById(R.id.recycleType)).getChildAt(0).performClick();
        Activity category = AppHost.start(shadowOf(result).getNextStartedActivity());
        // Lets pending requests finish before counting, so the zero below is a loaded result
        // rather than an adapter that has not filled yet.
        AppHost.finishRequests();
        assertEquals(0, count(category, R.id.recycleGoods));
        // text4 opens the filter dialog, and its submit applies the filter unchanged.
        category.findViewById(R.id.text4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppHost.finishRequests();

        assertEquals(0, count(category, R.id.recycleGoods));
    }

    /**
     * Reads the adapter's count, which includes rows that are not laid out on screen.
     */
    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The screen's own view with this id, not a list row's (the rows reuse searchDel). */
    private static View topLevel(Activity activity, int id) {
        // The content frame's first child is the layout root; only its direct children are
        // checked, which skips the rows' searchDel views further down.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        // The message carries the numeric resource id that was not found.
        throw new AssertionError("no view " + id);
    }

    private static JSONArray history(String token) throws Exception {
        // Returns the server's history records in the order the server lists them; the tests treat
        // entry 0 as the newest.
        return call("pages.searchHistory", "token", token).getJSONArray("data");
    }
}
