/*
 * Pages through the users returned by the user.share_user method for a given type, in a plain list
 * of 10 rows per request with pull-to-refresh and load-more. The type comes from the constructor
 * and is sent with every request. initDatas wires the adapter and refresh listener, and setEvents
 * loads page 1. Each reply appends its rows and uses count_page to decide whether load-more stays
 * open.
 */
package com.welrilin.zhenda.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.baseframework.BaseBindingFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentListBinding;
import com.welrilin.zhenda.entity.FriendEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.FirendsActivity;
import com.welrilin.zhenda.ui.adapter.FriendAdapter;

public class FriendsFragment extends BaseBindingFragment<FirendsActivity, FragmentListBinding> implements OnRefreshLoadMoreListener {
    private int page = 1;
    /**
     * Stays 0 when the no-argument constructor is used; otherwise the value given is sent as the
     * type parameter.
     */
    private int type;
    private FriendAdapter friendAdapter;

    public FriendsFragment() {
    }

    public FriendsFragment(int type) {
        this.type = type;
    }

    @Override
    public void initDatas() {
        binding.smart.setOnRefreshLoadMoreListener(this);
        friendAdapter = new FriendAdapter();
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(friendAdapter);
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
        // Clearing the list and resetting page before getData makes the page 1 reply replace the
        // list. The order of clear and reset does not matter, since both finish before the request
        // reads page.
        friendAdapter.getData().clear();
        friendAdapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<FriendEntity>>post("https://api.mall.example/api.html")
                .params("method", "user.share_user")
                .params("type", type)
                .params("limit", 10)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<FriendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<FriendEntity>> response) {
                        binding.smart.finishRefresh();
                        // The empty view is attached only when a reply arrives, so nothing shows
                        // in an empty list before then.
                        friendAdapter.setEmptyView(me.getEmptyView("暂无粉丝",R.mipmap.view_empty));
                        friendAdapter.addData(response.body().data.getList());
                        // count_page is compared with the page just loaded. With a count_page of
                        // 2, page 1 advances to 2 and keeps load-more open, and page 2 ends it
                        // with no more data.
                        if(response.body().data.getCount_page() > page){
                            page++;
                            binding.smart.finishLoadMore();
                        }else{
                            binding.smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
