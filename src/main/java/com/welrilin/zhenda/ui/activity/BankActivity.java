/*
 * Lists the user's bank cards and reloads them on every resume, so a card added in
 * AddbankNewActivity shows up on return. When launched with the "bank" flag true, tapping a card
 * returns it under "sdata" via setResponse and closes; otherwise item taps do nothing. An item's
 * delete button stores its position and shows a confirmation dialog. Confirming calls delCard,
 * which removes that card on the server and then from the list.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BankEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.BankAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import java.util.List;

@Layout(R.layout.activity_bank)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class BankActivity extends BActivity {
    private int page = 1;
    /**
     * True when the screen was opened to pick a card rather than to manage cards.
     */
    private boolean isSelect;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private BankAdapter bankAdapter;
    @BindView(R.id.nums)
    TextView nums;
    /**
     * Index of the item whose child was last clicked; delCard reads it when the confirmation
     * dialog's button is pressed.
     */
    private int mPosition;
    ConfirmmDialog confirmmDialog;
    @Override
    public void initData(JumpParameter jumpParameter) {
        isSelect = jumpParameter.getBoolean("bank");
    }

    @Override
    public void setEvent() {
        initToolBar("我的银行卡");
        confirmmDialog = new ConfirmmDialog(me);
        // The dialog is built once here and reused for every deletion; its button callback runs
        // delCard.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                delCard();
            }
        });
        bankAdapter = new BankAdapter(R.layout.item_bank);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(bankAdapter);

        bankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // mPosition is recorded for any child click, but only the del view opens the
                // confirmation.
                mPosition = position;
                if(view.getId() == R.id.del){
                    confirmmDialog.show();
                }
            }
        });

        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(isSelect){
                    // The picked BankEntity is handed back to the launching screen under "sdata"
                    // before this screen finishes.
                    setResponse(new JumpParameter().put("sdata",bankAdapter.getData().get(position)));
                    finish();
                }
            }
        });
        confirmmDialog.setData("确认删除该银行卡吗？");
    }

    private void getData(){
        OkGo.<JddResponse<List<BankEntity>>>post("https://api.shop.example/api.html").params("method","user.getbankcardlist").params("token",getToken())
                .execute(new JsonCallback<JddResponse<List<BankEntity>>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<List<BankEntity>>> response) {
                        // Replaces the whole list with the response, and the count label shows the
                        // size of that list.
                        bankAdapter.setNewInstance(response.body().data);
                        nums.setText("（" + response.body().data.size() + "张）");
                    }
                });
    }

    private void delCard(){
        // The entity is captured before the request and removed by reference on success, so the
        // card confirmed for deletion is the one taken out of the adapter.
        final BankEntity item = bankAdapter.getData().get(mPosition);
        OkGo.<JddResponse>post("https://api.shop.example/api.html").params("method","user.removebankcard")
                .params("id",bankAdapter.getData().get(mPosition).getId())
                .execute(new JsonCallback<JddResponse>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // Only the adapter is updated here; nums is rewritten by the next getData
                        // call.
                        bankAdapter.remove(item);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @OnClick(R.id.add)
    public void onClick(){
        jump(AddbankNewActivity.class);
    }
}
