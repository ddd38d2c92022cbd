/*
 * Shows the wallet: the balance from user info, reloaded on every resume, and a paged list of
 * balance records filtered by unified_type. getData appends one page to balanceOrderAdapter and
 * advances page while the server's total is larger. Pull-to-refresh and applying a filter both
 * reset page to 1, clear the list and reload. The filter dialog reuses one ReportListAdapter built
 * in setEvent. selectedType holds a pending choice until submit copies it into unified_type.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

@Layout(R.layout.activity_balance)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BalanceActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private BalanceOrderAdapter balanceOrderAdapter;
    /**
     * page is the next page to request, starting at 1; unified_type is the applied filter id sent
     * with every list request, 0 matching the first entry of getScreenList.
     */
    private int page = 1, unified_type = 0;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.questionLine)
    ConstraintLayout questionLine;
    @BindView(R.id.questionText)
    TextView questionText;

    @OnClicks({R.id.rightTitle, R.id.close, R.id.question, R.id.screen, R.id.withDraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightTitle:
                // The bank card screen is opened with no parameters.
                jump(BankActivity.class);
                break;
            case R.id.screen:
                setScreenDialog();
                break;
            case R.id.withDraw:
                jump(WithDrawActivity.class);
                break;
        }
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
    }


    private ReportListAdapter reportListAdapter;
    /**
     * The filter tapped in the open dialog but not yet applied; only the dialog's submit copies it
     * into unified_type.
     */
    private int selectedType = 0;

    @Override
    public void setEvent() {
        initToolBar("钱包");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("银行卡");
        rightTitle.setTextColor(getColorS(R.color.colorPrimary));
        smart.setOnRefreshLoadMoreListener(this);

        balanceOrderAdapter = new BalanceOrderAdapter(R.layout.item_balanceorder, 1);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(balanceOrderAdapter);

        reportListAdapter = new ReportListAdapter(R.layout.item_reportview);
        reportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every entry then marks the tapped one, so exactly one filter shows as
                // selected, e.g. tapping the entry with id 2 leaves only that one marked.
                for (int i = 0; i < reportListAdapter.getData().size(); i++) {
                    reportListAdapter.getData().get(i).setSelect(false);
                }
                reportListAdapter.getData().get(position).setSelect(true);
                reportListAdapter.notifyDataSetChanged();
                // This only records the choice; it is applied and the list reloads when the
                // dialog's submit button is pressed.
                selectedType = reportListAdapter.getData().get(position).getId();
            }
        });

        // The adapter is built once and reused by every dialog; each dialog restores the
        // selection of the applied filter.
        reportListAdapter.setNewInstance(getScreenList());
        // First load uses page 1 and unified_type 0, so the unfiltered list is shown.
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<List<BalanceOrderEntity>>>post("https://api.shop.example/api.html")
                .params("method", "user.balancelist")
                .params("page", page).params("limit", 10).params("unified_type", unified_type).execute(new JsonCallback<JddResponse<List<BalanceOrderEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<BalanceOrderEntity>>> response) {
                // finishRefresh is called on every response, because refresh, load-more and filter
                // changes all land in this callback.
                smart.finishRefresh();
                if (response.body().status) {
                    // The empty view is installed only after a successful response.
                    balanceOrderAdapter.setEmptyView(getEmptyView("暂无内容~", R.mipmap.view_empty));
                    // Pages are appended, not replaced, so any caller that wants a fresh list must
                    // clear the adapter and reset page first, as onRefresh and the filter submit
                    // do.
                    balanceOrderAdapter.addData(response.body().data);
                    // total is compared with the page just loaded, so it acts as a page count:
                    // with total 3, loading page 1 or 2 advances page, while loading page 3 stops
                    // further loading.
                    if (response.body().total > page) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a false status page is not advanced, so the next load-more requests the
                    // same page again.
                    smart.finishLoadMore(false);
                }
            }
        });
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://api.shop.example/api.html").params("method", "user.info")
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            // Prefixing "" turns whatever getBalance returns into display text.
                            balance.setText("" + response.body().data.getBalance());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in setEvent updates the balance each time the user returns
        // from another screen.
        getUserInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and empties the adapter before fetching, since getData only
        // appends.
        page = 1;
        balanceOrderAdapter.getData().clear();
        balanceOrderAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Builds five filter entries with ids 0 to 4, only the first selected; an entry's id becomes
     * the unified_type sent to the server.
     */
    private List getScreenList() {
        List<ReportListEntity> list = new ArrayList<>();
        ReportListEntity allFilter = new ReportListEntity();
        allFilter.setSelect(true);
        allFilter.setId(0);
        allFilter.setTitle("全部");
        list.add(allFilter);

        ReportListEntity commissionFilter = new ReportListEntity();
        commissionFilter.setSelect(false);
        commissionFilter.setId(1);
        commissionFilter.setTitle("佣金");
        list.add(commissionFilter);

        ReportListEntity consumptionFilter = new ReportListEntity();
        consumptionFilter.setSelect(false);
        consumptionFilter.setId(2);
        consumptionFilter.setTitle("消费");
        list.add(consumptionFilter);

        ReportListEntity withdrawalFilter = new ReportListEntity();
        withdrawalFilter.setSelect(false);
        withdrawalFilter.setId(3);
        withdrawalFilter.setTitle("提现");
        list.add(withdrawalFilter);

        ReportListEntity otherFilter = new ReportListEntity();
        otherFilter.setSelect(false);
        otherFilter.setId(4);
        otherFilter.setTitle("其他");
        list.add(otherFilter);

        return list;
    }

    private void setScreenDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_balancescreen) {

            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton submit = v.findViewById(R.id.submit);

                recycle.setLayoutManager(new GridLayoutManager(me, 3));
                // Re-marks only the entry matching the applied unified_type, so a choice tapped in
                // a dialog that was then closed is discarded on reopen.
                for (int i = 0; i < reportListAdapter.getData().size(); i++) {
                    reportListAdapter.getData().get(i).setSelect(reportListAdapter.getData().get(i).getId() == unified_type);
                }
                reportListAdapter.notifyDataSetChanged();
                // Resets the pending choice, so pressing submit without tapping reloads with the
                // current filter.
                selectedType = unified_type;
                // The same adapter instance is attached to each new dialog's RecyclerView.
                recycle.setAdapter(reportListAdapter);

                close.setOnClickListener(clickEvent -> {
                    dialog.dismiss();
                });

                submit.setOnClickListener(clickEvent -> {
                    // Applies the pending filter, then reloads from page 1 with an empty list, as
                    // onRefresh does.
                    unified_type = selectedType;
                    page = 1;
                    balanceOrderAdapter.getData().clear();
                    balanceOrderAdapter.notifyDataSetChanged();
                    getData();
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }
}
