/*
 * Runs a home screen fragment with three parts inside a pull-to-refresh layout: a banner driven by
 * settings, two category tab bars that mirror each other, and a paged two-column goods grid.
 * initDatas wires the adapters, the tab listeners and the scroll listener. setEvents then starts
 * three requests: settings (which fill the banner), categories (which fill both tab bars) and the
 * first page of goods. The shared fields page, mPosition and searchGoodsEntity decide what each
 * refresh, load-more or tab change fetches. Tab 0 uses the plain list endpoint; any other tab
 * searches by that tab's category id.
 */
package com.welrilin.zhenda.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentStreetBinding;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.GoodsTypesEntity;
import com.welrilin.zhenda.entity.MainGoodsListEntity;
import com.welrilin.zhenda.entity.SearchGoodsEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.event.CouponGoodsEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.KeFuActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.TikTokActivity;
import com.welrilin.zhenda.ui.activity.WebActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.adapter.MainBannerAdapter;
import com.welrilin.zhenda.util.ViewUtil;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshLoadMoreListener so that binding.smart, once it is registered in initDatas,
 * calls onRefresh and onLoadMore here.
 */
public class MainStreetFragment extends BaseBindingFragment<MainActivity, FragmentStreetBinding> implements OnRefreshLoadMoreListener {



    /**
     * Next page to request, starting at 1. It resets to 1 on refresh, tab change and coupon event,
     * and goes up only after a successful response that shows more pages may follow.
     */
    private int page = 1;
    /**
     * Sent as the limit of both list requests; getData also compares the number of returned items
     * against it.
     */
    private static final int PAGE_SIZE = 10;

    private GoodsAdapter goodsAdapter;
    private MainBannerAdapter mainBannerAdapter;
    /**
     * Filled by getDefultSetting and null until that response arrives. The banner click listener
     * reads banner entries from it when a banner is clicked.
     */
    SettingEntity settingEntity;
    private PopupWindow mPopupWindow;

    /**
     * Set while one tab bar programmatically selects the same tab in the other bar, or while tabs
     * are being added to both bars. Selecting a
     * tab fires that bar's own listener, so without this flag the two listeners would keep
     * selecting each other.
     */
    boolean isSyncing = false;

    /**
     * Sent as the order parameter of the category search; nothing in this class changes it.
     */
    private String condition = "sort asc";
    /**
     * Filter sent as JSON in the where parameter; selecting a tab sets its cat_id and clears
     * search_name.
     */
    private SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();
    private String screenJson = "{}";

    private TabLayout tabLayoutBanner;



    /**
     * 0 routes to the plain goods list; any other value indexes childBeans to get the category id.
     */
    private int mPosition = 0;       // 记录当前选中tab位置

    /**
     * Children of every top-level category, flattened, with a name-only entry inserted at index 0,
     * so a tab index equals a list index in both bars.
     */
    List<GoodsTypesEntity.ChildBean> childBeans = new ArrayList<>();

