/*
 * Order-confirmation screen that loads the user's default shipping address, then fetches the items
 * being bought and shows freight, coupon discount, return-shipping insurance and the total price.
 * Items come from "bag.getList" when isPost is set, otherwise from "cart.getlist". Picking another
 * address in the address manager reloads the items the same way. Submitting posts "order.create",
 * or "order.createPoints" after a confirm dialog in the points mall, then opens the pay-success or
 * pay page and closes. The callbacks set ids, areaId, createareaId, certEntity and hasyunfeixian,
 * which createOrder and the click handler later read.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.view.text.TextViewExKt;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.entity.CreateOrderEntity;
import com.welrilin.zhenda.entity.OrderAddressEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.OrderGoodsAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmPointMallDialog;
import com.welrilin.zhenda.ui.view.PriceView;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建订单页面
 */
@Layout(R.layout.activity_order_create)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class OrderCreateActivity extends BActivity {
    @BindView(R.id.goodsLine)
    LinearLayout goodsLine;//单条商品信息
    @BindView(R.id.recycleGoods)//多条商品信息
            RecyclerView recycleGoods;
    @BindView(R.id.edit)
    EditText edit;//备注信息
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;//收货地址
    @BindView(R.id.consigneeName)
    TextView consigneeName;//姓名
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;//电话
    @BindView(R.id.yunfeixian)
    TextView yunfeixian;//运费险
    @BindView(R.id.cost)
    TextView cost;//运费
    @BindView(R.id.ship)
    LinearLayout ship;//收货地址信息框
    @BindView(R.id.addShip)
    RelativeLayout addShip; //添加地址
    @BindView(R.id.addressLine)
    LinearLayout addressLine;    //收货地址
    @BindView(R.id.pointLine)
    LinearLayout pointLine;    //积分行
    @BindView(R.id.cpiponLine)
    RelativeLayout cpiponLine;  //优惠券行
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.amount)
    TextView amount;//商品金额
    @BindView(R.id.coupon)
    TextView coupon;//优惠金额
    @BindView(R.id.costLine)
    RelativeLayout costLine;//运费行
    @BindView(R.id.yunfeixianLine)
    RelativeLayout yunfeixianLine;//运费险行
    @BindView(R.id.moren)
    ShapeTextView moren;
    @BindView(R.id.rmb)
    TextView rmb;
    @BindView(R.id.orderPrice)
    PriceView orderPrice;
    @BindView(R.id.insureText)
    TextView insureText;
    @BindView(R.id.submit)
    ShapeButton submit;


    //收货地址数据
    OrderAddressEntity orderAddressEntity;
    private OrderGoodsAdapter orderGoodsAdapter;
    /**
     * Identifiers from the launching screen; sent as posts_id to bag.getList, as ids to
     * cart.getlist and cart.del, and as cart_ids when creating the order; set to an empty string
     * once cart.del reports success.
     */
    private String ids;
    /**
     * Area name joined directly to the street address, with no separator, from whichever address
     * was loaded or picked last.
     */
    private String address;
    private String name;
    private String mobile;
    /**
     * Chooses the item source: true loads from bag.getList and adds from_bag=1 to the order
     * request, false loads from cart.getlist.
     */
    private boolean isPost;
    private String couponNeedId;
    /**
     * Also switches the order method to order.createPoints with pay_type 3, shows amounts with a
     * 积分 suffix, and routes submit through the confirm dialog.
     */
    private boolean isPointMall;//是否为积分商城
    private int points;

    /**
     * Zero means no address is chosen; createOrder toasts and refuses to submit while it is zero,
     * and cart.getlist is sent this value as area_id.
     */
    private int areaId;   //收货地址的区域ID

    /**
     * Id of the address record itself, sent as uship_id; stays 0 until an address is loaded or
     * picked.
     */
    private int createareaId = 0;  //生成订单地址的ID   默认的地址ID  地址改变传过来数据的ID
    private int pointNums = 0;   //积分数量
    /**
     * Data from the last successful item-list reply; null until one arrives, and while null
     * createOrder returns without a message and the points-mall submit does nothing.
     */
    private CertEntity certEntity;

    /**
     * Reads the launch parameters; isPointMall has to be set here because setEvent passes it to
     * the adapter's constructor.
     */
    @Override
    public void initData(JumpParameter parameter) {
        //跳转传入的参数
        ids = parameter.getString("ids");
        isPost = parameter.getBoolean("isPost");
        isPointMall = parameter.getBoolean("isPointMall");
    }

    @Override
    public void setEvent() {
        initToolBar("确认订单");

        recycleGoods.setLayoutManager(new LinearLayoutManager(me));
        orderGoodsAdapter = new OrderGoodsAdapter(R.layout.item_createordergoods, isPointMall);
        recycleGoods.setAdapter(orderGoodsAdapter);
        // The adapter is created before this request starts because its reply leads to a list call
        // whose callback calls setNewInstance on the adapter.
        getDefultShip();

        //积分商城弹窗
        showConfirmmDialog();
    }


    /**
     * Built once in setEvent and reused for each points-mall submit; only its text and buttons
     * change each time.
     */
    ConfirmmPointMallDialog confirmmDialog;

    /**
     * Builds and wires the dialog but does not show it; the submit click shows it. Cancel starts
     * the cart.del request and finishes at once without waiting for its reply; OK creates the
     * order.
     */
    private void showConfirmmDialog() {
        confirmmDialog = new ConfirmmPointMallDialog(me);
        confirmmDialog.setListener(new ConfirmmPointMallDialog.OnbtnClickListener() {
            @Override
            public void buttons(View v) {
                switch (v.getId()) {
                    case R.id.btncancel:
                        delCert();
                        finish();
                        break;
                    case R.id.btnok:
                        createOrder();

                        break;
                }
            }
        });
    }

    /**
     * 获取默认收货地址
     */
    private void getDefultShip() {
        // Null data means no default address: the add-address row is shown and areaId becomes 0,
        // so submit is refused until one is picked. The item list is fetched only after this
        // reply, so cart.getlist is sent the area id that was just resolved.
        OkGo.<JddResponse<OrderAddressEntity>>post("https://api.shop.example/api.html")
                .params("method", "user.getuserdefaultship")
                .execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                        if (response.body().data == null) {
                            addShip.setVisibility(View.VISIBLE);
                            ship.setVisibility(View.GONE);
                            areaId = 0;
                        } else {
                            orderAddressEntity = response.body().data;
                            addShip.setVisibility(View.GONE);
                            ship.setVisibility(View.VISIBLE);
                            name = orderAddressEntity.getName();
                            mobile = orderAddressEntity.getMobile();
                            address = orderAddressEntity.getArea_name() + orderAddressEntity.getAddress();
                            areaId = orderAddressEntity.getArea_id();
                            consigneeName.setText(name);
                            consigneePhone.setText(mobile);
                            consigneeAddress.setText(address);
                            createareaId = orderAddressEntity.getId();

                            // The 默认 label is shown only when is_def equals exactly 1.
                            if (orderAddressEntity.getIs_def() == 1) {
                                moren.setVisibility(View.VISIBLE);
                            } else {
                                moren.setVisibility(View.GONE);
                            }
                        }
                        if (isPost) {
                            getBagData();
                        } else {
                            getCertData();
                        }
                    }
                });
    }

    /**
     * 获取 bag.getList 的商品信息
     */
    private void getBagData() {
        // Screen values are filled only when status is true; on a false status nothing here is
        // changed.
        OkGo.<JddResponse<CertEntity>>post("https://api.shop.example/api.html")
                .params("method", "bag.getList")
                .params("posts_id", ids)
                .params("confirm_order", 1)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        if (response.body().status) {
                            certEntity = response.body().data;
                            orderGoodsAdapter.setNewInstance(response.body().data.getList());
                            cost.setText("￥" + getPoint(response.body().data.getCost_freight()));

                            // The coupon row is hidden only when coupon_pmt is exactly 0; any
                            // other value, even a negative one, shows it.
                            if (certEntity.getCoupon_pmt() == 0) {
                                cpiponLine.setVisibility(View.GONE);
                            } else {
                                cpiponLine.setVisibility(View.VISIBLE);
                            }
                            //是否有运费险
                            for (int i = 0; i < certEntity.getList().size(); i++){
                                // hasyunfeixian becomes true as soon as any item has a
                                // recommend_flow_id that BaseActivity.isNull does not treat as
                                // empty. Nothing here resets it to false, so after a reload it
                                // stays true if an earlier load set it.
                                if (!BaseActivity.isNull(certEntity.getList().get(i).getRecommend_flow_id())) {
                                    hasyunfeixian = true;
                                    break;
                                }
                            }
                            //是否有运费险
                            if (hasyunfeixian) {
                                insureText.setVisibility(View.VISIBLE);
                                yunfeixian.setText("退货可赔付");
                            } else {
                                yunfeixian.setText("无");
                                // Clears all four drawables on the insurance value, leaving only
                                // the text 无.
                                yunfeixian.setCompoundDrawables(null, null, null, null);
                                insureText.setVisibility(View.GONE);
                            }

                            //积分还是金额显示
                            if (isPointMall) {
                                // Example: a goods_amount of "100" shows "100积分" in the points
                                // mall and "￥100" otherwise; in the points mall the price view's
                                // prefix is also cleared.
                                amount.setText(response.body().data.getGoods_amount() + "积分");
                                orderPrice.setPrefixText("");
                                orderPrice.setMoneyText(getPoint(response.body().data.getAmount()) + "积分");
                            } else {
                                amount.setText("￥" + response.body().data.getGoods_amount());
                                orderPrice.setMoneyText(getPoint(response.body().data.getAmount()));
                            }

                            // The 已优惠 text appears only for a positive coupon_pmt, while the
                            // coupon amount row always shows the value, ￥0 included.
                            if (response.body().data.getCoupon_pmt() > 0) {
                                youhui.setText("已优惠￥" + getPoint(response.body().data.getCoupon_pmt()));
                            } else {
                                youhui.setText("");
                            }
                            coupon.setText("￥" + getPoint(response.body().data.getCoupon_pmt()));
                        }
                    }
                });
    }

    /**
     * 获取购物车的相关信息
     */
    private void getCertData() {
        // Unlike getBagData this checks only that data is present, not the status flag, and it
        // also sends the address's area_id.
        OkGo.<JddResponse<CertEntity>>post("https://api.shop.example/api.html")
                .params("method", "cart.getlist")
                .params("ids", ids)
                .params("area_id", areaId)
                .params("confirm_order",1)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        if (response.body().data != null) {
                            certEntity = response.body().data;
                            // Serializes the whole reply entity with Gson only so it can be
                            // written to the log.
                            Log.i("dql", "购物车信息："+new Gson().toJson(certEntity));
                            orderGoodsAdapter.setNewInstance(response.body().data.getList());
                            cost.setText("￥" + getPoint(response.body().data.getCost_freight()));

                            if (certEntity.getCoupon_pmt() == 0) {
                                cpiponLine.setVisibility(View.GONE);
                            } else {
                                cpiponLine.setVisibility(View.VISIBLE);
                            }
                            if (isPointMall) {
                                amount.setText(response.body().data.getGoods_amount() + "积分");
                                orderPrice.setPrefixText("");
                                orderPrice.setMoneyText(getPoint(response.body().data.getAmount()) + "积分");
                            } else {
                                amount.setText("￥" + response.body().data.getGoods_amount());
                                orderPrice.setMoneyText(getPoint(response.body().data.getAmount()));
                            }
                            if (response.body().data.getCoupon_pmt() > 0) {
                                youhui.setText("已优惠￥" + getPoint(response.body().data.getCoupon_pmt()));
                            } else {
                                youhui.setText("");
                            }
                            coupon.setText("￥" + getPoint(response.body().data.getCoupon_pmt()));


                            //是否有运费险
                            for (int i = 0; i < certEntity.getList().size(); i++){
                                // The same first-match scan as in getBagData, and it likewise
                                // never resets the flag to false.
                                if (!BaseActivity.isNull(certEntity.getList().get(i).getRecommend_flow_id())) {
                                    hasyunfeixian = true;
                                    break;
                                }
                            }
                            if (hasyunfeixian) {
                                insureText.setVisibility(View.VISIBLE);
                                yunfeixian.setText("退货可赔付");
                            } else {
                                yunfeixian.setText("无");
                                yunfeixian.setCompoundDrawables(null, null, null, null);
                                insureText.setVisibility(View.GONE);
                            }
                            Log.e("33333333", "onSuccess: "+hasyunfeixian );
                        }
                    }
                });
    }

    /**
     * Read only by the insurance-row click, which opens the explanation sheet only when this is
     * true.
     */
    boolean hasyunfeixian = false;

    /**
     * Bottom sheet that explains the return-shipping insurance. Three quoted phrases in its text
     * are colored #FB332B. Tapping the text closes the sheet and opens the article page in
     * WebActivity, and both the button and the close icon just close it.
     */
    private void setInsureDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_insure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.button);
                TextView content = v.findViewById(R.id.content);
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“上门取件”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“自行寄回”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "《运费险介绍》");
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        jump(WebActivity.class,
                                new JumpParameter().put("url", "https://api.shop.example/h5/article?id=14"));
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * 创建订单
     */
    private void createOrder() {

        // The method and address fields go into the map before any checks. It returns without a
        // message when no item data has loaded, and shows a toast when no area is chosen. Example:
        // points mall with isPost set sends order.createPoints, pay_type 3 and from_bag 1.
        Map<String,String> map = new HashMap<>();
        if (isPointMall){
            map.put("method","order.createPoints");
            map.put("pay_type","3");
        }else {
            map.put("method","order.create");
        }
        map.put("cart_ids",ids);
        map.put("uship_id",createareaId+"");
        map.put("source","2");
        map.put("order_type","1");
        if (certEntity == null) {
            return;
        }
        // The point value is taken as-is from the item-list reply rather than from anything the
        // user entered.
        map.put("point",certEntity.getPoint_amount());
        if (isPost) {
            map.put("from_bag", "1");
        }

        // This check runs after the certEntity check, so with no address and no item data loaded
        // the user gets no toast at all.
        if (areaId==0)
        {
            toast("请选择收货地址");
            return;
        }
        map.put("area_id",areaId+"");

        OkGo.<JddResponse<CreateOrderEntity>>post("https://api.shop.example/api.html")
                .params(map)
                .execute(new JsonCallback<JddResponse<CreateOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CreateOrderEntity>> response) {
                        // Closes any wait dialog first so it disappears whether the server
                        // accepted the order or not.
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            CreateOrderEntity data = response.body().data;
                            // A pay_status of 2 goes straight to the success page with type 1 and
                            // the order's amount, id and user. Any other status opens the pay page
                            // with the whole entity. Either way this screen then finishes.
                            if (data.getPay_status() == 2) {
                                jump(OrderPaySuccessActivity.class, new JumpParameter()
                                        .put("type", 1)
                                        .put("orderAmount", data.getOrder_amount())
                                        .put("orderId", data.getOrder_id())
                                        .put("userId", data.getUser_id()));
                            } else {
                                jump(OrderPayActivity.class, new JumpParameter().put("data", data));
                            }
                            finish();
                        }else {
                            // On failure the server's msg is shown and the screen stays open so
                            // the user can try again.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * The three address views share one path: open the address manager in select mode and wait for
     * its result.
     */
    @OnClicks({R.id.addressLine,R.id.ship,R.id.addShip,R.id.submit,R.id.yunfeixianLine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addShip:
            case R.id.addressLine:
            case R.id.ship:
                jump(AddressMangerActivity.class, new JumpParameter().put("isSelectAddress", true), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        // A null result means the user came back without picking, so the current
                        // address and totals are kept.
                        if (data != null) {
                            orderAddressEntity = (OrderAddressEntity) data.get("data");
                            addShip.setVisibility(View.GONE);
                            ship.setVisibility(View.VISIBLE);
                            name = orderAddressEntity.getName();
                            mobile = orderAddressEntity.getMobile();
                            address = orderAddressEntity.getArea_name() + orderAddressEntity.getAddress();
                            areaId = orderAddressEntity.getArea_id();
                            consigneeName.setText(name);
                            consigneePhone.setText(mobile);
                            consigneeAddress.setText(address);
                            createareaId = orderAddressEntity.getId();

                            if (orderAddressEntity.getIs_def()== 1) {
                                moren.setVisibility(View.VISIBLE);
                            } else {
                                moren.setVisibility(View.GONE);
                            }

                            // The items are reloaded after a new address so that cart.getlist is
                            // sent the new area_id; the bag request does not send an area.
                            if (isPost) {
                                getBagData();
                            } else {
                                getCertData();
                            }
                        }
                    }
                });
                break;

            case R.id.submit:
                // In the points mall the dialog shows the goods amount, for example "100" becomes
                // "你确定用100积分兑换商品吗？". Nothing happens until item data has loaded. Outside the
                // points mall the order is created directly.
                if (isPointMall) {
                    if (certEntity == null) {
                        break;
                    }
                    String amount = certEntity.getGoods_amount();
                    confirmmDialog.setData(String.format("你确定用%s积分兑换商品吗？", amount));
                    confirmmDialog.setBtn("确认", "取消并返回");
                    confirmmDialog.show();
                } else {
                    createOrder();
                }
                break;
            case R.id.yunfeixianLine:
                // Tapping the insurance row does nothing unless some item carried a
                // recommend_flow_id.
                if (hasyunfeixian){
                    setInsureDialog();
                }
                break;
        }
    }

    //删购物车
    private void delCert() {
        // Removes the current ids from the cart. A successful reply clears ids, and it arrives
        // after finish has already been called by the cancel button.
        OkGo.<JddResponse>post("https://api.shop.example/api.html")
                .params("method", "cart.del")
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            ids = "";
                        }

                    }
                });
    }
}
