/*
 * Shows the user's orders on five tabbed pages, from all orders through to those awaiting review.
 * Each page is an order list built with its own index. The page index passed in when the screen
 * opens picks the tab shown first. Tab taps move the pager and page changes move the tab, keeping
 * both in step.
 */
package com.welrilin.zhenda.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.MyPagerAdapter;
import com.welrilin.zhenda.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class OrderActivity extends BActivity {

    private int page;

    @Override
    public void initData(JumpParameter parameter) {
        // Index of the tab to open on. It is applied at the end of setEvent, after the adapter and
        // listeners are in place, and should lie between 0 and 4.
        page = parameter.getInt("page");
    }

    @Override
    public void setEvent() {
        initToolBar("订单列表");
        // Each fragment gets the same index as its tab title, from 0 for 全部 through 4 for 待评价.
        mFragments.add(new OrderFragment(0));
        mFragments.add(new OrderFragment(1));
        mFragments.add(new OrderFragment(2));
        mFragments.add(new OrderFragment(3));
        mFragments.add(new OrderFragment(4));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Uses the default animated page change when a tab is tapped.
                viewpager2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tablayout.setCurrentTab(position);
            }
        });
        // The page callback is already registered at this point, so the tab bar also moves to the
        // starting page. The second call asks for the same page with smooth scrolling off.
        viewpager2.setCurrentItem(page);
        viewpager2.setCurrentItem(page, false);
    }

    @BindView(R.id.viewpage2)
    ViewPager2 viewpager2;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Titles index the tabs and must stay aligned with the five fragments added in setEvent.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
}