    @Override
    public void initDatas() {

        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initDatas from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.smart.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new GoodsAdapter(R.layout.item_maingoods);
        // With no item animator, clearing and refilling the grid on a tab change redraws at once.
        binding.recycle.setItemAnimator(null);
        binding.recycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recycle.setAdapter(goodsAdapter);

        // The banner starts with no data; getDefultSetting supplies the list later.
        mainBannerAdapter = new MainBannerAdapter(null,me);
        binding.banner.setAdapter(mainBannerAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped item's id as the "id" extra.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", goodsAdapter.getData().get(position).getId()));
            }
        });



        //滚动超过轮播图后显示的吸顶栏
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears an earlier no-more-data state so load-more works again for the new tab.
                binding.smart.resetNoMoreData();
                Log.i("dql", "===========tabLayout");
                // Recorded before the syncing check, so the mirrored bar's callback stores the
                // same value.
                mPosition = tab.getPosition();
                // Returns early when this selection came from the other bar or from tabLayoutData,
                // so one tap leads to one fetch. Example: a tap on tab 3 in gudingTabLayout sets
                // the flag and selects tab 3 here; this callback returns, and gudingTabLayout's
                // own callback clears the grid and fetches.
                if (isSyncing) return;
                if (!isSyncing){
                    isSyncing = true;
                    // The flag stays set around the mirrored select, so the other bar's callback
                    // returns early.
                    binding.gudingTabLayout.selectTab(binding.gudingTabLayout.getTabAt(tab.getPosition()));
                    isSyncing = false;
                }
                // The grid starts over at page 1 and empty, so the new tab's results are not added
                // after the old ones.
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                if (mPosition==0){
                    getData();
                }else {
                    // Index is valid because tabLayoutData added tabs in childBeans order after
                    // the placeholder went to index 0.
                    GoodsTypesEntity.ChildBean bean = childBeans.get(mPosition);
                    searchGoodsEntity.setCat_id(bean.getId()+"");
                    searchGoodsEntity.setSearch_name("");
                    getSearchDataCategorize();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });


        //与吸顶栏同步选中
        binding.gudingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same steps as the tabLayout listener with the bars swapped; change both
                // together.
                binding.smart.resetNoMoreData();
                Log.i("dql", "===========gudingTabLayout");
                mPosition = tab.getPosition();
                if (isSyncing) return;
                if (!isSyncing){
                    isSyncing = true;
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tab.getPosition()));
                    isSyncing = false;
                }
                page = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                if (mPosition==0){
                    getData();
                }else {
                    GoodsTypesEntity.ChildBean bean = childBeans.get(mPosition);
                    searchGoodsEntity.setCat_id(bean.getId()+"");
                    searchGoodsEntity.setSearch_name("");
                    getSearchDataCategorize();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Scroll offset at which tabLayout appears. If height came out as 450, scrollY 449 hides
        // the bar and 450 shows it.
        int height = ViewUtil.dp2px(getActivity(),150);
        Log.i("dql", "banner的高度:" + height);

        binding.nestedScr.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("dql", "scrollX:" + scrollX + " scrollY:" + scrollY + " oldScrollX:" + oldScrollX + " oldScrollY:" + oldScrollY);
                if (scrollY >= height) {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.tabLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Adds one tab per childBeans entry to each bar, in list order, after any tabs already there.
     * isSyncing is held because the first addTab on an empty TabLayout selects that tab and fires
     * the listeners. Those listeners then return early instead of fetching, since setEvents
     * already loads page 1.
     */
    private void tabLayoutData(){
        isSyncing = true;
        for (GoodsTypesEntity.ChildBean childBean : childBeans) {
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(childBean.getName());
            binding.tabLayout.addTab(tab);

            TabLayout.Tab tab1 = binding.gudingTabLayout.newTab().setText(childBean.getName());
            binding.gudingTabLayout.addTab(tab1);
        }
        isSyncing = false;

    }





    @Override
    public void setEvents() {
        // The three requests run on their own, and their callbacks may arrive in any order.
        getDefultSetting();
        Log.i("dql", "==================setEvents");

        getTypeData();
        getData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page that the last successful response already advanced, and the endpoint
        // chosen by mPosition.
        if (mPosition==0){
            getData();
        }else {
            getSearchDataCategorize();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getData appends its results, so without this clear the first page would show twice.
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        if (mPosition==0){
            getData();
        }else {
            getSearchDataCategorize();
        }
    }

    private void getDefultSetting() {
        // Only onSuccess is overridden; on other outcomes settingEntity stays null and the banner
        // stays empty.
        OkGo.<String>get("https://shop-api.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = GsonFactory.getSingletonGson();
                settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                mainBannerAdapter.setDatas(settingEntity.getBanner_list());
                // The banner is set up again once settings arrive.
                getBannerView();

            }
        });
    }

    //顶部轮播图
    private View getBannerView() {

        //banner_type 1：打开网页；2：打开商品；3：打开视频
        if (settingEntity != null) {
            // Skipped while settings are null, which happens when getData's response arrives
            // before the settings.
            binding.banner.setLoopTime(settingEntity.getBanner_switch_time());
        }
        // Reads settingEntity when a banner is clicked, so position indexes the same banner_list
        // given to mainBannerAdapter; any other banner_type does nothing.
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Each case passes banner_value, as "id" for goods and video or as "url" for the
                // web page.
                switch (settingEntity.getBanner_list().get(position).getBanner_type()) {
                    case "2":
                        jump(GoodsDetailActivity.class, new JumpParameter().put("id", settingEntity.getBanner_list().get(position).getBanner_value()));
                        break;
                    case "1":
                        jump(WebActivity.class, new JumpParameter().put("url", settingEntity.getBanner_list().get(position).getBanner_value()));
                        break;
                    case "3":
                        jump(TikTokActivity.class, new JumpParameter().put("id", settingEntity.getBanner_list().get(position).getBanner_value()));
                        break;
                }
            }
        });

        // Both callers ignore the return value.
        return null;
    }

    private void setTabSelectedAppearance(View view) {
        // 设置选中状态
        view.setSelected(true);
    }


    /**
     * Category search: posts page, limit, order and the serialized searchGoodsEntity to
     * goods.getlist.
     */
    private void getSearchDataCategorize() {

        HashMap<String, String> param = new HashMap<>();
        // Rebuilt on each call, so the cat_id from the latest tab selection is what gets sent.
        screenJson = JSON.toJSONString(searchGoodsEntity);
        Log.e("11111111", "onClick: " + screenJson);

        OkGo.<JddResponse<MainGoodsListEntity>>post("https://shop-api.example/api.html").params("method", "goods.getlist")
                .params("page", page)
                .params("limit", PAGE_SIZE)
                .params("order", condition)
                .params("where", screenJson)
                .execute(new JsonCallback<JddResponse<MainGoodsListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MainGoodsListEntity>> response) {
                        // The refresh indicator is finished even when status is false. The
                        // load-more indicator is finished as failed on a false status.
                        binding.smart.finishRefresh();
                        // A false status leaves the grid as it was.
                        if (response.body().status) {
                            // isLoading is true only during a load-more, so later pages are
                            // appended; a refresh or tab change replaces the list.
                            if (binding.smart.isLoading()) {
                                goodsAdapter.addData(response.body().data.getList());
                            } else {
                                goodsAdapter.setNewInstance(response.body().data.getList());
                            }
                            // Example: total_page 3 after loading page 2 moves page to 3 and
                            // allows one more load; after page 3, no more data is flagged.
                            if (response.body().data.getTotal_page() > page) {
                                page++;
                                binding.smart.finishLoadMore();
                            } else {
                                binding.smart.finishLoadMoreWithNoMoreData();
                            }


                        } else {
                            binding.smart.finishLoadMore(false);
                        }

                    }
                });

    }

    /**
     * Called once from setEvents; each call adds to childBeans without clearing it first.
     */
    private void getTypeData(){
        OkGo.<JddResponse<List<GoodsTypesEntity>>>post("https://shop-api.example/api.html").params("method", "categories.getallcat").
                execute(new JsonCallback<JddResponse<List<GoodsTypesEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsTypesEntity>>> response) {

                        List<GoodsTypesEntity> data = response.body().data;
                        Log.i("dql", "分类数据:" + new Gson().toJson(data));

                        // Only second-level children become tabs; top-level entries get no tab.
                        for (GoodsTypesEntity datum : data) {
                            List<GoodsTypesEntity.ChildBean> child = datum.getChild();
                            childBeans.addAll(child);
                        }

                        GoodsTypesEntity.ChildBean childBean = new GoodsTypesEntity.ChildBean();
                        childBean.setName("全部");
                        // The placeholder has no id and maps to tab 0, which the listeners send to
                        // getData rather than to a category search.
                        childBeans.add(0,childBean);


                        tabLayoutData();

                    }
                });
    }


    /**
     * Plain goods list used for tab 0 and for the coupon event. It always appends the returned
     * page, so callers clear the grid before asking for page 1.
     */
    private void getData() {

        OkGo.<JddResponse<List<GoodsListEntity>>>post("https://shop-api.example/api.html").params("method", "goods.goodsList").params("page", page).params("limit", PAGE_SIZE)
                .params("show_type",1)
                .execute(new JsonCallback<JddResponse<List<GoodsListEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsListEntity>>> response) {

                        binding.smart.finishRefresh();
                        if (response.body().status) {
                            List<GoodsListEntity> data = response.body().data;
                            // Applies the banner loop time and click listener again on each
                            // successful page.
                            getBannerView();
                            // The empty view shows when the adapter holds no items after this
                            // response.
                            goodsAdapter.setEmptyView(me.getEmptyView("暂无商品~", R.mipmap.view_empty));
                            goodsAdapter.addData(data);
                            // The response is a bare list with no page count, so a full page is
                            // taken to mean more may follow. Example: 10 items move page forward,
                            // while 7 items mark no more data.
                            if (data.size() >= PAGE_SIZE) {
                                page++;
                                binding.smart.finishLoadMore();
                            } else {
                                binding.smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.smart.finishLoadMore(false);
                        }

                    }
                });

    }


    /**
     * close hides the dapeiLine view, and nothing in this class shows it again.
     */
    @OnClicks({R.id.dapeiLine, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dapeiLine:
                jump(KeFuActivity.class);
                break;
            case R.id.close:
                binding.dapeiLine.setVisibility(View.GONE);
                break;
        }


    }

    private void fenleiPopupWindow() {


// 加载PopupWindow的菜单布局
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so the root's layout params come from the PopupWindow sizes
        // below.
        View popupView = inflater.inflate(R.layout.popup_layout, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.mRecyclerView);

// 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

// 设置PopupWindow的背景和动画
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background drawable gives the popup a background, and the animation
        // style applies when it shows and hides.
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);



    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initDatas.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPlayEvent(CouponGoodsEvent event) {
        // Always reloads the plain list from page 1, whatever tab is selected, and leaves
        // mPosition as it is.
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        getData();
    }

    //放大ViewPager2内部RecyclerView的触摸阈值，降低滑动灵敏度
    public static void changeViewPaer2(ViewPager2 viewPager2) {
        // Any reflection failure, such as a missing private field, is caught and leaves the slop
        // as it was.
        try {
            // Reads ViewPager2's private RecyclerView field, then that RecyclerView's private
            // touch slop.
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager2);
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int slop = (int) touchSlop.get(recyclerView);
            // Example: a slop of 8px becomes 32px, so a drag has to move four times as far before
            // it counts as a scroll.
            touchSlop.set(recyclerView, slop * 4);
        } catch (Exception e) {
        }
    }


}
