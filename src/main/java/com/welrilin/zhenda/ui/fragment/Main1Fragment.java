/*
 * Shows a three-page ViewPager under a tab strip and keeps the two in step. Either path (a tab tap
 * or a page swipe) restyles the tab strip and search icon for the page and posts a TabEvent with
 * the page index. The fragment registers with EventBus in initDatas and unregisters in onDestroy.
 * In between it listens for CouponEvent, which jumps back to the middle page.
 */
package com.welrilin.zhenda.ui.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClick;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentMain1Binding;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.event.CouponEvent;
import com.welrilin.zhenda.event.PlayEvent;
import com.welrilin.zhenda.event.TabEvent;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.SearchActivity;
import com.welrilin.zhenda.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main1Fragment extends BaseBindingFragment<MainActivity, FragmentMain1Binding> {
    private String[] mTitles = {"AI试衣", " 逛街", "穿搭"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MainStyleFragment2 fragment1;
    private MainStreetFragment fragment2;
    private MainDetectFragment fragment3;
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public void initDatas() {
        // EventBus throws if an already registered subscriber registers again, so the guard keeps
        // a second initDatas call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragment1 = new MainStyleFragment2();
        fragment2 = new MainStreetFragment();
        fragment3 = new MainDetectFragment();
        // Pages are added in reverse of the field numbering, so page 0 is MainDetectFragment, page
        // 1 is MainStreetFragment and page 2 is MainStyleFragment2. Tab positions, setTabColor and
        // TabEvent all use these page indexes.
        mFragments.add(fragment3);
        mFragments.add(fragment2);
        mFragments.add(fragment1);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        binding.viewpage.setAdapter(new ViewPagerAdapter(me.getSupportFragmentManager(), mTitles, mFragments));
        binding.tablayout.setTabData(mTabEntities);
        binding.tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager here also fires onPageSelected whenever the page actually
                // changes, so setTabColor and the TabEvent post can run twice for one tap;
                // subscribers see the same position repeated.
                binding.viewpage.setCurrentItem(position);
                setTabColor(position);
                EventBus.getDefault().post(new TabEvent(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe drives the tab strip the same way a tap drives the pager, which keeps
                // both showing the same index.
                binding.tablayout.setCurrentTab(position);
                setTabColor(position);
                EventBus.getDefault().post(new TabEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs never
        // recreates a page.
        binding.viewpage.setOffscreenPageLimit(3);
        binding.tablayout.setCurrentTab(1);
        // The listener is already attached and the pager starts at 0, so this jump fires
        // onPageSelected(1). That styles the strip for page 1 and posts TabEvent(1) during setup,
        // with no animation.
        binding.viewpage.setCurrentItem(1,false);
    }

    /**
     * Posts PlayEvent(2, 0, position) before any styling. Page 2 gets all-white text, indicator
     * and the white search icon. Page 0 gets dark text with the white icon and a transparent strip
     * background. Any other index, in practice 1, gets dark text and the dark icon. The background
     * is only changed for page 0.
     */
    private void setTabColor(int position) {
        Log.e("33333333", "setTabColor: " +position);
        EventBus.getDefault().post(new PlayEvent(2,0,position));
        mTabEntities.clear();
        if (position == 2) {
            binding.search.setImageResource(R.mipmap.ic_mainsearchw);
            binding.tablayout.setTextSelectColor(getColorS(R.color.white));
            binding.tablayout.setTextUnselectColor(getColorS(R.color.white));
            binding.tablayout.setIndicatorColor(getColorS(R.color.white));
        } else if (position == 0) {
            binding.search.setImageResource(R.mipmap.ic_mainsearchw);
            binding.tablayout.setTextSelectColor(getColorS(R.color.color222));
            binding.tablayout.setTextUnselectColor(getColorS(R.color.color666));
            binding.tablayout.setIndicatorColor(getColorS(R.color.color222));
            binding.tablayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            binding.search.setImageResource(R.mipmap.ic_mainsearchb);
            binding.tablayout.setIndicatorColor(getColorS(R.color.color222));
            binding.tablayout.setTextSelectColor(getColorS(R.color.color222));
            binding.tablayout.setTextUnselectColor(getColorS(R.color.color666));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("Main1Fragment", "onPause: " );
        // The tab strip and search button are hidden while paused and shown again in onResume, so
        // they never show while another screen covers this one.
        binding.tablayout.setVisibility(View.INVISIBLE);
        binding.search.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tablayout.setVisibility(View.VISIBLE);
        binding.search.setVisibility(View.VISIBLE);
        Log.e("Main1Fragment", "onResume: " );
    }

    @Override
    public void setEvents() {
    }

    @OnClick(R.id.search)
    public void onClick() {
        // The PlayEvent is posted before SearchActivity is opened, so subscribers receive it
        // before the navigation starts.
        EventBus.getDefault().post(new PlayEvent(3,0,2));
        jump(SearchActivity.class);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(CouponEvent couponEvent) {
        // ThreadMode.MAIN delivers this on the UI thread, so the views can be touched directly.
        // The animated page change then runs onPageSelected, which restyles the strip and posts
        // TabEvent(1).
        binding.tablayout.setCurrentTab(1);
        binding.viewpage.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDatas; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
