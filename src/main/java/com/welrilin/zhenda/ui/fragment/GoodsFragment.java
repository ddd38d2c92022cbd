/*
 * Shows a product's detail page inside a bottom sheet. onCreateView binds the views and clicks,
 * then initViews builds the adapters and starts three independent requests: the goods detail, its
 * parameter list and the shop config's shipping notice. The detail reply fills the size table and
 * then setData, which sets product_id, the coupon state, the video player, the banner and the spec
 * list. Spec picks from GoodsSpecDialog or the spec adapter overwrite product_id and fetch that
 * product's info, which refreshes name and price. The buy and add-to-cart clicks set buyType and
 * open the spec dialog, and the cart request reads the shared fields product_id, buyNums and
 * buyType.
 */
package com.welrilin.zhenda.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsParamsEntity;
import com.welrilin.zhenda.entity.GoodsSizeEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.ShowSizeEntity;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.adapter.GoodsBannerAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsEnsureAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsGetCouponAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsParamsAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsSizeTitleAdapter;
import com.welrilin.zhenda.ui.adapter.Specifcationsdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.ui.view.video.SampleCoverVideo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * The annotated fields hold views only where onCreateView assigns them with findViewById; any
 * other field must be looked up there too before it is used.
 */
public class GoodsFragment extends SuperBottomSheetFragment {
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.addcert)
    ShapeTextView addcert;
    @BindView(R.id.buy)
    ShapeTextView buy;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.commentNums)
    TextView commentNums;
    @BindView(R.id.recycleComment)
    RecyclerView recycleComment;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.recycleParams)
    RecyclerView recycleParams;
    @BindView(R.id.paramsOpen)
    TextView paramsOpen;
    @BindView(R.id.videoView)
    SampleCoverVideo videoView;
    @BindView(R.id.bannerNums)
    ShapeTextView bannerNums;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.saleNums)
    TextView saleNums;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.couponText)
    RelativeLayout couponText;
    @BindView(R.id.couponAfterText)
    TextView couponAfterText;
    @BindView(R.id.guarantee)
    TextView guarantee;
    @BindView(R.id.sizeOpen)
    TextView sizeOpen;
    @BindView(R.id.recycleSzieTitle)
    RecyclerView recycleSzieTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cert)
    ImageView cert;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.dapeiLine)
    LinearLayout dapeiLine;
    @BindView(R.id.collectLine)
    LinearLayout collectLine;
    @BindView(R.id.collectImg)
    ImageView collectImg;
    @BindView(R.id.lineView)
    MusicAnimLineView lineView;
    /**
     * Tab titles in order: goods, reviews, details; initViews turns each into one TabEntity for
     * tablayout.
     */
    private String[] mTitles = {"商品", "评价", "详情"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Null until setGuigeDialog binds its dialog; after that, setguigeData pushes each fetched
     * product's spec, image, stock and prices through it.
     */
    private OnSpecListener listener;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private GoodsBannerAdapter goodsBannerAdapter;
    private GoodsGetCouponAdapter goodsGetCouponAdapter;
    private GoodsEnsureAdapter goodsEnsureAdapter;
    private Specifcationsdapter specifcationsdapter;
    /**
     * Built once in initViews; it receives the product from setData and from every getproductinfo
     * reply, and reports choices back through SpecListener.
     */
    private GoodsSpecDialog goodsSpecDialog;
    /**
     * Both parameter adapters use the same item layout: this one gets every entry for the full
     * dialog, goodsParamsAdapter at most the first three for the inline list.
     */
    private GoodsParamsAdapter goodsParamsAdapterAll;
    private GoodsParamsAdapter goodsParamsAdapter;
    /**
     * Full parameter list from the last successful parameter reply.
     */
    private List<GoodsParamsEntity> paramsEntityList;
    private GoodsSizeEntity goodsSizeEntity;
    private GoodsSizeTitleAdapter goodsSizeTitleAdapter;
    /**
     * Product id sent to getproductinfo and cart.add. It is 0 until setData copies the goods'
     * default product id; a spec item with id 0 falls back to that default.
     */
    private int product_id = 0;
    /**
     * Becomes true once any coupon in the detail is already claimed (is_ling 1) or a claim
     * succeeds; it only chooses the buy dialog's button text.
     */
    private boolean hasCoupon = false;
    /**
     * Quantity as text, sent as nums by certAdd; written by setNums and by the spec dialog's
     * setSpecData callback.
     */
    String buyNums = "1";
    private Context me;
    /**
     * 1 means add to cart and 2 means buy now; any value other than 1 adds is_now, type and
     * order_type to the cart request.
     */
    private int buyType = 1;
    Gson gson;
    private GoodsDetailEntity goodsDetailEntity;
    /**
     * Id sent by the detail and parameter requests; the no-argument constructor leaves it null.
     */
    private String goodsId;
    private ProductBean productBean;
    /**
     * Shop settings from the last config reply; only the shipping notice is shown.
     */
    SettingEntity settingEntity;

    /**
     * Leaves goodsId null, and initViews' goods requests read it as their id.
     */
    public GoodsFragment() {
    }

    /**
     * The id must be given before the view is created, because initViews sends its requests at
     * that point.
     */
    public GoodsFragment(String goodsId) {
        this.goodsId = goodsId;
    }


    /**
     * Inflates fragment_goods as the sheet content; initViews runs here, so all three requests are
     * sent again each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the returned view is attached by the caller, not here.
        View root = inflater.inflate(R.layout.fragment_goods, container, false);
        // The bottom sheet binds no annotations, so the views and clicks that the code uses are
        // bound here, before initViews reads them.
        priceView = root.findViewById(R.id.priceView);
        logistics = root.findViewById(R.id.logistics);
        appbar = root.findViewById(R.id.appbar);
        tablayout = root.findViewById(R.id.tablayout);
        recycleParams = root.findViewById(R.id.recycleParams);
        videoView = root.findViewById(R.id.videoView);
        bannerNums = root.findViewById(R.id.bannerNums);
        banner = root.findViewById(R.id.banner);
        saleNums = root.findViewById(R.id.saleNums);
        goodsName = root.findViewById(R.id.goodsName);
        guarantee = root.findViewById(R.id.guarantee);
        sizeOpen = root.findViewById(R.id.sizeOpen);
        recycleSzieTitle = root.findViewById(R.id.recycleSzieTitle);
        toolbar = root.findViewById(R.id.toolbar);
        back = root.findViewById(R.id.back);
        cert = root.findViewById(R.id.cert);
        share = root.findViewById(R.id.share);
        // Every id listed must exist in fragment_goods, since setOnClickListener is called on each
        // lookup result without a null check.
        for (int id : new int[]{R.id.guaranteeLine, R.id.cardLine, R.id.couponText, R.id.cert, R.id.share, R.id.sizeOpen, R.id.paramsOpen,
                R.id.dapeiLine, R.id.collectImg, R.id.collectLine, R.id.buy, R.id.addcert, R.id.lineView}) {
            root.findViewById(id).setOnClickListener(this::onClick);
        }
        // Must follow the lookups above, because initViews uses recycleParams, tablayout, appbar
        // and the toolbar icons.
        initViews();
        return root;
    }


    /**
     * Sets up the spec dialog and adapters, fills the tabs and installs the app bar listener
     * before sending requests; the request callbacks fill the views later, so nothing here needs
     * their data.
     */
    private void initViews() {
        goodsSpecDialog = new GoodsSpecDialog(getActivity());
        // setSpecData takes the final quantity and product and goes straight to the cart;
        // getSpecData only switches product_id and refreshes that product's info.
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void setSpecData(String buyNums, int productId) {
                product_id = productId;
                GoodsFragment.this.buyNums = buyNums;
                certAdd();
            }

            @Override
            public void getSpecData(int productId) {
                product_id = productId;
                getGuigeData();
            }

            @Override
            public void longClick(String msg) {

            }
        });
        // Assigned before the first adapter and request below, all of which use it as context.
        me = getActivity();
        specifcationsdapter = new Specifcationsdapter(R.layout.item_specifications);
        // Keeps one default per spec group: every item of groupPosition is cleared, then
        // childPosition is marked. Example: picking child 2 of group 0 leaves only that item
        // default and makes its product_id current.
        specifcationsdapter.setListener(new Specifcationsdapter.ChildListener() {
            @Override
            public void getposition(int groupPosition, int childPosition) {
                for (int i = 0; i < goodsDetailEntity.getProduct().getDefault_spes_desc().get(groupPosition).getFenlei().size(); i++) {
                    goodsDetailEntity.getProduct().getDefault_spes_desc().get(groupPosition).getFenlei().get(i).setIs_default(false);
                }
                goodsDetailEntity.getProduct().getDefault_spes_desc().get(groupPosition).getFenlei().get(childPosition).setIs_default(true);
                product_id = goodsDetailEntity.getProduct().getDefault_spes_desc().get(groupPosition).getFenlei().get(childPosition).getProduct_id();
                // A spec item carrying product id 0 maps to the goods' main product.
                if (product_id == 0) {
                    product_id = goodsDetailEntity.getProduct().getId();
                }
                // The info request updates name, price and dialog when its reply arrives;
                // notifyDataSetChanged redraws the new selection right away.
                getGuigeData();
                specifcationsdapter.notifyDataSetChanged();
            }
        });
        goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);
        goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the use button of an unclaimed coupon (is_ling 0) sends a claim; taps on
                // claimed rows do nothing.
                if (view.getId() == R.id.use) {
                    if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0) {
                        getCoupon(position);
                    }

                }
            }
        });
        gson = GsonFactory.getSingletonGson();
        goodsSizeTitleAdapter = new GoodsSizeTitleAdapter(R.layout.item_goodssizetitle);
        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsParamsAdapterAll = new GoodsParamsAdapter(R.layout.item_goodssize);
        recycleParams.setLayoutManager(new LinearLayoutManager(me));
        recycleParams.setAdapter(goodsParamsAdapter);
        goodsBannerAdapter = new GoodsBannerAdapter(null, me);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        // The three requests run in parallel and their replies can arrive in any order; each fills
        // only its own views.
        setAvatorChange();
        getData();
        getParaData();
        getDefultSetting();
    }


    /**
     * Fades the toolbar from transparent to white as the app bar collapses. Example: a scroll
     * range of 400 and offset -100 give fraction 0.25, so changeAlpha returns white with alpha 63
     * (255 × 0.25, truncated).
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            // Fully expanded: the expanded icon set is used and the tabs are hidden.
            if (verticalOffset == 0) {
                back.setImageResource(R.mipmap.ic_back);
                cert.setImageResource(R.mipmap.ic_cert);
                share.setImageResource(R.mipmap.ic_share);
                tablayout.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                tablayout.setVisibility(View.VISIBLE);
                back.setImageResource(R.mipmap.ic_app_back);
                cert.setImageResource(R.mipmap.icc_cert);
                share.setImageResource(R.mipmap.icc_back);
            }
        });
    }


    /**
     * Keeps the color's RGB and scales its alpha by fraction, truncating: WHITE (alpha 255) with
     * 0.5 gives alpha 127. Nothing here clamps, so fraction is expected in 0..1.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Posts goods.getdetial with goodsId. On a true status it stores the detail, then fills the
     * size grid before setData, since both read goodsDetailEntity; a false status leaves the page
     * unfilled.
     */
    private void getData() {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://api.shop.example/api.html")
                .params("method", "goods.getdetial")
                .params("id", goodsId)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsDetailEntity = response.body().data;
                            setSizeData(false);
                            setData();
                        }
                    }
                });
    }

    /**
     * Claims the coupon at position by its promotion_id; on success it marks that row claimed,
     * redraws just that row and sets hasCoupon.
     */
    private void getCoupon(int position) {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://api.shop.example/api.html")
                .params("method", "coupon.getCoupon")
                .params("promotion_id", goodsGetCouponAdapter.getData().get(position).getPromotion_id())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsGetCouponAdapter.getData().get(position).setIs_ling(1);
                            goodsGetCouponAdapter.notifyItemChanged(position);
                            hasCoupon = true;
                        }
                    }
                });
    }

    /**
     * Fetches goods.getproductinfo for the current product_id and passes data on without checking
     * status; setguigeData copes with null data.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<ProductBean>>post("https://api.shop.example/api.html")
                .params("method", "goods.getproductinfo")
                .params("id", product_id)
                .execute(new JsonCallback<JddResponse<ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProductBean>> response) {
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * The dialog and productBean take the reply even when it is null; the page views, product_id
     * and the listener change only when data is present.
     */
    private void setguigeData(ProductBean productBean) {
        goodsSpecDialog.setData(productBean);
        this.productBean = productBean;
        if (productBean == null) {
            return;
        }
        // Takes the id from the reply, so later cart requests use the returned product.
        product_id = productBean.getId();
        goodsName.setText(productBean.getName());
        priceView.setMoneyText(productBean.getPrice());
        if (listener != null) {
            listener.getSpec(productBean.getSpes_desc(), productBean.getImage_path(),productBean.getTotal_stock()+"",productBean.getPrice(),productBean.getPromotion_price());
        }
    }



    /**
     * Fills the page from goodsDetailEntity, so it must run after getData stores it; product,
     * promotion list, ensure list and album are read without null checks.
     */
    private void setData() {
        goodsSpecDialog.setData(goodsDetailEntity.getProduct());
        // Sets the default product before any spec pick, so cart.add has an id even if no spec is
        // chosen.
        product_id = goodsDetailEntity.getProduct().getId();
        goodsGetCouponAdapter.setNewInstance(goodsDetailEntity.getProduct().getPromotion_list());
        // Stops at the first claimed coupon; an empty promotion list leaves hasCoupon false.
        for (int i = 0; i < goodsGetCouponAdapter.getData().size(); i++) {
            if (goodsGetCouponAdapter.getData().get(i).getIs_ling() == 1) {
                hasCoupon = true;
                break;
            }
        }
        // Builds the player on videoView with no play caching; sound is muted outside fullscreen,
        // unmuted on entering it and muted again on leaving.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(goodsDetailEntity.getVideo_url())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setPlayTag(goodsDetailEntity.getVideo_id())
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!videoView.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first extra argument is cast to String and shown as the fullscreen
                        // title.
                        videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(videoView);

        goodsEnsureAdapter.setNewInstance(goodsDetailEntity.getGoods_ensure());
        banner.setAdapter(goodsBannerAdapter, false);
        // Replaces the null data the adapter was created with in initViews.
        goodsBannerAdapter.updateData(goodsDetailEntity.getAlbum());
        goodsName.setText(goodsDetailEntity.getName());
        saleNums.setText("已售" + goodsDetailEntity.getBuy_count() + "件");
        priceView.setMoneyText(goodsDetailEntity.getPrice());
        // Tapping a banner image opens a preview of the whole album at that index, with the
        // download button hidden.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ImagePreview.getInstance()
                        .setIndex(position)
                        .setImageUrlList(goodsDetailEntity.getAlbum())
                        .setShowDownButton(false)
                        .start();
            }
        });
        // Joins ensure names, each followed by a dot: names A and B give "A·B·"; an empty list
        // gives an empty label.
        String contentStr = "";
        for (GoodsDetailEntity.GoodsEnsureBean bean : goodsDetailEntity.getGoods_ensure()) {
            contentStr += bean.getName() + "·";
        }
        guarantee.setText(contentStr);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are zero-based, so position 0 of a 5-image album reads 1/5.
                bannerNums.setText((position + 1) + "/" + goodsDetailEntity.getAlbum().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerNums.setText("1/" + goodsDetailEntity.getAlbum().size());
        // Spec groups for the buy dialog; getposition later edits the default flags on the
        // detail's spec groups.
        specifcationsdapter.setNewInstance(goodsDetailEntity.getProduct().getDefault_spes_desc());
    }


    /**
     * Loads every parameter into the dialog adapter and at most the first three into the inline
     * list. Example: seven entries give seven in the dialog and entries 0 to 2 inline; two entries
     * give two in each.
     */
    private void getParaData() {
        OkGo.<JddResponse<List<GoodsParamsEntity>>>post("https://api.shop.example/api.html")
                .params("method", "goods.getgoodsparams")
                .params("id", goodsId)
                .execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        if (response.body().status) {
                            List<GoodsParamsEntity> data = new ArrayList<>();
                            paramsEntityList = response.body().data;
                            for (int i = 0; i < response.body().data.size(); i++) {
                                if (i < 3) {
                                    data.add(response.body().data.get(i));
                                }
                            }
                            goodsParamsAdapterAll.setNewInstance(response.body().data);
                            goodsParamsAdapter.setNewInstance(data);
                        }
                    }
                });
    }

    /**
     * Fetches the shop config with a plain GET and parses the body straight into SettingEntity
     * rather than a JddResponse wrapper; only the shipping notice is shown, in logistics.
     */
    private void getDefultSetting() {

        OkGo.<String>get("https://api.shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson Gson = GsonFactory.getSingletonGson();
                        settingEntity = Gson.fromJson(response.body(), SettingEntity.class);
                        Log.e("99999999", "onSuccess: " + settingEntity.getShip_notice_word());
                        logistics.setText(settingEntity.getShip_notice_word());
                    }
                });
    }


    /**
     * Builds a flat cell list for a grid with one column per header: header cells first, then each
     * body row cell by cell. Example: three headers and rows S,90,60 and M,94,62 give 3 columns;
     * collapsed shows 6 cells, expanded 9.
     */
    private void setSizeData(boolean isAll) {
        goodsSizeEntity = goodsDetailEntity.getSize();
        List<String> allData = new ArrayList<>();
        List<ShowSizeEntity> data = new ArrayList<>();
        for (GoodsSizeEntity.TheadBean bean : goodsSizeEntity.getThead()) {
            ShowSizeEntity showSizeEntity = new ShowSizeEntity();
            showSizeEntity.setText(bean.getName());
            showSizeEntity.setColor("#F8F8FA");
            data.add(showSizeEntity);
        }
        for (int i = 0; i < goodsSizeEntity.getTbody().size(); i++) {
            // 未展开时只显示第一行
            if (i == 1) {
                if (!isAll) {
                    break;
                }
            }
            for (int j = 0; j < goodsSizeEntity.getTbody().get(i).size(); j++) {
                ShowSizeEntity showSizeEntity = new ShowSizeEntity();
                showSizeEntity.setText(goodsSizeEntity.getTbody().get(i).get(j));
                // The first cell of each row takes the header shade, marking it as the row label.
                if (j == 0) {
                    showSizeEntity.setColor("#F8F8FA");
                } else {
                    showSizeEntity.setColor("#FFFFFF");
                }
                data.add(showSizeEntity);
            }
            allData.addAll(goodsSizeEntity.getTbody().get(i));
        }
        // Once the full table is shown the open link is hidden, and nothing here shows it again.
        if (isAll) {
            sizeOpen.setVisibility(View.GONE);
        }
        // Layout manager and adapter are set again on each call; an empty header list would make
        // GridLayoutManager throw, since its span count must be at least 1.
        recycleSzieTitle.setLayoutManager(new GridLayoutManager(me, goodsSizeEntity.getThead().size()));
        recycleSzieTitle.setAdapter(goodsSizeTitleAdapter);
        goodsSizeTitleAdapter.setNewInstance(data);
    }


    /**
     * Shows the full parameter list in a bottom dialog; the page's adapter is reused, so it holds
     * the last parameter reply.
     */
    private void setParamsDialog() {
        BottomDialog dialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsparams) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                // The inline list shows at most 3 entries; this dialog shows them all.
                recycle.setAdapter(goodsParamsAdapterAll);
                close.setOnClickListener(v1 -> dialog.dismiss());
            }
        });
        dialog.setAllowInterceptTouch(false);
    }

    /**
     * Shows the guarantee items from the adapter filled by setData; both the button and close only
     * dismiss.
     */
    private void setEnsureDialog() {
        BottomDialog dialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goods_ensure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.button);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsEnsureAdapter);
                button.setOnClickListener(v1 -> dialog.dismiss());
                close.setOnClickListener(v1 -> dialog.dismiss());
            }
        });
        dialog.setAllowInterceptTouch(false);
    }


    /**
     * Shows the certificate layout; both the button and close only dismiss it.
     */
    private void setImgDialog() {
        BottomDialog dialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_certificate) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ImageView img = v.findViewById(R.id.img);
                ShapeButton button = v.findViewById(R.id.button);
                button.setOnClickListener(v1 -> dialog.dismiss());
                close.setOnClickListener(v1 -> dialog.dismiss());
            }
        });
        dialog.setAllowInterceptTouch(false);
    }

    /**
     * Lists coupons with the page's coupon adapter, so claims made here go through the child click
     * handler in initViews and update hasCoupon.
     */
    private void setCouponDialog() {
        BottomDialog dialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_getgoodscoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsGetCouponAdapter);
                close.setOnClickListener(v1 -> dialog.dismiss());
            }
        });
        dialog.setAllowInterceptTouch(false);
    }


    /**
     * Builds the buy dialog from the detail's default product, then registers itself as the spec
     * listener so each product info reply rewrites the selected spec, stock, promotion row and
     * price. add and cut change the quantity through setNums; submit sends the cart request.
     */
    private void setGuigeDialog() {

        BottomDialog dialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_goodsbuy) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                ImageView close = v.findViewById(R.id.close);
                ShapeButton button = v.findViewById(R.id.submit);
                ImageView img = v.findViewById(R.id.img);
                PriceView couponPriceView=v.findViewById(R.id.couponPriceView);
                PriceView priceView = v.findViewById(R.id.priceView);
                TextView inventory = v.findViewById(R.id.inventory);
                TextView size = v.findViewById(R.id.size);
                TextView nums = v.findViewById(R.id.nums);
                ShapeRelativeLayout add = v.findViewById(R.id.add);
                ShapeRelativeLayout cut = v.findViewById(R.id.cut);
                RecyclerView recycleSpec = v.findViewById(R.id.recycleSpec);
                recycleSpec.setLayoutManager(new LinearLayoutManager(me));
                recycleSpec.setAdapter(specifcationsdapter);
                // The promotion price row appears only when promotion_price is present by isNull's
                // rules.
                if (isNull(goodsDetailEntity.getProduct().getPromotion_price())){
                    couponPriceView.setVisibility(View.GONE);
                }else {
                    couponPriceView.setVisibility(View.VISIBLE);
                }
                size.setText("已选 " + goodsDetailEntity.getProduct().getSpes_desc());
                priceView.setMoneyText(goodsDetailEntity.getPrice());
                inventory.setText("库存：" + goodsDetailEntity.getProduct().getStock());
                // Resets the spec list to the detail's default groups every time the dialog binds.
                specifcationsdapter.setNewInstance(goodsDetailEntity.getProduct().getDefault_spes_desc());
                // With no coupons, or with one already claimed, the button reads buy now; only
                // unclaimed coupons make it read claim coupon and buy.
                if (goodsGetCouponAdapter.getData().size() > 0) {
                    if (hasCoupon) {
                        button.setText("立即购买");
                    } else {
                        button.setText("领券购买");
                    }
                } else {
                    button.setText("立即购买");
                }

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nums.setText(setNums(nums.getText().toString(), 1));
                    }
                });
                setSpecListener(new OnSpecListener() {
                    @Override
                    public void getSpec(String specName, String picUrl, String inventoryStr, String goodsPrice,String priceOld) {
                        size.setText("已选 " + specName);
                        inventory.setText("库存：" + inventoryStr);
                        if (isNull(priceOld)){
                            couponPriceView.setVisibility(View.GONE);
                        }else {
                            couponPriceView.setVisibility(View.VISIBLE);
                        }
                        priceView.setMoneyText(goodsPrice);
                    }
                });
                cut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nums.setText(setNums(nums.getText().toString(), 2));
                    }
                });

                // Posts the current product_id and buyNums, then closes without waiting for the
                // reply.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("11111111", "onClick: " + hasCoupon);
                        certAdd();
                        dialog.dismiss();
                    }
                });


            }
        }).show();
    }

    /**
     * Type 1 adds one; any other type subtracts one when the count is at least 1, else gives 1.
     * Example: 3 gives 4 or 2; 1 with type 2 gives 0; 0 with type 2 gives 1. Text that isn't a
     * number throws from toInt.
     */
    private String setNums(String numsStr, int type) {
        int num = toInt(numsStr);
        String newnum = "1";
        if (type == 1) {
            newnum = (num + 1) + "";
        } else {
            if (num >= 1) {
                newnum = (num - 1) + "";
            } else {
                newnum = "1";
            }
        }
        // The result is also stored in buyNums, which certAdd sends.
        buyNums = newnum;
        return newnum;
    }


    /**
     * Posts cart.add with product_id and buyNums; when buyType is not 1 the is_now, type and
     * order_type params are merged in as well.
     */
    private void certAdd() {
        Map<String, String> map = new HashMap<>();
        if (buyType != 1) {
            map.put("is_now", "1");
            map.put("type", "2");
            map.put("order_type", "1");
        }
        OkGo.<JddResponse>post("https://api.shop.example/api.html")
                .params("method", "cart.add")
                .params("product_id", product_id)
                .params("nums", buyNums)
                .params(map)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            if (buyType == 1) {

                            }
                        }
                    }
                });
    }


    /**
     * Ids without a case, such as share or collectImg, do nothing here.
     */
    @OnClicks({R.id.guaranteeLine, R.id.cardLine, R.id.couponText, R.id.cert, R.id.share, R.id.sizeOpen, R.id.paramsOpen, R.id.dapeiLine,
            R.id.collectImg, R.id.collectLine, R.id.buy, R.id.addcert, R.id.lineView})
    public void onClick(View view) {
        // Each id handled here also has to be wired in onCreateView, or its click never reaches
        // this method.
        switch (view.getId()) {
            case R.id.couponText:
                setCouponDialog();
                break;
            case R.id.guaranteeLine:
                setEnsureDialog();
                break;
            case R.id.cardLine:
                setImgDialog();
                break;
            case R.id.paramsOpen:
                setParamsDialog();
                break;
            case R.id.sizeOpen:
                // Rebuilds the size grid with every row and hides the open link.
                setSizeData(true);
                break;
            case R.id.buy:
                // buyType is set before the dialog opens, so the cart request sent after the
                // choice carries the right flow.
                buyType = 2;
                goodsSpecDialog.show();
                break;
            case R.id.addcert:
                buyType = 1;
                goodsSpecDialog.show();
                break;
        }
    }

    /**
     * Pauses the shared video manager together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Resumes the shared video manager when the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    /**
     * Releases every video held by the shared manager when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    private void setSpecListener(OnSpecListener listener) {
        this.listener = listener;
    }

    /**
     * Carries a product's spec name, image path, stock, current price and promotion price, all as
     * text.
     */
    private interface OnSpecListener {
        void getSpec(String specName, String picUrl, String inventoryStr, String goodsPrice,String priceOld);
    }
    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
     * that isn't a number.
     */
    public double todouble(String val) {
        return Double.parseDouble(val);
    }

    /**
     * Returns a boxed Integer that setNums unboxes; empty or non-numeric text throws
     * NumberFormatException.
     */
    public Integer toInt(String val) {
        return Integer.parseInt(val);
    }


    /**
     * Treats null, blank text and the exact string "null" as absent; " null " with spaces counts
     * as present, because only the blank check trims.
     */
    private boolean isNull(String str) {
        return (str == null) || (str.trim().isEmpty()) || ("null".equals(str));
    }

}
