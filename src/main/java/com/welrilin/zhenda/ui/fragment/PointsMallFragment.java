/*
 * Shows a points-mall screen with a banner above a five-column grid of goods loaded page by page.
 * initDatas sizes the banner and wires the grid and refresh listener, and setEvents starts the
 * banner configuration request and the first goods page. The banner click handler is installed
 * only when the configuration reply arrives and, by banner type, opens one of three screens. Goods
 * are requested PAGE_SIZE at a time, and a page shorter than that ends load-more.
 */
package com.welrilin.zhenda.ui.fragment;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentPointsMallBinding;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.SearchActivity;
import com.welrilin.zhenda.ui.activity.TikTokActivity;
import com.welrilin.zhenda.ui.activity.WebActivity;
import com.welrilin.zhenda.ui.adapter.MainBannerAdapter;
import com.welrilin.zhenda.ui.adapter.PointsMallAdapter;
import com.welrilin.zhenda.util.ViewUtil;

import java.util.List;

public class PointsMallFragment extends BaseBindingFragment<MainActivity, FragmentPointsMallBinding> implements OnRefreshLoadMoreListener {

    private static final String API_URL = "https://api.shop.example/api.html";

    /**
     * One-based number of the next goods page; advanced only after a full page arrives.
     */
    private int page = 1;
    private PointsMallAdapter pointsMallAdapter;
    private MainBannerAdapter mainBannerAdapter;
    /**
     * Used both as the request limit and as the threshold for a full page, so the two stay in
     * step.
     */
    private static final int PAGE_SIZE = 12;

    private String[] imgs = {
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831518468352c30b6b90.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831550468352d70d1324.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831496568352b5513251.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831569868352e320a5b3.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831482768352acbebf9f.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831518468352c30b6b90.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831550468352d70d1324.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831496568352b5513251.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831569868352e320a5b3.jpg",
            "https://cdn.shop.example/static/uploads/images/2025/05/27/174831482768352acbebf9f.jpg",
    };

    @Override
    public void initDatas() {
        setBannerView();
        binding.smart.setOnRefreshLoadMoreListener(this);
        // Five items per grid row.
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(me, 5));
        pointsMallAdapter = new PointsMallAdapter(R.layout.adapter_poins_mall);
        binding.mRecyclerView.setAdapter(pointsMallAdapter);
        pointsMallAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens goods detail with the item's id, its goods id and a status of 1.
            jump(GoodsDetailActivity.class, new JumpParameter()
                    .put("id", pointsMallAdapter.getData().get(position).getId())
                    .put("goodsID", pointsMallAdapter.getData().get(position).getGoods_id())
                    .put("status",1)

            );
        });
    }

    private void setBannerView() {
        ViewGroup.LayoutParams lp = binding.banner.getLayoutParams();
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // Height is three quarters of the screen height less 80 dp; the division comes first, so
        // the remainder is dropped. With a 2000 px screen and 80 dp at 240 px, this gives 1760 / 4
        // = 440, then 440 * 3 = 1320 px.
        lp.height = ((screenHeight - ViewUtil.dp2px(me, 80)) / 4) * 3;
        binding.banner.setLayoutParams(lp);
        // The banner adapter starts with no data; getBannerData fills it once the configuration
        // arrives.
        mainBannerAdapter = new MainBannerAdapter(null, me);
        binding.banner.setAdapter(mainBannerAdapter);

    }

    @Override
    public void setEvents() {
        // The two requests run independently, so either reply may arrive first.
        getBannerData();
        getData();
    }

    private void getTypeData() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page reset and list clear come before the request so the reply is appended to an
        // empty grid.
        page = 1;
        pointsMallAdapter.getData().clear();
        pointsMallAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        PostRequest<JddResponse<List<GoodsListEntity>>> params = OkGo.<JddResponse<List<GoodsListEntity>>>post(API_URL)
                .params("method", "goods.goodsList")
                .params("page", page)
                .params("limit", PAGE_SIZE)
                .params("show_type", 2);
        params.execute(new JsonCallback<JddResponse<List<GoodsListEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<GoodsListEntity>>> response) {
                // The refresh is finished on both the success and the error path, so the header
                // spinner always stops.
                binding.smart.finishRefresh();
                List<GoodsListEntity> list = response.body().data;
                // Null data closes load-more normally and leaves page unchanged, so the next pull
                // asks for the same page again.
                if (list == null) {
                    binding.smart.finishLoadMore();
                    return;
                }
                Log.i("dql", "list.size()===" + list.size());
                pointsMallAdapter.addData(list);
                // A full page of 12 advances page and keeps load-more open; 7 items closes it. If
                // the total is an exact multiple, for example 24, page 3 returns none and only
                // then is load-more closed.
                if (list.size() >= PAGE_SIZE) {
                    page++;
                    binding.smart.finishLoadMore();
                } else {
                    binding.smart.finishLoadMoreWithNoMoreData();

                }

            }

            @Override
            public void onError(Response<JddResponse<List<GoodsListEntity>>> response) {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request; page is unchanged, so the next load-more retries the same page.
                super.onError(response);
                binding.smart.finishRefresh();
                binding.smart.finishLoadMore();
            }
        });

    }

    @OnClick({R.id.search})
    public void onClick() {
        jump(SearchActivity.class);
    }


    private void getBannerData() {
        // Uses a plain string callback and parses the body itself with the shared Gson instance,
        // rather than going through JsonCallback.
        OkGo.<String>get("https://api.shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        SettingEntity settingEntity = GsonFactory.getSingletonGson().fromJson(response.body(), SettingEntity.class);
                        mainBannerAdapter.setDatas(settingEntity.getPoints_banner_list());
                        // The listener is set again on each reply and reads the banner list from
                        // that reply.
                        binding.banner.setOnBannerListener((o, i) -> {
                            List<SettingEntity.BannerListBean> bannerList = settingEntity.getPoints_banner_list();
                            Log.i("dql", "bannerList.size()====" + bannerList.size());

                            // Clicks at an index past the end of the list are ignored.
                            if (bannerList.size() <= i) return;
                            // Type "1" opens the value as a web URL, "2" opens goods detail with
                            // the value as id, "3" opens TikTokActivity with the value as id; any
                            // other type does nothing.
                            switch (bannerList.get(i).getBanner_type()) {
                                case "1":
                                    jump(WebActivity.class, new JumpParameter().put("url", bannerList.get(i).getBanner_value()));
                                    break;

                                case "2":
                                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", bannerList.get(i).getBanner_value()));
                                    break;
                                case "3":
                                    jump(TikTokActivity.class, new JumpParameter().put("id", bannerList.get(i).getBanner_value()));
                                    break;
                            }
                        });
                    }
                });
    }

}
