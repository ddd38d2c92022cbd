/*
 * Lists coupons filtered by a status passed through the constructor, 10 rows per request, with
 * pull-to-refresh and load-more. Tapping a row's use button either posts a CouponEvent and closes
 * the host CouponActivity or opens the coupon's goods detail screen. initDatas wires the adapter,
 * child-click handling and refresh listener, and setEvents loads page 1. Each reply appends its
 * list and decides from total_page whether load-more stays open.
 */
package com.welrilin.zhenda.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentListBinding;
import com.welrilin.zhenda.entity.CouponListEntity;
import com.welrilin.zhenda.event.CouponEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.CouponActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.adapter.Couponadapter;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseBindingFragment<CouponActivity, FragmentListBinding> implements OnRefreshLoadMoreListener {
    private int page = 1;
    /**
     * Sent as the status parameter of every list request; stays 0 when the no-argument constructor
     * is used.
     */
    private int status;
    private Couponadapter couponadapter;
    public CouponFragment(){
    }

    public CouponFragment(int status){
        this.status = status;
    }
    @Override
    public void initDatas() {
        couponadapter = new Couponadapter(R.layout.item_coupon);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(couponadapter);
        couponadapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only clicks on the child view with the id use are handled; any other child id
                // falls through with no effect.
                if(view.getId()==R.id.use){
                    // An is_new of 1 posts the CouponEvent and then closes the host activity with
                    // me.finish(). Any other value opens GoodsDetailActivity with the coupon's
                    // goods_id as "id".
                    if(couponadapter.getData().get(position).getIs_new()==1){
                        EventBus.getDefault().post(new CouponEvent());
                        me.finish();
                    }else{
                        jump(GoodsDetailActivity.class,new JumpParameter().put("id",couponadapter.getData().get(position).getGoods_id()));
                    }
                }
            }
        });
        binding.smart.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setEvents() {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page is reset and the list cleared before the request, so page 1 replaces the rows on
        // screen rather than following them.
        page = 1;
        couponadapter.getData().clear();
        couponadapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // This request sends status, the page and limit 10.
        OkGo.<JddResponse<CouponListEntity>>post("https://api.mall.example/api.html")
                .params("method", "coupon.couponList")
                .params("status", status)
                .params("page", page)
               .params("limit", 10)
                .execute(new JsonCallback<JddResponse<CouponListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CouponListEntity>> response) {
                        // Each reply that reaches onSuccess is applied directly: the refresh
                        // spinner stops, the empty view is set and the returned list is appended.
                        binding.smart.finishRefresh();
                        couponadapter.setEmptyView(me.getEmptyView("暂无内容~",R.mipmap.view_empty));
                        couponadapter.addData(response.body().data.getList());
                        // page goes up while total_page says more pages follow.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            binding.smart.finishLoadMore();
                        } else {
                            // Closing with no more data disables further load-more until onRefresh
                            // resets the state.
                            binding.smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
