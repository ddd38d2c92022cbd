/*
 * Exercises a cold start without ShopFixture, so the first flag is not preset and the privacy
 * dialog appears. The servers are still shared across the class. The one test checks the landing
 * screen and that accepting stored first as false. It also checks that the first goods cell sits
 * below the category bar on a 1280-pixel-high screen, and that no goods id repeats in the grid.
 */
package com.welrilin.zhenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.fragment.MainStreetFragment;
import com.welrilin.zhenda.util.MMKVUtil;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: a first launch shows the privacy dialog; accepting it lands on the home tab, filled from the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void startServers() {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @After
    public void finishRequests() {
        AppHost.finishRequests();
    }

    @Test
    public void firstLaunchAcceptsPrivacyAndShowsGoodsFromTheShop() {
        // AppHost.launch returns the screen the launch sequence ends on, which must be
        // MainActivity.
        Activity screen = AppHost.launch();

        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(AppHost.visibleTexts(screen).contains("基础款纯棉短袖T恤"));
        // The default is true, so a missing key fails here and only a flag actually written as
        // false passes.
        assertTrue(!MMKVUtil.get().getBoolean("first", true));

        // The street's first goods cell shows, most of it, under the banner and the category bar.
        View street = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainStreetFragment).findFirst().get().requireView();
        // The category bar inside the street fragment's own view. The cell below must clear its
        // bottom edge.
        View bar = street.findViewById(R.id.gudingTabLayout);
        RecyclerView grid = street.findViewById(R.id.recycle);
        // getChildAt(0) is the first laid-out cell of the goods grid.
        View cell = grid.getChildAt(0);
        int[] barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        Rect shown = new Rect();
        assertTrue(cell.getGlobalVisibleRect(shown));
        // 1280 is the screen height in pixels for 640dp at xhdpi, density 2, from the class's
        // qualifiers. The cell must start at or below the bar's bottom, end on screen and show
        // more than half its height.
        assertTrue(shown.top >= barAt[1] + bar.getHeight() && shown.bottom <= 1280 && shown.height() > cell.getHeight() / 2);

        // Each goods shows once, though the tabs and the settings arrive after the first page is asked for.
        List<GoodsListEntity> goods = ((GoodsAdapter) grid.getAdapter()).getData();
        // Comparing the count of distinct ids with the list size fails if any page was added
        // twice.
        assertEquals(goods.size(), goods.stream().map(GoodsListEntity::getId).distinct().count());
    }
}
