/*
 * Shopping cart screen: on resume it loads the cart rows through cart.getlist when
 * me.getLoginIndex() is true, and otherwise empties the list. Tapping rows or the select-all box
 * changes each row's is_select flag. The selected ids are then joined into the shared ids string,
 * and getAmounts fetches the total for them. Quantity buttons call cart.setnums, and the spec
 * dialog calls cart.edit, which reloads the list. The shared type field switches between checkout
 * mode (1) and edit mode (2); in edit mode the buy button deletes the selected rows through
 * cart.del after a confirm dialog.
 */
package com.welrilin.zhenda.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentMain4Binding;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.event.TabEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.OrderCreateActivity;
import com.welrilin.zhenda.ui.adapter.CertAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;

import org.greenrobot.eventbus.EventBus;

//购物车页面
public class Main4Fragment extends BaseBindingFragment<MainActivity, FragmentMain4Binding> {
    /**
     * Holds the cart rows; the is_select flag on each row is the selection state that ids is
     * always rebuilt from.
     */
    private CertAdapter certAdapter;
    private ConfirmmDialog confirmmDialog;
    private GoodsSpecDialog goodsSpecDialog;
    /**
     * Comma-separated cart row ids of the selected rows, e.g. rows 5 and 9 selected give "5,9"; it
     * is sent for totals, to order creation and to cart.del, and an empty value makes the buy
     * button refuse to act.
     */
    private String ids = "";
    /**
     * Mode flag: 1 is checkout, 2 is edit; it decides the stock check on selection, whether the
     * coupon label may show, and whether buy opens order creation or the delete confirm.
     */
    private int type = 1;
    /**
     * Cart row id whose spec dialog is open; it is set on the guige tap and later read by setSpec
     * as the cart.edit id, so it must be set before the dialog reports back.
     */
    private int bagId;
    /**
     * Product chosen in the spec dialog; both dialog callbacks write it before setSpec or
     * getGuigeData read it from here.
     */
    private int product_id;

