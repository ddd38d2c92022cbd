/*
 * Lists a product's comments page by page in a RecyclerView inside a SmartRefreshLayout, and opens
 * a full-screen image preview when a comment image is tapped. The goods id comes from the jump
 * parameter. getCommentData requests the current page of 10 and appends the results, advancing the
 * page only while the reported total exceeds what has been loaded. Refresh resets the page and
 * clears the adapter before reloading. The preview uses a custom layout whose previous and next
 * arrows move its pager through oldPosition, which the preview's page-change listener keeps up to
 * date.
 */
package com.welrilin.zhenda.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsCommentEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.GoodsCommentAdapter;

import java.util.List;

@Layout(R.layout.activity_goods_comment)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsCommentActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * The next page to request, counted from 1. It is incremented only after a page loads and the
     * total shows more remain.
     */
    private int page = 1;
    private String goodsId;

    @Override
    public void setEvent() {
        initToolBar("商品评价");
        smart.setOnRefreshLoadMoreListener(this);

        recycle.setLayoutManager(new LinearLayoutManager(me));
        goodsCommentAdapter = new GoodsCommentAdapter(R.layout.item_goodscommentdetail, 2);
        recycle.setAdapter(goodsCommentAdapter);

        goodsCommentAdapter.setImageListener(new GoodsCommentAdapter.ImageListener() {
            @Override
            public void position(int position, int iposition) {
                ImagePreview.getInstance()
                        .with(me)
                        .setIndex(iposition)
                        .setImageUrlList(goodsCommentAdapter.getData().get(position).getImages_url())
                        .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position, List<ImageInfo> dataList) {
                                // Records the image now shown so the arrow handlers step from it.
                                oldPosition = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setPreviewLayoutResId(R.layout.custom_layout_preview, new OnCustomLayoutCallback() {
                            @Override
                            public void onLayout(Activity activity, View view) {
                                HackyViewPager viewPager=view.findViewById(R.id.viewPager);
                                ImageView last=view.findViewById(R.id.last);
                                ImageView next=view.findViewById(R.id.next);
                                // With fewer than two images there is nothing to step between, so
                                // both arrows are hidden.
                                if (goodsCommentAdapter.getData().get(position).getImages_url().size()<2){
                                    last.setVisibility(View.GONE);
                                    next.setVisibility(View.GONE);
                                }
                                last.setOnClickListener(v -> {
                                    // Clamped at zero, so pressing the previous arrow on the first
                                    // image keeps it there.
                                    if (oldPosition > 0) {
                                        oldPosition = oldPosition - 1;
                                    } else {
                                        oldPosition = 0;
                                    }
                                    viewPager.setCurrentItem(oldPosition);
                                });
                                next.setOnClickListener(v -> {

                                    if (oldPosition < goodsCommentAdapter.getData().get(position).getImages_url().size() + 1) {
                                        oldPosition = oldPosition + 1;
                                    } else {
                                        oldPosition = goodsCommentAdapter.getData().get(position).getImages_url().size() + 1;
                                    }

                                    viewPager.setCurrentItem(oldPosition);



                                });
                            }
                        })
                        .setShowDownButton(false)
                        .start();
            }
        });

        getCommentData();
    }

    /**
     * Shared between the preview's page-change listener and both arrow handlers; it is written
     * only by those callbacks.
     */
    private int oldPosition;

    @Override
    public void initData(JumpParameter parameter) {
        // The id is sent as goods_id on every comment request.
        goodsId = parameter.getString("id");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current page, which the previous successful load has already advanced.
        getCommentData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the reload so the first page is fetched. notifyDataSetChanged
        // is needed because the adapter's list is cleared directly rather than through an adapter
        // method.
        page = 1;
        goodsCommentAdapter.getData().clear();
        goodsCommentAdapter.notifyDataSetChanged();
        getCommentData();
    }

    private void getCommentData(){
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://shop.example/api.html")
                .params("method","goods.getgoodscomment")
                .params("goods_id", goodsId)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        // The refresh indicator finishes on every successful response, whether the
                        // status is true or false.
                        smart.finishRefresh();
                        if (response.body().status){
                            goodsCommentAdapter.addData(response.body().data.getList());
                            // Compares the total with the items covered so far. For example, with
                            // a count of 25, page 1 gives 25 > 10 so page becomes 2, page 2 gives
                            // 25 > 20 so page becomes 3, and page 3 gives 25 > 30 false so no more
                            // data is signalled.
                            if (response.body().data.getCount()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On a false status the load-more indicator finishes but page is
                            // unchanged, so the next load asks for the same page again.
                            smart.finishLoadMore();
                        }
                    }
                });
    }
}
