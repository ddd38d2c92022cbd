/*
 * Shows the user's cart rows in a list and lets the user select rows, change a row's quantity or
 * spec, and then either check out or delete the selection. Selection is kept in two places: the
 * is_select flag on each adapter item and the comma-separated ids string. Row taps and the
 * select-all checkbox rebuild ids, and the totals, delete and checkout steps read it. The type
 * field switches the bottom bar between checkout mode (1) and edit mode (2). Each onResume reloads
 * the list through getData. A quantity change patches one row and refreshes the totals, while a
 * spec change reloads everything.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.event.TabEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.CertAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.view.PriceView;

import org.greenrobot.eventbus.EventBus;

    @DarkStatusBarTheme(true)
    @NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
    @Layout(R.layout.activity_cert)
    public class CertActivity extends BActivity {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.recycle)
        RecyclerView recycle;
        @BindView(R.id.bianji)
        TextView bianji;
        @BindView(R.id.bottomLine)
        ConstraintLayout bottomLine;
        @BindView(R.id.priceView)
        PriceView priceView;
        @BindView(R.id.heji)
        TextView heji;
        @BindView(R.id.buy)
        ShapeButton buy;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.youhui)
        TextView youhui;

        private CertAdapter certAdapter;
        /**
         * Comma-separated ids of the selected items, for example "5,8". Empty means nothing is
         * selected, which the buy button checks before acting. It is also sent with the list and
         * totals requests.
         */
        private String ids = "";
        /**
         * 1 is checkout mode and 2 is edit mode. The bianji button flips it, and the buy button
         * and the coupon label both branch on it.
         */
        private int type = 1;
        private GoodsSpecDialog goodsSpecDialog;
        /**
         * Product chosen in the spec dialog. Its callbacks set this before setSpec or getGuigeData
         * read it.
         */
        private int product_id;
        private ConfirmmDialog confirmmDialog;
        /**
         * Id of the cart row whose spec dialog was opened last. It is kept because the dialog
         * callbacks return only a product id and a count, so setSpec needs this to know which row
         * to edit.
         */
        private int bagId;

        /**
         * Builds the dialogs and the list once and wires their callbacks. Loading data is left to
         * onResume.
         */
        @Override
        public void setEvent() {
            initToolBar("购物车");
            goodsSpecDialog = new GoodsSpecDialog(me);
            goodsSpecDialog.setType(1);
            // The dialog reports back in two steps: getSpecData asks for a product's details to
            // display, and setSpecData commits the chosen product and count to the cart.
            goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
                @Override
                public void setSpecData(String nums, int productId) {
                    product_id = productId;
                    setSpec(nums);
                }

                @Override
                public void getSpecData(int id) {
                    product_id = id;
                    getGuigeData();
                }

                @Override
                public void longClick(String url) {
                    showDownLoaDiaolog(1, url);
                }
            });
            certAdapter = new CertAdapter(R.layout.item_cert);
            recycle.setLayoutManager(new LinearLayoutManager(me));
            recycle.setAdapter(certAdapter);
            // Child views in a row are told apart by view id, and position indexes the adapter's
            // current data list.
            certAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter,
                                             View view, int position) {
                    switch (view.getId()) {
                        case R.id.priceView:
                            jump(GoodsDetailActivity.class, new JumpParameter().put("id", certAdapter.getData().get(position).getProducts().getGoods_id() + ""));
                            break;
                        case R.id.guige:
                            // Store the row id before showing the dialog, because the later
                            // setSpecData callback carries no row id.
                            bagId = certAdapter.getData().get(position).getId();
                            goodsSpecDialog.setData(certAdapter.getData().get(position).getProducts());
                            goodsSpecDialog.setNums(certAdapter.getData().get(position).getNums() + "");
                            goodsSpecDialog.show();
                            break;
                        case R.id.buyinput:
                            // Flags only this row for inline editing, but notifyDataSetChanged
                            // redraws the whole list.
                            certAdapter.getData().get(position).setBianji(true);
                            certAdapter.notifyDataSetChanged();
                            break;
                        case R.id.buyreduce:
                            setNums(position, false);
                            break;
                        case R.id.buyadd:
                            setNums(position, true);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Tapping a row toggles its selection. It then rebuilds ids and the select-all state
            // from scratch and asks the server for the new total.
            certAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (certAdapter.getData().get(position).isIs_select()) {
                        certAdapter.getData().get(position).setIs_select(false);
                    } else {
                        certAdapter.getData().get(position).setIs_select(true);
                    }
                    certAdapter.notifyDataSetChanged();
                    ids = "";
                    // isOk ends true only if every item is selected: the first unselected item
                    // sets it false and stops the loop. An empty list leaves it false.
                    boolean isOk = false;
                    for (int i = 0; i < certAdapter.getData().size(); i++) {
                        if (certAdapter.getData().get(i).isIs_select()) {
                            isOk = true;
                        } else {
                            isOk = false;
                            break;
                        }
                    }
                    // Example: items with ids 3, 5 and 8, where 3 and 8 are selected, give "3,8,"
                    // here and "3,8" after the trailing comma is cut below. With none selected,
                    // ids stays empty and the cut is skipped.
                    for (int i = 0; i < certAdapter.getData().size(); i++) {
                        if (certAdapter.getData().get(i).isIs_select()) {
                            ids = ids + certAdapter.getData().get(i).getId() + ",";
                        }
                    }
                    if (ids.length()>0) ids = ids.substring(0, ids.length() - 1);

                    getAmounts();
                    checkbox.setChecked(isOk);
                }
            });
            // Confirmation shown before deleting. Only its confirm button calls delCert, which
            // deletes whatever ids holds at that moment.
            confirmmDialog = new ConfirmmDialog(me);
            confirmmDialog.setData("确定删除所选商品吗？");
            confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
                @Override
                public void buttons() {
                    delCert();
                }
            });
        }

        @OnClicks({R.id.checkbox, R.id.buy, R.id.bianji})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.checkbox:
                    // A CheckBox has already toggled when its click arrives, so checked here means
                    // select all and unchecked means clear all.
                    if (checkbox.isChecked()) {
                        ids = "";
                        for (int i = 0; i < certAdapter.getData().size(); i++) {
                            certAdapter.getData().get(i).setIs_select(true);
                            // The last item is added without a comma, so two items with ids 3 and
                            // 7 give "3,7".
                            if (i < certAdapter.getData().size() - 1) {
                                ids = ids + certAdapter.getData().get(i).getId() + ",";
                            } else {
                                ids = ids + certAdapter.getData().get(i).getId();
                            }
                        }
                        getAmounts();
                    } else {
                        // Clearing sends no request: the price is set to zero locally instead of
                        // being fetched.
                        for (int i = 0; i < certAdapter.getData().size(); i++) {
                            certAdapter.getData().get(i).setIs_select(false);
                            ids = "";
                        }
                        priceView.setMoneyText("0.00");
                    }
                    certAdapter.notifyDataSetChanged();
                    break;
                case R.id.buy:
                    if (isNull(ids)) {
                        toast("您还没选中商品");
                        return;
                    }
                    // In checkout mode the selected ids go to order creation with type 1. In edit
                    // mode the same ids are deleted after confirmation.
                    if (type == 1) {
                        jump(OrderCreateActivity.class, new JumpParameter().put("ids", ids).put("type", 1));
                    } else {
                        confirmmDialog.show();
                    }
                    break;
                case R.id.bianji:
                    // Entering edit mode hides the whole price area and renames both buttons.
                    // Leaving it brings back the price and total, but the coupon label stays
                    // hidden until the next totals response decides whether to show it.
                    if (type == 1) {
                        type = 2;
                        certAdapter.setBianji(true);
                        bianji.setText("完成");
                        buy.setText("删除");
                        youhui.setVisibility(View.GONE);
                        heji.setVisibility(View.GONE);
                        priceView.setVisibility(View.GONE);
                    } else {
                        certAdapter.setBianji(false);
                        type = 1;
                        bianji.setText("管理");
                        buy.setText("结算");
                        youhui.setVisibility(View.GONE);
                        heji.setVisibility(View.VISIBLE);
                        priceView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        /**
         * Reload on each return to the screen, so the list and totals come fresh from the server
         * every time.
         */
        @Override
        public void onResume() {
            super.onResume();
            getData();
        }

        /**
         * Deletes the rows listed in ids. ids is cleared only when the status is true, but the
         * list is reloaded either way, so after a failed delete the reload still sends the old
         * selection.
         */
        private void delCert() {
            OkGo.<JddResponse>post("https://api.example/api.html")
                    .params("method", "cart.del")
                    .params("ids", ids)
                    .execute(new JsonCallback<JddResponse>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse> response) {
                            if (response.body().status == true) {
                                ids = "";
                            }
                            getData();
                        }
                    });
        }

        /**
         * Fetches totals for the current selection without the display parameter and updates only
         * the price and the coupon label, not the list. The coupon label shows only in checkout
         * mode with a nonzero discount, the same rule getData uses.
         */
        private void getAmounts() {
            OkGo.<JddResponse<CertEntity>>post("https://api.example/api.html")
                    .params("method", "cart.getlist")
                    .params("ids", ids)
                    .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<CertEntity>> response) {
                            if (response.body().data != null) {
                                priceView.setMoneyText(getPoint(response.body().data.getAmount()));
                                if (type == 2 ){
                                    youhui.setVisibility(View.GONE);
                                }else {
                                    if (response.body().data.getCoupon_pmt() == 0.0){
                                        youhui.setVisibility(View.GONE);
                                    }else {
                                        youhui.setText("优惠￥"+getPoint(response.body().data.getCoupon_pmt()));
                                        youhui.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }

        /**
         * Posts a TabEvent of type 1 to the default EventBus before loading. It then asks for the
         * full list (display all) together with the current ids.
         */
        private void getData() {
            TabEvent tabEvent = new TabEvent();
            tabEvent.setType(1);
            EventBus.getDefault().post(tabEvent);
            OkGo.<JddResponse<CertEntity>>post("https://api.example/api.html")
                    .params("method", "cart.getlist")
                    .params("display", "all")
                    .params("ids", ids)
                    .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<CertEntity>> response) {
                            if (response.body().data != null) {
                                // Replace the adapter data with the server list. The empty view
                                // appears when the list has no rows.
                                certAdapter.setNewInstance(response.body().data.getList());
                                certAdapter.setEmptyView(getEmptyView("暂无内容~", R.mipmap.view_empty));
                                // With no rows, the header text, the edit button and the bottom
                                // bar are hidden, so neither checkout nor delete can be pressed.
                                if (certAdapter.getData().size() == 0) {
                                    text.setVisibility(View.GONE);
                                    bianji.setVisibility(View.GONE);
                                    bottomLine.setVisibility(View.GONE);
                                } else {
                                    text.setVisibility(View.VISIBLE);
                                    bianji.setVisibility(View.VISIBLE);
                                    bottomLine.setVisibility(View.VISIBLE);
                                }
                                priceView.setMoneyText(getPoint(response.body().data.getAmount()));
                                if (type == 2 ){
                                    youhui.setVisibility(View.GONE);
                                }else {
                                    if (response.body().data.getCoupon_pmt() == 0.0){
                                        youhui.setVisibility(View.GONE);
                                    }else {
                                        youhui.setText("优惠￥"+getPoint(response.body().data.getCoupon_pmt()));
                                        youhui.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }

        /**
         * Changes one row's quantity by one on the server. The row is updated only after success,
         * by applying setSum to the same old count, so it matches the value that was sent. On
         * failure the server message is toasted and the row is left unchanged.
         */
        private void setNums(int position, boolean action) {
            OkGo.<JddResponse>post("https://api.example/api.html")
                    .params("method", "cart.setnums")
                    .params("id", certAdapter.getData().get(position).getId())
                    .params("nums", setSum(certAdapter.getData().get(position).getNums(), action))
                    .execute(new JsonCallback<JddResponse>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse> response) {
                            if (response.body().status == true) {
                                certAdapter.getData().get(position).setNums(setSum(certAdapter.getData().get(position).getNums(), action));
                                certAdapter.notifyItemChanged(position);
                                // The new quantity changes the total, so the total is refreshed
                                // without reloading the list.
                                getAmounts();
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        }

        /**
         * Commits the dialog's product and count to the row in bagId, then reloads the whole list
         * so the row shows the server's new product and count.
         */
        private void setSpec(String nums) {
            OkGo.<JddResponse<ProductBean>>post("https://api.example/api.html")
                    .params("method", "cart.edit")
                    .params("id", bagId)
                    .params("product_id", product_id)
                    .params("nums", nums)
                    .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<ProductBean>> response) {
                            getData();
                        }
                    });
        }

        /**
         * Fetches details for product_id and passes them to the spec dialog.
         */
        private void getGuigeData() {
            OkGo.<JddResponse<ProductBean>>post("https://api.example/api.html")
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
         * Returns the next quantity: adding always gives sum + 1, and reducing never goes below 1.
         * Example: reducing 3 gives 2, reducing 1 stays at 1, and reducing 0 gives 1.
         */
        private int setSum(int sum, boolean action) {
            if (action) {
                return sum + 1;
            }
            if (sum > 1) {
                sum = sum - 1;
            } else {
                sum = 1;
            }
            return sum;
        }

        /**
         * No parameters are read from the jump. All data comes from getData.
         */
        @Override
        public void initData(JumpParameter jumpParameter) {

        }
    }
