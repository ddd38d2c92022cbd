/*
 * Shows coupons in three tabs, each backed by a CouponFragment given a status number 1, 2 or 3. A
 * ViewPager2 pages between them and a CommonTabLayout labels them. A tab tap moves the pager and a
 * page swipe moves the tab, so the two stay in step.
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
import com.welrilin.zhenda.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

    @DarkStatusBarTheme(true)
    @NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
    @Layout(R.layout.activity_coupon)
    public class CouponActivity extends BActivity {

        @BindView(R.id.tablayout)
        CommonTabLayout tablayout;
        @BindView(R.id.viewpage2)
        ViewPager2 viewpager2;
        /**
         * Order must match mFragments: tab index i labels page i, and both listeners pass
         * positions straight across.
         */
        private String[] mTitles = {"未使用", "已使用", "已过期"};
        private List<Fragment> mFragments = new ArrayList<>();
        private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        @Override
        public void setEvent() {
            initToolBar("优惠券");

            mFragments.add(new CouponFragment(1));//未使用
            mFragments.add(new CouponFragment(2));//已使用
            mFragments.add(new CouponFragment(3));//已过期

            // One tab entity is made per title, so the tab count follows mTitles while the page
            // count follows mFragments.
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i]));
            }
            tablayout.setTabData(mTabEntities);

            viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));

            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewpager2.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Swiping to a page selects the matching tab, the reverse of the tab listener above.
            viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    tablayout.setCurrentTab(position);
                }
            });
        }

        @Override
        public void initData(JumpParameter jumpParameter) {

        }
    }
