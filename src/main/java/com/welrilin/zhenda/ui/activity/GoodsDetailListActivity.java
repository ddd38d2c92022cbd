/*
 * Shows a swipeable pager of goods detail pages handed in by the caller, with a horizontal strip
 * of cover thumbnails kept in step with the pager. initData takes the goods list and a start
 * index. setEvent wires the spec dialog, cover strip, pager adapter, app bar and page-change
 * callback, then loads params, shop settings and the first comment. pagePosition is the shared
 * index that the page callback updates and that requests, dialogs, collect and the bottom bar read
 * to pick the current goods. The spec dialog reports a product and quantity, and certAdd then
 * either adds to cart or, when buyType is not 1, creates an immediate order and opens order
 * creation.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.view.text.TextViewExKt;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsCommentEntity;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsParamsEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.event.GoodsPlayEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.CopyrightImgAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsCoverAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsEnsureAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsGetCouponAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsParamsAdapter;
import com.welrilin.zhenda.ui.adapter.PageGoodsAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.listener.AppBarStateChangeListener;
import com.welrilin.zhenda.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * The screen uses the goods detail list layout, a dark status bar theme and a white (255, 255,
 * 255) navigation bar background.
 */
@Layout(R.layout.activity_goods_detaillist)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsDetailListActivity extends BActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.bottomLine)
    ConstraintLayout bottomLine;
    @BindView(R.id.collectLine)
    LinearLayout collectLine;
    @BindView(R.id.collectImg)
    ImageView collectImg;
    @BindView(R.id.styleVideoLine)
    LinearLayout styleVideoLine;
    @BindView(R.id.dapeiLine)
    LinearLayout dapeiLine;
    @BindView(R.id.addcert)
    ShapeTextView addcert;
    @BindView(R.id.buy)
    ShapeTextView buy;
    /**
     * One dialog instance serves both add-to-cart and buy-now; buyType, set just before show(),
     * tells certAdd which flow the dialog's result belongs to.
     */
    private GoodsSpecDialog goodsSpecDialog;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    private GoodsGetCouponAdapter goodsGetCouponAdapter;
    private GoodsParamsAdapter goodsParamsAdapter;
    private CopyrightImgAdapter copyrightImgAdapter;
    private GoodsEnsureAdapter goodsEnsureAdapter;

    /**
     * Goods pages from the caller, reversed in place by initData; the same list is given to both
     * the pager adapter and the cover adapter.
     */
    List<GoodsDetailEntity> list;
    /**
     * Start index from the caller, used unchanged on the reversed list.
     */
    private int page;
    private int mPosition = 0;

    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    private PageGoodsAdapter pageGoodsAdapter;
    /**
     * Index of the pager page currently shown, written in onPageSelected; getParaData,
     * getCommentData, collect, the dialogs and the bottom bar all read it to find the current
     * goods.
     */
    private int pagePosition = 0;
    private GoodsCoverAdapter coverAdapter;
    private ProductBean productBean;
    /**
     * Product chosen in the spec dialog, written by its callbacks and by setguigeData, and sent by
     * getGuigeData and certAdd.
     */
    private int product_id = 0;
    /**
     * Holds the complete parameter list for the params dialog, refilled by each successful
     * getParaData.
     */
    private GoodsParamsAdapter goodsParamsAdapterAll;
    private List<GoodsParamsEntity> paramsEntityList;
    /**
     * Shop configuration parsed by getDefultSetting; stays null until that response arrives.
     */
    SettingEntity settingEntity;
    private boolean hasCoupon = false;
    /**
     * Quantity as text, starting at "1"; it is passed back to the spec dialog on every opening, so
     * the last chosen count is kept between openings.
     */
    String buyNums = "1";
    /**
     * 1 means add to cart; any other value (the code sets 2) means buy now and makes certAdd send
     * the immediate-order fields.
     */
    private int buyType = 1;
    @BindView(R.id.lineView)
    MusicAnimLineView lineView;

    @Override
    public void initData(JumpParameter parameter) {
        // The "data" parameter must hold a List of GoodsDetailEntity; the cast is unchecked, so
        // another type fails only when an element is used.
        list = (List<GoodsDetailEntity>) parameter.get("data");
        // Reversing changes the order the pager and cover strip show, so "page" must already refer
        // to the reversed order.
        Collections.reverse(list);
        page = parameter.getInt("page");
    }

    @Override
    public void setEvent() {
        // setSpecData commits a choice and places the order, getSpecData asks for fresh product
        // info when the user changes a spec, and longClick offers an image download.
        goodsSpecDialog = new GoodsSpecDialog(me);
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void setSpecData(String nums, int pid) {
                product_id = pid;
                buyNums = nums;
                // product_id and buyNums are stored first because certAdd reads both fields rather
                // than taking arguments.
                certAdd();
            }

            @Override
            public void getSpecData(int pid) {
                product_id = pid;
                // product_id must be set before the call, since getGuigeData sends that field as
                // the request id.
                getGuigeData();
            }

            @Override
            public void longClick(String url) {
                showDownLoaDiaolog(1,url);
            }
        });
        coordinator.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        coverAdapter = new GoodsCoverAdapter(R.layout.item_cover);
        recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycle.setAdapter(coverAdapter);
        // A tap selects the cover and jumps the pager without animation; when the page changes,
        // onPageSelected runs and loads that goods' params and comment.
        coverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setSelect(position);
                viewpage2.setCurrentItem(position, false);
            }
        });
        copyrightImgAdapter = new CopyrightImgAdapter(R.layout.item_copyrightimg);
        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsParamsAdapterAll = new GoodsParamsAdapter(R.layout.item_goodssize);//全部参数
        goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);
        goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        // Coupons are claimed only while getIs_ling() is 0. The goods index is pagePosition
        // because setCouponDialog filled this adapter from the current page's promotion list.
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.use:
                        if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0) {
                            getCoupon(pagePosition, position);
                        }
                        break;
                }
            }
        });
        // Posts GoodsPlayEvent 1 only when the app bar is fully expanded; collapsed and in-between
        // states both post 2.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    EventBus.getDefault().post(new GoodsPlayEvent(1));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    EventBus.getDefault().post(new GoodsPlayEvent(2));
                } else {
                    //中间状态
                    EventBus.getDefault().post(new GoodsPlayEvent(2));
                }
            }
        });
        pageGoodsAdapter = new PageGoodsAdapter(R.layout.item_goods_detail);
        pageGoodsAdapter.setContext(me);
        viewpage2.setAdapter(pageGoodsAdapter);
        // Long-pressing an image on a page opens the download dialog with type 1 and that image
        // path.
        pageGoodsAdapter.setOnlongClickListener(new PageGoodsAdapter.OnlongClick() {
            @Override
            public void longClick(String path) {
                showDownLoaDiaolog(1,path);
            }
        });
        // Handles buttons inside a page; position is the page's adapter index, while the dialogs
        // opened here read pagePosition instead.
        pageGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.dapeiLine:
                        if (getLogin()) {
                            jump(KeFuActivity.class);
                        }
                        break;
                    case R.id.cardLine:
                        setImgDialog();
                        break;
                    case R.id.couponText:
                    case R.id.couponView:
                        setCouponDialog();
                        break;
                    case R.id.guaranteeLine:
                        setInsureDialog();
                        break;
                    case R.id.yunfeixian:
                        setEnsureDialog();
                        break;
                    case R.id.cert:
                        if (getLogin()) {
                            jump(CertActivity.class);
                        }
                        break;
                    // Same add-to-cart flow as the bottom bar, but the product comes from the
                    // tapped page's position; the dialog reports back through setSpecData.
                    case R.id.addcert:
                        if (getLogin()) {
                            buyType = 1;
                            goodsSpecDialog.setData(pageGoodsAdapter.getData().get(position).getProduct());
                            goodsSpecDialog.setNums(buyNums);
                            goodsSpecDialog.show();
                        }
                        break;
                    case R.id.close:
                    case R.id.close1:
                        finish();
                        break;
                    // buyType 2 makes the later certAdd send the immediate-order fields and open
                    // OrderCreateActivity on success.
                    case R.id.buy:
                        if (getLogin()) {
                            buyType = 2;
                            goodsSpecDialog.setData(pageGoodsAdapter.getData().get(position).getProduct());
                            goodsSpecDialog.setNums(buyNums);
                            goodsSpecDialog.show();
                        }
                        break;
                    case R.id.paramsOpen:
                        setParamsDialog();
                        break;
                    case R.id.share:
                        // Shares with type 2 the goods id, name and intro plus a bitmap drawn from
                        // that page's banner view.
                        setShareDialog(2, pageGoodsAdapter.getData().get(position).getId(), pageGoodsAdapter.getData().get(position).getName(), pageGoodsAdapter.getData().get(position).getIntro(), BitmapUtils.createBitmapByView(pageGoodsAdapter.getViewByPosition(position, R.id.banner), me));
                        break;
                    case R.id.videoLine:
                        jump(VideoActivity.class, new JumpParameter().put("url", pageGoodsAdapter.getData().get(position).getVideo_url()));
                        break;
                    case R.id.commentNums:
                        // The goods id is turned into a String by appending "" before it is
                        // passed.
                        jump(GoodsCommentActivity.class, new JumpParameter().put("id", pageGoodsAdapter.getData().get(position).getId() + ""));
                        break;
                }
            }
        });
        viewpage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // pagePosition is updated first because getParaData and getCommentData below read
                // it to pick the goods id.
                pagePosition = position;
                Log.e("555555", "onPageSelected: ");
                // isfav is a string; only the exact value "true" shows the filled icon, so null or
                // anything else shows the empty one.
                if ("true".equals(pageGoodsAdapter.getData().get(pagePosition).getIsfav())) {
                    collectImg.setImageResource(R.mipmap.goods_collect_s);
                } else {
                    collectImg.setImageResource(R.mipmap.goods_collect);
                }
                setSelect(position);
                getParaData();
                getCommentData();
                // getVideo_list() must not be null; the style video entry and its line animation
                // appear only when the list has items.
                if (pageGoodsAdapter.getData().get(position).getVideo_list().size() > 0) {
                    styleVideoLine.setVisibility(View.VISIBLE);
                    lineView.startAnim();
                } else {
                    styleVideoLine.setVisibility(View.GONE);
                }
            }
        });
        // The start page's cover is marked before the list reaches the adapters; page must be a
        // valid index or get throws.
        list.get(page).setSelect(true);
        pageGoodsAdapter.setNewInstance(list);
        coverAdapter.setNewInstance(list);
        // Jumps straight to the start page without a scroll animation.
        viewpage2.setCurrentItem(page, false);
        // Loads params and the comment preview for the shown goods and fetches the shop settings
        // once.
        getParaData();
        getDefultSetting();
        getCommentData();
    }

    private void setInsureDialog() {
        // Bottom sheet explaining shipping insurance; tapping the text closes it and opens the
        // article in WebActivity.
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_insure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close;
                ShapeButton button;
                TextView content;
                close = v.findViewById(R.id.close);
                button = v.findViewById(R.id.button);
                content = v.findViewById(R.id.content);
                // Each call colours one phrase in #FB332B; the full-width quotes and brackets must
                // match the layout text exactly, or nothing is coloured.
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“上门取件”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“自行寄回”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "《运费险介绍》");
                content.setOnClickListener(view -> {
                    dialog.dismiss();
                    jump(WebActivity.class, new JumpParameter().put("url", "https://shop.example/h5/article?id=14"));
                });
                button.setOnClickListener(view -> dialog.dismiss());
                close.setOnClickListener(view -> dialog.dismiss());
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    /**
     * This clears every flag, then sets one, so exactly one cover stays selected. "position" must
     * be within the cover list, or get throws.
     */
    private void setSelect(int position) {
        for (int i = 0; i < coverAdapter.getData().size(); i++) {
            coverAdapter.getData().get(i).setSelect(false);
        }
        coverAdapter.getData().get(position).setSelect(true);
        coverAdapter.notifyDataSetChanged();
    }

    private void getParaData() {
        // Fetches parameters for the current page's goods; on a true status it keeps the full list
        // in paramsEntityList and gives it to both the all-params adapter and the pager adapter.
        OkGo.<JddResponse<List<GoodsParamsEntity>>>post("https://shop.example/api.html")
                .params("method", "goods.getgoodsparams")
                .params("id", pageGoodsAdapter.getData().get(pagePosition).getId())
                .execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        if (response.body().status) {
                            paramsEntityList = response.body().data;
                            List<GoodsParamsEntity> list1 = new ArrayList<>();
                            for (int i = 0; i < response.body().data.size() && i < 3; i++) {
                                list1.add(response.body().data.get(i));
                            }
                            goodsParamsAdapterAll.setNewInstance(response.body().data);
                            pageGoodsAdapter.setParams(response.body().data);
                        }
                    }
                });
    }

    private void getCommentData() {
        // page 1 with limit 1 asks for a single comment, which the pager adapter shows as a
        // preview; the full list is on GoodsCommentActivity.
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://shop.example/api.html")
                .params("method", "goods.getgoodscomment")
                .params("goods_id", pageGoodsAdapter.getData().get(pagePosition).getId())
                .params("page", 1)
                .params("limit", 1)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        if (response.body().status) {
                            pageGoodsAdapter.setComment(response.body().data.getList());

                        }
                    }
                });
    }

    /**
     * goodsIndex is the pager index and couponIndex is the index in that goods' promotion list.
     * On success only hasCoupon is set; the list entry itself is not changed.
     */
    private void getCoupon(int goodsIndex, int couponIndex) {
        // The promotion id is read from the goods at goodsIndex, so both indexes must be valid for
        // the current pager data or get throws.
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "coupon.getCoupon")
                .params("promotion_id", pageGoodsAdapter.getData().get(goodsIndex).getPromotion().get(couponIndex).getPromotion_id())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            hasCoupon = true;
                        }
                    }
                });
    }

    private void getGuigeData() {
        // Requests product info for product_id and passes the data straight to setguigeData, which
        // returns early when it is null.
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
                .params("method", "goods.getproductinfo")
                .params("id", product_id).execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<ProductBean>> response) {
                setguigeData(response.body().data);
            }
        });
    }

    private void setguigeData(ProductBean data) {
        if (data == null) {
            return;
        }

        // For every spec group, the option flagged as default gets the product's stock, so the
        // dialog shows stock for the currently selected combination.
        for (int position_one = 0; position_one < data.getDefault_spes_desc().size(); position_one++) {
            for (int position_two = 0; position_two < data.getDefault_spes_desc().get(position_one).getFenlei().size(); position_two++) {
                if (data.getDefault_spes_desc().get(position_one).getFenlei().get(position_two).getIs_default()) {
                    data.getDefault_spes_desc().get(position_one).getFenlei().get(position_two).setStock(data.getStock());
                }
            }
        }
        // The dialog is refreshed first, then productBean and product_id are taken from the
        // returned data, so later certAdd calls use the server's product id.
        goodsSpecDialog.setData(data);
        productBean = data;
        product_id = data.getId();
        // The spec summary is passed on only when a listener has been set; total stock is passed
        // as text by appending "".
        if (listener != null) {
            listener.getSpec(data.getSpes_desc(), data.getImage_path(), data.getTotal_stock() + "", data.getPrice(), data.getPromotion_price());
        }
    }

    private void getDefultSetting() {
        // Plain GET parsed into SettingEntity with the shared Gson from GsonFactory, instead of
        // going through JsonCallback like the other requests.
        OkGo.<String>get("https://shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        Log.e("99999999", "onSuccess: " + settingEntity.getShip_notice_word());
                    }
                });
    }

    private void setParamsDialog() {
        // Shows goodsParamsAdapterAll, so its rows are whatever the last successful getParaData
        // put there.
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsparams) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle;
                ImageView close;
                close = v.findViewById(R.id.close);
                recycle = v.findViewById(R.id.recycle);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsParamsAdapterAll);
                close.setOnClickListener(view -> dialog.dismiss());
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    private void setEnsureDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goods_ensure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle;
                ImageView close;
                ShapeButton button;
                recycle = v.findViewById(R.id.recycle);
                // The guarantee list is read again from the current page each time the dialog
                // binds, so it always matches pagePosition.
                goodsEnsureAdapter.setNewInstance(pageGoodsAdapter.getData().get(pagePosition).getGoods_ensure());
                close = v.findViewById(R.id.close);
                button = v.findViewById(R.id.button);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsEnsureAdapter);
                button.setOnClickListener(view -> dialog.dismiss());
                close.setOnClickListener(view -> dialog.dismiss());
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    private void setImgDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_certificate) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle;
                ImageView close;
                ShapeButton button;
                close = v.findViewById(R.id.close);
                recycle = v.findViewById(R.id.recycle);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                button = v.findViewById(R.id.button);
                recycle.setAdapter(copyrightImgAdapter);
                copyrightImgAdapter.setNewInstance(pageGoodsAdapter.getData().get(pagePosition).getCopyright_images());
                button.setOnClickListener(view -> dialog.dismiss());
                close.setOnClickListener(view -> dialog.dismiss());
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }


    private void setCouponDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_getgoodscoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle;
                ImageView close;
                recycle = v.findViewById(R.id.recycle);
                // Fills the coupon adapter with the current page's promotions; claiming is handled
                // by the child click listener set up in setEvent.
                goodsGetCouponAdapter.setNewInstance(pageGoodsAdapter.getData().get(pagePosition).getPromotion());
                close = v.findViewById(R.id.close);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsGetCouponAdapter);
                close.setOnClickListener(view -> dialog.dismiss());
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    private void certAdd() {
        // Add-to-cart sends only method, product_id and nums. Any other buyType adds is_now=1,
        // type=2 and order_type=1 to the request, for example buyType 2 with product 5 and nums
        // "2".
        Map<String, String> map = new HashMap<>();
        if (buyType != 1) {
            map.put("is_now", "1");
            map.put("type", "2");
            map.put("order_type", "1");
        }
        OkGo.<JddResponse>post("https://shop.example/api.html")
                .params("method", "cart.add")
                .params("product_id", product_id)
                .params("nums", buyNums)
                .params(map)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            if (buyType != 1) {
                                // For buy-now, the response data is turned into a String and
                                // passed as "ids" with type 1 to OrderCreateActivity.
                                jump(OrderCreateActivity.class, new JumpParameter().put("ids", response.body().data + "").put("type", 1));
                            }
                        }
                        // The server message is shown whether or not status was true.
                        toast(response.body().msg);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void collect() {
        // The same request is sent to add or remove a favourite; on success the local isfav string
        // and the icon are flipped. Any value other than "true" becomes "true".
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "user.goodscollection")
                .params("goods_id", pageGoodsAdapter.getData().get(pagePosition).getId())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            if ("true".equals(pageGoodsAdapter.getData().get(pagePosition).getIsfav())) {
                                pageGoodsAdapter.getData().get(pagePosition).setIsfav("false");
                                collectImg.setImageResource(R.mipmap.goods_collect);
                            } else {
                                pageGoodsAdapter.getData().get(pagePosition).setIsfav("true");
                                collectImg.setImageResource(R.mipmap.goods_collect_s);
                            }
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback for a spec summary; every value, including total stock, arrives as a String.
     */
    private interface OnSpecListener {

        void getSpec(String specDesc, String imagePath, String totalStock, String price, String promotionPrice);
    }

    private OnSpecListener listener;

    private void setSpecListener(OnSpecListener listener) {
        this.listener = listener;
    }

    /**
     * Double.parseDouble throws NumberFormatException for non-numeric text and
     * NullPointerException for null.
     */
    @Override
    public double todouble(String value) {
        return Double.parseDouble(value);
    }


    @Override
    public Integer toInt(String value) {
        // Integer.parseInt throws NumberFormatException for null, blank or non-integer text, and
        // for values outside the int range.
        return Integer.parseInt(value);
    }

    /**
     * Bottom-bar handler; unlike the in-page buttons it always uses pagePosition. Every action
     * except the style video requires getLogin() to be true.
     */
    @OnClicks({R.id.addcert, R.id.buy, R.id.collectImg, R.id.collectLine, R.id.dapeiLine, R.id.styleVideoLine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addcert:
                if (getLogin()) {
                    buyType = 1;
                    goodsSpecDialog.setData(pageGoodsAdapter.getData().get(pagePosition).getProduct());
                    goodsSpecDialog.setNums(buyNums);
                    goodsSpecDialog.show();
                }
                break;
            case R.id.buy:
                if (getLogin()) {
                    buyType = 2;
                    goodsSpecDialog.setData(pageGoodsAdapter.getData().get(pagePosition).getProduct());
                    goodsSpecDialog.setNums(buyNums);
                    goodsSpecDialog.show();
                }
                break;
            case R.id.collectImg:
            case R.id.collectLine:
                if (getLogin()) {
                    collect();
                }
                break;
            case R.id.dapeiLine:
                if (getLogin()) {
                    jump(KeFuActivity.class);
                }
                break;
            case R.id.styleVideoLine:
                // Passes the current goods' video list to StyleVideoActivity under "data".
                jump(StyleVideoActivity.class, new JumpParameter().put("data", pageGoodsAdapter.getData().get(pagePosition).getVideo_list()));
                break;

        }
    }

    /**
     * Runs on every focus change; when a navigation bar exists the bottom bar's margin is set to
     * getSceenHeight(), so repeated calls reapply the same value instead of adding to it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomLine.getLayoutParams();
            params.bottomMargin = getSceenHeight();
            bottomLine.setLayoutParams(params);
        }
    }
}
