/*
 * Shows the tracking history of a shipment from a courier code, tracking number and display name
 * supplied by the caller. initData fills the header and the fields, and setEvent sets the title
 * and attaches an empty list adapter before fetching. The fetch posts the courier code and number,
 * and when the response carries data, the nested info data list replaces the adapter's contents.
 */
package com.welrilin.zhenda.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.LogisticsEntiy;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.LogisticsAdapter;

@Layout(R.layout.activity_logistics)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LogisticsActivity extends BActivity {
    LogisticsAdapter logadapter;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nums)
    TextView nums;
    /**
     * Courier code, sent as the "code" parameter; the "" start value is replaced in initData.
     */
    private String kuaidi = "";
    /**
     * Tracking number, shown in nums and sent as the "no" parameter.
     */
    private String kdnums;

    @Override
    public void initData(JumpParameter jumpParameter) {
        kuaidi = jumpParameter.getString("kuaidi");
        kdnums = jumpParameter.getString("nums");
        name.setText(jumpParameter.getString("name"));
        nums.setText(kdnums);
    }

    @Override
    public void setEvent() {
        initToolBar("物流信息");
        // Passing null starts the list empty until the response arrives.
        logadapter = new LogisticsAdapter(R.layout.item_logistics, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        recycle2.setLayoutManager(linearLayoutManager);
        recycle2.setAdapter(logadapter);
        // getdata reads kuaidi and kdnums, which initData fills.
        getdata();
    }

    private void getdata() {
        OkGo.<JddResponse<LogisticsEntiy>>post("https://api.example/api.html")
                .params("method", "order.logisticbyapi")
                .params("code", kuaidi)
                .params("no", kdnums)
                .execute(new JsonCallback<JddResponse<LogisticsEntiy>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LogisticsEntiy>> response) {
                        // When data is null the list stays as it was, empty, and no message is
                        // shown.
                        if (response.body().data != null) {
                            // setNewInstance replaces the whole list with the entries from
                            // info.data.
                            logadapter.setNewInstance(response.body().data.getInfo().getData());
                        }

                    }
                });
    }
}