    @Override
    public void initDatas() {
        //规格快捷
        goodsSpecDialog = new GoodsSpecDialog(me);
        goodsSpecDialog.setType(1);
        // The callbacks store the product id in the field first because setSpec and getGuigeData
        // take it from the field, not as a parameter.
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void setSpecData(String nums, int productId) {
                product_id = productId;
                setSpec(nums);
            }

            @Override
            public void getSpecData(int id) {
                // Choosing another spec fetches that product's info, and getGuigeData pushes it
                // back into the open dialog.
                product_id = id;
                getGuigeData();
            }

            @Override
            public void longClick(String value) {
                me.showDownLoaDiaolog(1, value);
            }
        });
        certAdapter = new CertAdapter(R.layout.item_cert);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(certAdapter);
        certAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.guige:
                        // Remember which cart row is being edited and preload the dialog with that
                        // row's product and current quantity.
                        bagId = certAdapter.getData().get(position).getId();
                        goodsSpecDialog.setData(certAdapter.getData().get(position).getProducts());
                        goodsSpecDialog.setNums(certAdapter.getData().get(position).getNums()+"");
                        goodsSpecDialog.setType(1);
                        goodsSpecDialog.show();
                        break;
                    case R.id.img:
                    case R.id.name:
                    case R.id.priceView:
                        jump(GoodsDetailActivity.class, new JumpParameter().put("id", certAdapter.getData().get(position).getProducts().getGoods_id() + ""));
                        break;
                    case R.id.buyinput:
                        // Only flags the tapped row as being edited and redraws the whole list; no
                        // request is sent here.
                        certAdapter.getData().get(position).setBianji(true);
                        certAdapter.notifyDataSetChanged();
                        break;
                    case R.id.buyreduce:
                        // Decrement; setSum keeps the new quantity at 1 or more, so a row at 1
                        // sends 1 again.
                        setNums(position, false);
                        break;
                    case R.id.buyadd:
                        setNums(position, true);
                        break;
                }
            }
        });

        certAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In checkout mode a row whose stock is 0 cannot be toggled; edit mode skips this
                // check so such rows can still be picked for deletion.
                if (type == 1) {
                    if (certAdapter.getData().get(position).getProducts().getStock() == 0) {
                        toast("库存不足");
                        return;
                    }
                }
                if (certAdapter.getData().get(position).isIs_select()) {
                    certAdapter.getData().get(position).setIs_select(false);
                } else {
                    certAdapter.getData().get(position).setIs_select(true);
                }
                certAdapter.notifyDataSetChanged();
                ids = "";
                // Ends true only if every row is selected, because the loop breaks at the first
                // unselected row; an empty list leaves it false.
                boolean allSelected = false;
                for (int i = 0; i < certAdapter.getData().size(); i++) {
                    if (certAdapter.getData().get(i).isIs_select()) {
                        allSelected = true;
                    } else {
                        allSelected = false;
                        break;
                    }
                }
                // Rebuild ids from scratch in list order and strip the trailing comma, e.g. rows 3
                // and 7 give "3,7," then "3,7".
                for (int i = 0; i < certAdapter.getData().size(); i++) {
                    if (certAdapter.getData().get(i).isIs_select()) {
                        ids = ids + certAdapter.getData().get(i).getId() + ",";
                    }
                }
                if(ids.length()>0){
                    ids = ids.substring(0,ids.length()-1);
                }
                // Totals are refreshed for the new ids, and the select-all box then mirrors
                // whether every row is selected.
                getAmounts();
                binding.checkbox.setChecked(allSelected);
            }
        });
        // The confirm dialog is only shown from the buy button in edit mode; confirming deletes
        // whatever ids holds at that moment.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确定删除所选商品吗？");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                delCert();
            }
        });
    }


    //获取购物车物品价格
    private void getAmounts() {
        // Posts cart.getlist with only the selected ids and no display parameter, and uses the
        // reply just for the amount and coupon label; the list itself is left untouched.
        OkGo.<JddResponse<CertEntity>>post("https://api.shop.example/api.html")
                .params("method", "cart.getlist")
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        if (response.body().data != null) {
                            binding.priceView.setMoneyText(me.getPoint(response.body().data.getAmount()));
                            if (type == 2) {
                                binding.youhui.setVisibility(View.GONE);
                            } else {
                                // The coupon label is hidden in edit mode or when the coupon
                                // amount is exactly 0.0; otherwise it shows the formatted amount.
                                if (response.body().data.getCoupon_pmt() == 0.0) {
                                    binding.youhui.setVisibility(View.GONE);
                                } else {
                                    binding.youhui.setText("优惠￥" + me.getPoint(response.body().data.getCoupon_pmt()));
                                    binding.youhui.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @OnClicks({R.id.checkbox, R.id.bianji, R.id.buy})
    public void onClick(View v) {
        // All three buttons do nothing unless me.getLogin() returns true.
        if (!me.getLogin()) return;
        switch (v.getId()) {
            case R.id.checkbox:
                // Selecting all marks only in-stock rows, and the id list is built from the
                // selected rows. The last id gets no trailing comma.
                if (binding.checkbox.isChecked()) {
                    ids = "";
                    for (int i = 0; i < certAdapter.getData().size(); i++) {
                        if (certAdapter.getData().get(i).getProducts().getStock() != 0) {
                            certAdapter.getData().get(i).setIs_select(true);
                        }
                        if (certAdapter.getData().get(i).isIs_select()) {
                            ids = ids + certAdapter.getData().get(i).getId() + ",";
                        }
                    }
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    getAmounts();
                } else {
                    // Unchecking clears every row and ids, and sets the total to "0.00" locally
                    // without any request.
                    for (int i = 0; i < certAdapter.getData().size(); i++) {
                        certAdapter.getData().get(i).setIs_select(false);
                        ids = "";
                    }
                    binding.priceView.setMoneyText("0.00");
                }
                certAdapter.notifyDataSetChanged();
                break;
            case R.id.bianji:
                // Entering edit mode switches the adapter into its edit state, relabels the
                // buttons and hides the price, coupon and total views.
                if (type == 1) {
                    type = 2;
                    certAdapter.setBianji(true);
                    binding.bianji.setText("完成");
                    binding.buy.setText("删除");
                    binding.youhui.setVisibility(View.GONE);
                    binding.heji.setVisibility(View.GONE);
                    binding.priceView.setVisibility(View.GONE);
                } else {
                    // Leaving edit mode deselects any zero-stock rows picked while editing, since
                    // checkout forbids them, then rebuilds ids and refreshes totals.
                    ids = "";
                    for (int i = 0; i < certAdapter.getData().size(); i++) {
                        if (certAdapter.getData().get(i).getProducts().getStock() == 0) {
                            certAdapter.getData().get(i).setIs_select(false);
                        }
                        if (certAdapter.getData().get(i).isIs_select()) {
                            ids = ids + certAdapter.getData().get(i).getId() + ",";
                        }
                    }
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    getAmounts();
                    certAdapter.notifyDataSetChanged();
                    certAdapter.setBianji(false);
                    // type becomes 1 before the asynchronous getAmounts reply arrives, so that
                    // reply may show the coupon label again after it is hidden just below.
                    type = 1;
                    binding.bianji.setText("管理");
                    binding.buy.setText("结算");
                    binding.youhui.setVisibility(View.GONE);
                    binding.heji.setVisibility(View.VISIBLE);
                    binding.priceView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.buy:
                // With nothing selected the button only shows a toast.
                if (isNull(ids)) {
                    toast("您还没选中商品");
                    return;
                }
                if (type == 1) {
                    // In checkout mode the selected ids and type 1 go to OrderCreateActivity; in
                    // edit mode the button opens the delete confirm instead.
                    jump(OrderCreateActivity.class, new JumpParameter().put("ids", ids).put("type", 1));
                } else {
                    confirmmDialog.show();
                }
                break;
        }
    }

    //生命周期方法
    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads on every resume when logged in; otherwise it is cleared locally, the
        // controls are hidden, and ids is left as it was.
        if (me.getLoginIndex()) {
            getData();
        } else {
            certAdapter.getData().clear();
            certAdapter.setEmptyView(me.getEmptyView("暂无内容~", R.mipmap.view_empty));
            certAdapter.notifyDataSetChanged();
            binding.priceView.setMoneyText("0.00");
            binding.youhui.setVisibility(View.GONE);
            binding.text.setVisibility(View.GONE);
            binding.bianji.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvents() {

    }

    //刪除所选商品
    private void delCert() {
        OkGo.<JddResponse>post("https://api.shop.example/api.html")
                .params("method", "cart.del")
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // ids is cleared only on success, but the list is reloaded either way so
                        // the screen follows the server.
                        if (response.body().status) {
                            ids = "";
                        }
                        getData();
                    }
                });
    }


    //获取列表
    private void getData() {
        // Each reload first posts a TabEvent of type 1 on the default EventBus, before the request
        // is sent.
        TabEvent event = new TabEvent();
        event.setType(1);
        EventBus.getDefault().post(event);
        // The full list request sends display=all together with the current ids, and the reply
        // replaces both the rows and the total.
        OkGo.<JddResponse<CertEntity>>post("https://api.shop.example/api.html")
                .params("method", "cart.getlist")
                .params("display", "all")
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        if (response.body().data != null) {
                            // The whole adapter list is replaced, so each row's selection flag now
                            // comes from the parsed reply.
                            certAdapter.setNewInstance(response.body().data.getList());
                            certAdapter.setEmptyView(me.getEmptyView("暂无内容~", R.mipmap.view_empty));
                            // For an empty cart the header text, edit button and bottom bar are
                            // hidden; they are shown again once rows exist.
                            if (certAdapter.getData().size() == 0) {
                                binding.text.setVisibility(View.GONE);
                                binding.bianji.setVisibility(View.GONE);
                                binding.bottomLine.setVisibility(View.GONE);
                            } else {
                                binding.text.setVisibility(View.VISIBLE);
                                binding.bianji.setVisibility(View.VISIBLE);
                                binding.bottomLine.setVisibility(View.VISIBLE);
                            }
                            binding.priceView.setMoneyText(me.getPoint(response.body().data.getAmount()));
                            if (type == 2) {
                                binding.youhui.setVisibility(View.GONE);
                            } else {
                                if (response.body().data.getCoupon_pmt() == 0.0) {
                                    binding.youhui.setVisibility(View.GONE);
                                } else {
                                    binding.youhui.setText("优惠￥" + me.getPoint(response.body().data.getCoupon_pmt()));
                                    binding.youhui.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the new quantity worked out from the row's current count, e.g. 3 with add sends 4; the
     * boolean parameter type hides the mode field of the same name inside this method.
     */
    private void setNums(int position, boolean type) {
        OkGo.<JddResponse>post("https://api.shop.example/api.html")
                .params("method", "cart.setnums")
                .params("id", certAdapter.getData().get(position).getId())
                .params("nums", setSum(certAdapter.getData().get(position).getNums(), type))
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // The local count changes only after the server accepts it, by running
                            // the same setSum on the stored count; then that row is redrawn and
                            // the totals refreshed.
                            certAdapter.getData().get(position).setNums(setSum(certAdapter.getData().get(position).getNums(), type));
                            certAdapter.notifyItemChanged(position);
                            getAmounts();
                        } else {
                            // On rejection the server message is shown and the local count stays
                            // unchanged.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Updates the cart row bagId to product product_id with the quantity string from the dialog,
     * then reloads the whole list whatever the reply says.
     */
    private void setSpec(String num) {
        OkGo.<JddResponse<ProductBean>>post("https://api.shop.example/api.html")
                .params("method", "cart.edit")
                .params("id", bagId)
                .params("product_id", product_id)
                .params("nums", num)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        getData();
                    }
                });
    }

    /**
     * Fetches goods.getproductinfo for product_id and puts the result into the spec dialog without
     * checking status.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<ProductBean>>post("https://api.shop.example/api.html")
                .params("method", "goods.getproductinfo")
                .params("id", product_id)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        goodsSpecDialog.setData(response.body().data);
                    }
                });
    }

    /**
     * Adds 1 when type is true; otherwise subtracts 1 but never goes below 1, e.g. 5 gives 4,
     * while 1, 0 or any negative gives 1.
     */
    private int setSum(int a, boolean type) {
        int k = 1;
        if (type) {
            a = a + k;
        } else {
            if (a > 1) {
                a = a - k;
            } else {
                a = k;
            }
        }
        return a;
    }
}
