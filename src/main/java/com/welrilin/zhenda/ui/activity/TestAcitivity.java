/*
 * Shows a goods detail screen. The goods list passed in through the jump parameter fills a
 * ViewPager2 and a horizontal cover strip, and goods parameters and a shop setting are then loaded
 * from the server. A spec dialog drives the purchase flow. Picking a spec fetches that product's
 * info, which goes back into the dialog and to an optional listener. Confirming posts a cart add
 * using the shared product_id and buyNums fields. Bottom dialogs reuse adapters that setEvent
 * builds, and video playback follows the activity lifecycle.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsParamsEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.GoodsCoverAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsEnsureAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsGetCouponAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsParamsAdapter;
import com.welrilin.zhenda.ui.adapter.PageGoodsAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets the content layout, dark status bar icons and a navigation bar colour of RGB 255,255,255.
 */
@Layout(R.layout.activity_goods_detaillist)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255,g=255,r=255)
public class TestAcitivity extends BActivity {



    /**
     * The horizontal cover strip, filled with the same goods list as the pager.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private GoodsCoverAdapter coverAdapter;
    /**
     * Index into the pager's goods data that getCoupon reads. Nothing in this class changes it, so
     * coupon claims use the first goods entry.
     */
    private int mPosition = 0;
    @BindView(R.id.buy)
    ShapeTextView buy;

    @BindView(R.id.addcert)
    ShapeTextView addcert;

    private PageGoodsAdapter pageGoodsAdapter;

    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    /**
     * Goods entries received under the key "data" and shared by the pager and the cover strip.
     */
    List<GoodsDetailEntity> list;

    @BindView(R.id.dapeiLine)
    LinearLayout dapeiLine;

    /**
     * Bound to the list inside the parameter dialog built by setParamsDialog.
     */
    private GoodsParamsAdapter goodsParamsAdapter;

    /**
     * Receives the full parameter list when getParaData succeeds.
     */
    private GoodsParamsAdapter goodsParamsAdapterAll;

    private GoodsEnsureAdapter goodsEnsureAdapter;

    private GoodsGetCouponAdapter goodsGetCouponAdapter;

    private GoodsSpecDialog goodsSpecDialog;

    @BindView(R.id.collectImg)
    ImageView collectImg;

    @BindView(R.id.collectLine)
    LinearLayout collectLine;
    /**
     * The full parameter list kept from the last successful parameter request.
     */
    private List<GoodsParamsEntity> paramsEntityList;
    private ProductBean productBean;
    /**
     * The selected product. The spec dialog callbacks and setguigeData write it, and getGuigeData
     * and certAdd send it.
     */
    private int product_id = 0;
    /**
     * Purchase quantity kept as a string, starting at "1". The spec dialog and setNums overwrite
     * it, and certAdd sends it as nums.
     */
    String buyNums = "1";
    /**
     * With 1, certAdd sends a plain cart add. Any other value adds the is_now, type and order_type
     * fields.
     */
    private int buyType = 1;

    private boolean hasCoupon = false;
    /**
     * Optional receiver of spec details, set through setSpecListener and null-checked before use.
     */
    private OnSpecListener listener;


    @Override
    public void initData(JumpParameter parameter) {
        // Unchecked cast: the value stored under "data" must be a List of GoodsDetailEntity. A
        // value that is not a List throws ClassCastException here, and wrong element types fail
        // later when elements are read.
        list = (List<GoodsDetailEntity>) parameter.get("data");
    }

