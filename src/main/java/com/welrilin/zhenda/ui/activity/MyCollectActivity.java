/*
 * Shows the user's saved items on two pages, videos first and goods second. The pages sit in a
 * pager with swiping turned off, so the tab bar above it is the only way to switch. Selecting a
 * tab moves the pager without animation, and each page change moves the highlighted tab back, so
 * the two stay in step.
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
import com.welrilin.zhenda.ui.fragment.CollectGoodsFragment;
import com.welrilin.zhenda.ui.fragment.CollectVideoFragment;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_my_collect)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MyCollectActivity extends BActivity implements OnTabSelectListener {

    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    public void setEvent() {
        initToolBar("我的收藏");
        // Fragments are added in the same order as mTitles: index 0 must be the video list and 1
        // the goods list for tabs and pages to match.
        mFragments.add(new CollectVideoFragment());
        mFragments.add(new CollectGoodsFragment());
        viewpager2.setAdapter(new MyPagerAdapter(me,mFragments));
        viewpager2.setUserInputEnabled(false);//是否滑动
        viewpager2.setCurrentItem(0,false);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar in step whenever the page changes, including changes made
                // through setCurrentItem.
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        viewpager2.setCurrentItem(position,false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @BindView(R.id.viewpage2)
    ViewPager2 viewpager2;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Tab titles, whose count and order must match mFragments, since tab position i selects pager
     * page i.
     */
    private String[] mTitles = {"视频", "商品"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


}
