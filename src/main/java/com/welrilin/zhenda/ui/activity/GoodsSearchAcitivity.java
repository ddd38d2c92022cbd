/*
 * Shows a product search list in a two-column staggered grid and loads it page by page from the
 * shop API. Every reload path resets page to 1, clears the adapter and calls getData. Those paths
 * are the search button (through pull-to-refresh), the price and sales sort toggles, the
 * default-order label and the filter dialog. Load-more calls getData without clearing. getData
 * builds the where filter from searchGoodsEntity, the edit text and catId, and sends condition as
 * the order clause. On success it appends the results and advances page, and tapping an item opens
 * the detail screen with that item's id.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MainGoodsListEntity;
import com.welrilin.zhenda.entity.SearchGoodsEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsScreenDialog;
import com.welrilin.zhenda.ui.view.PriceUpDownView;

import java.util.HashMap;
import java.util.Map;

@Layout(R.layout.activity_goodssearch)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsSearchAcitivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycleGoods)
    RecyclerView recycleGoods;
    /**
     * Next page number to request; it starts at 1 and moves forward only after a successful
     * response that reports more pages.
     */
    private int page = 1;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    PriceUpDownView text2;
    @BindView(R.id.text3)
    PriceUpDownView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text44)
    RelativeLayout text44;
    /**
     * Order clause sent as the order parameter; every value keeps "sort asc" first, so the sort
     * toggles only change the secondary key.
     */
    private String condition = "sort asc";
    private GoodsScreenDialog goodsScreenDialog;
    /**
     * Search text as last read from the edit field in getData; the filter dialog callback copies
     * it onto its new entity.
     */
    private String keywords;
    private int catId;
    /**
     * JSON form of searchGoodsEntity, sent as where; getData rebuilds it before every request.
     */
    private String screenJson = "{}";
    private SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();
    @BindView(R.id.edit)
    EditText edit;

    @Override
    public void initData(JumpParameter parameter) {
        // The nonzero check only affects this early assignment, because getData writes cat_id from
        // catId on every request, zero included.
        catId = parameter.getInt("catId");
        if (catId != 0)
            searchGoodsEntity.setCat_id("" + catId);
    }

    @Override
    public void setEvent() {
        smart.setOnRefreshLoadMoreListener(this);

        goodsScreenDialog = new GoodsScreenDialog(me);
        goodsScreenDialog.setListener(new GoodsScreenDialog.OnButtonListener() {
            @Override
            public void getText(SearchGoodsEntity searchGoodsEntity1) {
                // The dialog returns a whole new entity that replaces the previous filter, so
                // keywords is copied onto it to keep the search text before restarting from page
                // 1.
                searchGoodsEntity = searchGoodsEntity1;
                searchGoodsEntity.setSearch_name(keywords);
                page = 1;
                // Clearing before getData matters because the response is appended with addData;
                // without it the filtered results would follow the old list.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                getData();
            }
        });

        smart.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new GoodsAdapter(R.layout.item_maingoods);
        recycleGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", goodsAdapter.getData().get(position).getId()));
            }
        });
        // Price arrow: true orders by price descending, false ascending; unchecking text3 and
        // greying text1 leaves only this control highlighted.
        text2.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                text3.clearCheck();
                text1.setTextColor(getColorS(R.color.color222));
                if (status) {
                    condition = "sort asc,price desc";
                } else {
                    condition = "sort asc,price asc";
                }
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Sales arrow, same pattern as the price arrow but ordering by buy_count and unchecking
        // text2.
        text3.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean status) {
                text2.clearCheck();
                text1.setTextColor(getColorS(R.color.color222));
                if (status) {
                    condition = "sort asc,buy_count desc";
                } else {
                    condition = "sort asc,buy_count asc";
                }
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        getData();
    }

    /**
     * pos 1 selects the default order, highlights text1 and reloads from page 1; pos 4 only resets
     * colours and unchecks both arrows, leaving condition and the list as they are.
     */
    private void setStatus(int pos) {
        switch (pos) {
            case 4:
                text1.setTextColor(getColorS(R.color.color222));
                text4.setTextColor(getColorS(R.color.color666));
                text2.clearCheck();
                text3.clearCheck();
                break;
            case 1:
                text1.setTextColor(getColorS(R.color.colorPrimary));
                text4.setTextColor(getColorS(R.color.color666));
                text2.clearCheck();
                text3.clearCheck();
                condition = "sort asc";
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
        }
    }

    @OnClicks({R.id.text1, R.id.search, R.id.text4, R.id.text44})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text1:
                setStatus(1);
                break;
            case R.id.search:
                // autoRefresh leads to onRefresh, which resets page and clears the list, so a new
                // keyword search starts from page 1.
                smart.autoRefresh();
                break;
            case R.id.text4:
            case R.id.text44:
                goodsScreenDialog.show();
                break;
        }
    }

    private void getData() {
        WaitDialog.show("");
        Map<String, Object> mapTop = new HashMap<>();
        keywords = edit.getText().toString();
        // cat_id and search_name are overwritten on every call, so catId and the current edit text
        // replace whatever the dialog's entity held.
        searchGoodsEntity.setCat_id("" + catId);
        searchGoodsEntity.setSearch_name(keywords);
        screenJson = JSON.toJSONString(searchGoodsEntity);
        Log.e("11111111", "onClick: " + screenJson);
        OkGo.<JddResponse<MainGoodsListEntity>>post("https://shop.example/api.html")
                .params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("where", screenJson)
                .execute(new JsonCallback<JddResponse<MainGoodsListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MainGoodsListEntity>> response) {
                        WaitDialog.dismiss();
                        smart.finishRefresh();
                        // Example: with total_page 3, loading page 1 sets page to 2 and page 2
                        // sets it to 3. Loading page 3 then fails 3 > 3 and marks no more data.
                        if (response.body().status) {
                            goodsAdapter.addData(response.body().data.getList());
                            if (response.body().data.getTotal_page() > page) {
                                page += 1;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // page is not advanced here, so the next load-more asks for the same
                            // page again.
                            smart.finishLoadMore(false);
                        }
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here: page already holds the next unloaded page number from the last successful
        // response.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * true paints the primary colour as fill and stroke with white text; false uses the f4f4f9
     * fill and stroke with color222 text; into(text) applies the rebuilt shape.
     */
    private void setButtonStatus(ShapeTextView text, boolean status) {
        if (status) {
            text.setTextColor(getColorS(R.color.white));
            text.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorPrimary)).setShapeStrokeColor(getColorS(R.color.colorPrimary)).into(text);
        } else {
            text.setTextColor(getColorS(R.color.color222));
            text.getShapeBuilder().setShapeSolidColor(getColorS(R.color.f4f4f9)).setShapeStrokeColor(getColorS(R.color.f4f4f9)).into(text);
        }
    }
}
