/*
 * Lets the user fill a server-side bag tied to one post from a goods list passed in by the caller,
 * then go on to order creation. The goods list arrives through initData and is never reloaded. The
 * bag is reloaded by getData after every add or spec edit, and each reload recomputes every goods
 * row's quantity from the bag entries. Quantity and spec changes go through add (bag.add) or
 * setSpec (bag.edit), and both end in getData. The bag summary opens in a bottom dialog that
 * shares the bag adapter and registers a RefreshData callback, so later reloads also update the
 * dialog's views.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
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
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.CreateOrderBagAdapter;
import com.welrilin.zhenda.ui.adapter.CreateOrderCombinationAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.view.PriceView;

import java.util.List;

@Layout(R.layout.activity_create_order_combination)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255,g = 255, r = 255)
public class CreateOrderCombinationActivity extends BActivity {

    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Post id from the launch parameters. Every request sends it as posts_id, and the order screen
     * receives it as ids.
     */
    private int postID;
    /**
     * Row index of the last child click. The spec dialog callbacks read it to know which goods row
     * is being edited.
     */
    private int mPosition;
    /**
     * Shared working state. Each click and spec callback overwrites product_id, and add, setSpec
     * and getGuigeData then read it, so a request uses whichever product was set last. bagId is
     * set only when a bag row's spec is edited, and setSpec sends it.
     */
    private int product_id,bagId;
    /**
     * Latest bag summary from getData. It stays null until the first successful load, which
     * onClick checks before opening the dialog.
     */
    private CertEntity createOrderCombinationEntity;
    /**
     * Set to 1 when the spec dialog is opened from a goods row and to 2 when it is opened from a
     * bag row. It decides whether a confirmed spec adds to the bag or edits an entry.
     */
    private int editType;
    /**
     * True only after a load that returned at least one bag entry. It gates the bag icon and the
     * buy button.
     */
    private boolean hasData;
    @BindView(R.id.nums)
    ShapeTextView nums;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.buy)
    ShapeTextView buy;
    @BindView(R.id.gouwudai)
    ImageView gouwudai;
    private GoodsSpecDialog goodsSpecDialog;
    /**
     * Callback registered by the bottom dialog so getData can update the dialog's own views. It is
     * null until the dialog has been opened once.
     */
    private RefreshData refreshData;

    private CreateOrderCombinationAdapter createOrderCombinationAdapter;
    /**
     * Holds the server's bag entries. It is not attached to the activity's list but to the bottom
     * dialog's list, so its child clicks can only come from that dialog.
     */
    private CreateOrderBagAdapter createOrderBagAdapter;
    private  List<GoodsListEntity> list;

    @Override
    public void initData(JumpParameter parameter) {
        // The data entry is cast without a check and must hold GoodsListEntity items, because the
        // adapters read it as such.
        postID = parameter.getInt("id");
        list = (List<GoodsListEntity>) parameter.get("data");
    }

    @Override
    public void setEvent() {
        initToolBar("组合下单");

        recycle.setLayoutManager(new LinearLayoutManager(me));
        createOrderCombinationAdapter = new CreateOrderCombinationAdapter(R.layout.item_combinationcreateorder);
        recycle.setAdapter(createOrderCombinationAdapter);
        createOrderCombinationAdapter.setNewInstance(list);
        createOrderCombinationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jump(GoodsDetailActivity.class, new JumpParameter()
                        .put("id", "" + createOrderCombinationAdapter.getData().get(position).getGoods_id()));
            }
        });
        createOrderCombinationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row and product are recorded before the switch because the spec dialog callback
                // reads both fields later.
                mPosition = position;
                product_id = createOrderCombinationAdapter.getData().get(position).getProduct().getId();
                switch (view.getId()) {
                    case R.id.buyadd:
                        // add sends a new total, not a change. bagNums sums every bag entry for
                        // this product, so with entries of 2 and 3 a plus tap sends nums 6 and a
                        // minus tap sends 4.
                        add(bagNums(product_id) + 1, position,1);
                        break;
                    case R.id.buyreduce:
                        add(bagNums(product_id) - 1, position,1);
                        break;
                    case R.id.specSelect:
                        // A spec choice from a goods row starts at quantity 1. setSpecData then
                        // adds what the bag already holds for the chosen product.
                        editType  =1;
                        goodsSpecDialog.setData(createOrderCombinationAdapter.getData().get(position).getProduct());
                        goodsSpecDialog.setNums("" + 1);
                        goodsSpecDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        createOrderBagAdapter = new CreateOrderBagAdapter(R.layout.item_combinationcreateorder);
        createOrderBagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPosition = position;
                // Bag rows carry their own product id and nums, so plus and minus send that
                // entry's count plus or minus one.
                product_id = createOrderBagAdapter.getData().get(position).getProduct_id();
                switch (view.getId()) {
                    case R.id.buyadd:
                        add((createOrderBagAdapter.getData().get(position).getNums() + 1), position,2);
                        break;
                    case R.id.buyreduce:
                        add((createOrderBagAdapter.getData().get(position).getNums() - 1), position,2);
                        break;
                    case R.id.guige :
                        editType = 2 ;
                        goodsSpecDialog.setData(createOrderBagAdapter.getData().get(position).getProducts());
                        // bagId marks the entry that setSpec will edit, and the dialog is preset
                        // to that entry's current quantity.
                        bagId =createOrderBagAdapter.getData().get(position).getId();
                        goodsSpecDialog.setNums("" + createOrderBagAdapter.getData().get(position).getNums());
                        goodsSpecDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });

        goodsSpecDialog = new GoodsSpecDialog(me);
        goodsSpecDialog.setType(2);
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void setSpecData(String nums, int productId) {
                // The chosen product replaces product_id, so add or setSpec posts the newly picked
                // spec rather than the clicked row's original product.
                product_id = productId;
                int  count = toInt(nums);
                // From a goods row, the chosen quantity is added to the bag's existing amount for
                // that product. Choosing 2 when the bag holds 3 calls add with 5.
                if(editType ==1){
                    for (int i1 = 0; i1 < createOrderBagAdapter.getData().size(); i1++) {
                        if(product_id  ==  createOrderBagAdapter.getData().get(i1).getProduct_id()){
                            count+=   createOrderBagAdapter.getData().get(i1).getNums();
                        }
                    }
                    add(count, mPosition,1);
                }else {
                    // From a bag row, the entry named by bagId is edited in place with the chosen
                    // product and quantity.
                    setSpec(nums);
                }
            }

            @Override
            public void getSpecData(int productId) {
                product_id = productId;
                getGuigeData();
            }

            @Override
            public void longClick(String url) {
                showDownLoaDiaolog(1,url);
            }
        });

        getData(0);
    }
    /**
     * 获取商品的规格
     */
    private void getGuigeData() {
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method", "goods.getproductinfo")
                .params("id", product_id)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        goodsSpecDialog.setData(response.body().data);
                        // For a goods row, the fetched product also replaces the row's product, so
                        // the next spec tap on that row opens on the last chosen spec.
                        if(editType ==1){
                            createOrderCombinationAdapter.getData().get(mPosition).setProduct(response.body().data);
                        }
                    }
                });
    }

    /**
     * Posts bag.edit for a single entry, then reloads the bag on success so both lists and all
     * totals reflect the edit.
     */
    private void setSpec(String nums) {
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method","bag.edit")
                .params("posts_id",postID)
                .params("id",bagId)
                .params("product_id",product_id)
                .params("nums",nums)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        getData(0);
                    }
                });
    }

    /**
     * Sets the bag quantity for product_id to nums through bag.add. Every caller passes the new
     * quantity, not a change. Each success reloads with getData(0).
     */
    private void add(int nums, int position,int type) {
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method","bag.add")
                .params("posts_id",postID)
                .params("product_id",product_id)
                .params("nums",nums)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        getData(0);
                    }
                });
    }

    /**
     * Sums nums over every bag entry with this product id. It returns 0 when no entry matches, so
     * the first plus tap sends 1 and the first minus tap sends -1.
     */
    private int bagNums(int productId) {
        int count = 0;
        for (int i = 0; i < createOrderBagAdapter.getData().size(); i++) {
            if (productId == createOrderBagAdapter.getData().get(i).getProduct_id()) {
                count += createOrderBagAdapter.getData().get(i).getNums();
            }
        }
        return count;
    }

    /**
     * type 1 opens the bag dialog after the data arrives, and type 0 only refreshes the screen.
     */
    private void getData(int type) {
        OkGo.<JddResponse<CertEntity>>post("https://shop.example/api.html")
                .params("method","bag.getList")
                .params("posts_id",postID)
                .params("confirm_order",0)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {


                        // When status is false nothing is updated, so the previous bag data and
                        // totals stay on screen.
                        if (response.body().status){
                            createOrderCombinationEntity = response.body().data;

                            // The bag list is replaced wholesale. The dialog's list shares this
                            // adapter, so it changes too.
                            createOrderBagAdapter.setNewInstance(createOrderCombinationEntity.getList());

                            // An empty bag dims the icon and the buy button to half opacity and
                            // clears hasData, which makes onClick ignore taps.
                            if(createOrderBagAdapter.getData().size()>0){
                                hasData = true;
                                gouwudai.setAlpha((float) 1);
                                buy.setAlpha((float) 1);
                            }else {
                                hasData = false;
                                gouwudai.setAlpha((float) 0.5);
                                buy.setAlpha((float) 0.5);
                            }

                            priceView.setMoneyText(getPoint(response.body().data.getAmount()));

                            // The discount line shows only when coupon_pmt is positive. Otherwise
                            // its text is cleared.
                            if(response.body().data.getCoupon_pmt()>0){
                                youhui.setText("共优惠￥"+getPoint(createOrderCombinationEntity.getCoupon_pmt()));
                            }else {
                                youhui.setText("");
                            }
                            nums.setText("" + response.body().data.getCart_nums());

                            // The badge text is written before this check, so a count of zero is
                            // set but hidden.
                            if(createOrderCombinationEntity.getCart_nums()>0){
                                nums.setVisibility(View.VISIBLE);
                            }else {
                                nums.setVisibility(View.GONE);
                            }

                            // Rebuilds each goods row's quantity from the bag, matching by goods
                            // rather than product, so all specs of one goods are summed. For
                            // example, a row with goods_id "12" is parsed with toInt, and bag
                            // entries of goods 12 with nums 1 and 4 give the row 5.
                            for (int i = 0; i < createOrderCombinationAdapter.getData().size(); i++) {

                                // Inside this loop the local nums hides the badge field of the
                                // same name.
                                int nums=0;

                                for (int i1 = 0; i1 < createOrderBagAdapter.getData().size(); i1++) {

                                    int goods_id = createOrderBagAdapter.getData().get(i1).getProducts().getGoods_id();

                                    if(goods_id==toInt(createOrderCombinationAdapter.getData().get(i).getGoods_id())){

                                        nums +=createOrderBagAdapter.getData().get(i1).getNums();

                                    }
                                }
                                createOrderCombinationAdapter.getData().get(i).setNums(nums);
                            }

                            createOrderCombinationAdapter.notifyDataSetChanged();

                            if(type==1){
                                setCertDialog();
                            }

                            // Runs the callback left by the last opened dialog, updating its
                            // badge, discount and price.
                            if(refreshData!=null) {
                                refreshData.refresh();
                            }

                        }
                    }
                });
    }

    /**
     * The dialog's views use the same ids as the activity's. Inside onBind, recycle, nums, youhui
     * and priceView are the dialog's local views, not the fields.
     */
    private void setCertDialog() {

        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dailog_combinaiton) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                RecyclerView recycle =v.findViewById(R.id.recycle);
                ShapeTextView submitView =v.findViewById(R.id.submit);

                TextView nums =v.findViewById(R.id.nums);
                TextView youhui =v.findViewById(R.id.youhui);
                ImageView closeView =v.findViewById(R.id.close);
                PriceView priceView =v.findViewById(R.id.priceView);

                recycle.setLayoutManager(new LinearLayoutManager(me));
                // Reusing the activity's bag adapter routes plus, minus and spec clicks in the
                // dialog through the listeners from setEvent. It also lets getData's reload
                // refresh this list.
                recycle.setAdapter(createOrderBagAdapter);

                if(createOrderCombinationEntity.getCart_nums()>0){
                    nums.setText(""+createOrderCombinationEntity.getCart_nums());
                    nums.setVisibility(View.VISIBLE);
                }else {
                    nums.setVisibility(View.GONE);
                }

                // Unlike getData, the dialog always shows the discount line, even when the
                // discount is zero.
                youhui.setText("共优惠￥"+getPoint(createOrderCombinationEntity.getCoupon_pmt()));
                priceView.setMoneyText(getPoint(createOrderCombinationEntity.getAmount()));

                // Captures this dialog's views so each later getData can update them while the
                // dialog is open.
                setNewData(new RefreshData() {
                    @Override
                    public void refresh() {

                        if(createOrderCombinationEntity.getCart_nums()>0){
                            nums.setText(""+createOrderCombinationEntity.getCart_nums());
                            nums.setVisibility(View.VISIBLE);
                        }else {
                            nums.setVisibility(View.GONE);
                        }

                        youhui.setText("共优惠￥"+getPoint(createOrderCombinationEntity.getCoupon_pmt()));
                        // Like the activity's price view and the first bind above, the refreshed
                        // dialog shows getAmount.
                        priceView.setMoneyText(getPoint(createOrderCombinationEntity.getAmount()));

                    }
                });

                closeView.setOnClickListener((v1) ->dialog.dismiss());

                submitView.setOnClickListener((v1) ->{
                    // Order creation opens only when the bag has entries. The dialog is dismissed
                    // in both cases.
                    if(createOrderBagAdapter.getData().size() >0){
                        jump(OrderCreateActivity.class,new JumpParameter()
                                .put("ids",""+postID)
                                .put("isPost", true));
                    }else {
                        toast("请选择要加购的商品");
                    }

                    dialog.dismiss();
                });
            }
        });

        bottomDialog.setAllowInterceptTouch(false);

    }

    /**
     * The bag icon and the buy button trigger the same action.
     */
    @OnClicks({R.id.gouwudai,R.id.buy})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.gouwudai:
            case R.id.buy:
                // Taps do nothing until a load has found entries. If no summary is held,
                // getData(1) loads it and then opens the dialog.
                if(hasData) {
                    if (createOrderCombinationEntity != null) {
                        setCertDialog();
                    }else {
                        getData(1);
                    }
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback, so only the most recently opened dialog is refreshed.
     */
    private void setNewData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    interface RefreshData{
        void refresh();
    }
}
