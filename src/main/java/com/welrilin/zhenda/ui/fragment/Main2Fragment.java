/*
 * Shows a two-level goods category browser: a parent list of categories beside a list of category
 * groups with their children. Both adapters are filled from one POST to categories.getallcat, made
 * in setEvents after initDatas has set up the adapters. Tapping a parent row selects it and
 * scrolls the group list to that index. Tapping a child opens goods search filtered by that
 * child's id.
 */
package com.welrilin.zhenda.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentMain2Binding;
import com.welrilin.zhenda.entity.GoodsTypesEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.GoodsSearchAcitivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.SearchActivity;
import com.welrilin.zhenda.ui.adapter.GoodsTypesAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsTypesChildAdapter;

import java.util.List;

public class Main2Fragment extends BaseBindingFragment<MainActivity, FragmentMain2Binding> {
    private GoodsTypesAdapter goodsTypesAdapter;
    private GoodsTypesChildAdapter goodsTypesChildAdapter;

    @Override
    public void initDatas() {
        goodsTypesAdapter = new GoodsTypesAdapter(R.layout.item_goodstypes);
        binding.recycleParent.setLayoutManager(new LinearLayoutManager(me));
        binding.recycleParent.setAdapter(goodsTypesAdapter);
        // Single selection is kept by clearing every item's flag before setting the tapped one.
        // The full notifyDataSetChanged then redraws all rows with the new flags.
        goodsTypesAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < goodsTypesAdapter.getData().size(); i++) {
                goodsTypesAdapter.getData().get(i).setSelect(false);
            }
            goodsTypesAdapter.getData().get(position).setSelect(true);
            goodsTypesAdapter.notifyDataSetChanged();
            // The scroll relies on both adapters holding the same list in the same order, so
            // parent row n and group row n are the same category.
            binding.recycle.smoothScrollToPosition(position);
        });

        goodsTypesChildAdapter = new GoodsTypesChildAdapter(R.layout.item_goodstypeschild);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(goodsTypesChildAdapter);
        goodsTypesChildAdapter.setListener((groupPosition, childPosition) -> {
            // groupPosition indexes the group adapter's data and childPosition indexes that
            // group's child list; the child's id is passed as "catId".
            jump(GoodsSearchAcitivity.class, new JumpParameter().put("catId", goodsTypesChildAdapter.getData().get(groupPosition).getChild().get(childPosition).getId()));
        });
    }

    @Override
    public void setEvents() {
        getTypeData();
    }

    private void getTypeData() {
        PostRequest<JddResponse<List<GoodsTypesEntity>>> typeResponsePostRequest = OkGo.<JddResponse<List<GoodsTypesEntity>>>post("https://mall.example/api.html")
                .params("method", "categories.getallcat");

        typeResponsePostRequest.execute(new JsonCallback<JddResponse<List<GoodsTypesEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<GoodsTypesEntity>>> response) {
                // The same response list goes to both adapters, which is what makes the
                // index-based scroll in the parent click handler line up.
                goodsTypesAdapter.setNewInstance(response.body().data);
                // The first category starts out selected, matching the group list's initial scroll
                // at row 0. An empty list skips this, so get(0) is never reached.
                if (!response.body().data.isEmpty()) {
                    goodsTypesAdapter.getData().get(0).setSelect(true);
                }
                goodsTypesChildAdapter.setNewInstance(response.body().data);
            }
        });
    }

    @OnClick(R.id.search)
    public void onClick() {
        jump(SearchActivity.class);
    }
}
