/*
 * Shows one product page. initData reads the goods id from the jump parameters. setEvent builds
 * every adapter and listener, links the tab bar to the scroll position, and starts the parameter,
 * settings and comment requests. onResume reloads the main detail, so each return to the screen
 * renders it again. The detail response fills goodsDetailEntity and productBean, which setData and
 * setSizeData render and which the dialogs, spec handling and click handlers read later, so those
 * paths expect a detail load to have succeeded. Picking a spec option fetches that product,
 * replaces productBean and pushes it through OnSpecListener into the open purchase dialog, whose
 * submit posts cart.add using product_id, buyNums and buyType.
 */
package com.welrilin.zhenda.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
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
import com.welrilin.zhenda.entity.GoodsSizeEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.ShowSizeEntity;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.event.CollectEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.CopyrightImgAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsBannerAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsCommentAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsCouponAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsEnsureAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsGetCouponAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsParamsAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsSizeTitleAdapter;
import com.welrilin.zhenda.ui.adapter.Specifcationsdapter;
import com.welrilin.zhenda.ui.dialog.GoodsSpecDialog;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.MMKVUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * The framework annotations supply the content layout, the navigation bar color and dark
 * status-bar icons, while the BindView fields below and the OnClicks method are wired to view ids
 * from that layout.
 */
