/*
 * Shows goods results in a single-page pager backed by one GoodsSearchFragment. initData runs
 * first and copies the jump parameters into fields. setEvent then builds the fragment and gives it
 * the type at once. The keyword and catid wait for a lifecycle callback that fires once the
 * fragment's view exists. Every header control only calls finish(), so the user goes back to
 * whatever screen launched this one.
 */
package com.welrilin.zhenda.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.databinding.ActivitySearchResultBinding;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.MyPagerAdapter;
import com.welrilin.zhenda.ui.fragment.GoodsSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods search results for the "key" parameter (and "key2", a category name, shown instead when
 * given). Type 1 comes from the search screen; type 2 from a category, narrowed by "catid". The
 * search bar and back arrow return to the search screen.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SearchResultActivity extends BActivity<ActivitySearchResultBinding> {
    /**
     * Kept in fields because the lifecycle callback reads them later, after initData has returned.
     */
    private String key;
    private String catid;
    private int type;
    private GoodsSearchFragment goodsSearchFragment;

    @Override
    public void initData(JumpParameter parameter) {
        key = parameter.getString("key");
        catid = parameter.getString("catid");
        type = parameter.getInt("type");
        String key2 = parameter.getString("key2");
        // The text shown is not always the text searched. With key "dress" and no key2, the bar
        // shows "dress". With key2 "Skirts", the bar shows "Skirts" but the fragment still
        // searches "dress".
        binding.searchText.setText(isNull(key2) ? key : key2);
    }

    @Override
    public void setEvent() {
        binding.back.setOnClickListener(v -> finish());
        binding.close.setOnClickListener(v -> finish());
        binding.searchLine.setOnClickListener(v -> finish());
        binding.search.setOnClickListener(v -> finish());
        binding.recycleSearch.setVisibility(View.GONE);

        goodsSearchFragment = new GoodsSearchFragment();
        // Set before the fragment goes into the pager adapter, so the type is already in place
        // when the pager attaches it.
        goodsSearchFragment.setType(type);
        // The fragment searches once its views exist, since setKeywords fills them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered with recursive false. FragmentStateAdapter adds its pages to this same
            // activity FragmentManager, so the page is reported here directly. If its view is ever
            // recreated, the keywords are set again.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // The identity check skips every other fragment whose view appears in this
                // manager.
                if (f == goodsSearchFragment) {
                    goodsSearchFragment.setKeywords(key, catid);
                }
            }
        }, false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(goodsSearchFragment);
        binding.viewpage2.setAdapter(new MyPagerAdapter(me, fragments));
        // Swiping is off; with one page there is nothing to swipe to.
        binding.viewpage2.setUserInputEnabled(false);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // One tab to match the one fragment page.
        tabs.add(new TabEntity("商品"));
        binding.tablayout.setTabData(tabs);
    }
}
