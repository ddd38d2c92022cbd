/*
 * Shows a two-column, paged goods search list inside the search result screen and reloads it
 * whenever the keywords, sort order or filters change. Search state lives in shared fields:
 * keywords, the page counter, the order string in condition, and the filter entity serialized to
 * screenJson. Every change resets page to 1, empties the adapter and calls getData, which posts
 * these fields and appends the returned page. Pull-to-refresh and load-more from the smart refresh
 * layout take the same path, and getData advances page after each successful response. New
 * keywords arrive through setKeywords or an EventBus SearchEvent, and type decides whether the
 * horizontal category row is shown and filled.
 */
package com.welrilin.zhenda.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentGoodssearchBinding;
import com.welrilin.zhenda.entity.MainGoodsListEntity;
import com.welrilin.zhenda.entity.SearchGoodsEntity;
import com.welrilin.zhenda.event.SearchEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.SearchResultActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsCatAdapter;
import com.welrilin.zhenda.ui.dialog.GoodsScreenDialog;
import com.welrilin.zhenda.ui.view.PriceUpDownView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted by SearchResultActivity, the host type of the binding fragment, and acts as its own
 * refresh and load-more listener so both gestures route into getData.
 */
public class GoodsSearchFragment extends BaseBindingFragment<SearchResultActivity, FragmentGoodssearchBinding> implements OnRefreshLoadMoreListener {

    /**
     * Holds every loaded goods item across pages; getData appends to it, so each reset path must
     * clear it first.
     */
    private GoodsAdapter goodsAdapter;
    private GoodsCatAdapter goodsCatAdapter;
    private GoodsScreenDialog goodsScreenDialog;
    private String keywords;
    /**
     * The page to request next; it stays 1 until a successful response reports more total pages
     * than this, then rises by one.
     */
    private int page = 1;
    /**
     * Sent as the order parameter; every value begins with "sort asc", and the sort callbacks only
     * append a secondary key such as price or buy_count.
     */
    private String condition = "sort asc";
    /**
     * Sent as the where parameter; it stays an empty JSON object until a search, category or
     * filter rewrites it from searchGoodsEntity.
     */
    private String screenJson = "{}";
    /**
     * Filter state that is serialized into screenJson; the filter dialog callback and the reset
     * button replace the instance rather than clearing it.
     */
    private SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();
    /**
     * A value of 2 hides the category row in initDatas; a value of 1 makes getData fill the
     * category row from each response.
     */
    private int type;

    public void setType(int type){
        this.type = type;
    }

