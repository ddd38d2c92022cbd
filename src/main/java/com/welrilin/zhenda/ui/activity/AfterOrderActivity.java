/*
 * Shows the user's after-sales requests as a list that is loaded from the server ten rows at a
 * time and appended to the adapter. setEvent builds the list, wires pull-to-refresh and load-more
 * to this activity, and fetches the first page. onLoadMore fetches the next page, while onRefresh
 * resets the page to 1 and empties the adapter before fetching. The page field is shared state:
 * getData sends its current value and advances it only when the server reports more pages. Tapping
 * a row or its cancel control opens the detail screen with that row's after-sales id.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAfterOrderBinding;
import com.welrilin.zhenda.entity.AfterSalesListEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.AfterSaleAdapter;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterOrderActivity extends BActivity<ActivityAfterOrderBinding> implements OnRefreshLoadMoreListener {

    private AfterSaleAdapter afterSaleAdapter;
    /**
     * Next page to request, counting from 1; it is advanced only after a successful response
     * showing more pages, so a failed load retries the same page.
     */
    private int page = 1;


    @Override
    public void initData(JumpParameter intentData) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset must come before the fetch below so page 1 is requested, and the adapter is
        // emptied first so the new rows are not appended after stale ones.
        page = 1;
        afterSaleAdapter.getData().clear();
        afterSaleAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void setEvent() {
        initToolBar("退款/售后");
        binding.smart.setOnRefreshLoadMoreListener(this);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        afterSaleAdapter = new AfterSaleAdapter(R.layout.item_afterorder);
        binding.recycle.setAdapter(afterSaleAdapter);
        // The cancel callback opens the same detail screen as a row tap, keyed by that row's
        // after-sales id.
        afterSaleAdapter.setCancleListener(position -> {
            jump(AfterOrderDetailActivity.class, new JumpParameter().put("orderId", afterSaleAdapter.getData().get(position).getAftersales_id()));
        });
        afterSaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jump(AfterOrderDetailActivity.class, new JumpParameter().put("orderId", afterSaleAdapter.getData().get(position).getAftersales_id()));
            }
        });
        // Initial load, with page still 1.
        getData();
    }

    /**
     * Posts a request for the current page with a limit of 10 and appends the returned rows; it
     * never clears the adapter, so a caller wanting a fresh list must empty it first.
     */
    private void getData() {
        OkGo.<JddResponse<AfterSalesListEntity>>post("https://api.shop.example/api.html")
                .params("method", "order.aftersaleslist")
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<AfterSalesListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesListEntity>> response) {
                        // The refresh indicator is finished in every branch, including when status
                        // is false.
                        binding.smart.finishRefresh();
                        if (response.body().status) {
                            afterSaleAdapter.addData(response.body().data.getList());
                            // Example: with total_page 3 and page 1, load-more finishes and page
                            // becomes 2; on page 3 the footer switches to no-more-data and page
                            // stays 3.
                            if (response.body().data.getTotal_page() > page) {
                                binding.smart.finishLoadMore();
                                page++;
                            } else {
                                binding.smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Marks the load as failed without changing page, so the next
                            // load-more asks for the same page again.
                            binding.smart.finishLoadMore(false);
                        }
                    }
                });
    }
}
