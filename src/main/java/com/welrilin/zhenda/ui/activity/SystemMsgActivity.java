/*
 * Shows a paged list of system messages fetched with the "user.messageList" method, 10 per
 * request, with pull-to-refresh and load-more on a SmartRefreshLayout. The page field is shared by
 * refresh, load-more and the initial load. Each successful response appends rows and advances or
 * closes paging. Tapping a row opens goods, order, post or message detail, depending on which id
 * the message carries. The right title button posts "user.readAllMessage" and shows the server's
 * reply.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SystemMsgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.SystemMsgAdapter;

@com.kongzue.baseframework.interfaces.Layout(R.layout.activity_system_msg)
@com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class SystemMsgActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    /**
     * The next page to request. It goes up only after a successful response that reports more
     * pages.
     */
    private int page = 1;
    private SystemMsgAdapter systemMsgAdapter;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page and rows are reset first so the refreshed page 1 is not appended to the old rows.
        // Clearing the list returned by getData does not notify the view by itself, hence
        // notifyDataSetChanged.
        page = 1;
        systemMsgAdapter.getData().clear();
        systemMsgAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * 初始数据
     */
    @Override
    public void initData(JumpParameter parameter) {
        initToolBar("系统消息");
    }

    /**
     * 初始化组件
     */
    @Override
    public void setEvent() {
        smart.setOnRefreshLoadMoreListener(this);
        systemMsgAdapter = new SystemMsgAdapter(R.layout.item_systemmsg);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(systemMsgAdapter);

        systemMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Checked in order goods id, order id, posts id, and the first one for which
                // isNull is false wins. For example, a message with both goods_id and order_id
                // opens GoodsDetailActivity. With none set, the whole message goes to
                // MessageDetailActivity.
                if (!isNull(systemMsgAdapter.getData().get(i).getParams().getGoods_id())) {
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", systemMsgAdapter.getData().get(i).getParams().getGoods_id()));
                } else if (!isNull(systemMsgAdapter.getData().get(i).getParams().getOrder_id())) {
                    jump(OrderDetailActivity.class, new JumpParameter().put("orderId", systemMsgAdapter.getData().get(i).getParams().getOrder_id()));
                } else if (!isNull(systemMsgAdapter.getData().get(i).getParams().getPosts_id())) {
                    jump(TikTokActivity.class, new JumpParameter().put("id", systemMsgAdapter.getData().get(i).getParams().getPosts_id()));
                } else {
                    jump(MessageDetailActivity.class, new JumpParameter().put("data", systemMsgAdapter.getData().get(i)));
                }
            }
        });
        // Turns the toolbar's right title into the mark-all-read button handled in onClick.
        rightTitle.setText("一键已读");
        rightTitle.setVisibility(View.VISIBLE);
        // Loads page 1 at once, without waiting for a refresh gesture.
        getData();
    }

    private void getData() {
        (OkGo.<JddResponse<SystemMsgEntity>>post("https://shop.example/api.html")
                .params("method", "user.messageList")
                .params("page", page)
                .params("limit", 10))
                .execute(new JsonCallback<JddResponse<SystemMsgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SystemMsgEntity>> response) {
                        // Called on every success, whatever the status, so a pull-to-refresh
                        // spinner always stops.
                        smart.finishRefresh();
                        // On a false status the load-more is finished as failed, so the spinner
                        // stops and paging can be retried.
                        if (response.body().status) {
                            systemMsgAdapter.addData(response.body().data.getList());
                            // Total is compared with page as a page count. With total 3: page 1
                            // leads to finishLoadMore and page 2. Page 3 gives 3 > 3 false, so no
                            // more data is loaded.
                            if (response.body().data.getTotal() > page) {
                                smart.finishLoadMore();
                                page++;
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            smart.finishLoadMore(false);
                        }
                    }

                });
    }

    private void read() {
        OkGo.<JddResponse<SystemMsgEntity>>post("https://shop.example/api.html")
                .params("method", "user.readAllMessage")
                .execute(new JsonCallback<JddResponse<SystemMsgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SystemMsgEntity>> response) {
                        // The server message is shown whether or not the call succeeded.
                        toast(response.body().msg);
                        if (response.body().status) {

                        }
                    }

                });
    }

    /**
     * Both ids are routed here: back closes the screen and rightTitle marks all messages read.
     */
    @OnClicks({R.id.back, R.id.rightTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Log.e("zzzzzz", "onClick: ");
                finish();
                break;
            case R.id.rightTitle:
                read();
                break;
        }
    }
}