    @Override
    public void setEvent() {
        // The dialog and its listener are set up before anything can open it. The setEvent code
        // uses the list that initData stored.
        goodsSpecDialog = new GoodsSpecDialog(me);

        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            // On confirm, the orderType argument is stored as the quantity together with the
            // product id, then the cart add is posted.
            @Override
            public void setSpecData(String orderType, int product_id) {
                TestAcitivity.this.product_id = product_id;
                buyNums = orderType;
                certAdd();
            }

            // Choosing a spec fetches that product's info, which returns through setguigeData into
            // this same dialog.
            @Override
            public void getSpecData(int product_id) {
                TestAcitivity.this.product_id = product_id;
                getGuigeData();
            }

            // A long press on a file opens the inherited download dialog in mode 1.
            @Override
            public void longClick(String fileUrl) {
                showDownLoaDiaolog(1,fileUrl);
            }
        });

        coverAdapter = new GoodsCoverAdapter(R.layout.item_cover);
        recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycle.setAdapter(coverAdapter);

        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsParamsAdapterAll = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);

        goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        // Only a tap on the "use" child claims a coupon, and only when is_ling is 0. For example,
        // a row with is_ling 1 ignores the tap.
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.use){
                    if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0){
                        getCoupon(mPosition,position);
                    }
                }
            }
        });

        pageGoodsAdapter = new PageGoodsAdapter(R.layout.item_goods_detail);
        viewpage2.setAdapter(pageGoodsAdapter);
        // The pager and the cover strip both receive the same list object.
        pageGoodsAdapter.setNewInstance(list);
        coverAdapter.setNewInstance(list);

        // Both requests start after the adapters exist, because the parameter callback writes into
        // them.
        getParaData();

        getDefultSetting();
    }

    /**
     * Posts goods.getgoodsparams with a fixed id of 10. On a true status it stores the list and
     * pushes it to goodsParamsAdapterAll and the pager.
     */
    private void getParaData() {
        OkGo.<JddResponse< List <GoodsParamsEntity>>>post("https://shop.example/api.html")
                .params("method","goods.getgoodsparams")
                .params("id",10)
                .execute(new JsonCallback<JddResponse<  List<GoodsParamsEntity>   >>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        if (response.body().status) {
                            paramsEntityList = response.body().data;
                            List<GoodsParamsEntity> tmps = new ArrayList<>();
                            for (int i=0;i<response.body().data.size();i++){
                                if (i<3) {
                                    tmps.add(response.body().data.get(i));
                                }
                            }
                            goodsParamsAdapterAll.setNewInstance(response.body().data);
                            pageGoodsAdapter.setParams(response.body().data);
                        }
                    }
                });
    }

    /**
     * pos picks the goods in the pager data and ci picks a promotion within it. For example, pos 0
     * and ci 2 send the promotion_id of the first goods' third promotion. An index out of range
     * throws IndexOutOfBoundsException. Success only sets hasCoupon.
     */
    private void getCoupon(int pos,int ci) {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method","coupon.getCoupon")
                .params("promotion_id",pageGoodsAdapter.getData().get(pos).getPromotion().get(ci).getPromotion_id())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            hasCoupon = true;
                        }
                    }
                });
    }

    /**
     * Posts goods.getproductinfo for the current product_id and hands the data to setguigeData
     * without checking status.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method","goods.getproductinfo")
                .params("id",product_id)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * The dialog receives the data before the null check, so it also sees null. For non-null data,
     * product_id is replaced by the returned id, and stock reaches the listener as text (25
     * becomes "25").
     */
    private void setguigeData(ProductBean data){
        goodsSpecDialog.setData(data);
        productBean = data;

        if (data == null){
            return;
        }

        product_id = productBean.getId();
        if (listener!=null) {
            listener.getSpec(data.getSpes_desc(),data.getImage_path(),""+data.getTotal_stock(),data.getPrice(),data.getPromotion_price());
        }
    }

    SettingEntity settingEntity;

    /**
     * Fetches the shop configuration, parses the whole body with the singleton Gson into
     * settingEntity and logs its shipping notice word.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = GsonFactory.getSingletonGson();
                settingEntity = gson.fromJson(response.body(),SettingEntity.class);
                Log.e("99999999", "onSuccess: "+settingEntity.getShip_notice_word());
            }

        });
    }

    /**
     * 弹出参数弹框
     */
    private void setParamsDialog(){
        // The parameter adapter is attached each time the dialog binds, and the close icon
        // dismisses it.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsparams) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                RecyclerView recycle1 = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);

                recycle1.setLayoutManager(new LinearLayoutManager(me));
                recycle1.setAdapter(goodsParamsAdapter);

                close.setOnClickListener(vv -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * 弹出保障说明弹框
     */
    private void setEnsureDialog(){
        // Both the button and the close icon dismiss the guarantee dialog.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goods_ensure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                RecyclerView recycle1 = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.button);

                recycle1.setLayoutManager(new LinearLayoutManager(me));
                recycle1.setAdapter(goodsEnsureAdapter);

                button.setOnClickListener(vv -> dialog.dismiss());
                close.setOnClickListener(vv -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }

    private void setImgDialog(){
        // Both the button and the close icon only dismiss. Nothing here is filled into the image
        // view.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_certificate) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ImageView certImg = v.findViewById(R.id.img);

                ShapeButton button = v.findViewById(R.id.button);

                button.setOnClickListener(vv -> dialog.dismiss());
                close.setOnClickListener(vv -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * 领取优惠券
     */
    private void setCouponDialog(){
        // Shows the coupon adapter, whose child click listener was registered in setEvent.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_getgoodscoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                RecyclerView recycle1 = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);

                recycle1.setLayoutManager(new LinearLayoutManager(me));
                recycle1.setAdapter(goodsGetCouponAdapter);

                close.setOnClickListener(vv -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }


    /**
     * Pauses video playback with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Resumes video playback, passing false to the manager.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    /**
     * Releases every video player when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Type 1 adds one, any other type subtracts one with a floor of 1, and the result goes to
     * buyNums and is returned. For example, ("3",1) gives "4", ("5",0) gives "4" and ("1",0) gives
     * "1". Non-numeric text throws NumberFormatException through toInt.
     */
    private String setNums(String s, int type) {
        Integer integer = toInt(s);
        if (type==1){
            buyNums = integer+1+"";
            return integer+1+"";
        } else {
            if (integer > 1) {
                buyNums = integer-1+"";
                return integer-1+"";
            } else {
                buyNums = "1";
                return "1";
            }
        }
    }


    /**
     * The extra fields are only added when buyType is not 1. A successful response triggers
     * nothing further.
     */
    private void certAdd() {
        Map<String, String> map = new HashMap<>();
        if (buyType != 1){
            map.put("is_now","1");
            map.put("type","2");
            map.put("order_type","1");
        }

        OkGo.<JddResponse>post("https://shop.example/api.html")
                .params("method","cart.add")
                .params("product_id",product_id)
                .params("nums",buyNums)
                .params(map)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // 成功后暂无后续处理
                        }
                    }
                });

    }

    /**
     * Receives spec description, image path, stock, price and promotion price as strings.
     */
    private interface OnSpecListener{
        void getSpec(String spes_desc, String image_path, String total_stock, String price, String promotion_price);
    }

    /**
     * 和Activity建立事件接口，传递内容
     */
    private void setSpecListener(OnSpecListener listener) {
        this.listener = listener;
    }

    /**
     * Parses directly: malformed text throws NumberFormatException and null throws
     * NullPointerException.
     */
    @Override
    public double todouble(String s) {
        return Double.parseDouble(s);
    }

    /**
     * Parses directly: null or malformed text throws NumberFormatException.
     */
    @Override
    public Integer toInt(String s) {
        return Integer.parseInt(s);
    }


}
