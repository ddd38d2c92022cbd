/*
 * Shows a bottom sheet that pages through a list of goods with a ViewPager2 and talks to one shop
 * API for the shown goods' parameters, coupon claims, spec product info and cart additions, plus a
 * settings object fetched by GET. onCreateView inflates the layout, looks up the two views and
 * calls initViews. initViews builds the adapters, wires the spec dialog and coupon clicks, seeds
 * the pager with the constructor's list, then starts the parameter and settings requests. The
 * fields product_id, buyNums, buyType and mPosition are written by dialog callbacks and read when
 * requests are built. The lifecycle callbacks pause, resume and release the shared video player.
 */
package com.welrilin.zhenda.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsParamsEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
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

public class Goods222Fragment extends BottomSheetDialogFragment {
    /**
     * onCreateView assigns this by findViewById before initViews uses it.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private PageGoodsAdapter pageGoodsAdapter;
    private GoodsCoverAdapter coverAdapter;
    private GoodsParamsAdapter goodsParamsAdapter;
    private GoodsEnsureAdapter goodsEnsureAdapter;
    /**
     * Receives every parameter entry from a successful getParaData response.
     */
    private GoodsParamsAdapter goodsParamsAdapterAll;
    private GoodsGetCouponAdapter goodsGetCouponAdapter;
    private List<GoodsParamsEntity> paramsEntityList;
    private Context me;
    /**
     * Stays 0 until a spec dialog callback or setguigeData sets it; getGuigeData and certAdd send
     * it.
     */
    private int product_id = 0;
    /**
     * Becomes true after a successful coupon claim and is not reset anywhere here.
     */
    private boolean hasCoupon = false;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    /**
     * Page index used when requests are built; nothing here changes it, so requests refer to the
     * first page.
     */
    private int mPosition = 0;
    private GoodsSpecDialog goodsSpecDialog;
    SettingEntity settingEntity;
    /**
     * Quantity kept as text, starting at "1"; written by setNums and the spec dialog, sent by
     * certAdd.
     */
    String buyNums = "1";
    /**
     * 1 means a plain cart add; any other value makes certAdd send the extra is_now, type and
     * order_type fields. Nothing here changes it.
     */
    private int buyType = 1;
    private ProductBean productBean;
    /**
     * Receives spec details from setguigeData; it stays null until setSpecListener is called.
     */
    private OnSpecListener listener;

    /**
     * Leaves list null, so initViews hands null to the pager adapter.
     */
    public Goods222Fragment() {
    }