@Layout(R.layout.activity_goods_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsDetailActivity extends BActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cert)
    ImageView cert;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerNums)
    ShapeTextView bannerNums;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.saleNums)
    TextView saleNums;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.couponAfterText)
    TextView couponAfterText;
    @BindView(R.id.couponName)
    TextView couponName;
    @BindView(R.id.couponText)
    RelativeLayout couponText;
    @BindView(R.id.recycleCoupon)
    RecyclerView recycleCoupon;
    @BindView(R.id.yunfeixian)
    TextView yunfeixian;
    @BindView(R.id.collectImg)
    ImageView collectImg;
    @BindView(R.id.collectLine)
    LinearLayout collectLine;
    @BindView(R.id.dapeiLine)
    LinearLayout dapeiLine;
    @BindView(R.id.guarantee)
    TextView guarantee;
    @BindView(R.id.guaranteeLine)
    LinearLayout guaranteeLine;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.recycleSzieTitle)
    RecyclerView recycleSzieTitle;
    @BindView(R.id.sizeOpen)
    TextView sizeOpen;
    @BindView(R.id.recycleParams)
    RecyclerView recycleParams;
    @BindView(R.id.paramsOpen)
    TextView paramsOpen;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.recycleComment)
    RecyclerView recycleComment;
    @BindView(R.id.commentNums)
    TextView commentNums;
    @BindView(R.id.commentLine)
    ConstraintLayout commentLine;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.bottomLine)
    ConstraintLayout bottomLine;
    @BindView(R.id.buy)
    ShapeTextView buy;
    @BindView(R.id.addcert)
    ShapeTextView addcert;
    @BindView(R.id.goodsLine)
    LinearLayout goodsLine;
    @BindView(R.id.videoCover)
    ImageView videoCover;
    @BindView(R.id.videoLine)
    RelativeLayout videoLine;
    @BindView(R.id.cardLine)
    LinearLayout cardLine;
    @BindView(R.id.styleVideoLine)
    LinearLayout styleVideoLine;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.lineView)
    MusicAnimLineView lineView;
    /**
     * Assigned the singleton Gson in setEvent, while getDefultSetting fetches the same singleton
     * into a local variable for its own parsing.
     */
    Gson gson;


    /**
     * Tab order matters: index 0 scrolls back to the top and expands the app bar, index 1 scrolls
     * to goodsLine, and the scroll listener selects them by the same indexes.
     */
    private String[] mTitles = {"商品", "详情"};
    /**
     * Filled once from mTitles in setEvent and handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Product id sent to cart.add and goods.getproductinfo, so it must match the currently shown
     * spec. It is 0 until a detail load, then comes from the detail's product in setData, is
     * replaced when a spec option with a non-zero id is tapped, and is replaced again by the
     * fetched bean's id in setguigeData.
     */
    private int product_id = 0;
    /**
     * Goods id from the jump parameters, used as the key in the detail, collect, parameter,
     * comment and comment-list requests and in the CollectEvent posted on destroy.
     */
    private String goodsId;

    /**
     * Null until the first successful getData; setData, the dialogs, the share and video clicks,
     * and the preview callbacks all dereference it.
     */
    private GoodsDetailEntity goodsDetailEntity;
    private GoodsBannerAdapter goodsBannerAdapter;
    private GoodsEnsureAdapter goodsEnsureAdapter;
    /**
     * The full parameter list from the last successful getParaData response; the screen itself
     * shows this data through the two parameter adapters.
     */
    private List<GoodsParamsEntity> paramsEntityList;

    /**
     * Set to true in setData when any listed promotion is already claimed, and in getCoupon after
     * a successful claim; nothing in this class sets it back to false.
     */
    private boolean hasCoupon = false;

    private GoodsCouponAdapter goodsCouponAdapter;
    private GoodsGetCouponAdapter goodsGetCouponAdapter;
    private GoodsSizeTitleAdapter goodsSizeTitleAdapter;

    /**
     * Inline adapter that holds at most the first three parameters, while goodsParamsAdapterAll
     * keeps the complete list for the bottom dialog opened from paramsOpen.
     */
    private GoodsParamsAdapter goodsParamsAdapter;
    private GoodsParamsAdapter goodsParamsAdapterAll;
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * Built in setEvent with a listener that only handles long clicks, opening the download dialog
     * for the pressed image url.
     */
    private GoodsSpecDialog goodsSpecDialog;
    private CopyrightImgAdapter copyrightImgAdapter;
    /**
     * Size table from the latest detail, rebuilt into grid cells by setSizeData.
     */
    private GoodsSizeEntity goodsSizeEntity;
    private Specifcationsdapter specifcationsdapter;
    /**
     * The currently selected product variant. It starts as the detail's product and is swapped for
     * each spec response in setguigeData. The purchase dialog and setNums read its price, stock
     * and image.
     */
    private ProductBean productBean;

    /**
     * Read from the jump parameter "status" in initData.
     */
    private int status = 0;

    /**
     * Runs before the requests fire, so goodsId must be set here: getParaData, getCommentData and
     * getData all send it.
     */
    @Override
    public void initData(JumpParameter parameter) {
        goodsId = parameter.getString("id");
        status = parameter.getInt("status");
    }

    @Override
    public void setEvent() {
        // The dialog's long-click callback reuses the same download dialog as the banner and web
        // previews; the two spec callbacks are left empty.
        goodsSpecDialog = new GoodsSpecDialog(me);
        goodsSpecDialog.setListener(new GoodsSpecDialog.SpecListener() {
            @Override
            public void longClick(String url) {
                showDownLoaDiaolog(1, url);
            }
            @Override
            public void getSpecData(int position) {}
            @Override
            public void setSpecData(String data, int position) {}
        });

        // Scripts must run so the snippet injected by addImageListner can find the page images and
        // call back into Java.
        webview.getSettings().setJavaScriptEnabled(true);
        // The name "imagelistner" must match the window.imagelistner object that the injected
        // script calls; renaming one side breaks image collection and tap-to-preview.
        webview.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        specifcationsdapter = new Specifcationsdapter(R.layout.item_specifications);
        // Receives the row index (position) and the option index inside that row (childPostion) of
        // the tapped spec, both indexes into productBean's default_spes_desc.
        specifcationsdapter.setListener(new Specifcationsdapter.ChildListener() {
            @Override
            public void getposition(int position, int childPostion) {
                Log.e("pppp", "getposition: "+productBean.getDefault_spes_desc().get(position).getFenlei().get(childPostion).getStock()+productBean.getDefault_spes_desc().get(position).getFenlei().get(childPostion).getIs_default());
                // An option with product id 0 has no matching product, so the tap is ignored and
                // the current selection stays.
                if (productBean.getDefault_spes_desc().get(position).getFenlei().get(childPostion).getProduct_id() == 0)return;
                // Stores the new id first so getGuigeData requests that product and a later
                // cart.add uses it.
                product_id = productBean.getDefault_spes_desc().get(position).getFenlei().get(childPostion).getProduct_id();
                getGuigeData();
            }

        });
         // These three adapters get their data in setData and are only attached to a RecyclerView
         // when their bottom dialogs open.
         goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);
        goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        copyrightImgAdapter = new CopyrightImgAdapter(R.layout.item_copyrightimg);

        // Claim-button clicks in the coupon list; the same adapter backs the coupon dialog, so a
        // claim updates the rows the dialog shows.
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.use){
                    // An is_ling of 0 marks a coupon not yet claimed; getCoupon sets it to 1 on
                    // success, so a second tap on the same row sends nothing.
                    if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0) {
                        getCoupon(position);
                    }
                }
            }
        });
        goodsCouponAdapter = new GoodsCouponAdapter(R.layout.item_goodsdetailcoupon);
        // Tapping any coupon chip opens the full claim dialog rather than claiming directly.
        goodsCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setCouponDialog();
            }
        });

        // The coupon chips scroll sideways under the price.
        recycleCoupon.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycleCoupon.setAdapter(goodsCouponAdapter);

        gson = GsonFactory.getSingletonGson();

        goodsSizeTitleAdapter = new GoodsSizeTitleAdapter(R.layout.item_goodssizetitle);

        // Both adapters share one item layout; only the amount of data differs.
        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        goodsParamsAdapterAll = new GoodsParamsAdapter(R.layout.item_goodssize);

        recycleParams.setLayoutManager(new LinearLayoutManager(me));
        recycleParams.setAdapter(goodsParamsAdapter);
        // Created with no data; setData later calls updateData with the album urls.
        goodsBannerAdapter = new GoodsBannerAdapter(null, me);
        banner.setAdapter(goodsBannerAdapter, false);

        // One TabEntity per title, in the same order as mTitles.
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle));
        }
        tablayout.setTabData(mTabEntities);
        recycleComment.setLayoutManager(new LinearLayoutManager(me));
        goodsCommentAdapter = new GoodsCommentAdapter(R.layout.item_goodscomment);
        recycleComment.setAdapter(goodsCommentAdapter);
        // A tap on a comment image opens a full-screen preview of that comment's images, starting
        // at the tapped image.
        goodsCommentAdapter.setImageListener(new GoodsCommentAdapter.ImageListener() {
            @Override
            public void position(int position, int imagePosition) {
                // The preview uses a custom layout with last/next arrows, and oldPosition keeps
                // the arrows in step with swipes.
                ImagePreview.getInstance()
                        .with(me)
                        .setIndex(imagePosition)
                        .setImageUrlList(goodsCommentAdapter.getData().get(position).getImages_url())
                        .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int i, List<ImageInfo> imageInfoList) {
                                // Swipes update oldPosition, so the arrow buttons continue from
                                // the page the user is actually on.
                                oldPosition = i;
                            }

                            @Override
                            public void onPageScrollStateChanged(int position) {

                            }
                        })
                        .setPreviewLayoutResId(R.layout.custom_layout_preview, new OnCustomLayoutCallback() {
                            @Override
                            public void onLayout(Activity activity, View view) {
                                HackyViewPager viewPager = view.findViewById(R.id.viewPager);
                                ImageView last = view.findViewById(R.id.last);
                                ImageView next = view.findViewById(R.id.next);
                                if (goodsDetailEntity.getAlbum().size() < 2) {
                                    last.setVisibility(View.GONE);
                                    next.setVisibility(View.GONE);
                                }
                                // Stepping back stops at page 0.
                                last.setOnClickListener(v -> {
                                    if (oldPosition > 0) {
                                        oldPosition--;

                                    } else {
                                        oldPosition = 0;
                                    }
                                    viewPager.setCurrentItem(oldPosition);
                                });
                                // Stepping forward caps oldPosition at the image count plus one;
                                // with 3 images it stops at 4, and the pager is asked for that
                                // page.
                                next.setOnClickListener(v -> {
                                    if (oldPosition < goodsCommentAdapter.getData().get(position).getImages_url().size() + 1) {
                                        oldPosition++;
                                    } else {
                                        oldPosition = goodsCommentAdapter.getData().get(position).getImages_url().size() + 1;
                                    }
                                    viewPager.setCurrentItem(oldPosition);
                                });
                            }
                        }).setShowDownButton(false).start();
            }
        });

        // Keeps the tab bar in step with scrolling: any offset above the top of goodsLine selects
        // tab 0, and anything at or past it selects tab 1. An offset of exactly 0 leaves the tab
        // unchanged.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0 && scrollY < goodsLine.getTop()) {
                    tablayout.setCurrentTab(0);
                } else if (scrollY >= goodsLine.getTop()) {
                    tablayout.setCurrentTab(1);
                }
            }
        });
        // Tab taps scroll the page. Tab 0 also expands the app bar so the banner shows again, and
        // tab 1 scrolls to the top edge of goodsLine.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollView.smoothScrollTo(0, 0);
                        appbar.setExpanded(true);
                        break;
                    case 1:
                        scrollView.smoothScrollTo(0, goodsLine.getTop());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The app bar listener must be attached before the first layout, so that the toolbar fade
        // and icon swap follow every offset change.
        setAvatorChange();


        // These three requests run once per activity instance. The main detail is fetched
        // separately in onResume.
        getParaData();

        getDefultSetting();

        getCommentData();
    }

    /**
     * The detail is refetched on every resume, so coming back to this screen re-runs setSizeData
     * and setData with fresh data, including favorite state and stock.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Fades the toolbar in as the app bar collapses. The alpha is |offset| / total scroll range,
     * so an offset of -150 with a range of 300 gives 0.5. The icon set and tab visibility only
     * change at the two ends: fully expanded (offset 0) shows the light icons and hides the tabs,
     * and fully collapsed shows the dark icons and the tabs. Between the ends the last set stays.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float alpha = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
                if (i == 0) {
                    back.setImageResource(R.mipmap.ic_back);
                    cert.setImageResource(R.mipmap.ic_cert);
                    share.setImageResource(R.mipmap.ic_share);
                    tablayout.setVisibility(View.GONE);
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {//当完全折叠的时候在这里设置手动加上，
                    tablayout.setVisibility(View.VISIBLE);
                    back.setImageResource(R.mipmap.ic_app_back);
                    cert.setImageResource(R.mipmap.icc_cert);
                    share.setImageResource(R.mipmap.icc_back);
                }
            }
        });
    }

    //按比例缩放颜色的透明度
    public int changeAlpha(int color, float fraction) {
        // The source alpha is scaled and truncated: white has alpha 255, so a fraction of 0.5
        // gives 127, while the red, green and blue channels pass through unchanged.
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Fetches the full goods detail. A false status is ignored without a message, so views keep
     * their previous data.
     */
    private void getData() {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "goods.getdetial")
                .params("id", goodsId)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsDetailEntity = response.body().data;
                            // productBean is reset to the detail's default product on each reload,
                            // discarding any spec chosen earlier.
                            productBean = goodsDetailEntity.getProduct();
                            // setSizeData reads goodsDetailEntity, so it must run after the
                            // assignment above; it rebuilds the size grid collapsed to two rows.
                            setSizeData(false);
                            setData();

                        }
                    }
                });
    }

    /**
     * Toggles the favorite on the server. The response data is not read: on success the local
     * isfav string flips and the icon follows it, so local state assumes the server toggled too.
     */
    private void collect() {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "user.goodscollection")
                .params("goods_id", goodsId)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            if ("true".equals(goodsDetailEntity.getIsfav())) {
                                goodsDetailEntity.setIsfav("false");
                                collectImg.setImageResource(R.mipmap.goods_collect);

                            } else {
                                goodsDetailEntity.setIsfav("true");
                                collectImg.setImageResource(R.mipmap.goods_collect_s);

                            }
                        }
                    }
                });
    }

    /**
     * Claims the coupon at the given row of goodsGetCouponAdapter, using that row's promotion_id.
     */
    private void getCoupon(int position) {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://shop.example/api.html")
                .params("method", "coupon.getCoupon")
                .params("promotion_id", goodsGetCouponAdapter.getData().get(position).getPromotion_id())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        // The server message is toasted whether the claim succeeds or not.
                        toast(response.body().msg);
                        if (response.body().status) {
                            // Marking the row as claimed and refreshing just that item keeps the
                            // claim listener from sending the same coupon again.
                            goodsGetCouponAdapter.getData().get(position).setIs_ling(1);
                            goodsGetCouponAdapter.notifyItemChanged(position);
                            hasCoupon = true;
                        }
                    }
                });
    }


    /**
     * Fetches the product for the spec chosen in the option list, keyed by product_id. The status
     * flag is not checked; setguigeData returns early on null data.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<ProductBean>>post("https://shop.example/api.html")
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
     * Applies a fetched product. The bean's own stock is copied onto each option flagged as
     * default, so the selected option shows live stock. The bean then replaces productBean and
     * product_id, and the name and price on the page update. If the purchase dialog has registered
     * its listener, it also receives the spec text, image, total stock and prices.
     */
    private void setguigeData(ProductBean bean) {
        if (bean == null) return;
        for (int i = 0; i < bean.getDefault_spes_desc().size(); i++) {
            for (int j = 0; j < bean.getDefault_spes_desc().get(i).getFenlei().size(); j++) {
                if(bean.getDefault_spes_desc().get(i).getFenlei().get(j).getIs_default()){
                    bean.getDefault_spes_desc().get(i).getFenlei().get(j).setStock(bean.getStock());
                }
            }
        }
        Log.e("TAG", "setguigeData: "+bean.getDefault_spes_desc() );
        productBean = bean;
        // Reloading the option list from the new bean updates which options show as selected in
        // the dialog.
        specifcationsdapter.setNewInstance(bean.getDefault_spes_desc());
        product_id = bean.getId();

        goodsName.setText(bean.getName());
        priceView.setMoneyText(bean.getPrice());
        // listener stays null until setGuigeDialog has run once and then stays set after that
        // dialog is dismissed, so later spec responses keep calling it.
        if (listener!=null) listener.getSpec(bean.getSpes_desc(),bean.getImage_path(),bean.getTotal_stock()+"",bean.getPrice(),bean.getPromotion_price());
    }

    /**
     * Renders goodsDetailEntity into the page. The image list is cleared first because the WebView
     * reload below refills it through readImageUrl; without the clear, every resume would append
     * the same urls again and shift the preview indexes.
     */
    private void setData() {
        webListimg.clear();
        // A show_type of 2 switches the page to the points mode: the main button reads as redeem,
        // the add-to-cart button is hidden while keeping its space, and the sales count
        // disappears.
        if (goodsDetailEntity.getShow_type() == 2) {
            buy.setText("立即兑换");
            addcert.setVisibility(View.INVISIBLE);
            saleNums.setVisibility(View.GONE);
        } else {
            buy.setText("立即购买");
            addcert.setVisibility(View.VISIBLE);
        }

        // The style-video entry and its line animation only appear when the detail lists at least
        // one video.
        if (goodsDetailEntity.getVideo_list().size() > 0) {
            styleVideoLine.setVisibility(View.VISIBLE);
           lineView.startAnim();
        } else {
            styleVideoLine.setVisibility(View.GONE);

        }
        copyrightImgAdapter.setNewInstance(goodsDetailEntity.getCopyright_images());
        intoImg(goodsDetailEntity.getVideo_cover(), videoCover);
        commentNums.setText("商品评价（" + goodsDetailEntity.getComments_count() + "）");
        // Resets the product id to the detail's default product, matching productBean set in
        // getData.
        product_id = goodsDetailEntity.getProduct().getId();

        goodsGetCouponAdapter.setNewInstance(goodsDetailEntity.getProduct().getPromotion_list());

        // Stops at the first promotion already claimed; a list with none claimed leaves hasCoupon
        // as it was.
        for (int i = 0; i < goodsGetCouponAdapter.getData().size(); i++) {
            if (goodsGetCouponAdapter.getData().get(i).getIs_ling() == 1) {
                hasCoupon = true;
                break;
            }
        }

        // The freight insurance row is only ever shown here, never hidden, so its starting
        // visibility comes from the layout.
        if (goodsDetailEntity.getShow_insurance() == 1) {
            yunfeixian.setVisibility(View.VISIBLE);
        }

        if ("true".equals(goodsDetailEntity.getIsfav())) {
            collectImg.setImageResource(R.mipmap.goods_collect_s);

        } else {
            collectImg.setImageResource(R.mipmap.goods_collect);

        }

        goodsEnsureAdapter.setNewInstance(goodsDetailEntity.getGoods_ensure());
        goodsBannerAdapter.updateData(goodsDetailEntity.getAlbum());
        goodsName.setText(goodsDetailEntity.getName());
        // The sales count shows only when the stored saleNums setting is 1; any other value hides
        // the line.
        if (MMKVUtil.get().getInt("saleNums") == 1) {
            saleNums.setText("已售" + goodsDetailEntity.getBuy_count() + "件");
        } else {
            saleNums.setText("");
            saleNums.setVisibility(View.GONE);
        }
        // With no promotion price, the coupon row, the after-coupon label and the struck price are
        // hidden and the base price is shown, with the points suffix in points mode.
        if (isNull(goodsDetailEntity.getPromotion_price())) {
            couponText.setVisibility(View.GONE);
            couponAfterText.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
            if (goodsDetailEntity.getShow_type() == 2) {
                priceView.setPrefixText("");
                priceView.setMoneyText(goodsDetailEntity.getPrice() + "积分");
            } else {
                priceView.setMoneyText(goodsDetailEntity.getPrice());
            }
        } else {
            couponText.setVisibility(View.VISIBLE);
            couponAfterText.setVisibility(View.VISIBLE);
            oldPrice.setVisibility(View.VISIBLE);
            if (goodsDetailEntity.getShow_type() == 2) {
                priceView.setPrefixText("");
                // Promotion prices are reformatted to two decimals, so "12.5" shows as "12.50".
                // Double.parseDouble throws on a non-numeric string.
                priceView.setMoneyText(String.format("%.2f", Double.parseDouble(goodsDetailEntity.getPromotion_price())) + "积分");
            } else {
                priceView.setMoneyText(String.format("%.2f", Double.parseDouble(goodsDetailEntity.getPromotion_price())));

            }
            oldPrice.setText("原价￥" + goodsDetailEntity.getPrice());
            // The coupon label takes the first promotion's name, so this branch needs a non-empty
            // promotion list whenever a promotion price is present.
            couponName.setText(goodsDetailEntity.getPromotion().get(0).getName());

            goodsCouponAdapter.setNewInstance(goodsDetailEntity.getPromotion());

        }

        // Once the description page finishes loading, the image hook script is injected; running
        // it earlier could miss images that are not yet in the page.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageListner();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // The intro is wrapped by getHtmlData and loaded as UTF-8 HTML with no base URL.
        webview.loadDataWithBaseURL(null, getHtmlData(goodsDetailEntity.getIntro()), "text/html", "UTF-8", null);

        // A banner tap opens a full-screen preview of the album at the tapped page and seeds
        // oldPosition so the arrow buttons start from that image.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                oldPosition = position;
                ImagePreview.getInstance()
                        .with(me)
                        .setIndex(position)
                        .setImageUrlList(goodsDetailEntity.getAlbum())
                        .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int i, List<ImageInfo> imageInfoList) {
                                oldPosition = i;
                            }

                            @Override
                            public void onPageScrollStateChanged(int position) {

                            }
                        })
                        .setPreviewLayoutResId(R.layout.custom_layout_preview, new OnCustomLayoutCallback() {
                            @Override
                            public void onLayout(Activity activity, View view) {

                                HackyViewPager viewPager = view.findViewById(R.id.viewPager);
                                ImageView last = view.findViewById(R.id.last);
                                ImageView next = view.findViewById(R.id.next);
                                // With fewer than two album images the arrows are hidden, since
                                // there is nowhere to step.
                                if (goodsDetailEntity.getAlbum().size() < 2) {
                                    last.setVisibility(View.GONE);
                                    next.setVisibility(View.GONE);
                                }
                                last.setOnClickListener(v -> {
                                    if (oldPosition > 0) {
                                        oldPosition--;

                                    } else {
                                        oldPosition = 0;
                                    }
                                    viewPager.setCurrentItem(oldPosition);
                                });
                                next.setOnClickListener(v -> {
                                    // Forward stepping caps at album size plus one; with 4 images
                                    // oldPosition stops at 5.
                                    if (oldPosition < goodsDetailEntity.getAlbum().size() + 1) {
                                        oldPosition++;
                                    } else {
                                        oldPosition = goodsDetailEntity.getAlbum().size() + 1;
                                    }
                                    viewPager.setCurrentItem(oldPosition);
                                });
                            }
                        }).setBigImageLongClickListener(new OnBigImageLongClickListener() {
                            @Override
                            public boolean onLongClick(Activity activity, View view, int position) {
                                // A long press offers to download the album image at the pressed
                                // page index.
                                showDownLoaDiaolog(1, goodsDetailEntity.getAlbum().get(position));
                                return false;
                            }
                        })
                        .setShowDownButton(false).start();

            }
        });

        // Joins the guarantee names, each followed by "·", so names A and B give "A·B·".
        String guaranteeText = "";
        for (GoodsDetailEntity.GoodsEnsureBean bean : goodsDetailEntity.getGoods_ensure()) {
            guaranteeText += bean.getName() + "·";
        }
        guarantee.setText(guaranteeText);

        // The counter is one-based for display: page index 2 of a 5-image album shows "3/5".
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerNums.setText((position + 1) + "/" + goodsDetailEntity.getAlbum().size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the counter before any page change fires; an empty album shows "1/0".
        bannerNums.setText("1/" + goodsDetailEntity.getAlbum().size());


        // Copies the product's stock onto each default option, like setguigeData, so the first
        // opening of the purchase dialog shows stock on the selected option.
        if (goodsDetailEntity.getProduct().getDefault_spes_desc() != null) {
            for (int i = 0; i < goodsDetailEntity.getProduct().getDefault_spes_desc().size(); i++) {
                for (int j = 0; j < goodsDetailEntity.getProduct().getDefault_spes_desc().get(i).getFenlei().size(); j++) {
                    if(goodsDetailEntity.getProduct().getDefault_spes_desc().get(i).getFenlei().get(j).getIs_default()){
                        goodsDetailEntity.getProduct().getDefault_spes_desc().get(i).getFenlei().get(j).setStock(goodsDetailEntity.getProduct().getStock());
                    }
                }
            }
        }

        // The spec list shares this adapter with the purchase dialog, so the dialog shows the
        // options as loaded here.
        specifcationsdapter.setNewInstance(goodsDetailEntity.getProduct().getDefault_spes_desc());
    }

    /**
     * Injected after page load. The script walks every img element, reports its src to
     * readImageUrl so webListimg mirrors the page order, and sets a click handler that passes the
     * tapped src to openImage.
     */
    private void addImageListner() {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "window.imagelistner.readImageUrl(objs[i].src);   " +
                "objs[i].onclick=function()   " +
                "{   " +
                "window.imagelistner.openImage(this.src);    " +
                "}  " +
                "}" +
                "})()");
    }

    /**
     * Loads the goods parameters. The first three go to the inline list and the complete list to
     * the dialog adapter, so 5 parameters show 3 on the page and all 5 in the dialog.
     */
    private void getParaData() {
        OkGo.<JddResponse<List<GoodsParamsEntity>>>post("https://shop.example/api.html")
                .params("method", "goods.getgoodsparams")
                .params("id", goodsId)
                .execute(new JsonCallback<JddResponse<List<GoodsParamsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsParamsEntity>>> response) {
                        if (response.body().status) {
                            paramsEntityList = response.body().data;
                            List<GoodsParamsEntity> entities = new ArrayList<>();
                            for (int i = 0; i < response.body().data.size(); i++) {
                                if (i < 3) {
                                    entities.add(response.body().data.get(i));
                                }
                            }
                            goodsParamsAdapterAll.setNewInstance(response.body().data);
                            goodsParamsAdapter.setNewInstance(entities);

                        }
                    }
                });
    }


    /**
     * Only page 1 with a limit of 1 is requested, so the page shows at most one comment; the full
     * list opens in GoodsCommentActivity from commentNums.
     */
    private void getCommentData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://shop.example/api.html")
                .params("method", "goods.getgoodscomment")
                .params("goods_id", goodsId)
                .params("page", 1)
                .params("limit", 1)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        if (response.body().status) {
                            goodsCommentAdapter.setNewInstance(response.body().data.getList());
                        }
                    }
                });
    }

    /**
     * Shop settings from the last successful jshopconf request; only the shipping notice text is
     * used here.
     */
    SettingEntity settingEntity;
    /**
     * The raw body is parsed with Gson instead of JddResponse, and the shipping notice goes into
     * the logistics line.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        Log.e("99999999", "onSuccess: " + settingEntity.getShip_notice_word());
                        logistics.setText(settingEntity.getShip_notice_word());
                    }
                });
    }

    /**
     * Flattens the size table into cells for a grid whose column count equals the header count.
     * Header cells come first, then the body rows in order. The first cell of each body row takes
     * the header color and the rest take the plain color. Collapsed mode stops after two body
     * rows: 4 headers and 5 rows give 4 + 8 = 12 cells collapsed and 4 + 20 = 24 cells expanded.
     */
    private void setSizeData(boolean isOpen) {
        goodsSizeEntity = goodsDetailEntity.getSize();
        // A detail without a size table hides the expand link and leaves the grid untouched.
        if (goodsSizeEntity == null) {
            sizeOpen.setVisibility(View.GONE);

            return;
        }
        List<String> list = new ArrayList<>();
        List<ShowSizeEntity> titleList = new ArrayList<>();
        for (GoodsSizeEntity.TheadBean bean : goodsSizeEntity.getThead()) {
            ShowSizeEntity showSizeEntity = new ShowSizeEntity();
            showSizeEntity.setText(bean.getName());
            showSizeEntity.setColor("#F8F8FA");
            titleList.add(showSizeEntity);
        }
        int nums = titleList.size();
        for (int i = 0; i < goodsSizeEntity.getTbody().size(); i++) {
            // Breaking at index 2 keeps only rows 0 and 1 when collapsed; expanding calls this
            // again with true.
            if (i == 2 && !isOpen) {
                break;
            }
            for (int j = 0; j < goodsSizeEntity.getTbody().get(i).size(); j++) {
                ShowSizeEntity showSizeEntity = new ShowSizeEntity();
                showSizeEntity.setText(goodsSizeEntity.getTbody().get(i).get(j));
                if (j == 0) {
                    showSizeEntity.setColor("#F8F8FA");
                } else {
                    showSizeEntity.setColor("#FFFFFF");

                }
                // Cells are added in row order, so a body row with more or fewer cells than the
                // header shifts the later rows across grid lines.
                titleList.add(showSizeEntity);
            }
            list.addAll(goodsSizeEntity.getTbody().get(i));
        }
        // Once expanded there is nothing left to open, so the link is hidden.
        if (isOpen) {
            sizeOpen.setVisibility(View.GONE);

        }
        // The layout manager is rebuilt on each call because the header count can change between
        // detail loads.
        recycleSzieTitle.setLayoutManager(new GridLayoutManager(me, nums));
        recycleSzieTitle.setAdapter(goodsSizeTitleAdapter);

        goodsSizeTitleAdapter.setNewInstance(titleList);
    }


    /**
     * Shows every goods parameter in a bottom sheet backed by goodsParamsAdapterAll, which
     * getParaData filled.
     */
    private void setParamsDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsparams) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ConstraintLayout parent = v.findViewById(R.id.parent);
                ImageView close = v.findViewById(R.id.close);

                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsParamsAdapterAll);
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
            }
        });


        // Height bounds go through px2dip, and touch interception is turned off.
        bottomDialog.setMaxHeight(px2dip(609)).setMinHeight(px2dip(309)).setAllowInterceptTouch(false);

    }

    /**
     * Bottom sheet listing the goods guarantees from goodsEnsureAdapter; both the button and the
     * close icon only dismiss it.
     */
    private void setEnsureDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goods_ensure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton shapeButton = v.findViewById(R.id.button);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsEnsureAdapter);
                shapeButton.setOnClickListener(c -> {
                    dialog.dismiss();
                });
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    /**
     * Freight insurance explanation. Three quoted phrases in the text are recolored, and tapping
     * the text dismisses the sheet and opens the article page in WebActivity.
     */
    private void setInsureDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_insure) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ShapeButton shapeButton = v.findViewById(R.id.button);
                TextView content = v.findViewById(R.id.content);

                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“上门取件”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "“自行寄回”");
                TextViewExKt.setSpecificTextColor(content, Color.parseColor("#FB332B"), "《运费险介绍》");

                content.setOnClickListener(c -> {
                    dialog.dismiss();
                    jump(WebActivity.class, new JumpParameter().put("url", "https://shop.example/h5/article?id=14"));
                });
                shapeButton.setOnClickListener(c -> {
                    dialog.dismiss();
                });
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }

    private void setImgDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_certificate) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                RecyclerView recycle = v.findViewById(R.id.recycle);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                ShapeButton shapeButton = v.findViewById(R.id.button);
                recycle.setAdapter(copyrightImgAdapter);
                shapeButton.setOnClickListener(c -> {
                    dialog.dismiss();
                });
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false);
    }


    /**
     * The claim list in this sheet uses the same adapter as the claim listener in setEvent, so
     * claiming here marks the row and later openings show it claimed.
     */
    private void setCouponDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_getgoodscoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);

                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(goodsGetCouponAdapter);
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
            }
        });
        bottomDialog.setBackgroundColor(Color.parseColor("#F4F4F9")).setAllowInterceptTouch(false);

    }

    /**
     * Quantity shown and sent by certAdd. It persists across dialog openings and detail reloads,
     * and only setNums changes it.
     */
    String buyNums = "1";
    /**
     * 1 means add to cart (from addcert) and 2 means buy now (from buy); it decides the submit
     * label and whether certAdd sends the buy-now parameters and jumps to order creation.
     */
    private int buyType = 1;
    /**
     * Purchase sheet for the current productBean. It shows price, stock, the chosen spec and
     * quantity, registers itself as the spec listener so option taps refresh it, and on submit
     * calls certAdd.
     */
    private void setGuigeDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_goodsbuy) {
            @Override
            public void onBind(BottomDialog dialog, View v) {

                // Removes the dialog implementation's imgTab view from its parent when one is
                // present.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }

                ImageView close = v.findViewById(R.id.close);
                ShapeButton submit = v.findViewById(R.id.submit);
                ImageView img = v.findViewById(R.id.img);
                PriceView couponPriceView = v.findViewById(R.id.couponPriceView);

                PriceView priceView = v.findViewById(R.id.priceView);
                TextView inventory = v.findViewById(R.id.inventory);
                TextView size = v.findViewById(R.id.size);
                TextView nums = v.findViewById(R.id.nums);

                ShapeLinearLayout couponPriceViewLine = v.findViewById(R.id.couponPriceViewLine);

                ShapeRelativeLayout add = v.findViewById(R.id.add);
                ShapeRelativeLayout cut = v.findViewById(R.id.cut);

                RecyclerView recycle = v.findViewById(R.id.recycleSpec);
                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(specifcationsdapter);


                // The coupon price row appears only when the current product has a promotion
                // price.
                if (isNull(productBean.getPromotion_price())) {
                    couponPriceViewLine.setVisibility(View.GONE);
                } else {
                    couponPriceViewLine.setVisibility(View.VISIBLE);
                    couponPriceView.setMoneyText(getPoint(todouble(productBean.getPromotion_price())));
                }
                // The thumbnail starts from the goods image and is replaced by the variant image
                // when a spec response arrives.
                intoRoundImg(goodsDetailEntity.getImage_url(), img, 20);
                if (goodsDetailEntity.getShow_type() == 2) {
                    priceView.setPrefixText("");
                    priceView.setMoneyText(productBean.getPrice() + "积分");
                } else {
                    priceView.setMoneyText(productBean.getPrice());
                }

                inventory.setText("库存：" + productBean.getStock() + "件");
                nums.setText(buyNums);
                if (isNull(productBean.getSpes_desc())) {
                    size.setVisibility(View.INVISIBLE);
                } else {
                    size.setVisibility(View.VISIBLE);
                    size.setText("已选 " + productBean.getSpes_desc());
                }
                // With zero stock the button turns grey, shows the out-of-stock label and stops
                // taking clicks. At this point the stock is the product's stock field, while later
                // updates use total stock.
                if (productBean.getStock() == 0) {
                    submit.setText("暂无库存");
                    submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#999999")).into(submit);
                    submit.setClickable(false);
                } else {
                    // Add-to-cart shows the confirm label; buy-now shows the coupon-purchase label
                    // when any coupon is listed, otherwise redeem or buy by show_type.
                    if (buyType == 1){
                        submit.setText("确定");
                    }else {
                        if (goodsGetCouponAdapter.getData().size() > 0) {
                            submit.setText("领券购买");
                        } else {
                            if (goodsDetailEntity.getShow_type() == 2) {
                                submit.setText("立即兑换");
                            } else {
                                submit.setText("立即购买");
                            }
                        }
                    }

                    submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#222222")).into(submit);
                }

                // Lets setguigeData refresh this open sheet. Each call to setGuigeDialog replaces
                // the listener with one bound to the new sheet's views.
                setSpecListener(new OnSpecListener() {
                    @Override
                    public void getSpec(String specDesc, String imagePath, String totalStock, String price ,String promotionPrice) {
                        size.setText("已选 " + specDesc);
                        intoRoundImg(imagePath, img, 20);

                        inventory.setText("库存：" + totalStock);
                        // Here the price view itself is hidden when there is no promotion price,
                        // while the initial setup above hides its whole row.
                        if (isNull(promotionPrice)) {
                            couponPriceView.setVisibility(View.GONE);
                        } else {
                            couponPriceView.setVisibility(View.VISIBLE);
                            couponPriceView.setMoneyText(getPoint(todouble(promotionPrice)));
                        }
                        priceView.setMoneyText(price);
                        // Total stock arrives as text and is parsed with toInt, and zero disables
                        // submit. The else branch turns clicking back on, so a later in-stock spec
                        // recovers a button disabled by an empty one.
                        if (toInt(totalStock) == 0) {
                            submit.setText("暂无库存");
                            submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#999999")).into(submit);
                            submit.setClickable(false);
                        } else {
                            if (goodsGetCouponAdapter.getData().size() > 0) {
                                if (buyType == 1){
                                    submit.setText("确定");
                                }else {
                                    submit.setText("领券购买");

                                }
                            } else {
                                if (buyType == 1){
                                    submit.setText("确定");
                                }else {
                                    if (goodsDetailEntity.getShow_type() == 2) {
                                        submit.setText("立即兑换");
                                    } else {
                                        submit.setText("立即购买");
                                    }
                                }
                            }

                            submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#222222")).into(submit);
                            submit.setClickable(true);

                        }
                    }
                });


                // Both buttons go through setNums, which clamps the value and also updates
                // buyNums.
                cut.setOnClickListener(c -> {
                    nums.setText(setNums(nums.getText().toString(), 2));
                });
                close.setOnClickListener(c -> {
                    dialog.dismiss();
                });
                add.setOnClickListener(c -> {
                    nums.setText(setNums(nums.getText().toString(), 1));
                });
                // The sheet closes right after the request is sent, before the server answers.
                submit.setOnClickListener(c -> {
                    certAdd();
                    dialog.dismiss();
                });
                // The thumbnail opens a single-image preview of the current variant image, with
                // long press offering a download.
                img.setOnClickListener(c -> {
                    ImagePreview.getInstance()
                            .with(me)
                            .setImage(productBean.getImage_path())
                            .setShowDownButton(false)
                            .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                                @Override
                                public boolean onLongClick(Activity activity, View view, int position) {
                                    showDownLoaDiaolog(1, productBean.getImage_path());
                                    return false;
                                }
                            }).start();
                });


            }
        });
        bottomDialog.show();


    }

    /**
     * Current preview page shared by the banner and comment previews, so each preview must set it
     * before its arrow buttons are used.
     */
    int oldPosition = 0;

    /**
     * Type 1 increments up to productBean's stock and any other type decrements down to 1. With
     * stock 3: "2" plus gives "3", "3" plus stays "3", "1" minus stays "1". A quantity already at
     * or above stock returns the stock itself. The result is also stored in buyNums, which certAdd
     * sends.
     */
    private String setNums(String nums, int type) {
        int i = toInt(nums);
        String s = "";
        if (type == 1) {
            if (i >= productBean.getStock()) {
                s = productBean.getStock() + "";
            } else {
                s = i + 1 + "";
            }
        } else {
            if (i > 1) {
                s = i - 1 + "";
            } else {
                s = "1";
            }
        }
        buyNums = s;
        return s;
    }

    /**
     * Posts cart.add with the selected product and quantity. Buy-now mode adds the
     * immediate-purchase fields. On success in that mode the response data is passed as the cart
     * ids to OrderCreateActivity, with a flag for the points mall when show_type is 2. The server
     * message is toasted in every case.
     */
    private void certAdd() {
        Map<String , String> params=new HashMap<>();
        if (buyType != 1){
            params.put("is_now", "1");
            params.put("type", "2");
            params.put("order_type","1");
        }
        OkGo.<JddResponse>post("https://shop.example/api.html")
                .params("method", "cart.add")
                .params("product_id", product_id)
                .params("nums", buyNums)
                .params(params)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            if (buyType != 1) {
                                jump(OrderCreateActivity.class, new JumpParameter().put("ids", response.body().data + "").put("type", 1).put("isPointMall", goodsDetailEntity.getShow_type() == 2 ? true : false));
                            }
                        }
                        toast(response.body().msg);
                    }
                });
    }

    /**
     * Page-ordered image urls from the description WebView, reported by the injected script and
     * cleared at the start of setData.
     */
    private List<String> webListimg = new ArrayList<>();

    /**
     * Object exposed to WebView JavaScript as "imagelistner"; only its annotated methods can be
     * called from the page.
     */
    class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void readImageUrl(String imageUrl) {
            webListimg.add(imageUrl);
        }

        /**
         * Finds the tapped image's position in webListimg and previews the whole list from there.
         * indexOf returns the first match, so a url appearing twice opens at its first copy, and
         * an unknown url opens at index 0.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String imageUrl) {
            int index = 0;
            for (String s : webListimg) {
                if (s.equals(imageUrl)) {
                    index = webListimg.indexOf(imageUrl);
                }
            }
            ImagePreview.getInstance()
                    .with(me)
                    .setImageUrlList(webListimg)
                    .setIndex(index)
                    .setShowDownButton(false)
                    .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                        @Override
                        public boolean onLongClick(Activity activity, View view, int position) {
                            showDownLoaDiaolog(1, webListimg.get(position));
                            return false;
                        }
                    })
                    .start();
        }

    }

    /**
     * Click handler for the ids bound above. Add-to-cart, buy, cert, favorite and the
     * customer-service line first require getLogin to pass.
     */
    @OnClicks({R.id.addcert,  R.id.cardLine,R.id.cert,R.id.collectImg,R.id.share, R.id.buy, R.id.couponText, R.id.yunfeixian, R.id.guaranteeLine, R.id.styleVideoLine, R.id.videoLine, R.id.paramsOpen, R.id.sizeOpen, R.id.commentNums, R.id.dapeiLine, R.id.collectLine, R.id.lineView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addcert:
                if (getLogin()){
                    // buyType must be set before the dialog is built, because the submit label is
                    // chosen during onBind.
                    buyType = 1;
                    setGuigeDialog();
                }
                break;
            case R.id.cardLine:
                setImgDialog();
                break;
            case R.id.cert:
                if (getLogin()){
                    jump(CertActivity.class);
                }
                break;
            case R.id.collectImg:
                if (getLogin()){
                    collect();
                }
                break;
            case R.id.share:
                // Shares the goods id, name and intro with a bitmap drawn from the banner view as
                // it currently appears.
                setShareDialog(2,goodsDetailEntity.getId(),goodsDetailEntity.getName(), goodsDetailEntity.getIntro(),BitmapUtils.createBitmapByView(banner,me));
                break;
            case R.id.buy:
                if (getLogin()){
                    buyType = 2;
                    setGuigeDialog();
                }
                break;
            case R.id.couponText:
                setCouponDialog();
                break;
            case R.id.videoLine:
                jump(VideoActivity.class, new JumpParameter().put("url", goodsDetailEntity.getVideo_url()));
                break;
            case R.id.styleVideoLine:
                jump(StyleVideoActivity.class, new JumpParameter().put("data", goodsDetailEntity.getVideo_list()));
                break;
            case R.id.yunfeixian:
                setInsureDialog();
                break;
            case R.id.guaranteeLine:
                setEnsureDialog();
                break;
            case R.id.paramsOpen:
                setParamsDialog();
                break;
            case R.id.sizeOpen:
                // Rebuilds the size grid with every body row and hides the expand link.
                setSizeData(true);
                break;
            case R.id.commentNums:
                jump(GoodsCommentActivity.class, new JumpParameter().put("id", goodsId));
                break;
            case R.id.dapeiLine:
                if (getLogin()){
                    jump(KeFuActivity.class);
                }
                break;
        }
    }
    /**
     * When a navigation bar is present, the bottom action bar's bottom margin is set to the value
     * from getSceenHeight; this runs on each window focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams layoutLp = (ConstraintLayout.LayoutParams) bottomLine.getLayoutParams();
            layoutLp.bottomMargin = getSceenHeight();
            bottomLine.setLayoutParams(layoutLp);
        }
    }
    /**
     * Set only by setGuigeDialog and called by setguigeData; null until the purchase dialog has
     * been opened.
     */
    private GoodsDetailActivity.OnSpecListener listener;
    private void setSpecListener(GoodsDetailActivity.OnSpecListener listener) {
        this.listener = listener;
    }
    /**
     * Carries the text values setguigeData extracts from a fetched product: spec text, image path,
     * total stock, price and promotion price.
     */
    private interface OnSpecListener {
        void getSpec(String specDesc, String imagePath, String totalStock, String price, String promotionPrice);
    }

    /**
     * Posts a CollectEvent with type 1, the goods id and the final favorite string. Nothing is
     * posted if the detail never loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsDetailEntity!=null)
        EventBus.getDefault().post(new CollectEvent(1,goodsId,goodsDetailEntity.getIsfav()));
    }
}
