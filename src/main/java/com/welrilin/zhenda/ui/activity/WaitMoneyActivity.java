/*
 * Shows either the user's pre-income or accumulated income, chosen by the "type" jump parameter.
 * The screen has a total at the top and a paged detail list below. initData fixes the mode and
 * labels, and setEvent wires the refresh layout, builds the list adapter and the filter adapter,
 * and loads page one. onResume re-fetches the total each time the screen comes back. Each list
 * request sends the page, a fixed limit of 10 and the applied filter. Pull-to-refresh and the
 * filter dialog's submit both reset to page 1 and clear the rows before reloading.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BalanceOrderEntity;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.BalanceOrderAdapter;
import com.welrilin.zhenda.ui.adapter.ReportListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收益
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_wait_money)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WaitMoneyActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Read once in initData; it also picks the request method in getData and which income field
     * getUserInfo shows.
     */
    private int type;//1预收入，其他累计收入
    /**
     * Next page to request, starting at 1; getData advances it only after a successful response
     * whose total is larger than it.
     */
    private int page = 1;
    private BalanceOrderAdapter balanceOrderAdapter;
    private ReportListAdapter reportListAdapter;
    /**
     * Applied filter, sent as the "type" request parameter; only the filter dialog's submit button
     * changes it.
     */
    private int unified_type = 0;//1直推2间推
    /**
     * Id tapped in the filter dialog; copied to unified_type only when the dialog is submitted.
     */
    private int selected_type = 0;

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type");
        if (type == 1) {
            initToolBar("预收入");
            text.setText("预收入明细");
            text1.setText("预收入");
        } else {
            initToolBar("累计收入");
            text.setText("累计收入明细");
            text1.setText("累计收入");
        }
    }

    @Override
    public void setEvent() {
        smart.setOnRefreshLoadMoreListener(this);

        balanceOrderAdapter = new BalanceOrderAdapter(R.layout.item_balanceorder, 2);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(balanceOrderAdapter);

        /**
         * 筛选弹窗列表
         */
        reportListAdapter = new ReportListAdapter(R.layout.item_reportview);
        // Single selection: every item is cleared before the tapped one is marked, and the pending
        // choice takes that item's id. The choice only applies once the dialog's submit button reloads.
        reportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < reportListAdapter.getData().size(); i++) {
                    reportListAdapter.getData().get(i).setSelect(false);
                }
                reportListAdapter.getData().get(position).setSelect(true);
                reportListAdapter.notifyDataSetChanged();
                selected_type = reportListAdapter.getData().get(position).getId();
            }
        });
        // The filter list is filled once here, with id 0 ("全部") marked, which matches the initial
        // unified_type of 0.
        reportListAdapter.setNewInstance(getScreenList());

        // Loads the first page; the total is fetched separately in onResume.
        getData();
    }

    @OnClick(R.id.right)
    public void onClick() {
        setScreenDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first show, so the total at the
        // top is re-fetched each time.
        getUserInfo();
    }

    /**
     * Builds the three filter options with ids 0, 1 and 2, the same values unified_type is sent
     * as; only id 0 starts selected.
     */
    private List<ReportListEntity> getScreenList() {
        List<ReportListEntity> list = new ArrayList<>();
        ReportListEntity reportListEntity = new ReportListEntity();
        reportListEntity.setSelect(true);
        reportListEntity.setId(0);
        reportListEntity.setTitle("全部");
        list.add(reportListEntity);

        ReportListEntity reportListEntity1 = new ReportListEntity();
        reportListEntity1.setSelect(false);
        reportListEntity1.setId(1);
        reportListEntity1.setTitle("直推");
        list.add(reportListEntity1);

        ReportListEntity reportListEntity2 = new ReportListEntity();
        reportListEntity2.setSelect(false);
        reportListEntity2.setId(2);
        reportListEntity2.setTitle("间推");
        list.add(reportListEntity2);

        return list;
    }

    /**
     * Each time the sheet opens, the pending choice is reset to the applied filter, so taps made
     * before closing without submit are discarded. For example, with filter 1 applied, tapping 2
     * and closing means the next open shows 1 marked and selected_type is 1 again.
     */
    private void setScreenDialog() {
        BottomDialog bottomDialog = BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_balancescreen) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = (RecyclerView) v.findViewById(R.id.recycle);
                ImageView close = (ImageView) v.findViewById(R.id.close);
                ShapeButton submit = (ShapeButton) v.findViewById(R.id.submit);

                recycle.setLayoutManager(new GridLayoutManager(me, 3));
                // The activity's shared filter adapter is attached here, with the selection marks
                // set back to the applied filter.
                for (int i = 0; i < reportListAdapter.getData().size(); i++) {
                    reportListAdapter.getData().get(i).setSelect(reportListAdapter.getData().get(i).getId() == unified_type);
                }
                reportListAdapter.notifyDataSetChanged();
                // Without this reset, a submit with no tap could apply a choice left over from an
                // earlier, cancelled dialog.
                selected_type = unified_type;
                recycle.setAdapter(reportListAdapter);
                // Closing leaves unified_type and the list untouched.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restarts from page 1 and clears the old rows so that results for the new
                        // filter are not appended to those of the old one.
                        unified_type = selected_type;
                        page = 1;
                        balanceOrderAdapter.getData().clear();
                        balanceOrderAdapter.notifyDataSetChanged();
                        getData();
                        dialog.dismiss();
                    }
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false);

    }

    private void getData() {
        // Type 1 asks for "user.userAdvance"; any other type asks for "user.userIncome".
        String method = type == 1 ? "user.userAdvance" : "user.userIncome";
        PostRequest request = OkGo.<JddResponse<List<BalanceOrderEntity>>>post("https://backend.example/api.html")
                .params("method", method)
                .params("page", page)
                .params("limit", 10)
                .params("type", unified_type);
        request.execute(new JsonCallback<JddResponse<List<BalanceOrderEntity>>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<List<BalanceOrderEntity>>> response) {
                // Called on every successful callback, whatever the status, so the pull indicator
                // always stops.
                smart.finishRefresh();
                if (response.body().status) {
                    // The empty view is attached only once a response succeeds, so it appears only
                    // if that response brings no rows.
                    balanceOrderAdapter.setEmptyView(getEmptyView("暂无内容~",R.mipmap.view_empty));
                    balanceOrderAdapter.addData(response.body().data);
                    // total is compared with page as a page count. With total 3, loading page 1
                    // moves page to 2, and loading page 2 moves it to 3. Loading page 3 fails the
                    // check, so load-more is switched off.
                    if (response.body().total > page) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // page is left unchanged, so the next load-more asks for the same page again.
                    smart.finishLoadMore(false);
                }
            }
        });
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://backend.example/api.html")
                .params("method", "user.info")
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            if (type == 1) {
                                // A failed status leaves the previously shown total in place.
                                balance.setText(getMoney(response.body().data.getAdvance_income()));
                            } else {
                                balance.setText(getMoney(response.body().data.getAccumulated_income()));
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the paging and clears the rows before reloading; otherwise page 1 would be
        // appended after the existing rows.
        page = 1;
        balanceOrderAdapter.getData().clear();
        balanceOrderAdapter.notifyDataSetChanged();
        getData();
    }

}
