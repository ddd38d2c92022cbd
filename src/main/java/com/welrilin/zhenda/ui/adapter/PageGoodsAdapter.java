/*
 * Binds one product-detail record into a single scrolling page: an image banner with full-screen
 * preview, the price and promotion block, a spec chooser, a size table, parameters, comments, and
 * an HTML description rendered in a WebView. convert builds new child adapters and listeners on
 * every bind, and setParams and setComment later push data into the adapters built there, so they
 * expect convert to have run first. Actions the host must handle leave through getProductListener
 * and OnlongClick. Scroll position drives the tab selection and the toolbar fade, and the field
 * oldPosition is shared by every preview's arrow buttons and page-change callbacks.
 */
package com.welrilin.zhenda.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsCommentEntity;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsParamsEntity;
import com.welrilin.zhenda.entity.GoodsSizeEntity;
import com.welrilin.zhenda.entity.ShowSizeEntity;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.util.MMKVUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bound item is a GoodsDetailEntity. Clicks on the child views registered in the constructor
 * are forwarded by BaseQuickAdapter to whatever item-child click listener the host sets.
 */
public class PageGoodsAdapter extends BaseQuickAdapter<GoodsDetailEntity, BaseViewHolder> {

    private Activity activity;
    private GoodsParamsAdapter goodsParamsAdapter;
    private GoodsEnsureAdapter goodsEnsureAdapter;
    private GoodsSizeEntity goodsSizeEntity;
    /**
     * The spec chooser is rebuilt on every convert. Its selection callback writes is_default flags
     * directly into the bound item's product data rather than into a copy.
     */
    private Specifcationsdapter specifcationsdapter;
    /**
     * Holds the last list given to setParams. convert hands it to each newly created params
     * adapter, so parameters survive a rebind.
     */
    private List<GoodsParamsEntity> paramsEntityList;
    /**
     * Host callbacks for coupon claims, the coupon dialog and spec changes. The handlers in
     * convert call it directly, so it must be set through setProductListener before those views
     * can be tapped.
     */
    private getProductListener listener;
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * Two tab labels. Index 0 scrolls to the top and index 1 scrolls to the goodsLine view,
     * matching the switch in convert's tab listener.
     */
    private String[] mTitles = {"商品", "详情"};
    private GoodsBannerAdapter goodsBannerAdapter;
    /**
     * Product id of the last chosen spec option whose id is non-zero. It is set just before
     * listener.getGuige() is called.
     */
    private int product_id = 0;
    Gson gson;
    private String goodsId;
    /**
     * Shared by the banner preview, the comment-image preview and their arrow buttons. Every page
     * change and every arrow tap overwrites it.
     */
    private int oldPosition;//预览图当前的position
    private boolean hasCoupon = false;//是否有优惠券

