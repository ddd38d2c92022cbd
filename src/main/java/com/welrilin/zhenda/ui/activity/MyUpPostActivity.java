/*
 * Lists the posts the user has liked in a three-column grid, loaded ten at a time with
 * pull-to-refresh and load-more. A shared page counter starts at 1 and advances after each
 * successful page while more remain. A refresh resets it and clears the adapter. Tapping an item
 * opens the video player for that post. A bus event reporting that a post was unliked removes it
 * from the grid, so the activity registers with the bus during setup and unregisters when
 * destroyed.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PostCollectEntity;
import com.welrilin.zhenda.event.CollectEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.VideoCollectAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_my_up_post)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MyUpPostActivity extends BActivity implements OnRefreshLoadMoreListener {

    @Override
    public void initData(JumpParameter parameter) {
    }

    /**
     * Next page to request. It starts at 1, is reset to 1 by onRefresh and is raised only in
     * getData's success path.
     */
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Old items are cleared before the request, so the first page replaces the list rather
        // than being appended to it.
        videoCollectAdapter.getData().clear();
        videoCollectAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void setEvent() {
        // Paired with the unregister in onDestroy, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        initToolBar("我的点赞");
        smart.setOnRefreshLoadMoreListener(this);
        videoCollectAdapter = new VideoCollectAdapter(R.layout.item_collectvideo);
        recycle.setLayoutManager(new GridLayoutManager(me, 3));
        recycle.setAdapter(videoCollectAdapter);
        videoCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The id is sent as a string, and type 3 is the same value that CollectEvent below
                // filters on.
                jump(TikTokActivity.class, new JumpParameter().put("id", "" + videoCollectAdapter.getData().get(position).getId())
                        .put("type", 3));
            }
        });
        getData();
    }

    private void getData() {
        PostRequest<JddResponse<PostCollectEntity>> post = OkGo.<JddResponse<PostCollectEntity>>post("https://api.shop.example/api.html")
                .params("method", "posts.postsUpList");
        post.params("page", page);
        post.params("limit", 10);
        post.execute(new JsonCallback<JddResponse<PostCollectEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<PostCollectEntity>> response) {
                // Ends the refresh spinner on every response that reaches onSuccess, whatever its
                // status.
                smart.finishRefresh();
                if (response.body().status) {
                    videoCollectAdapter.setEmptyView(getEmptyView("暂无点赞", R.mipmap.view_empty));
                    videoCollectAdapter.addData(response.body().data.getList());
                    // getTotal is compared with the current page. With a total of 3 and page 1,
                    // page becomes 2 and load-more stays open. Once page reaches 3, the footer
                    // switches to no more data and page stays where it is.
                    if (response.body().data.getTotal() > page) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A false status marks the load as failed and leaves page unchanged, so the
                    // next load-more asks for the same page again.
                    smart.finishLoadMore(false);
                }
            }
        });
    }

    private VideoCollectAdapter videoCollectAdapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectEvent(CollectEvent event) {
        Log.e("3333333", "CollectEvent: " + event.toString());
        // Only type 3 events concern this list. Ids are compared as strings, and any status other
        // than "1" removes the first matching item, after which the method returns.
        if (event.getType() == 3) {
            for (int i = 0; i < videoCollectAdapter.getData().size(); i++) {
                if (event.getId().equals("" + videoCollectAdapter.getData().get(i).getId()) && !"1".equals(event.getStatus())) {
                    videoCollectAdapter.removeAt(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
