/*
 * Search entry screen that shows server-recommended keywords and, for logged-in users, the user's
 * search history. Any chosen or typed keyword opens SearchResultActivity with that keyword as key
 * and type 1. setEvent builds the clear-all dialog, both adapters and their flexbox layouts, then
 * loads the input hint and the recommendations once. onResume reloads the history each time the
 * screen comes back. Single and clear-all deletes both go through delHistory, which changes the
 * local list only after the server confirms.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SearchHistoryEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.SearchAdapter;
import com.welrilin.zhenda.ui.adapter.SearchHistoryAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_search)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SearchActivity extends BActivity {

    @BindView(R.id.edit)
    EditText edit;

    @BindView(R.id.searchDel)
    ImageView searchDel;
    @BindView(R.id.recycleRecommend)
    RecyclerView recycleRecommend;
    @BindView(R.id.recycleHistory)
    RecyclerView recycleHistory;
    @BindView(R.id.historyText)
    TextView historyText;
    private SearchAdapter searchAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    private ConfirmmDialog confirmmDialog;

    @Override
    public void initData(JumpParameter jumpParameter) {
    }

    @Override
    public void setEvent() {
        // Built once here and shown only from the searchDel click, so the same instance serves
        // every clear request.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确定要清空历史搜索记录");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                delHistory(9999);
            }
        });
        searchHistoryAdapter = new SearchHistoryAdapter();
        searchAdapter = new SearchAdapter(1);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Recommended items are plain strings, so the tapped string itself becomes the
                // search key.
                jump(SearchResultActivity.class, new JumpParameter().put("key", searchAdapter.getData().get(position)).put("type",1));

            }
        });
        // Each RecyclerView gets its own FlexboxLayoutManager because a layout manager can be
        // attached to only one RecyclerView; both wrap items into rows.
        FlexboxLayoutManager managers = new FlexboxLayoutManager(me);
        managers.setFlexWrap(FlexWrap.WRAP);
        managers.setFlexDirection(FlexDirection.ROW);
        managers.setAlignItems(AlignItems.STRETCH);
        recycleHistory.setLayoutManager(managers);
        recycleHistory.setAdapter(searchHistoryAdapter);

        searchHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on the row's searchDel child delete a single entry; a tap elsewhere on
                // the row goes to the item click below and searches that entry's keywords.
                if (view.getId() == R.id.searchDel) {
                    delHistory(position);
                }

            }
        });
        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchHistoryEntity requests = searchHistoryAdapter.getData().get(position);
                jump(SearchResultActivity.class, new JumpParameter().put("key", requests.getKeywords()).put("type",1));
            }
        });
        FlexboxLayoutManager manager = new FlexboxLayoutManager(me);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        recycleRecommend.setLayoutManager(manager);
        recycleRecommend.setAdapter(searchAdapter);

        // These two requests run once per creation, while history is fetched in onResume.
        getDefultSetting();
        getRecomment();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is refetched on every resume, so the list matches the server each time the
        // screen comes back; logged-out users see neither the header nor the clear button.
        if (getLoginIndex()) {
            getHistory();
            historyText.setVisibility(View.VISIBLE);
            searchDel.setVisibility(View.VISIBLE);
        } else {

            historyText.setVisibility(View.GONE);
            searchDel.setVisibility(View.GONE);
        }
    }

    @OnClicks({R.id.back, R.id.search, R.id.searchDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                String e_code = edit.getText().toString();
                // When isNull rejects the text, a prompt is shown and nothing opens; otherwise the
                // text is passed as typed, without trimming.
                if (isNull(e_code)) {
                    toast("请输入搜索关键字");
                    return;
                }
                jump(SearchResultActivity.class, new JumpParameter().put("key", e_code).put("type",1));
                break;
            case R.id.searchDel:
                confirmmDialog.show();
                break;
        }
    }

    private void getRecomment() {
        OkGo.<JddResponse<List<String>>>post("https://api.shop.example/api.html")
                .params("method", "pages.recommendKeys")
                .execute(new JsonCallback<JddResponse<List<String>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<String>>> response) {
                        if (response.body().status) {
                            // setNewInstance replaces the adapter's list with the server's
                            // keywords; a failed status leaves the previous list in place.
                            searchAdapter.setNewInstance(response.body().data);
                        }
                    }
                });
    }

    private void getHistory() {

        OkGo.<JddResponse<List<SearchHistoryEntity>>>post("https://api.shop.example/api.html")
                .params("method", "pages.searchHistory")
                .execute(new JsonCallback<JddResponse<List<SearchHistoryEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<SearchHistoryEntity>>> response) {
                        if (response.body().status) {
                            // After the list is replaced, setHistoryShow sets the visibility of
                            // the header, clear button and list from the new size.
                            searchHistoryAdapter.setNewInstance(response.body().data);
                            setHistoryShow();
                        }
                    }
                });
    }

    // position 9999 clears the whole history
    private void delHistory(int position) {
        // For a single delete, mId becomes the entry's id as text (id 42 gives "42"); for the
        // clear-all value it stays empty and item stays null, so the request carries an empty id.
        String mId = "";
        final SearchHistoryEntity item = position != 9999 ? searchHistoryAdapter.getData().get(position) : null;
        if (position != 9999) {
            mId = mId + item.getId() + "";
        }

        OkGo.<JddResponse<List<String>>>post("https://api.shop.example/api.html")
                .params("method", "pages.delSearch")
                .params("id", mId)
                .execute(new JsonCallback<JddResponse<List<String>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<String>>> response) {
                        if (response.body().status) {
                            // The local list changes only after the server confirms, and in the
                            // same way as the request: cleared entirely for 9999, otherwise the
                            // chosen row removed wherever it now stands.
                            if (position == 9999) {
                                searchHistoryAdapter.getData().clear();
                                searchHistoryAdapter.notifyDataSetChanged();

                            } else {
                                searchHistoryAdapter.remove(item);
                            }
                        }

                    }
                });


    }

    private void getDefultSetting() {
        // This endpoint is read with a plain StringCallback and parsed with the shared Gson
        // instance rather than through JsonCallback, so no status field is checked;
        // input_recommend_keys becomes the search box hint.
        OkGo.get("https://api.shop.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SettingEntity entity = GsonFactory.getSingletonGson().fromJson(response.body(), SettingEntity.class);
                Log.e("99999999", "onSuccess: " + entity.getShip_notice_word());
                edit.setHint(entity.getInput_recommend_keys());
            }
        });
    }

    private void setHistoryShow() {
        // Empty history hides the header, the clear button and the list together; any entry shows
        // all three.
        if (searchHistoryAdapter.getData().size() > 0) {
            searchDel.setVisibility(View.VISIBLE);
            historyText.setVisibility(View.VISIBLE);
            recycleHistory.setVisibility(View.VISIBLE);
        } else {
            searchDel.setVisibility(View.GONE);
            historyText.setVisibility(View.GONE);
            recycleHistory.setVisibility(View.GONE);
        }


    }

}