    /**
     * Stores the caller's list reference as the pager data used in initViews.
     */
    public Goods222Fragment(List<GoodsDetailEntity> data) {
        this.list = data;
    }
    List<GoodsDetailEntity> list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.activity_goods_detaillist, container, false);
        // The views are looked up before initViews because it configures both of them at once.
        recycle = inflate.findViewById(R.id.recycle);
        viewpage2 = inflate.findViewById(R.id.viewpage2);
        initViews();

        return inflate;
    }

    private void initViews() {
        goodsSpecDialog = new GoodsSpecDialog(getActivity());
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void setSpecData(String num, int id) {
                // certAdd reads product_id and buyNums, so both must be assigned before it is
                // called.
                product_id = id;
                buyNums = num;
                certAdd();
            }

            @Override
            public void getSpecData(int spec_one_id) {
                // Fetches product info for the chosen spec id; the result arrives in setguigeData.
                product_id = spec_one_id;
                getGuigeData();
            }

            @Override
            public void longClick(String text) {

            }
        });

        // This activity context is shared by the layout managers and every JsonCallback.
        me = getActivity();
        coverAdapter = new GoodsCoverAdapter(R.layout.item_cover);
        recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycle.setAdapter(coverAdapter);


        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsParamsAdapterAll = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);
        goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the child view with id use triggers a claim, and only when that row's
                // getIs_ling() is 0.
                if (view.getId() == R.id.use) {
                    if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0) {
                        // Passes the page index together with the row position, which getCoupon
                        // uses as an index into that page's promotion list, so the coupon rows
                        // must follow the order of getPromotion().
                        getCoupon(mPosition, position);
                    }
                }
            }
        });
        pageGoodsAdapter = new PageGoodsAdapter(R.layout.item_goods_detail);
        viewpage2.setAdapter(pageGoodsAdapter);
        // getParaData reads the adapter's data, so the pager must be seeded before it runs.
        pageGoodsAdapter.setNewInstance(list);
        getParaData();
        getDefultSetting();
    }

    private void getParaData() {
        // The parameters are those of the shown page's goods; a fragment without pages asks for none.
        if (pageGoodsAdapter.getData().isEmpty()) {
            return;
        }
        PostRequest<JddResponse<List<GoodsParamsEntity>>> params = OkGo.<JddResponse<List<GoodsParamsEntity>>>post("https://shop.example/api.html")
                .params("method", "goods.getgoodsparams")
                .params("id", pageGoodsAdapter.getData().get(mPosition).getId());
        params.execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                // On a false status nothing is changed.
                if (response.body().status) {
                    paramsEntityList = response.body().data;
                    // Copies at most the first three entries: five parameters give indices 0 to 2,
                    // two give both.
                    List<GoodsParamsEntity> three = new ArrayList<>();
                    for (int i = 0; i < response.body().data.size(); i++) {
                        if (i < 3) {
                            three.add(response.body().data.get(i));
                        }
                    }
                    // The full list goes to both the "all" adapter and the pager adapter.
                    goodsParamsAdapterAll.setNewInstance(response.body().data);
                    pageGoodsAdapter.setParams(response.body().data);
                }
            }
        });
    }

    private void getCoupon(int position, int pos) {
        PostRequest<JddResponse<GoodsDetailEntity>> params = OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "coupon.getCoupon")
                .params("promotion_id", pageGoodsAdapter.getData().get(position).getPromotion().get(pos).getPromotion_id());
        params.execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                // Only the status of the response is checked.
                if (response.body().status) {
                    hasCoupon = true;
                }
            }
        });
    }

    private void getGuigeData() {
        PostRequest<JddResponse<ProductBean>> params = OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method", "goods.getproductinfo")
                .params("id", product_id);
        params.execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<ProductBean>> response) {
                // The data is passed on whatever the status is; setguigeData deals with null.
                setguigeData(response.body().data);
            }
        });
    }

    private void setguigeData(ProductBean data) {
        // The dialog and productBean are updated before the null check, so a null result also
        // clears them.
        goodsSpecDialog.setData(data);
        productBean = data;
        if (data == null) {
            return;
        }
        // From here on, product_id holds the id the server returned.
        product_id = data.getId();
        if (listener != null) {
            // Stock is turned into text by concatenation, so 12 becomes "12".
            listener.getSpec(data.getSpes_desc(), data.getImage_path(), "" +data.getTotal_stock(),data.getPrice(),data.getPromotion_price());
        }
    }

    private void getDefultSetting() {
        // A plain GET whose text body is parsed with the shared Gson instance.
        OkGo.get("https://shop.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = GsonFactory.getSingletonGson();
                // settingEntity stays null until this succeeds.
                settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                Log.e("99999999", "onSuccess: " + settingEntity.getShip_notice_word());
            }
        });
    }


    private void setParamsDialog() {
        // Binds the fragment's own adapter instance, so the list shows whatever data it holds when
        // the dialog opens.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsparams) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsParamsAdapter);
                close.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

    private void setEnsureDialog() {
        // Both the button and the close icon dismiss this dialog.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goods_ensure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.button);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsEnsureAdapter);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                close.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

    private void setImgDialog() {
        // The button and the close icon both dismiss this dialog.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_certificate) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ImageView img = v.findViewById(R.id.img);
                ShapeButton button = v.findViewById(R.id.button);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                close.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

    private void setCouponDialog() {
        // Reuses goodsGetCouponAdapter, so clicks in this dialog go through the coupon handler set
        // in initViews.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_getgoodscoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsGetCouponAdapter);
                close.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * Returns true for null, text that is blank after trimming, or exactly "null"; for example "
     * " and "null" give true, "NULL" gives false.
     */
    private boolean isNull(final String string) {
        //判断一个字符串是否为空字符串,null字符串,null字符串
        return string == null || (string.trim().isEmpty()) || ("null".equals(string));
    }

    /**
     * flag 1 adds one; any other flag subtracts one, but never below 1. So ("3", 1) gives "4",
     * ("5", 0) gives "4", and ("1", 0) or ("0", 0) gives "1". Text that is not a number throws
     * from toInt.
     */
    private String setNums(String num, int flag) {
        int i = toInt(num);
        if (flag == 1) {
            i++;
            num = i + "";
        } else {
            // the quantity never drops below one
            if (i > 1) {
                i--;
                num = i + "";
            } else {
                num = "1";
            }
        }
        // The result is also stored so that the next certAdd sends it.
        buyNums = num;
        return num;
    }

    private void certAdd() {
        Map<String, String> paramMap = new HashMap<>();
        // With the default buyType of 1, the map stays empty and adds no fields.
        if (buyType != 1) {
            paramMap.put("is_now", "1");
            paramMap.put("type", "2");
            paramMap.put("order_type", "1");
        }
        PostRequest<JddResponse> addCart = OkGo.<JddResponse>post("https://shop.example/api.html")
                .params("method", "cart.add")
                .params("product_id", product_id)
                .params("nums", buyNums)
                .params(paramMap);
        addCart.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                // A successful response has no further effect here for either buyType.
                if (response.body().status) {
                    if (buyType != 1) {
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback follows the fragment's pause and resume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases every video held by the shared GSYVideoManager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Double.parseDouble throws NumberFormatException for text that is not a number and
     * NullPointerException for null.
     */
    public double todouble(String str) {
        return Double.parseDouble(str);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or text that is not a number; the
     * result is returned boxed.
     */
    public Integer toInt(String string) {
        return Integer.parseInt(string);
    }

    /**
     * Gets the spec description, image path, stock as text, price and promotion price.
     */
    private interface OnSpecListener {
        void getSpec(String desc, String url,String num,String price,String yuan_price);
    }
    private void setSpecListener(OnSpecListener listener) {
        this.listener = listener;
    }
}
