/*
 * Shows one goods order, fetched by the id it was opened with, and lets the user act on it.
 * setEvent builds the shared confirm dialog, two adapters, the listeners and the countdown
 * callback, then calls getData. getData posts order.details, stores the reply in entity and passes
 * it to setData. setData fills the views and picks the visible action buttons from the unified
 * status, source, comment flag and after-sales flag. Confirm, cancel and delete go through one
 * dialog whose button reads the pending action from type. Each of these three posts an OrderEvent
 * on success, then either reloads the order or closes the page.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CreateOrderEntity;
import com.welrilin.zhenda.entity.DeliveryEntity;
import com.welrilin.zhenda.entity.GoodsOrderDetailEntity;
import com.welrilin.zhenda.entity.OrderGoodsItemsEntity;
import com.welrilin.zhenda.entity.TuihuoEntity;
import com.welrilin.zhenda.event.OrderEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.GoodsOrderChildAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_order_detail)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
@DarkStatusBarTheme(true)
public class OrderDetailActivity extends BActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Set once in initData and sent as the order key by every request here. It is also shown on
     * the page and copied.
     */
    private String orderID;
    /**
     * Both adapters get the same items from each response. The first (mode 1) is the on-page list.
     * The second (mode 2) runs the after-sales picker, and buy-again and tuiHuo read their items
     * from it.
     */
    private GoodsOrderChildAdapter orderGoodsAdapter,orderAfterChildAdapter;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.shouName)
    TextView shouName;
    @BindView(R.id.shouMobile)
    TextView shouMobile;
    @BindView(R.id.shouAddress)
    TextView shouAddress;
    @BindView(R.id.tv_taxcode)
    TextView tvTaxcode;
    @BindView(R.id.tv_taxname)
    TextView tvTaxname;
    @BindView(R.id.taxLine)
    LinearLayout taxLine;
    @BindView(R.id.kuaidiname)
    TextView kuaidiname;
    @BindView(R.id.kuaidinum)
    TextView kuaidinum;
    @BindView(R.id.kuaidiLine)
    RelativeLayout kuaidiLine;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.orderDate)
    TextView orderDate;
    @BindView(R.id.payWay)
    TextView payWay;
    @BindView(R.id.payDate)
    TextView payDate;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.orderPrice)
    PriceView orderPrice;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.countdownLine)
    LinearLayout countdownLine;
    @BindView(R.id.yunfeixian)
    TextView yunfeixian;
    @BindView(R.id.yunfeixianLine)
    RelativeLayout yunfeixianLine;
    @BindView(R.id.cancel)
    ShapeButton cancel;
    @BindView(R.id.pay)
    ShapeButton pay;
    @BindView(R.id.delete)
    ShapeButton delete;
    @BindView(R.id.shouHuo)
    ShapeButton shouHuo;
    @BindView(R.id.shouhou)
    ShapeButton shouhou;
    @BindView(R.id.tuikuan)
    ShapeButton tuikuan;
    @BindView(R.id.pingjia)
    ShapeButton pingjia;
    @BindView(R.id.buyAgain)
    ShapeButton buyAgain;
    @BindView(R.id.payWayLine)
    RelativeLayout payWayLine;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.payDateLine)
    RelativeLayout payDateLine;
    @BindView(R.id.couponLine)
    RelativeLayout couponLine;
    /**
     * Replaced by each successful getData. The click handlers and dialogs read the latest order
     * from it.
     */
    private GoodsOrderDetailEntity entity;
    //1取消订单
    //2确认收货
    //3删除订单
    private int type;
    private int source;
    /**
     * One dialog serves all three confirm actions. onClick swaps its text with setData before each
     * show.
     */
    private ConfirmmDialog confirmmDialog;


    @Override
    public void initData(JumpParameter parameter) {
        // Takes the order id passed under the key "orderId".
        orderID = parameter.getString("orderId");
    }





    @Override
    public void setEvent() {
        initToolBar("订单详情");
        confirmmDialog = new ConfirmmDialog(me);
        // The listener dispatches on type when the dialog button is tapped. A value other than 1
        // to 3 does nothing.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                switch (type){
                    case 1:
                        cancleOrder();
                        break;
                    case 2:
                        // Receipt confirmation gets the id as an argument. Cancel and delete read
                        // the field directly.
                        shouhuoOrder(orderID);
                        break;
                    case 3:
                        deleteOrder();
                        break;
                }
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(me));
        orderGoodsAdapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild2,1);
        orderAfterChildAdapter = new GoodsOrderChildAdapter(R.layout.item_orderafterslegoods,2);
        // Only the goods adapter is attached to the page list. The after-sales adapter is attached
        // later, inside the picker dialog.
        recycle.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap opens that product's detail page. The goods_id is joined with "" so it
                // is passed as a string.
                jump(GoodsDetailActivity.class,new JumpParameter().put("id",orderGoodsAdapter.getData().get(position).getGoods_id()+""));
            }
        });
        orderGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the afterStatus child view reacts. When isNull reports no after-sales id,
                // the tap is ignored.
                if (view.getId()==R.id.afterStatus){
                    if (isNull(orderGoodsAdapter.getData().get(position).getAftersales_id())){
                        return;
                    }
                    jump(AfterOrderDetailActivity.class,new JumpParameter().put("orderId",orderGoodsAdapter.getData().get(position).getAftersales_id()));
                }
            }
        });
        orderAfterChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item's selection flag, for example false to true, then true to
                // false on the next tap. notifyDataSetChanged redraws the whole list so the check
                // state updates.
                if (orderAfterChildAdapter.getData().get(position).isSelect()){
                    orderAfterChildAdapter.getData().get(position).setSelect(false);
                }else {
                    orderAfterChildAdapter.getData().get(position).setSelect(true);
                }
                orderAfterChildAdapter.notifyDataSetChanged();
            }
        });
        // When the countdown runs out, the order is fetched again so the page shows the status the
        // server now reports.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Posts method=order.details with order_id. onSuccess is the only step that fills the
        // page.
        OkGo.<JddResponse<GoodsOrderDetailEntity>>post("https://api.shop.example/api.html").params("method","order.details").params("order_id",orderID).execute(new JsonCallback<JddResponse<GoodsOrderDetailEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<GoodsOrderDetailEntity>> response) {
                // The field is set before setData runs because setData reads this.entity for the
                // source, items, pre-order id, delivery and status.
                entity = response.body().data;
                setData(response.body().data);
            }
        });
    }
    private void setData(GoodsOrderDetailEntity entity){
        // A reply with no data shows an error toast and closes the page. Nothing below runs.
        if (entity==null){
            toast("订单异常");
            finish();
            return;
        }
        // remaining_time is in seconds and CountdownView takes milliseconds, so 900 becomes 900000
        // ms. This method only makes the countdown row visible, and only when the value is
        // positive.
        if (entity.getRemaining_time()>0){
            countdownLine.setVisibility(View.VISIBLE);
            countdownView.start(entity.getRemaining_time()*1000);
        }

        // Each adapter gets the source before its items, so rows are built with the current
        // source.
        orderGoodsAdapter.getSource(this.entity.getSource());
        orderGoodsAdapter.setNewInstance(this.entity.getItems());
        orderAfterChildAdapter.getSource(this.entity.getSource());
        orderAfterChildAdapter.setNewInstance(this.entity.getItems());


        coupon.setText("¥"+entity.getCoupon_pmt());
        // The freight row appears only when isNull reports a pre-order id.
        if (!isNull(this.entity.getPre_order_id())){
            yunfeixianLine.setVisibility(View.VISIBLE);
        }
        orderId.setText(orderID);
        orderDate.setText(entity.getCtime());
        // For source 4, both amounts get a fixed text suffix and the price view loses its prefix.
        // For example, a goods amount of 200 shows as "200积分".
        if (entity.getSource()==4){
            goodsPrice.setText(entity.getGoods_amount()+"积分");
            orderPrice.setPrefixText("");
            orderPrice.setMoneyText(entity.getOrder_amount()+"积分");
        }else {
            // Other sources show the goods amount after a currency sign. The price view gets the
            // bare order amount.
            goodsPrice.setText("￥"+entity.getGoods_amount());
            orderPrice.setMoneyText(entity.getOrder_amount());
        }

        payWay.setText(entity.getPayment_name());
        payDate.setText(entity.getPayment_time());
        shouName.setText(entity.getShip_name());
        shouMobile.setText(entity.getShip_mobile());
        // Area name and street address are joined with no separator.
        shouAddress.setText(entity.getShip_area_name()+entity.getShip_address());
        // tax_type 1 hides the tax block. Any other value shows the tax code and title.
        if (entity.getTax_type()==1){
            taxLine.setVisibility(View.GONE);
        }else {
            taxLine.setVisibility(View.VISIBLE);
            tvTaxcode.setText(entity.getTax_code());
            tvTaxname.setText(entity.getTax_title());
        }
        // Only the first delivery record is shown. Its ctime is in seconds, and appending "000"
        // makes milliseconds, so "1700000000" becomes "1700000000000" before DateUtils formats it.
        if (this.entity.getDelivery().size()!=0){
            kuaidiLine.setVisibility(View.VISIBLE);
            kuaidiname.setText(this.entity.getDelivery().get(0).getLogi_name()+"  "+this.entity.getDelivery().get(0).getLogi_no());
            kuaidinum.setText(DateUtils.timeStamp2Date(this.entity.getDelivery().get(0).getCtime()+"000"));
        }
        status.setText(this.entity.getStatus_text());
        // show the action buttons that fit the order's unified status
        switch (entity.getUnified_status()){
            // Each listed case sets all eight buttons. Case 1 also hides the payment time and
            // method rows. A status not listed here leaves every button as it already was.
            case 11:
                buyAgain.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                shouHuo.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouhou.setVisibility(View.GONE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                break;
            case 1:
                buyAgain.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                shouHuo.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouhou.setVisibility(View.GONE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                payDateLine.setVisibility(View.GONE);
                payWayLine.setVisibility(View.GONE);
                break;
            case 2:
                buyAgain.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouHuo.setVisibility(View.GONE);
                shouhou.setVisibility(View.GONE);
                tuikuan.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                break;
            case 3:
                buyAgain.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouHuo.setVisibility(View.VISIBLE);
                shouhou.setVisibility(View.VISIBLE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                break;
            case 4:
                buyAgain.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.VISIBLE);
                shouHuo.setVisibility(View.GONE);
                shouhou.setVisibility(View.VISIBLE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                buyAgain.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouHuo.setVisibility(View.GONE);
                shouhou.setVisibility(View.VISIBLE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                break;
            case 7:
                buyAgain.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouHuo.setVisibility(View.GONE);
                shouhou.setVisibility(View.GONE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                break;
            case 12:
                buyAgain.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                shouHuo.setVisibility(View.GONE);
                shouhou.setVisibility(View.GONE);
                tuikuan.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                break;
        }

        // Source 4 overrides the status table and hides all eight buttons. Only the two checks
        // below can show any of them again.
        if (this.entity.getSource()==4){
            buyAgain.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            pingjia.setVisibility(View.GONE);
            shouHuo.setVisibility(View.GONE);
            shouhou.setVisibility(View.GONE);
            tuikuan.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
        // The comment flag has the final say on the evaluate button. Status 4 with can_comment 0
        // hides it, and source 4 with can_comment 1 shows it.
        if (this.entity.getCan_comment()==1){
            pingjia.setVisibility(View.VISIBLE);
        }else {
            pingjia.setVisibility(View.GONE);
        }
        // The after-sales flag can show the after-sales button even over the source 4 override.
        // Status 2 is excluded, since its entry point is the refund button.
        if (this.entity.getAdd_aftersales_status()&&this.entity.getUnified_status()!=2){
            shouhou.setVisibility(View.VISIBLE);
        }
    }



    /**
     * true gives a filled primary-colour button with white text. false gives a white button with a
     * primary-colour outline and text.
     */
    private void setButtonStyle(ShapeButton button,boolean color){
        if (color){
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorPrimary)).setShapeStrokeColor(getColorS(R.color.colorPrimary)).into(button);
            button.setTextColor(getColorS(R.color.white));
        }else {
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.white)).setShapeStrokeColor(getColorS(R.color.colorPrimary)).into(button);
            button.setTextColor(getColorS(R.color.colorPrimary));
        }
    }

    /**
     * One handler covers every id in the annotation. The switch picks the action from the clicked
     * view's id.
     */
    @OnClicks({R.id.delete, R.id.kuaidiLine,R.id.buyAgain,R.id.copy, R.id.cancel, R.id.pay, R.id.shouHuo, R.id.shouhou, R.id.tuikuan,R.id.pingjia, R.id.yunfeixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouHuo:
                type = 2;
                confirmmDialog.setData("确认收货吗");
                confirmmDialog.show();
                break;
            case R.id.pay:
                // Builds the payment request from the order id, the current order amount and
                // payment type 1. It is passed to OrderPayActivity under "data".
                CreateOrderEntity createOrderEntity = new CreateOrderEntity();
                createOrderEntity.setOrder_id(orderID);
                createOrderEntity.setOrder_amount(entity.getOrder_amount());
                createOrderEntity.setPayment_type(1);
                jump(OrderPayActivity.class,new JumpParameter().put("data",createOrderEntity));
                break;
            case R.id.delete:
                type = 3;
                confirmmDialog.setData("确认删除订单吗");
                confirmmDialog.show();
                break;
            case R.id.cancel:
                type = 1;
                confirmmDialog.setData("确认取消订单吗");
                confirmmDialog.show();
                break;
            // Refund and after-sales open the same item picker.
            case R.id.tuikuan:
                setAfterSaleDialog();
                break;
            case R.id.shouhou:
                setAfterSaleDialog();
                break;
            case R.id.pingjia:
                jump(EvaluateActivity.class,new JumpParameter().put("orderId",orderID));
                break;
            case R.id.copy:
                copy(orderID);
                toast("复制成功");
                break;
            case R.id.kuaidiLine:
                // Opens tracking for the first delivery record, passing its company code, company
                // name and waybill number.
                if (entity.getDelivery()!=null){
                    jump(LogisticsActivity.class,new JumpParameter().put("kuaidi",entity.getDelivery().get(0).getLogi_code()).put("name",entity.getDelivery().get(0).getLogi_name()).put("nums",entity.getDelivery().get(0).getLogi_no()));
                }
                break;
            case R.id.buyAgain:
                // Sends one cart.add per item in the after-sales adapter, with that item's product
                // id and quantity. Three items give three requests and three toasts.
                for (int i=0;i<orderAfterChildAdapter.getData().size();i++){
                    certAdd(orderAfterChildAdapter.getData().get(i).getProduct_id(),orderAfterChildAdapter.getData().get(i).getNums());
                }
                break;
        }
    }
    private void shouhuoOrder(String orderID){
        // Posts order.confirm. On success it shows the server message, reloads the page and posts
        // OrderEvent with code 1.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method","order.confirm").params("order_id",orderID).execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                getData();
                EventBus.getDefault().post(new OrderEvent(orderID,1));
            }
        });
    }

    /**
     * The picker shows the shared after-sales adapter. Selections stay on the item objects, so
     * they remain from one opening to the next until the items are replaced.
     */
    private void setAfterSaleDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_aftersalegoods) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                TextView title = v.findViewById(R.id.title);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton submit = v.findViewById(R.id.submit);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(orderAfterChildAdapter);
                close.setOnClickListener(view -> dialog.dismiss());
                submit.setOnClickListener(view -> {
                    List<OrderGoodsItemsEntity> data = new ArrayList<>();
                    double price = 0;
                    for (OrderGoodsItemsEntity item:orderAfterChildAdapter.getData()) {
                        if (item.isSelect()){
                            data.add(item);
                            price+=todouble(item.getAmount());
                        }
                    }
                    // Submitting with nothing selected shows a prompt and keeps the dialog open.
                    if (data.size()==0){
                        toast("请选择要售后的商品");
                        return;
                    }
                    // When ship_status is 1, the quick-refund dialog opens with getPoint's text
                    // for the sum. Otherwise the selected items and order id go to
                    // AfterOrderCreateActivity and the picker closes.
                    if (entity.getShip_status()==1){
                        rapidTui(getPoint(price));
                    }else {
                        jump(AfterOrderCreateActivity.class,new JumpParameter().put("data",data).put("orderId",orderID));
                        dialog.dismiss();

                    }
                });
            }
        }).setAllowInterceptTouch(false);
    }

    private void cancleOrder(){
        // Cancel sends the id as order_ids, not order_id. It posts OrderEvent code 1 and then
        // reloads, so the page shows the new status.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method","order.cancel").params("order_ids",orderID).execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                EventBus.getDefault().post(new OrderEvent(orderID,1));
                getData();
            }
        });
    }

    private void deleteOrder(){
        // Delete posts OrderEvent code 2 and closes the page instead of reloading.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method","order.del").params("order_ids",orderID).execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                EventBus.getDefault().post(new OrderEvent(orderID,2));
                finish();
            }
        });
    }


    /**
     * Builds one id and quantity pair per selected item, taken from the after-sales adapter. The
     * pairs go to order.addaftersales as a fastjson array in "items".
     */
    private void tuiHuo(String refund){
        List<TuihuoEntity> data = new ArrayList<>();
        for (int i=0;i<orderAfterChildAdapter.getData().size();i++){
            if (orderAfterChildAdapter.getData().get(i).isSelect()){
                TuihuoEntity entity = new TuihuoEntity();
                entity.setId(orderAfterChildAdapter.getData().get(i).getId());
                entity.setNums(orderAfterChildAdapter.getData().get(i).getNums());
                data.add(entity);
            }
        }
        // With no selected items, no request is sent.
        if (data.size()==0){
            toast("请选择要申请售后的商品");
            return;
        }
        String json = JSON.toJSONString(data);
        Log.e("3333333333", "tuiHuo: "+json );
        // Sends the refund text, order id, type 1 and ship_type 1 with the items. The server
        // message is always shown, and the page closes only when status is true.
        OkGo.<JddResponse>post("https://api.shop.example/api.html").params("method","order.addaftersales").params("items",json).params("refund",refund).params("order_id",orderID).params("type",1).params("ship_type",1).execute(new JsonCallback<JddResponse>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                toast(response.body().msg);
                if (response.body().status){
                    finish();
                }
            }
        });
    }

    /**
     * The button shows the amount after a currency sign. Tapping it sends tuiHuo with the same
     * string, and the dialog stays open.
     */
    private void rapidTui(String allPrice){
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_rapidtui) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.button);
                close.setOnClickListener(view -> dialog.dismiss());
                button.setText("确定退款 ¥"+allPrice);
                button.setOnClickListener(view -> tuiHuo(allPrice));
            }
        }).setAllowInterceptTouch(false);
    }


    /**
     * Adds one product with its quantity to the cart in one request. The reply's message is shown
     * as a toast.
     */
    private void certAdd(int id,int count){
        OkGo.<JddResponse>post("https://api.shop.example/api.html").params("method", "cart.add")
                .params("product_id",id)
                .params("nums",count)
                .execute(new JsonCallback<JddResponse>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        boolean status = response.body().status;
                        toast(response.body().msg);
                    }
                });
    }
}
