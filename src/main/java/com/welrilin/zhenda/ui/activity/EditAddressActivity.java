/*
 * Lets the user create a shipping address or edit an existing one, chosen by the "id" jump
 * parameter, where 0 means a new address. setEvent loads the saved address only when editing, and
 * always loads the area tree. initJsonData splits that tree into three lists, indexed by province,
 * city and district, which feed a three-level picker. Picking an area sets the area label and
 * areaId. Submit checks the text fields and posts them with areaId, the default flag and, when
 * editing, the id; a successful reply closes the screen.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderAddressEntity;
import com.welrilin.zhenda.entity.Province;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.activity_edit_address)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)

public class EditAddressActivity extends BActivity {
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.editCity)
    TextView editCity;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Filled from the edit fields only when setData runs, just before they are sent.
     */
    private String address;
    private String name;
    private String mobile;
    private String city;
    /**
     * Address id from the caller; 0 makes this a new address, so no existing record is loaded or
     * sent.
     */
    private int id;
    /**
     * Sent as area_id. It comes from the loaded address, or from the last picker choice, and the
     * picker sets it to 0 when the chosen city has no districts.
     */
    private int areaId;
    /**
     * These three lists run in parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in that province. The picker's
     * indices address all three in the same way.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();
    /**
     * Set by the picker callback from the chosen province, city and district values.
     */
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;

    @Override
    public void initData(JumpParameter jumpParameter) {
        id = jumpParameter.getInt("id");
    }

    @Override
    public void setEvent() {
        initToolBar("编辑收货地址");
        // Both requests are asynchronous and independent, so the saved address and the area tree
        // may arrive in either order.
        if (id != 0) {
            getData();
        }
        // The area tree is needed in both modes, because the picker in showPickerView reads it.
        getAddressData();
    }

    @OnClicks({R.id.editCity, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editCity:
                // Hides the keyboard from all three text fields so it does not cover the picker.
                hideIME(editAddress);
                hideIME(editMobile);
                hideIME(editName);
                showPickerView();
                break;
            case R.id.submit:
                setData();
                break;
        }
    }

    private void getData() {
        // Fills the form with the saved address. The displayed area is the server's area_name, and
        // areaId keeps the saved id until the user picks another area.
        OkGo.<JddResponse<OrderAddressEntity>>post("https://api.shop.example/api.html")
                .params("method", "user.getshipdetail")
                .params("id", id)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                        editAddress.setText(response.body().data.getAddress());
                        editName.setText(response.body().data.getName());
                        editMobile.setText(response.body().data.getMobile());
                        editCity.setText(response.body().data.getArea_name());
                        areaId = response.body().data.getArea_id();
                        // Only an is_def of 1 ticks the default box; any other value clears it.
                        if (response.body().data.getIs_def() == 1) {
                            checkbox.setChecked(true);
                        } else {
                            checkbox.setChecked(false);
                        }
                    }
                });
    }


    private void setData() {
        name = editName.getText().toString();
        address = editAddress.getText().toString();
        mobile = editMobile.getText().toString();
        Map<String, String> map = new HashMap<>();
        // The id is sent only when editing; a new address carries no id field.
        if (id != 0) {
            map.put("id", id + "");
        }

        // The default flag is always sent, as "1" or "0".
        if (checkbox.isChecked()) {
            map.put("is_def", "1");
        } else {
            map.put("is_def", "0");
        }
        // The fields are checked in the order name, address, mobile, and only the first missing
        // one is reported. The request is not sent until all three pass.
        if (isNull(name)) {
            toast("请输入姓名");
            return;
        }
        if (isNull(address)) {
            toast("请输入地址");
            return;
        }
        if (isNull(mobile)) {
            toast("请输入联系电话");
            return;
        }
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "user.editship")
                .params("area_id", areaId)
                .params("mobile", mobile)
                .params("name", name)
                .params("address", address)
                .params(map)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The server message is shown on every reply, but the screen closes only
                        // when status is true, so the user can correct the form after a rejection.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });

    }


    private void showPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx1 = "", tx2 = "", tx3 = "";
            // The codes come from the indices the user picked. Only areaId is sent by setData;
            // provincecode and citycode are stored but not sent.
            if (options1Items.size() > 0) {
                tx1 = options1Items.get(options1).getPickerViewText();
                provincecode = options1Items.get(options1).getValue();
            }
            // When a province or city has no children, these checks leave that part of the label
            // empty instead of indexing an empty list, and a city without districts sets no area.
            if (options2Items.size() > 0
                    && options2Items.get(options1).size() > 0) {
                tx2 = options2Items.get(options1).get(option2).getLabel();
                citycode = options2Items.get(options1).get(option2).getValue();
            }

            if (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0) {
                tx3 = options3Items.get(options1).get(option2).get(options3).getLabel();
                areaId = options3Items.get(options1).get(option2).get(options3).getValue();
            } else {
                areaId = 0;
            }

            // The parts are joined with three spaces even when one is empty. For example, a city
            // with no districts gives "Province   City   " with a trailing gap, and areaId is 0.
            String tx = tx1 + "   " + tx2 + "   " + tx3;
            editCity.setText(tx);
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // setPicker receives the three parallel lists built by initJsonData. If the area tree has
        // not arrived yet, the picker opens with empty lists.
        pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pickerView.show();
    }

    /**
     * options1Items is replaced, but each province adds one entry to options2Items and one to
     * options3Items. The outer indices therefore match the province indices only when this runs
     * once on empty lists.
     */
    private void initJsonData(List<Province> provinces) {// 将地区列表拆分为省、市、县区三级数据
        options1Items = provinces;
        for (int i = 0; i < provinces.size(); i++) {//遍历所有省份
            ArrayList<Province.ChildrenBeanX> cities = new ArrayList<>();//存储某一省份的所有城市
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> districtLists = new ArrayList<>();//存储某一省份各城市的所有县区
            for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                String cityName = provinces.get(i).getChildren().get(j).getLabel();//获取某一省份的某一城市名字
                int code = provinces.get(i).getChildren().get(j).getValue();//城市code
                // The city copy keeps only its label and value; its districts go into
                // districtLists instead.
                Province.ChildrenBeanX item = new Province.ChildrenBeanX();//创建对象用于存储城市信息
                item.setLabel(cityName);
                item.setValue(code);
                cities.add(item);
                ArrayList<Province.ChildrenBeanX.ChildrenBean> districts = new ArrayList<>();
                // Districts are copied into a new list for each city, so districtLists has exactly
                // one entry per city, in the same order as cities.
                districts.addAll(provinces.get(i).getChildren().get(j).getChildren());
                districtLists.add(districts);//添加城市所有的县区
            }
            options2Items.add(cities);
            options3Items.add(districtLists);
            // Closes the wait dialog opened by getAddressData.
            WaitDialog.dismiss();
        }
    }

    private void getAddressData() {
        // The wait dialog stays up until initJsonData dismisses it.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<List<Province>>>post("https://api.shop.example/api.html")
                .params("method", "user.getarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        initJsonData(response.body().data);
                    }
                });
    }

}