    /**
     * Registers the child view ids whose clicks are reported to the host's item-child click
     * listener, among them buy, share, collect and the coupon, size and params openers.
     */
    public PageGoodsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.couponView, R.id.guaranteeLine, R.id.videoLine, R.id.close, R.id.close1,
                R.id.share, R.id.cert, R.id.commentNums, R.id.guaranteeLine, R.id.cardLine, R.id.couponText, R.id.sizeOpen,
                R.id.paramsOpen, R.id.dapeiLine, R.id.collectImg, R.id.collectLine, R.id.buy, R.id.addcert,
                R.id.lineView);
    }

    /**
     * The Activity is needed by ImagePreview and by the WebView's JavaScript bridge. convert reads
     * it, so call this before the first bind.
     */
    public void setContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEntity item) {
        RecyclerView recycleParams = helper.getView(R.id.recycleParams);
        RecyclerView recycleSzieTitle = helper.getView(R.id.recycleSzieTitle);
        RecyclerView recycleComment = helper.getView(R.id.recycleComment);
        PriceView priceView = helper.getView(R.id.priceView);
        Toolbar toolbar = helper.getView(R.id.toolbar);
        NestedScrollView nestedScrollView = helper.findView(R.id.nested_scrollview);
        LinearLayout ll_center = helper.findView(R.id.ll_center);
        ImageView videoCover = helper.getView(R.id.videoCover);
        Glide.with(getContext()).load(item.getVideo_cover()).into(videoCover);
        helper.setText(R.id.commentNums, "商品评价（" + item.getComments_count() + "）");
        CommonTabLayout tablayout = helper.getView(R.id.tablayout);
        Banner banner = helper.getView(R.id.banner);
        // The insurance badge is turned visible only when the flag is exactly 1. Any other value
        // leaves the view as the layout defines it.
        if (item.getShow_insurance() == 1) {
            helper.setVisible(R.id.yunfeixian, true);
        }
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        nestedScrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        // Tab 1 uses goodsLine's top offset as the scroll target, which brings the
                        // details section into view.
                        nestedScrollView.smoothScrollTo(0, helper.getView(R.id.goodsLine).getTop());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        specifcationsdapter = new Specifcationsdapter(R.layout.item_specifications);
        specifcationsdapter.setListener(new Specifcationsdapter.ChildListener() {
            @Override
            public void getposition(int position, int childPosition) {
                // Selection is single-choice within one spec group. Every option in group position
                // is cleared first, and then only childPosition is marked as the default.
                for (int i = 0; i < item.getProduct().getDefault_spes_desc().get(position).getFenlei().size(); i++) {
                    item.getProduct().getDefault_spes_desc().get(position).getFenlei().get(i).setIs_default(false);
                }
                item.getProduct().getDefault_spes_desc().get(position).getFenlei().get(childPosition).setIs_default(true);
                //不选择了
                if (item.getProduct().getDefault_spes_desc().get(position).getFenlei().get(childPosition).getProduct_id() == 0) {
                    return;
                }
                product_id = item.getProduct().getDefault_spes_desc().get(position).getFenlei().get(childPosition).getProduct_id();
                // The host is notified after product_id is updated. The list is then redrawn so
                // the new default shows.
                listener.getGuige();
                specifcationsdapter.notifyDataSetChanged();
            }
        });
        goodsCommentAdapter = new GoodsCommentAdapter(R.layout.item_goodscomment);
        recycleComment.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleComment.setAdapter(goodsCommentAdapter);
        // Tapping an image in a comment opens a full-screen preview of that comment's images,
        // starting at the tapped one.
        goodsCommentAdapter.setImageListener(new GoodsCommentAdapter.ImageListener() {
            @Override
            public void position(int position, int childPosition) {
                ImagePreview.getInstance()
                        // 上下文，必须是activity
                        .with(activity)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(childPosition)

                        .setImageUrlList(goodsCommentAdapter.getData().get(position).getImages_url())

                        // 设置预览图切页监听
                        .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position, List<ImageInfo> imageInfoList) {
                                // Records the swiped page so the arrow buttons step from where the
                                // user currently is.
                                oldPosition = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        // 设置自定义布局
                        .setPreviewLayoutResId(R.layout.custom_layout_preview, new OnCustomLayoutCallback() {
                            @Override
                            public void onLayout(Activity activity, final View view) {
                                HackyViewPager hackyViewPager = (HackyViewPager) view.findViewById(R.id.viewPager);
                                ImageView last = view.findViewById(R.id.last);
                                ImageView nextImage = view.findViewById(R.id.next);
                                if (goodsCommentAdapter.getData().get(position).getImages_url().size() < 2) {//图片小于2则不能滚动
                                    last.setVisibility(View.GONE);
                                    nextImage.setVisibility(View.GONE);
                                }

                                // The previous arrow steps back one page and clamps at 0. For
                                // example, pressing it on page 0 stays on page 0.
                                last.setOnClickListener(v -> {
                                    if (oldPosition > 0) {
                                        oldPosition--;
                                    } else {
                                        oldPosition = 0;
                                    }
                                    hackyViewPager.setCurrentItem(oldPosition);
                                });
                                nextImage.setOnClickListener(v -> {
                                    // The next arrow clamps at the last index. With 3 images,
                                    // pressing next on index 2 keeps the preview at 2.
                                    if (oldPosition < goodsCommentAdapter.getData().get(position).getImages_url().size() - 1) {
                                        oldPosition++;
                                    } else {
                                        oldPosition = goodsCommentAdapter.getData().get(position).getImages_url().size() - 1;
                                    }
                                    hackyViewPager.setCurrentItem(oldPosition);
                                });
                            }
                        })

                        // 不显示下载按钮
                        .setShowDownButton(false)
                        .start();
            }
        });
        goodsEnsureAdapter = new GoodsEnsureAdapter(R.layout.item_goods_ensure);
        GoodsGetCouponAdapter goodsGetCouponAdapter = new GoodsGetCouponAdapter(R.layout.item_getgoodscoupon);
        goodsGetCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.use:
                        // The use button claims a coupon only when getIs_ling() returns 0. It
                        // passes this item's adapter position and the coupon's index to the host.
                        if (goodsGetCouponAdapter.getData().get(position).getIs_ling() == 0) {
                            listener.getCoupon(getItemPosition(item), position);
                        }
                        break;
                }
            }
        });
        gson = GsonFactory.getSingletonGson();
        GoodsSizeTitleAdapter goodsSizeTitleAdapter = new GoodsSizeTitleAdapter(R.layout.item_goodssizetitle);
        goodsParamsAdapter = new GoodsParamsAdapter(R.layout.item_goodssize);
        recycleParams.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleParams.setAdapter(goodsParamsAdapter);
        // The banner adapter starts with no data. The album is supplied later through updateData,
        // after the adapter is attached to the banner.
        goodsBannerAdapter = new GoodsBannerAdapter(null, getContext());

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        //Size数据
        setSizeData(false, recycleSzieTitle, helper.getView(R.id.sizeOpen), item.getSize(), goodsSizeTitleAdapter);

        helper.getView(R.id.sizeOpen).setOnClickListener(v -> {
            setSizeData(true, recycleSzieTitle, helper.getView(R.id.sizeOpen), item.getSize(), goodsSizeTitleAdapter);
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The tab follows the scroll. A position strictly between 0 and goodsLine's top
                // selects tab 0, and a position beyond that top selects tab 1. A scroll of exactly
                // 0 or exactly the top leaves the current tab unchanged.
                if (scrollY > 0 && scrollY < helper.getView(R.id.goodsLine).getTop()) {
                    tablayout.setCurrentTab(0);
                } else if (scrollY > helper.getView(R.id.goodsLine).getTop()) {
                    tablayout.setCurrentTab(1);
                }
                // Alpha is the scroll offset divided by ll_center's top, capped at 1. With a top
                // of 600, scrollY 60 gives 0.1 and shows the toolbar, while scrollY 15 gives 0.025
                // and hides it.
                float alpha = Math.min(scrollY * 1.0f / ll_center.getTop(), 1);
                if (alpha < 0.05) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
                toolbar.setAlpha(alpha);
            }
        });
        // Replays the parameters from an earlier setParams call so a rebind keeps them. The value
        // is null until setParams is called.
        goodsParamsAdapter.setNewInstance(paramsEntityList);
        goodsEnsureAdapter.setNewInstance(item.getGoods_ensure());
        banner.setAdapter(goodsBannerAdapter, false);
        goodsBannerAdapter.updateData(item.getAlbum());
        helper.setText(R.id.goodsName, item.getName());
        // The sold count appears only when the stored saleNums setting is 1. Otherwise the text is
        // blanked.
        if (MMKVUtil.get().getInt("saleNums") == 1) {
            helper.setText(R.id.saleNums, "已售" + item.getBuy_count() + "件");
        } else {
            helper.setText(R.id.saleNums, "");
        }
        GoodsCouponAdapter goodsCouponAdapter = new GoodsCouponAdapter(R.layout.item_goodsdetailcoupon);
        RecyclerView recycleCoupon = helper.getView(R.id.recycleCoupon);
        recycleCoupon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleCoupon.setAdapter(goodsCouponAdapter);
        // Tapping any coupon chip opens the host's coupon dialog instead of claiming a coupon.
        goodsCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listener.getCouponDialog();
            }
        });
        // Without a promotion price, the coupon texts and the original price are hidden and the
        // regular price is shown. With one, the price is parsed and formatted to two decimals, so
        // "99.5" shows as 99.50. The first promotion entry supplies the coupon name, so a
        // promotion price expects at least one promotion.
        if (TextUtils.isEmpty(item.getPromotion_price())) {
            helper.setGone(R.id.couponText, true);
            helper.setGone(R.id.couponAfterText, true);
            helper.setGone(R.id.oldPrice, true);
            priceView.setMoneyText(item.getPrice());
        } else {
            helper.setGone(R.id.couponText, false);
            helper.setGone(R.id.couponAfterText, false);
            helper.setGone(R.id.oldPrice, false);
            priceView.setMoneyText(String.format("%.2f", Double.parseDouble(item.getPromotion_price())));
            helper.setText(R.id.oldPrice, "原价￥" + item.getPrice());
            helper.setText(R.id.couponName, item.getPromotion().get(0).getName());
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Seeds the shared position with the tapped banner index so the arrows start from
                // that image.
                oldPosition = position;
                ImagePreview.getInstance()
                        // 上下文，必须是activity
                        .with(activity)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)

                        .setImageUrlList(item.getAlbum())

                        // 设置预览图切页监听
                        .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position, List<ImageInfo> imageInfoList) {
                                oldPosition = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        // 设置自定义布局
                        .setPreviewLayoutResId(R.layout.custom_layout_preview, new OnCustomLayoutCallback() {
                            @Override
                            public void onLayout(Activity activity, final View view) {
                                HackyViewPager hackyViewPager = (HackyViewPager) view.findViewById(R.id.viewPager);
                                ImageView last = view.findViewById(R.id.last);
                                ImageView nextImage = view.findViewById(R.id.next);
                                if (item.getAlbum().size() < 2) {//图片小于2则不能滚动
                                    last.setVisibility(View.GONE);
                                    nextImage.setVisibility(View.GONE);
                                }

                                last.setOnClickListener(v -> {
                                    if (oldPosition > 0) {
                                        oldPosition--;
                                    } else {
                                        oldPosition = 0;
                                    }
                                    hackyViewPager.setCurrentItem(oldPosition);
                                });
                                nextImage.setOnClickListener(v -> {
                                    if (oldPosition < item.getAlbum().size() - 1) {
                                        oldPosition++;
                                    } else {
                                        oldPosition = item.getAlbum().size() - 1;
                                    }
                                    hackyViewPager.setCurrentItem(oldPosition);
                                });
                            }
                        })
                        // 设置长按监听
                        .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                            @Override
                            public boolean onLongClick(Activity activity, View view, int position) {
                                // A long press sends the URL of the album image at the pressed
                                // page to the host's OnlongClick.
                                onlongClick.longClick(item.getAlbum().get(position));
                                return false;
                            }
                        })

                        // 不显示下载按钮
                        .setShowDownButton(false)
                        .start();
            }

        });
        // Appends each ensure name followed by a middle dot. For example, names A and B give
        // "A·B·".
        String guarantee = "";
        for (GoodsDetailEntity.GoodsEnsureBean entity : item.getGoods_ensure()) {
            guarantee = guarantee + entity.getName() + "·";
        }
        helper.setText(R.id.guarantee, guarantee);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                helper.setText(R.id.bannerNums, (position + 1) + "/" + item.getAlbum().size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        helper.setText(R.id.bannerNums, 1 + "/" + item.getAlbum().size());
        specifcationsdapter.setNewInstance(item.getProduct().getDefault_spes_desc());
        WebView webview = helper.getView(R.id.webview);
        // JavaScript must be enabled so the script injected by addImageListner can run and call
        // the bridge.
        webview.getSettings().setJavaScriptEnabled(true);
        // The bridge name has to match window.imagelistner as used by the injected script.
        webview.addJavascriptInterface(new JavascriptInterface(activity), "imagelistner");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection waits for the page to finish loading so that the img nodes exist when
                // the script walks them.
                addImageListner(webview);
            }
        });
        String data = getHtmlData(item.getIntro());
        // The intro is wrapped by getHtmlData and loaded as UTF-8 HTML text, with no base URL.
        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Wraps the body in a page whose viewport matches the device width and whose CSS limits images
     * and videos to the screen width and removes paragraph margins. Null or empty input is
     * replaced with a placeholder paragraph.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto; display:block;} video{max-width: 100%; width:auto; height:auto; display:block;}p{margin:0;}</style></head><body>";
        if (TextUtils.isEmpty(bodyHTML)) {
            bodyHTML = "<P>暂无内容</p>";
        }
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Stores the list for later binds and pushes it to the current params adapter. That adapter
     * only exists after convert has run.
     */
    public void setParams(List<GoodsParamsEntity> entities) {
        this.paramsEntityList = entities;
        goodsParamsAdapter.setNewInstance(entities);
    }

    /**
     * Replaces the comments held by the adapter created in the latest convert, so it also requires
     * an earlier bind.
     */
    public void setComment(List<GoodsCommentEntity.ListBean> entities) {
        goodsCommentAdapter.setNewInstance(entities);
    }

    /**
     * Flattens the size table into grid cells: header names first, then body rows cell by cell.
     * The grid span equals the header count, so each body row should have that many cells. A null
     * entity leaves the grid untouched.
     */
    private void setSizeData(boolean isOpen, RecyclerView recycleSzieTitle, TextView open, GoodsSizeEntity entity, GoodsSizeTitleAdapter goodsSizeTitleAdapter) {
        if (entity == null) {
            return;
        }
        List<String> sizes = new ArrayList<>();
        List<ShowSizeEntity> showSizeEntities = new ArrayList<>();
        for (GoodsSizeEntity.TheadBean theadEntity : entity.getThead()) {//表头
            ShowSizeEntity entity1 = new ShowSizeEntity();
            entity1.setText(theadEntity.getName());
            // Header cells and the first column of every body row get the grey background, and all
            // other cells are white.
            entity1.setColor("#F8F8FA");
            showSizeEntities.add(entity1);
        }
        for (int i = 0; i < entity.getTbody().size(); i++) {//未展开时只显示第一行
            // The collapsed view stops after row 0. With 3 columns and 4 body rows, it renders 6
            // cells collapsed and 15 expanded.
            if (i == 1 && !isOpen) {
                break;
            }
            for (int j = 0; j < entity.getTbody().get(i).size(); j++) {
                ShowSizeEntity entity1 = new ShowSizeEntity();

                entity1.setText(entity.getTbody().get(i).get(j));
                if (j == 0) {
                    entity1.setColor("#F8F8FA");
                } else {
                    entity1.setColor("#FFFFFF");
                }
                showSizeEntities.add(entity1);
            }
            sizes.addAll(entity.getTbody().get(i));
        }
        // Once the table is expanded, the opener is hidden, and nothing in this class shows it
        // again.
        if (isOpen) {
            open.setVisibility(View.GONE);
        }
        recycleSzieTitle.setLayoutManager(new GridLayoutManager(getContext(), entity.getThead().size()));
        recycleSzieTitle.setAdapter(goodsSizeTitleAdapter);
        goodsSizeTitleAdapter.setNewInstance(showSizeEntities);
    }

    /**
     * Scales the colour's alpha by the factor and keeps its RGB channels. For example, alpha 255
     * with a factor of 0.5 gives 127, because the cast truncates.
     */
    public int changeAlpha(int paramInt, float paramFloat) {
        int originRed = Color.red(paramInt);
        int originGreen = Color.green(paramInt);
        int originBlue = Color.blue(paramInt);
        int originAlpha = Color.alpha(paramInt);
        originAlpha = (int) (paramFloat * (float) originAlpha);
        return Color.argb(originAlpha, originRed, originGreen, originBlue);
    }

    public void setProductListener(getProductListener listener) {
        this.listener = listener;
    }

    /**
     * getCoupon receives the item position and the coupon index. getCouponDialog is fired by a
     * coupon chip tap. getGuige is fired after a spec option with a non-zero product id is chosen.
     */
    public interface getProductListener {
        void getCoupon(int position, int secondPosition);

        void getCouponDialog();

        void getGuige();
    }

    /**
     * 注入js函数监听
     */
    private void addImageListner(WebView webview) {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在执行的时候调用本地接口传递url过去
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{window.imagelistner.readImageUrl(objs[i].src);   objs[i].onclick=function()  " +
                " {   " +
                "window.imagelistner.openImage(this.src);    " +
                "}  }" +
                "})()");
    }

    /**
     * Host callback that receives an image URL on a long press in the banner preview or the
     * description-image preview. Both previews call it directly, so set it before a preview can
     * open.
     */
    OnlongClick onlongClick;

    public void setOnlongClickListener(OnlongClick onlongClick) {
        this.onlongClick = onlongClick;
    }

    public interface OnlongClick {
        void longClick(String url);
    }

    /**
     * js通信接口
     */
    class JavascriptInterface {
        private Activity context;
        /**
         * URLs are appended in the order the injected script reports them, and openImage uses this
         * list as the preview pages. As a result, an image's index here is its page in the
         * preview.
         */
        private List<String> webListimg = new ArrayList<>();

        public JavascriptInterface(Activity context) {
            this.context = context;
        }

        /**
         * Exposed to page script. It is called once for every img node each time the injected
         * script runs.
         */
        @android.webkit.JavascriptInterface
        public void readImageUrl(String url) {
            webListimg.add(url);
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Finds the tapped URL's index. indexOf returns the first match, so a duplicated URL
            // opens at its first occurrence, and a URL not in the list falls back to page 0.
            int position = 0;
            for (String pic : webListimg) {
                if (pic.equals(img)) {
                    position = webListimg.indexOf(img);
                }
            }
            ImagePreview.getInstance()
                    // 上下文，必须是activity
                    .with(context)
                    .setImageUrlList(webListimg)
                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)
                    // 不显示下载按钮
                    .setShowDownButton(false)
                    .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                        @Override
                        public boolean onLongClick(Activity activity, View view, int position) {
                            // A long press reports the URL at the previewed page index.
                            onlongClick.longClick(webListimg.get(position));
                            return false;
                        }
                    })
                    // 执行开启预览
                    .start();

        }
    }
}