    @Override
    public void initDatas() {
        // EventBus throws when the same subscriber registers twice, so the check lets initDatas
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        goodsScreenDialog = new GoodsScreenDialog(me);
        goodsScreenDialog.setListener(new GoodsScreenDialog.OnButtonListener() {
            @Override
            public void getText(SearchGoodsEntity searchGoodsEntity) {
                // The dialog's entity replaces the fragment's own. The current keywords and the
                // screen's category are written back into it so that a filter change never drops
                // them.
                searchGoodsEntity.setCat_id(GoodsSearchFragment.this.searchGoodsEntity.getCat_id());
                GoodsSearchFragment.this.searchGoodsEntity = searchGoodsEntity;
                GoodsSearchFragment.this.searchGoodsEntity.setSearch_name(keywords);
                Log.e("AAAAAA", "getText: " + GoodsSearchFragment.this.searchGoodsEntity.toString());
                // Serializing here, not at request time, means screenJson keeps this filter
                // snapshot until the next change.
                screenJson = JSON.toJSONString(GoodsSearchFragment.this.searchGoodsEntity);
                page = 1;
                // Clearing before getData matters because the success path appends; without it the
                // first page would follow the old results.
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                getData();
            }
        });
        binding.smart.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new GoodsAdapter(R.layout.item_maingoods);
        // Two columns in a staggered grid, so cards of uneven height pack without row gaps.
        binding.recycleGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycleGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the adapter's current data by position and passes its id
                // under the "id" key to the detail screen.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", goodsAdapter.getData().get(position).getId()));
            }
        });
        goodsCatAdapter = new GoodsCatAdapter(R.layout.item_goodscat);
        binding.recycleType.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        binding.recycleType.setAdapter(goodsCatAdapter);
        goodsCatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens a fresh search screen for the tapped category instead of filtering here,
                // carrying the keywords, the category name, its id converted to a string, and type
                // 2.
                jump(SearchResultActivity.class, new JumpParameter()
                        .put("key", keywords)
                        .put("key2", goodsCatAdapter.getData().get(position).getName())
                        .put("catid", goodsCatAdapter.getData().get(position).getGoods_cat_id() + "")
                        .put("type", 2));
            }
        });
        binding.text2.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean type) {
                //1  降序   0 升序
                binding.text3.clearCheck();
                // With the sales control unchecked above, the default-sort label is greyed too, so
                // only the price control looks active.
                binding.text1.setTextColor(getColorS(R.color.color222));
                if (type) {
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
        binding.text3.setCallback(new PriceUpDownView.Callback() {
            @Override
            public void getStatus(boolean type) {
                // Mirror of the price callback: choosing sales order unchecks price and greys the
                // default label, then reloads from page 1 with buy_count as the secondary key.
                binding.text2.clearCheck();
                binding.text1.setTextColor(getColorS(R.color.color222));
                if (type) {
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

        // type is read here only once, during initDatas, so setType must be called before this
        // runs for the row to hide.
        if(type == 2){
            binding.recycleType.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new keyword search; cid narrows it to one category when present.
     */
    public void setKeywords(String keywords,String cid) {
        this.keywords = keywords;
        this.page = 1;
        // The adapter may not exist yet if this runs before initDatas, so one is created to let
        // the clear below succeed.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(R.layout.item_maingoods);
        }
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        searchGoodsEntity.setSearch_name(keywords);
        // A category id filters the request through searchGoodsEntity and hides the category row;
        // without one, the entity keeps whatever cat_id it already held.
        if(!isNull(cid)){
            binding.recycleType.setVisibility(View.GONE);
            searchGoodsEntity.setCat_id(cid);
        }
        // Keywords and category are serialized together, along with any filter values already in
        // the entity.
        screenJson = JSON.toJSONString(searchGoodsEntity);
        getData();
    }

    @Override
    public void setEvents() {

    }

    /**
     * type 1 restores default ordering and reloads; type 4 only resets the labels and sort
     * controls, leaving condition and the list unchanged.
     */
    private void setStatus(int type) {
        if (type == 1) {
            binding.text1.setTextColor(getColorS(R.color.colorPrimary));
            binding.text4.setTextColor(getColorS(R.color.color222));
            binding.text2.clearCheck();
            binding.text3.clearCheck();
            condition = "sort asc";
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
            page = 1;
            getData();
        } else if (type == 4) {
            binding.text1.setTextColor(getColorS(R.color.color222));
            binding.text4.setTextColor(getColorS(R.color.color222));
            binding.text2.clearCheck();
            binding.text3.clearCheck();
        }
    }

    @OnClicks({R.id.text4, R.id.text44, R.id.text33})
    public void onClick(@NonNull View v) {
        // text4 and text44 both open the prebuilt filter dialog; text33 is matched but does
        // nothing.
        switch (v.getId()) {
            case R.id.text44:
            case R.id.text4:
                goodsScreenDialog.show();
                break;
            case R.id.text33:
                break;

        }
    }

    /**
     * Builds the request from the shared fields at call time, so callers must update page,
     * condition and screenJson before calling.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Each call posts the list method with a page size of 10; page is the page to load next,
        // not the last one loaded.
        OkGo.<JddResponse<MainGoodsListEntity>>post("https://mall.example/api.html")
                .params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("where", screenJson)
                .execute(new JsonCallback<JddResponse<MainGoodsListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MainGoodsListEntity>> response) {
                        if (binding.smart != null) {
                            // Refresh is finished on every success callback, so the pull indicator
                            // stops whether or not the body reports success.
                            binding.smart.finishRefresh();
                        }
                        if (response.body().status) {
                            // Appends rather than replaces, which lets load-more grow the list;
                            // resets depend on the clear done by callers.
                            goodsAdapter.addData(response.body().data.getList());
                            // For example, with total_page 3 a page 1 response moves page to 2 and
                            // a page 2 response moves it to 3. The page 3 response then ends
                            // load-more because 3 is not greater than 3.
                            if (response.body().data.getTotal_page() > page) {
                                page += 1;
                                binding.smart.finishLoadMore();
                            } else {
                                binding.smart.finishLoadMoreWithNoMoreData();
                            }
                            // Only type 1 refreshes the category row, replacing it with the
                            // categories from the latest response.
                            if(type == 1){
                                goodsCatAdapter.setNewInstance(response.body().data.getGoods_cat());
                            }
                        } else {
                            // On a failed status page is left as it was, so the next load-more
                            // asks for the same page again.
                            binding.smart.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so the adapter can be cleared here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(@NonNull SearchEvent event) {
        Log.e("888888", "onSearchEvent: 11111111111111");
        keywords = event.getKeywords();
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        // A local entity holding only the new keywords is serialized, so this request carries no
        // category or screen filters. The field searchGoodsEntity keeps its earlier values and
        // does not receive these keywords.
        SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();
        searchGoodsEntity.setSearch_name(event.getKeywords());
        screenJson = JSON.toJSONString(searchGoodsEntity);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initDatas, so the bus stops delivering search events once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves page alone: getData already advanced it after the previous successful page.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset as the filter paths: back to page 1 with an empty list, so the reloaded first
        // page is not appended after stale items.
        page = 1;
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        getData();
    }

    //筛选弹窗
    private void setSreenDialog() {
        // Builds a bottom-sheet filter from dialog_goodsscreen. Its buttons write straight into
        // the field searchGoodsEntity, and nothing is sent until submit.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_goodsscreen) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ShapeTextView haoping = v.findViewById(R.id.haoping);
                ShapeTextView chaping = v.findViewById(R.id.chaping);

                ShapeTextView oneYearUp = v.findViewById(R.id.oneYearUp);
                ShapeTextView sixMonthOneYear = v.findViewById(R.id.sixMonthOneYear);

                ShapeTextView threeSixMonth = v.findViewById(R.id.threeSixMonth);
                ShapeTextView oneThreeMonth = v.findViewById(R.id.oneThreeMonth);
                ShapeTextView oneMonth = v.findViewById(R.id.oneMonth);
                ShapeTextView reset = v.findViewById(R.id.reset);
                ShapeTextView submit = v.findViewById(R.id.submit);
                ImageView close = v.findViewById(R.id.close);
                EditText editheigprice = v.findViewById(R.id.editheigprice);
                EditText editlowprice = v.findViewById(R.id.editlowprice);

                // The two rating choices are exclusive: each click highlights one button,
                // unhighlights the other and sets sort_type.
                haoping.setOnClickListener(v1 -> {
                    setButtonStatus(haoping, true);
                    setButtonStatus(chaping, false);
                    searchGoodsEntity.setSort_type("1");
                });
                chaping.setOnClickListener(v1 -> {
                    setButtonStatus(haoping, false);
                    setButtonStatus(chaping, true);
                    searchGoodsEntity.setSort_type("2");
                });

                // The five listing-age buttons form a single-select group; each handler highlights
                // its own button, clears the other four and stores a marketable_time code.
                oneMonth.setOnClickListener(v12 -> {
                    setButtonStatus(oneMonth, true);
                    setButtonStatus(oneThreeMonth, false);
                    setButtonStatus(threeSixMonth, false);
                    setButtonStatus(sixMonthOneYear, false);
                    setButtonStatus(oneYearUp, false);
                    searchGoodsEntity.setMarketable_time("2");
                });
                oneThreeMonth.setOnClickListener(v13 -> {
                    setButtonStatus(oneMonth, false);
                    setButtonStatus(oneThreeMonth, true);
                    setButtonStatus(threeSixMonth, false);
                    setButtonStatus(sixMonthOneYear, false);
                    setButtonStatus(oneYearUp, false);
                    searchGoodsEntity.setMarketable_time("2");
                });
                threeSixMonth.setOnClickListener(v14 -> {
                    setButtonStatus(oneMonth, false);
                    setButtonStatus(oneThreeMonth, false);
                    setButtonStatus(threeSixMonth, true);
                    setButtonStatus(sixMonthOneYear, false);
                    setButtonStatus(oneYearUp, false);
                    searchGoodsEntity.setMarketable_time("3");
                });
                sixMonthOneYear.setOnClickListener(v15 -> {
                    setButtonStatus(oneMonth, false);
                    setButtonStatus(oneThreeMonth, false);
                    setButtonStatus(threeSixMonth, false);
                    setButtonStatus(sixMonthOneYear, true);
                    setButtonStatus(oneYearUp, false);
                    searchGoodsEntity.setMarketable_time("4");
                });
                oneYearUp.setOnClickListener(v16 -> {
                    setButtonStatus(oneMonth, false);
                    setButtonStatus(oneThreeMonth, false);
                    setButtonStatus(threeSixMonth, false);
                    setButtonStatus(sixMonthOneYear, false);
                    setButtonStatus(oneYearUp, true);
                    searchGoodsEntity.setMarketable_time("5");
                });
                //重置
                reset.setOnClickListener(view -> {
                    editheigprice.setText("");
                    editlowprice.setText("");
                    setButtonStatus(haoping, false);
                    setButtonStatus(chaping, false);
                    setButtonStatus(oneMonth, false);
                    setButtonStatus(oneThreeMonth, false);
                    setButtonStatus(threeSixMonth, false);
                    setButtonStatus(sixMonthOneYear, false);
                    setButtonStatus(oneYearUp, false);
                    // Reset drops every filter by replacing the entity, which also clears any
                    // keywords and cat_id it held until submit writes the keywords back.
                    searchGoodsEntity = new SearchGoodsEntity();
                });
                //提交
                submit.setOnClickListener(view -> {
                    // The low price field feeds price_f and the high field feeds price_t; the text
                    // is sent as typed, empty strings included.
                    searchGoodsEntity.setPrice_f(editlowprice.getText().toString());
                    searchGoodsEntity.setPrice_t(editheigprice.getText().toString());
                    searchGoodsEntity.setSearch_name(keywords);
                    screenJson = JSON.toJSONString(searchGoodsEntity);
                    page = 1;
                    goodsAdapter.getData().clear();
                    goodsAdapter.notifyDataSetChanged();
                    getData();
                });
                // Closing only dismisses the sheet; choices already written to searchGoodsEntity
                // stay there and go out with the next serialization of it.
                close.setOnClickListener(view -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * Draws a toggle as selected (white text on a primary fill and stroke) or unselected (dark
     * text on the f4f4f9 fill and stroke); into(v) applies the rebuilt shape to the view.
     */
    private void setButtonStatus(ShapeTextView v, boolean b) {
        if (b) {
            v.setTextColor(getColorS(R.color.white));
            v.getShapeBuilder()
                    .setShapeSolidColor(getColorS(R.color.colorPrimary))
                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                    .into(v);
        } else {
            v.setTextColor(getColorS(R.color.color222));
            v.getShapeBuilder()
                    .setShapeSolidColor(getColorS(R.color.f4f4f9))
                    .setShapeStrokeColor(getColorS(R.color.f4f4f9))
                    .into(v);
        }
    }

}
