/*
 * Backs a classic ViewPager with fragments and titles from the caller: titles[i] labels
 * fragments.get(i). The array therefore needs at least as many entries as the list, or
 * getPageTitle throws.
 */
package com.welrilin.zhenda.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments with one title per page.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // With this behavior, only the visible page reaches RESUMED; off-screen pages stop at
        // STARTED, so their onResume runs only when shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
