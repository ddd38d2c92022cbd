/*
 * Lets the user register a bank card: the typed card number is looked up on the server to fill in
 * the bank name, card type and a bank code, a province/city/area is picked from a server-supplied
 * region tree, and the form is posted to add the card. setEvent ties focus loss on the number
 * field to getBankData, which then calls getBankCode, and it starts getAddressData, whose result
 * initJsonData turns into three index-aligned picker lists. showPickerView reads those lists and
 * stores the chosen area value in areaId. addBank combines the form text, areaId and
 * bankTypeEntity, which is only assigned after a card lookup succeeds.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAddbankBinding;
import com.welrilin.zhenda.entity.BankTypeEntity;
import com.welrilin.zhenda.entity.Province;
import com.welrilin.zhenda.entity.YiBaoBankCodeEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, r = 255, g = 255)
public class AddbankActivity extends BActivity<ActivityAddbankBinding> {

    /**
     * Result of the latest successful card lookup; addBank takes bankCode and cardType from it.
     */
    BankTypeEntity bankTypeEntity;
    /**
     * Card number captured when the number field loses focus, sent as card_code.
     */
    private String cardNums;
    private int id;
    /**
     * First match from the bank-code search; its code is shown in bankNameCode.
     */
    YiBaoBankCodeEntity yiBaoBankCodeEntity;
    /**
     * Area value from the picker; it stays 0 until a selection includes an area, and addBank sends
     * 0 in that case.
     */
    private int areaId = 0;

    @Override
    public void initData(JumpParameter paramer) {
    }

    /**
     * Index i of each outer list is the same province, and index c in options2Items.get(i) is the
     * same city as index c in options3Items.get(i), so the picker's three positions address one
     * path.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    @Override
    public void setEvent() {
        initToolBar("添加银行卡");
        // The lookup runs only when focus leaves the field and the text is non-empty per isNull,
        // not on every keystroke.
        binding.bankNums.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    cardNums = binding.bankNums.getText().toString();
                    if (!isNull(cardNums)) {
                        getBankData();
                    }
                }
            }
        });
        // Region data is requested once here, so the picker has entries only after that response
        // arrives.
        getAddressData();
    }

    private void getBankData() {
        OkGo.<JddResponse<BankTypeEntity>>post("https://app.example/api.html")
                .params("method", "user.getbankcardorganization")
                .params("card_code", cardNums)
                .execute(new JsonCallback<JddResponse<BankTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {
                        // On a false status nothing is changed, so any earlier name, type and
                        // bankTypeEntity remain.
                        if (response.body().status) {
                            AddbankActivity.this.bankTypeEntity = response.body().data;
                            binding.bankName.setText(response.body().data.getName());
                            binding.bankType.setText(response.body().data.getType_name());
                            // The bank name from this lookup becomes the keyword for the bank-code
                            // search.
                            getBankCode(bankTypeEntity.getName());
                        }
                    }
                });
    }

    private void addBank() {
        String bankName = binding.bankName.getText().toString();
        String accountBank = binding.bankAddressName.getText().toString();
        String accountName = binding.userName.getText().toString();
        String cardNumber = binding.bankNums.getText().toString();
        // All four fields must be non-empty; otherwise a toast is shown and no request is sent.
        if (!isNull(bankName) && !isNull(accountBank) && !isNull(accountName) && !isNull(cardNumber)) {
            int isdefulte;
            // The default flag is sent as 1 when checked and 2 when unchecked.
            if (binding.check.isChecked()) {
                isdefulte = 1;
            } else {
                isdefulte = 2;
            }
            // bankCode and cardType come from bankTypeEntity, that is, from the card lookup rather
            // than the editable fields.
            OkGo.<JddResponse>post("https://app.example/api.html")
                    .params("method", "user.addbankcard")
                    .params("accountBank", accountBank)
                    .params("accountName", accountName)
                    .params("areaId", areaId)
                    .params("bankCode", bankTypeEntity.getBank_code())
                    .params("bankName", bankName)
                    .params("cardNumber", cardNumber)
                    .params("cardType", bankTypeEntity.getType())
                    .params("isDefault", isdefulte)
                    .params("token", getToken())
                    .execute(new JsonCallback<JddResponse>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse> response) {
                            // The server message is toasted on either outcome; the screen closes
                            // only when status is true.
                            toast(response.body().msg);
                            if (response.body().status) {
                                finish();
                            }
                        }
                    });
        } else {
            toast("您输入的有误");
            return;
        }
    }

    private void getBankCode(String s) {
        OkGo.<JddResponse<List<YiBaoBankCodeEntity>>>post("https://app.example/api.html")
                .params("method", "user.yeeBank")
                .params("keywords", s)
                .execute(new JsonCallback<JddResponse<List<YiBaoBankCodeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<YiBaoBankCodeEntity>>> response) {
                        // Only the first result is used; an empty list leaves the code field
                        // unchanged.
                        if (response.body().status && response.body().data.size() > 0) {
                            AddbankActivity.this.yiBaoBankCodeEntity = response.body().data.get(0);
                            binding.bankNameCode.setText(yiBaoBankCodeEntity.getBank_code());
                        }
                    }
                });
    }

    /**
     * Handles the two views bound by the annotation: region selection opens the picker and the
     * button submits.
     */
    @OnClicks({R.id.addressSelect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressSelect:
                showPickerView();
                break;
            case R.id.btn:
                addBank();
                break;
        }
    }

    /**
     * Province and city values recorded by the most recent picker selection.
     */
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;

    private void showPickerView() {// 弹出选择器
        // Each selection recomputes labels and values from the three positions; a level with no
        // entries gives an empty label and a value of 0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                String city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getLabel() : "";
                String area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getLabel() : "";
                provincecode = options1Items.size() > 0 ?
                        options1Items.get(options1).getValue() : 0;
                citycode = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getValue() : 0;
                // For positions (2, 0, 3), areaId becomes
                // options3Items.get(2).get(0).get(3).getValue(); if city 0 of province 2 has no
                // areas, areaId is 0.
                areaId = options3Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getValue() : 0;
                // The labels are joined with three spaces, so province P, city C and area A show
                // as "P   C   A"; an empty area leaves trailing spaces.
                String address = province + "   " + city + "   " + area;
                binding.bankAddress.setText(address);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A new picker is built on each click and fed the current lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Turns the nested Province tree into the second and third picker levels, keeping the province
     * list itself as the first level.
     */
    private void initJsonData(List<Province> defaultAddressEntity) {//解析数据
        this.options1Items = defaultAddressEntity;
        // 添加省份数据
        for (int i = 0; i < defaultAddressEntity.size(); i++) {
            ArrayList<Province.ChildrenBeanX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {
                String CityName = options1Items.get(i).getChildren().get(c).getLabel();//添加城市
                int cityproid = defaultAddressEntity.get(i).getChildren().get(c).getValue();
                // Each city is copied into a new object that carries only its label and value.
                Province.ChildrenBeanX childrenBeanX = new Province.ChildrenBeanX();
                childrenBeanX.setLabel(CityName);
                childrenBeanX.setValue(cityproid);
                CityList.add(childrenBeanX);//添加城市
                ArrayList<Province.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The city's areas are copied into a new list, so options3Items.get(i).get(c)
                // holds the areas of city c in province i.
                City_AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Added in province order, so entry i lines up with options1Items index i.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Closes the wait dialog that getAddressData opened, once parsing is done.
        WaitDialog.dismiss();
    }


    private void getAddressData() {
        // The dialog opened here is closed at the end of initJsonData.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<List<Province>>>post("https://app.example/api.html")
                .params("method", "user.getarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        initJsonData(response.body().data);
                    }
                });
    }

}
