/*
 * Shows a paged list of orders for one status filter and lets the user act on each order.
 * initDatas wires the refresh layout, one shared confirm dialog and the adapter's click handlers,
 * and setEvents loads the first page. Refresh and load-more both go through getData, which reads
 * and advances the page counter. Cancel, confirm receipt and delete are two-step: the click stores
 * the row in mPosition and the action in type, and the dialog's confirm callback dispatches on
 * type. EventBus order events either drop one row or trigger a refresh; registration starts in
 * initDatas and ends in onDestroy.
 */
package com.welrilin.zhenda.ui.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentListBinding;
import com.welrilin.zhenda.entity.CreateOrderEntity;
import com.welrilin.zhenda.entity.OrderListEntity;
import com.welrilin.zhenda.event.OrderEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.EvaluateActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.OrderDetailActivity;
import com.welrilin.zhenda.ui.activity.OrderPayActivity;
import com.welrilin.zhenda.ui.adapter.OrderListAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseBindingFragment<MainActivity, FragmentListBinding> implements OnRefreshLoadMoreListener {

    private static final String API_URL = "https://api.shop.example/api.html";

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * One-based number of the next page to request; it is advanced only after a reply shows that
     * more orders remain.
     */
    private int page = 1;
    private OrderListAdapter orderListAdapter;

    /**
     * Sent unchanged as the status filter of every list request.
     */
    private int status;

    /**
     * Leaves status at 0, so a fragment built this way requests status 0.
     */
    public OrderFragment() {
    }

    public OrderFragment(int status) {
        this.status = status;
    }

    @Override
    public void initDatas() {
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // would happen if initDatas ran again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        smart.setOnRefreshLoadMoreListener(this);
        // One dialog serves three actions; the listener reads type only when the user confirms, so
        // whichever button last set type decides what runs.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setListener(() -> {
            switch (type) {
                case 1:
                    cancleOrder();
                    break;
                case 2:
                    shouhuoOrder();
                    break;
                case 3:
                    deleteOrder();
                    break;
            }
        });
        orderListAdapter = new OrderListAdapter(R.layout.item_goodsorder);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the row's source along with its order id, which the adapter's own click
            // callback below does not do.
            jump(OrderDetailActivity.class, new JumpParameter()
                    .put("orderId", orderListAdapter.getData().get(position).getOrder_id())
                    .put("source", orderListAdapter.getData().get(position).getSource())
            );
        });
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored on every child click, not only the dialog ones; cancel, confirm receipt and
            // delete read this index later, after the user confirms.
            mPosition = position;
            switch (view.getId()) {
                case R.id.cancel:
                    type = 1;
                    confirmmDialog.setData("确认取消订单吗");
                    confirmmDialog.show();
                    break;
                case R.id.pingjia:
                    jump(EvaluateActivity.class, new JumpParameter().put("orderId", orderListAdapter.getData().get(position).getOrder_id()));
                    break;
                case R.id.pay:
                    // Pay builds a fresh order object from the row's id and amount with payment
                    // type 1 and hands it to the pay screen.
                    CreateOrderEntity createOrderEntity = new CreateOrderEntity();
                    createOrderEntity.setOrder_id(orderListAdapter.getData().get(position).getOrder_id());
                    createOrderEntity.setOrder_amount(orderListAdapter.getData().get(position).getOrder_amount());
                    createOrderEntity.setPayment_type(1);
                    jump(OrderPayActivity.class, new JumpParameter().put("data", createOrderEntity));
                    break;
                case R.id.del:
                    type = 3;
                    confirmmDialog.setData("确认删除吗");
                    confirmmDialog.show();
                    break;
                case R.id.buyAgain:
                    // Sends one cart request per item, so an order with three items makes three
                    // requests and shows three toasts, in whatever order the replies arrive.
                    for (int i = 0; i < orderListAdapter.getData().get(position).getItems().size(); i++) {
                        certAdd(orderListAdapter.getData().get(position).getItems().get(i).getProduct_id(), orderListAdapter.getData().get(position).getItems().get(i).getNums());
                    }
                    break;
                case R.id.shouHuo:
                    type = 2;
                    confirmmDialog.setData("确认收货吗");
                    confirmmDialog.show();
                    break;
            }
        });
        // The adapter's refresh callback goes through autoRefresh, which ends in onRefresh and a
        // reload from page 1.
        orderListAdapter.setCancleListener(new OrderListAdapter.Cancle() {
            @Override
            public void refresh() {
                smart.autoRefresh();
            }

            @Override
            public void click(int postion) {
                jump(OrderDetailActivity.class, new JumpParameter()
                        .put("orderId", orderListAdapter.getData().get(postion).getOrder_id())
                );
            }
        });
    }

    @Override
    public void setEvents() {
        // Loads the first page once; later pages come only from load-more.
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page the last successful reply left in page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page reset and list clear come before the request so the reply is appended to an
        // empty list rather than after the old rows.
        page = 1;
        orderListAdapter.getData().clear();
        orderListAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // The limit of 10 must match the 10 used in the count check below, or paging ends too
        // early or too late.
        PostRequest<JddResponse<OrderListEntity>> params = OkGo.<JddResponse<OrderListEntity>>post(API_URL)
                .params("method", "order.getorderlist")
                .params("status", status)
                .params("page", page)
                .params("limit", 10);
        params.execute(new JsonCallback<JddResponse<OrderListEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<OrderListEntity>> response) {
                // Called on every successful reply, whether it answers a refresh or a load-more.
                smart.finishRefresh();
                // On a false status nothing is added and load-more is finished as failed.
                if (response.body().status) {
                    Log.i("dql", "订单列表数据：" + new Gson().toJson(response.body().data));

                    orderListAdapter.addData(response.body().data.getList());
                    // Count is the server total. With a count of 25: page 1 gives 25 > 10, so page
                    // becomes 2; page 2 gives 25 > 20, so page becomes 3; page 3 gives 25 > 30
                    // false, so load-more is closed for good.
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


    /**
     * Index into the adapter's data taken at the time of the last child click.
     */
    private int mPosition;
    // Pending confirm action: 1 cancel, 2 confirm receipt, 3 delete
    private int type;
    private ConfirmmDialog confirmmDialog;

    /**
     * Runs on any reply that reaches onSuccess, without checking status: it shows the message and
     * reloads the list from page 1.
     */
    private void shouhuoOrder() {
        PostRequest<JddResponse<String>> params = OkGo.<JddResponse<String>>post(API_URL)
                .params("method", "order.confirm")
                .params("order_id", orderListAdapter.getData().get(mPosition).getOrder_id());
        params.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                orderListAdapter.getData().clear();
                orderListAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
    }

    /**
     * Sends the single order id under the order_ids name, then reloads from page 1 on any reply,
     * as confirm receipt does.
     */
    private void cancleOrder() {
        PostRequest<JddResponse<String>> params = OkGo.<JddResponse<String>>post(API_URL)
                .params("method", "order.cancel")
                .params("order_ids", orderListAdapter.getData().get(mPosition).getOrder_id());
        params.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                orderListAdapter.getData().clear();
                orderListAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
    }

    private void deleteOrder() {
        // The row object is taken now, before the request, and the reply handler removes that
        // object rather than an index.
        final OrderListEntity.ListBean item = orderListAdapter.getData().get(mPosition);
        PostRequest<JddResponse<String>> params = OkGo.<JddResponse<String>>post(API_URL)
                .params("method", "order.del")
                .params("order_ids", orderListAdapter.getData().get(mPosition).getOrder_id());
        params.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                    // The confirmed row is looked up again when the reply arrives, since the
                    // list may have changed in the meantime.
                    orderListAdapter.remove(item);

                }

            }
        });
    }

    /**
     * Adds one product with its quantity to the cart; the only visible result is the server
     * message in a toast.
     */
    private void certAdd(int productId, int num) {
        PostRequest<JddResponse> params = OkGo.<JddResponse>post(API_URL)
                .params("method", "cart.add")
                .params("product_id", productId)
                .params("nums", num);
        params.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                boolean status = response.body().status;
                toast(response.body().msg);

            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. Type 2 removes the
     * first row whose order id matches and stops, and does nothing if none matches; any other type
     * reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        if (orderEvent.getType() == 2) {
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderEvent.getOrderId().equals(orderListAdapter.getData().get(i).getOrder_id())) {
                    orderListAdapter.removeAt(i);
                    return;
                }

            }
        } else {
            smart.autoRefresh();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDatas so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
