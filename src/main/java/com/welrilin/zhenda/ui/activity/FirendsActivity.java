/*
 * Shows two FriendsFragment pages, built with 1 and 2, in a ViewPager2 whose swiping is turned
 * off, and switches between them with a CommonTabLayout. setEvent builds the pages and adapter,
 * hooks tab clicks to the pager, and then requests user info. The tab titles, tab entries and the
 * page-change callback that keeps the selected tab in step with the pager are set up only when
 * that request reports success.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.MyPagerAdapter;
import com.welrilin.zhenda.ui.fragment.FriendsFragment;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_firends)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class FirendsActivity extends BActivity implements OnTabSelectListener {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpager2;

    /**
     * These are the default labels. On a successful user-info response, getUserInfo overwrites
     * each slot with its label plus a count, and only then builds the tab entries from them.
     */
    private String[] mTitles = {"我的粉丝","间接粉丝"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled only on the user-info success path, so the tab layout has no tabs until that response
     * arrives.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void setEvent() {
        initToolBar("我的粉丝");

        FriendsFragment friendsFragment1 = new FriendsFragment(1);
        mFragments.add(friendsFragment1);
        FriendsFragment friendsFragment2 = new FriendsFragment(2);
        mFragments.add(friendsFragment2);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(me,mFragments);
        viewpager2.setAdapter(pagerAdapter);
        // With swiping off, tab selection is the only way the page changes here.
        viewpager2.setUserInputEnabled(false);
        viewpager2.setCurrentItem(0,false);
        tablayout.setOnTabSelectListener(this);

        // Called last so the pager, adapter and tab listener already exist when the response comes
        // back.
        getUserInfo();
    }

    @Override
    public void onTabSelect(int position) {
        // Passing false jumps straight to the page without a smooth-scroll animation.
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    private void getUserInfo(){

        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api.html")
                .params("method","user.info")
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status){
                            // Each count is appended directly to its label; for example, a
                            // zhi_count of 5 gives "我的粉丝5".
                            mTitles[0] = "我的粉丝"+ response.body().data.getZhi_count();
                            mTitles[1] = "间接粉丝"+ response.body().data.getJian_count();

                            for (int i = 0; i < mTitles.length; i++) {
                                mTabEntities.add(new TabEntity(mTitles[i]));
                            }
                            // setTabData receives the two entries built just above, in the same
                            // order as the two fragments.
                            tablayout.setTabData(mTabEntities);

                            tablayout.setCurrentTab(0);
                            // Tab clicks drive the pager through onTabSelect, and this callback
                            // mirrors pager changes back to the tabs, so the two stay aligned in
                            // both directions.
                            viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    tablayout.setCurrentTab(position);
                                }
                            });
                        }
                    }
                });
    }

}
