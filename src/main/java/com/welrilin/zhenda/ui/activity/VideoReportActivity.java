/*
 * Lists the reasons a video can be reported and sends the chosen one onward. The video id comes in
 * through the "id" parameter. The list is loaded from the apply.accusationList method into a
 * GoodsReportAdapter. A tap opens VideoReportNextActivity with the tapped entry as "data" and the
 * same video id.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.GoodsReportAdapter;

import java.util.List;

//原因列表--投诉举报
@Layout(R.layout.activity_video_report)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoReportActivity extends BActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private int videoId;
    private GoodsReportAdapter goodsReportAdapter;

    @Override
    public void initData(JumpParameter parameter) {
        // The id of the video being reported. It is passed on unchanged to the next step.
        videoId = parameter.getInt("id");
    }

    @Override
    public void setEvent() {
        initToolBar("举报");
        goodsReportAdapter = new GoodsReportAdapter(R.layout.item_videogoodsreport);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(goodsReportAdapter);
        goodsReportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The entry is taken from the adapter's current data at the tapped position, so it
                // is always one of the loaded reasons.
                jump(VideoReportNextActivity.class, new JumpParameter().put("data", goodsReportAdapter.getData().get(position)).put("id", videoId));
            }
        });
        getReportList();
    }

    private void getReportList() {
        OkGo.< JddResponse<List<ReportListEntity>>>post("https://api.shop.example/api.html").params("method", "apply.accusationList").execute(new JsonCallback<JddResponse<List<ReportListEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<ReportListEntity>>> response) {
                if (response.body().status) {
                    // Replaces the list with the server's reasons. When status is false the list
                    // stays as it was, and it is empty on first load.
                    goodsReportAdapter.setNewInstance(response.body().data);
                }
            }
        });

    }
}
