/*
 * Shows the user's points: a paged list of point records from user.pointslist, filtered by record
 * category, and two labels with usable and pending points from user.info. Paging state lives in
 * page and the filter in unified_type. Every fresh load resets page to 1 and empties
 * balanceOrderAdapter before calling getData, because getData appends each reply to the list. The
 * filter choices are held in one reportListAdapter shown inside a bottom dialog, and tapping a
 * choice reloads the list at once. The point labels are fetched again on every onResume.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

@Layout(R.layout.activity_points_mall)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class PointsMallActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.tv_use_points)
    TextView tv_use_points;
    @BindView(R.id.tv_not_use_points)
    TextView tv_not_use_points;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.text)
    TextView text;

    /**
     * Adapter built with mode value 2 for the points list. getData only appends to it, so callers
     * clear it before a reload.
     */
    private BalanceOrderAdapter balanceOrderAdapter;
    /**
     * Filter choices, created once and reused by each opening of the filter dialog, so the last
     * selection stays marked the next time the dialog opens.
     */
    private ReportListAdapter reportListAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and on each filter choice, and advanced only
     * while more pages remain.
     */
    private int page = 1;
    /**
     * Category id sent as unified_type. It starts at 0, matching the first choice in
     * getScreenList, which is also the one marked selected at start.
     */
    private int unified_type = 0;//全部
    private int type;
    private String usablePoints;
    private String pendingPoints;

    @Override
    public void initData(JumpParameter jumpParameter) {
        initToolBar("积分");
        text.setText("积分明细");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("规则");
        usablePoints = jumpParameter.getString("usablePoints");
        pendingPoints = jumpParameter.getString("pendingPoints");
    }

    @Override
    public void setEvent() {
        smart.setOnRefreshLoadMoreListener(this);
        balanceOrderAdapter = new BalanceOrderAdapter(R.layout.item_balanceorder, 2);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(balanceOrderAdapter);

        //筛选
        reportListAdapter = new ReportListAdapter(R.layout.item_reportview);
        reportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Keeps a single selection: every choice is unmarked, then the tapped one is
                // marked and its id becomes the filter.
                for (int f = 0; f < reportListAdapter.getData().size(); f++) {
                    reportListAdapter.getData().get(f).setSelect(false);
                }
                reportListAdapter.getData().get(i).setSelect(true);
                reportListAdapter.notifyDataSetChanged();
                unified_type = reportListAdapter.getData().get(i).getId();
                // Starts over from page 1 with an empty list for the new filter.
                page = 1;
                balanceOrderAdapter.setNewInstance(new ArrayList<>());
                getData();
            }
        });

        //初始化筛选数据
        reportListAdapter.setNewInstance(getScreenList());
        // The first load runs with page 1 and the filter for all records.
        getData();
    }

    @OnClicks({R.id.screen, R.id.rightTitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:
                jump(WebActivity.class, new JumpParameter().put("url", "https://shop.example/h5/article?id=16"));
                break;
            case R.id.screen:
                setScreenDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the point labels each time the screen returns to the foreground, not only on
        // first open.
        getUserInfo();
    }

    //筛选数据
    private List<ReportListEntity> getScreenList() {
        // Builds the five fixed choices. Their ids 0 to 4 are the values sent as unified_type, and
        // only the first choice (id 0) starts selected.
        List<ReportListEntity> list = new ArrayList<>();
        ReportListEntity entity = new ReportListEntity();
        entity.setSelect(true);
        entity.setId(0);
        entity.setTitle("全部");
        list.add(entity);

        ReportListEntity entity2 = new ReportListEntity();
        entity2.setSelect(false);
        entity2.setId(1);
        entity2.setTitle("待到账");
        list.add(entity2);

        ReportListEntity entity3 = new ReportListEntity();
        entity3.setSelect(false);
        entity3.setId(2);
        entity3.setTitle("消费");
        list.add(entity3);

        ReportListEntity entity4 = new ReportListEntity();
        entity4.setSelect(false);
        entity4.setId(3);
        entity4.setTitle("奖励");
        list.add(entity4);

        ReportListEntity entity5 = new ReportListEntity();
        entity5.setSelect(false);
        entity5.setId(4);
        entity5.setTitle("其他");
        list.add(entity5);
        return list;
    }

    private void setScreenDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_balancescreen) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ImageView close = v.findViewById(R.id.close);
                ShapeButton submit = v.findViewById(R.id.submit);
                // Binds the shared reportListAdapter into the dialog's own three-column grid. A
                // tap in that grid already reloads the list through the item listener.
                recycle.setLayoutManager(new GridLayoutManager(me, 3));
                recycle.setAdapter(reportListAdapter);
                close.setOnClickListener(clickedView -> {
                    dialog.dismiss();
                });
                submit.setOnClickListener(clickedView -> {
                    // Confirm reloads from page 1 with the current filter and closes the dialog.
                    // The filter itself was already set by the item tap.
                    page = 1;
                    balanceOrderAdapter.setNewInstance(new ArrayList<>());
                    getData();
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

    //积分明细数据
    private void getData() {
        Log.i("dql", "unified_type===" + unified_type);
        // Requests ten records for the current page and filter.
        OkGo.<JddResponse<List<BalanceOrderEntity>>>post("https://shop.example/api.html")
                .params("method", "user.pointslist")
                .params("page", page)
                .params("limit", 10)
                .params("unified_type", unified_type)
                .execute(new JsonCallback<JddResponse<List<BalanceOrderEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceOrderEntity>>> response) {
                        // The refresh spinner is stopped on every reply that reaches onSuccess,
                        // whether or not its status is true.
                        smart.finishRefresh();
                        if (response.body().status) {
                            Log.i("dql", "积分列表数量：" + response.body().data.size());
                            balanceOrderAdapter.setEmptyView(getEmptyView("暂无积分~", R.mipmap.view_empty));
                            balanceOrderAdapter.addData(response.body().data);
                            // total is compared with page as a page count. With total 3, the
                            // replies for pages 1 and 2 advance page and allow more loading, while
                            // the reply for page 3 marks the list as having no more data.
                            if (response.body().total > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A status-false reply ends the load-more as failed and leaves page
                            // unchanged, so the next pull asks for the same page.
                            smart.finishLoadMore(false);
                        }
                    }
                });
    }


    //获取用户信息
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api.html")
                .params("method", "user.info")
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // Only a status-true reply updates the labels. The texts written last show
                        // the usable and pending points from this reply.
                        if (response.body().status) {
                            if (type == 1) {
                                tv_use_points.setText(getMoney(response.body().data.getAdvance_income()));
                            } else {
                                tv_use_points.setText(getMoney(response.body().data.getAccumulated_income()));
                            }
                            //已到账
                            tv_use_points.setText("已到账：" + response.body().data.getUsablePoints());
                            //未到账
                            tv_not_use_points.setText("未到账：" + response.body().data.getPendingPoints());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for page as already advanced by the previous successful reply, and appends the
        // result to the current list.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh discards the loaded records and starts again from page 1 with the
        // current filter.
        page = 1;
        balanceOrderAdapter.setNewInstance(new ArrayList<>());
        getData();
    }
}
