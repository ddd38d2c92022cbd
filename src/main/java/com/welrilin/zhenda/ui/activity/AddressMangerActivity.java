/*
 * Lists the user's shipping addresses and lets each row be made the default, edited or deleted,
 * with deletion behind a confirmation dialog. When opened with isSelectAddress, tapping a row
 * hands that address back to the caller and closes. The list is fetched again in every onResume,
 * so changes made on the edit screen show up on return. mPosition carries the tapped row from the
 * child-click handler to the dialog's delete callback.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAddressMangerBinding;
import com.welrilin.zhenda.entity.OrderAddressEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.AddressAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class AddressMangerActivity extends BActivity<ActivityAddressMangerBinding> {

    private AddressAdapter addressAdapter;
    private ConfirmmDialog confirmmDialog;
    /**
     * Read from the launch parameters; false when the caller did not ask to pick an address, and
     * then row taps do nothing.
     */
    private boolean isSelectAddress;

    @Override
    public void initData(JumpParameter parameter) {
        isSelectAddress = parameter.getBoolean("isSelectAddress");
    }

    @Override
    public void setEvent() {
        initToolBar("收货地址");

        // One dialog serves all rows; confirming runs delAddress, which relies on mPosition set by
        // the delete tap.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确认删除此收货地址");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                delAddress();
            }
        });

        addressAdapter = new AddressAdapter(R.layout.item_address);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(addressAdapter);

        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Recorded for every child click before the switch, so the confirmation shown
                // later still knows which row to delete.
                mPosition = position;
                switch (view.getId()){
                    case R.id.checkbox:
                        setData(position);
                        break;
                    case R.id.edit:
                        // The edit screen gets only the address id.
                        jump(EditAddressActivity.class, new JumpParameter().put("id",addressAdapter.getData().get(position).getId()));
                        break;
                    case R.id.del:
                        confirmmDialog.show();
                        break;
                }
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(isSelectAddress){
                    setResponse(new JumpParameter().put("data",addressAdapter.getData().get(position)));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display after setEvent and on each return, such as from
        // EditAddressActivity, replacing the list with the server's copy.
        getData();
    }

    @OnClick(R.id.toAdd)
    public void onClick(){
        jump(EditAddressActivity.class);
    }

    private void getData(){
        OkGo.<JddResponse<List<OrderAddressEntity>>>post("https://api.shop.example/api.html").params("method","user.getusership")
                .execute(new JsonCallback<JddResponse<List<OrderAddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OrderAddressEntity>>> response) {
                        {
                            // setNewInstance swaps in the new list; the empty view shows when that
                            // list has no entries.
                            addressAdapter.setNewInstance(response.body().data);
                            addressAdapter.setEmptyView(getEmptyView("暂无收货地址",R.mipmap.icon_empty));
                        }
                    }
                });
    }

    private void delAddress(){
        // The entry at mPosition is captured when delete is confirmed, so the later removal works
        // on that object, not on whatever index mPosition holds when the response arrives.
        final OrderAddressEntity item = addressAdapter.getData().get(mPosition);
        OkGo.<JddResponse<List<OrderAddressEntity>>>post("https://api.shop.example/api.html").params("method","user.removeship")
                .params("id",addressAdapter.getData().get(mPosition).getId())
                .execute(new JsonCallback<JddResponse<List<OrderAddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OrderAddressEntity>>> response) {
                        {
                            // Removes the row that delete was tapped on, looked up again since the
                            // list may have changed; the row is removed only after the request
                            // returns and nothing checks the response status first.
                            addressAdapter.remove(item);
                        }
                    }
                });
    }

    /**
     * Adapter index of the last row whose child view was tapped.
     */
    private int mPosition;

    /**
     * Makes the row the default by posting is_def "1" together with its current area, mobile, name
     * and address. On success the whole list is reloaded so every row's default mark matches the
     * server; the message is shown either way.
     */
    private void setData(int postion){
        Map<String, String> mapEdit = new HashMap<>();
        mapEdit.put("id",addressAdapter.getData().get(postion).getId()+"");
        mapEdit.put("is_def","1");

        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method","user.editship")
                .params("area_id",addressAdapter.getData().get(postion).getArea_id())
                .params("mobile",addressAdapter.getData().get(postion).getMobile())
                .params("name",addressAdapter.getData().get(postion).getName())
                .params("address",addressAdapter.getData().get(postion).getAddress())
                .params(mapEdit)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        {
                            toast(response.body().msg);
                            if(response.body().status){
                                getData();
                            }
                        }
                    }
                });
    }
}
