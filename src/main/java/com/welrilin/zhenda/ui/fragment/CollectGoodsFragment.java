/*
 * Shows the user's collected goods as a swipeable, paged list and keeps it in step with collection
 * changes made elsewhere. initData registers for EventBus and wires the refresh layout, adapter,
 * swipe menu and item clicks; setEvent then requests the first page. Each successful page is
 * appended, and the shared page counter advances only while the reported count exceeds what has
 * been requested so far. A row leaves the list when its right swipe button's request succeeds, or
 * when a type 1 CollectEvent arrives for that goods id with a status other than "1".
 */
package com.welrilin.zhenda.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CollectGoodsListEntity;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.event.CollectEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BFragment;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.adapter.GoodsCollectAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment_list layout holds the recycle and smart views bound below; the navigation bar
 * colour is white, with all three channels at 255.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.fragment_list)
@NavigationBarBackgroundColor(r = 255, b = 255, g = 255)
public class CollectGoodsFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    SwipeRecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page number to request; reset to 1 on refresh and advanced only after a successful
     * reply that reports more rows.
     */
    private int page = 1;
    private GoodsCollectAdapter goodsCollectAdapter;
    /**
     * The position argument is not used, so every row gets the same single right-side button.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() { //侧滑菜单
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = dip2px(72); // 每一个的宽度
            int height = dip2px(120); // 每一个的高度

            SwipeMenuItem deleteItem = new SwipeMenuItem(me).setBackground(R.drawable.rightbtn2)
                    .setText("取消\n收藏") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽。
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
        }
    };
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The isRegistered check stops a repeated initData call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        smart.setOnRefreshLoadMoreListener(this);
        goodsCollectAdapter = new GoodsCollectAdapter(R.layout.item_collectgoods);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setSwipeMenuCreator(swipeMenuCreator);
        // The menu listener is a field initialised when the fragment is constructed, so it already
        // exists here even though it is declared further down.
        recycle.setOnItemMenuClickListener(mMenuItemClickListener);
        recycle.setAdapter(goodsCollectAdapter);
        goodsCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click position indexes getData() directly, and the goods id is passed to the
                // detail screen as a string under "id".
                jump(GoodsDetailActivity.class, new JumpParameter()
                        .put("id", goodsCollectAdapter.getData().get(position).getGoods_id() + ""));
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollectEvent(CollectEvent collectEvent) {
        // Only type 1 events concern goods. The loop stops at the first row whose goods id matches
        // and removes it unless the event status is "1". The return right after removeAt matters
        // because removal shifts every later index.
        if (collectEvent.getType() == 1) {
            for (int i = 0; i < goodsCollectAdapter.getData().size(); i++) {
                if (collectEvent.getId().equals(goodsCollectAdapter.getData().get(i).getGoods_id() + "") && !"1".equals(collectEvent.getStatus())) {
                    goodsCollectAdapter.removeAt(i);
                    return;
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
        // Resetting page and clearing the adapter before getData makes page 1 replace the list
        // instead of being appended after stale rows.
        page = 1;
        goodsCollectAdapter.getData().clear();
        goodsCollectAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<CollectGoodsListEntity>>post("https://api.mall.example/api.html")
                .params("method", "user.goodscollectionlist")
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<CollectGoodsListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CollectGoodsListEntity>> response) {
                        // Refresh is finished even when status is false, so the spinner always
                        // stops; a false status finishes load-more as failed.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // The empty view is attached only after a successful reply, so an
                            // empty list shows no placeholder before the first page arrives.
                            goodsCollectAdapter.setEmptyView(getEmptyView("暂无商品",R.mipmap.view_empty));
                            goodsCollectAdapter.addData(response.body().data.getList());
                            // count is compared with page times the request limit of 10. With a
                            // count of 25, pages 1 and 2 each leave more rows and advance page; at
                            // page 3 the test 25 > 30 fails and load-more closes with no more
                            // data. Changing the limit means changing this multiplier too.
                            if (response.body().data.getCount() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            smart.finishLoadMore(false);
                        }
                    }
                });
    }

    // 右侧菜单的监听。
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单。
            menuBridge.closeMenu();
            // Only taps on a right-side menu reach collect, and getPosition() gives the row's
            // adapter position at the moment of the tap.
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                collect(adapterPosition);
            }
        }
    };

    /**
     * position is captured when the menu is tapped; the row's current index is looked up again
     * when the reply arrives.
     */
    private void collect(int position) {
        // Holding the row object lets the reply remove that object rather than whatever sits at
        // position by then; a false status leaves the row in the list.
        final CollectGoodsListEntity.ListBean item = goodsCollectAdapter.getData().get(position);
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://api.mall.example/api.html")
                .params("method", "user.goodscollection")
                .params("goods_id", goodsCollectAdapter.getData().get(position).getGoods_id())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsCollectAdapter.remove(item);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed fragment stops receiving
        // CollectEvent posts.
        EventBus.getDefault().unregister(this);
    }
}
