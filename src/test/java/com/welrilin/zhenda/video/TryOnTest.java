/*
 * Drives the home screen's try-on tab under Robolectric and checks both what the tab shows and
 * what the server reports through call. openTryOn must run first, because it fills the shared
 * main, tab, goods and list fields that tapGoods and swipeUp read. It also waits until at least
 * six goods are loaded and position 5 is bound, so taps by name find a view holder. Each test sets
 * login state and server data first, then opens the tab.
 */
package com.welrilin.zhenda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.adapter.GoodsaiAdapter;
import com.welrilin.zhenda.ui.fragment.MainDetectFragment;
import com.welrilin.zhenda.util.MMKVUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The AI try-on tab of the home screen ("AI试衣"): dressing the model in a goods, and the user's own model photos. */
public class TryOnTest extends ShopFixture {

    /**
     * These four fields are set only by openTryOn; a helper called before it fails with a
     * NullPointerException.
     */
    private MainActivity main;
    private MainDetectFragment tab;
    private GoodsaiAdapter goods;
    private RecyclerView list;

    private void openTryOn() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the last MainDetectFragment the fragment manager lists. If there is none, tab
        // stays null and requireView below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainDetectFragment) {
                tab = (MainDetectFragment) f;
            }
        }
        list = tab.requireView().findViewById(R.id.recycle);
        goods = (GoodsaiAdapter) list.getAdapter();
        // The condition needs position 5 bound as well as six items loaded, so tapGoods gets a
        // non-null holder for rows up to that position.
        assertTrue(AppHost.waitFor(() -> goods.getData().size() >= 6 && list.findViewHolderForAdapterPosition(5) != null, 5000));
        // Each getNextStartedActivity call removes one queued intent, so the loop empties the
        // queue. A later check then sees only what the test's own tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the home screen opened on its own
        }
    }

    /** Taps the goods of that name in the try-on grid. */
    private void tapGoods(String name) {
        // Uses an exact name match and clicks the first matching row. A name no loaded goods has
        // ends in AssertionError.
        for (int i = 0; i < goods.getData().size(); i++) {
            GoodsListEntity g = goods.getData().get(i);
            if (name.equals(g.getName())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** A finger drags up the tab from near its bottom to near its top and lets go. */
    private void swipeUp() {
        View screen = tab.requireView();
        // For a 1000-pixel view, from is 800 and step is 120, so the five moves reach 680, 560,
        // 440, 320 and 200. The finger travels from 80% to 20% of the height.
        int from = screen.getHeight() * 4 / 5, step = screen.getHeight() * 6 / 50;
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t and x 360. Moves are 20 ms apart, and the up at t+120
        // comes after the last move at t+100.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, from, 0));
        for (int i = 1; i <= 5; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 360, from - step * i, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 360, from - step * 5, 0));
        AppHost.idle(500);
    }

    private static JSONArray photos(String token, int type) throws Exception {
        // Returns the data array for this user's token. The tests pass type 2 after a try-on and
        // type 1 for uploaded photos.
        return call("aitry.getFenshenImage", "token", token, "type", "" + type).getJSONArray("data");
    }

    @Test
    public void choosingATopDressesTheModelInIt() throws Exception {
        String token = signIn("13800003001");
        openTryOn();

        tapGoods("基础款纯棉短袖T恤");

        assertTrue(AppHost.waitFor(() -> tab.requireView().findViewById(R.id.selectedItemsContainer).getVisibility() == View.VISIBLE, 5000));
        // The result is checked on the server: exactly one type-2 photo must exist for this user.
        // The lambda cannot throw a checked exception, so a failed call is rethrown unchecked.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return photos(token, 2).length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5000));
    }

    @Test
    public void pullingUpAtTheGridsEndLoadsTheNextPage() {
        // With seven goods added, the asserted counts are 12 right after opening and 13 after
        // paging.
        AppHost.shop.addGoods(7);
        openTryOn();
        assertEquals(12, goods.getData().size());

        // Swipes at most ten times and stops as soon as the size leaves 12, so a late page does
        // not bring further swipes.
        for (int i = 0; i < 10 && goods.getData().size() == 12; i++) {
            swipeUp();
        }

        assertTrue(AppHost.waitFor(() -> goods.getData().size() == 13, 5000));
    }

    @Test
    public void myUploadedPhotosListInTheAvatarDialog() throws Exception {
        String token = signIn("13800003002");
        // The upload happens on the server before the tab opens, giving the dialog one photo to
        // list.
        call("aitry.uploadPhoto", "token", token, "image_url", AppHost.shop.url() + "/img/me.png");
        openTryOn();

        tab.requireView().findViewById(R.id.fenshenIcon).performClick();

        // The dialog is looked up by tag in the tab's child fragment manager, not the activity's.
        assertTrue(AppHost.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("fenshen_dialog") != null, 5000));
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("fenshen_dialog");
        AppHost.idle(200);
        RecyclerView photos = dialog.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Cross-checks the single listed item against the server's type-1 photos.
        assertEquals(1, photos(token, 1).length());
    }

    @Test
    public void choosingAGoodsWhileLoggedOutOpensLogin() throws Exception {
        // Logged out needs both the MMlogin flag set to false and an empty token.
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
        MMKVUtil.get().putString(BActivity.MMtoken, "");
        openTryOn();

        tapGoods("直筒牛仔裤");

        // The queue was emptied in openTryOn, so the next intent is the one the tap started.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle(300);
        // selectedItemsContainer staying GONE shows the goods was not applied to the model.
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.selectedItemsContainer).getVisibility());
    }
}
