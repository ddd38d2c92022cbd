/*
 * Shows the user's collected videos in a three-column grid with pull-to-refresh and paging, and
 * mirrors collection changes posted elsewhere. Views come from binding, and me is the hosting
 * MyCollectActivity. initDatas registers for EventBus and wires the adapter; setEvents fetches
 * page 1. Each successful reply is appended and decides whether load-more stays open. A type 2
 * CollectEvent updates the matching video's up count and drops the video unless its status is "1".
 */
package com.welrilin.zhenda.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentListBinding;
import com.welrilin.zhenda.entity.PostCollectEntity;
import com.welrilin.zhenda.event.CollectEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.MyCollectActivity;
import com.welrilin.zhenda.ui.activity.TikTokActivity;
import com.welrilin.zhenda.ui.adapter.VideoCollectAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectVideoFragment extends BaseBindingFragment<MyCollectActivity, FragmentListBinding> implements OnRefreshLoadMoreListener {
    /**
     * Next page to request; onRefresh sets it back to 1, and it advances only while getTotal()
     * says more follow.
     */
    private int page =1;
    private VideoCollectAdapter videoCollectAdapter;
    @Override
    public void initDatas() {
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        binding.smart.setOnRefreshLoadMoreListener(this);
        videoCollectAdapter = new VideoCollectAdapter(R.layout.item_collectvideo);
        binding.recycle.setLayoutManager(new GridLayoutManager(me,3));
        binding.recycle.setAdapter(videoCollectAdapter);
        videoCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The video id goes as a string under "id", and type is fixed at 2 for the
                // TikTokActivity screen.
                jump(TikTokActivity.class, new JumpParameter().put("id",videoCollectAdapter.getData().get(position).getId()+"")
                .put("type",2));
            }
        });
    }

    @Override
    public void setEvents() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectEvent(CollectEvent collectEvent) {
        Log.e("3333333", "CollectEvent: "+collectEvent.toString() );
        if (collectEvent.getType() == 2) {
            for (int i = 0; i < videoCollectAdapter.getData().size(); i++) {
                if (collectEvent.getId().equals(videoCollectAdapter.getData().get(i).getId() + "")) {
                    // The up count is written and the row refreshed before the status check, so a
                    // row that is then removed still gets its count set first. After removeAt the
                    // method returns because later indexes have shifted, while a status of "1"
                    // lets the loop go on to any further matching rows.
                    videoCollectAdapter.getData().get(i).setUp_cnt(collectEvent.getUpNums());
                    videoCollectAdapter.notifyItemChanged(i);
                    if (!"1".equals(collectEvent.getStatus())) {
                        videoCollectAdapter.removeAt(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        videoCollectAdapter.getData().clear();
        videoCollectAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<PostCollectEntity>>post("https://api.mall.example/api.html")
                .params("method", "user.postsCollectionList")
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<PostCollectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PostCollectEntity>> response) {
                        binding.smart.finishRefresh();
                        if (response.body().status) {
                            // The empty view is attached only once a successful reply arrives;
                            // getEmptyView is called on the host activity.
                            videoCollectAdapter.setEmptyView(me.getEmptyView("暂无视频",R.mipmap.view_empty));
                            videoCollectAdapter.addData(response.body().data.getList());
                            // getTotal() is compared with the page number directly, not with a row
                            // count. With a total of 3, pages 1 and 2 advance page and keep
                            // load-more open, and page 3 closes it with no more data.
                            if (response.body().data.getTotal() > page) {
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initDatas, so no CollectEvent reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
