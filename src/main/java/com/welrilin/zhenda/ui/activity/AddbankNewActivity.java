/*
 * Collects both sides of an ID card, a bank card number, a phone number with an SMS code, a branch
 * name and a region, then posts them to bind a bank card. setEvent registers the image-upload
 * callback and the card field's focus listener, and starts the region download that fills the
 * picker lists. Uploading the portrait side triggers ID recognition, which fills name and ID
 * number. Leaving the card field triggers a bank lookup. Submit depends on state those steps leave
 * in fields: personDataEntity, guohui, bankTypeEntity and a nonzero areaId.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.allen.library.shape.ShapeButton;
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
import com.welrilin.zhenda.databinding.ActivityAddbanknewBinding;
import com.welrilin.zhenda.entity.BankTypeEntity;
import com.welrilin.zhenda.entity.PersonDataEntity;
import com.welrilin.zhenda.entity.Province;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class AddbankNewActivity extends BActivity<ActivityAddbanknewBinding> {

    /**
     * Which ID side the user tapped: 1 for the emblem side (cardGuohui), 2 for the portrait side
     * (cardRenxiang); onClick sets it before the image picker opens, and the image callback reads
     * it to pick the field and view for the result.
     */
    private int type;
    /**
     * Upload results kept as urlBack values and posted as id_card_image_back and id_card_image;
     * they stay empty until the matching side is uploaded, and submit rejects an empty emblem
     * side.
     */
    private String guohui = "";
    private String renxiang = "";
    /**
     * Set only by a successful recognition call; submit stops while it is null and reads the
     * address it posts from it.
     */
    private PersonDataEntity personDataEntity;
    BankTypeEntity bankTypeEntity;

    @Override
    public void setEvent() {
        initToolBar("绑定银行卡信息");
        // Called by the base class once a picked image has been handled: url is shown in the card
        // view and urlBack is kept for posting. Only the portrait side starts recognition, and
        // renxiang must be assigned first because getPersonData sends that field.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String url, String urlBack) {
                if (type == 1) {
                    guohui = urlBack;
                    intoImg(url, binding.cardGuohui);
                } else {
                    renxiang = urlBack;
                    intoImg(url, binding.cardRenxiang);
                    getPersonData();
                }
            }
        });

        // The lookup runs when the card field loses focus, not on each keystroke. An emptied field
        // skips the request and leaves the earlier bankTypeEntity in place, but submit's own
        // empty-card check stops that case.
        binding.editBankCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    cardNums = binding.editBankCode.getText().toString();
                    if(!isNull(cardNums)){
                        getBankData();
                    }
                }
            }
        });
        // The region list is requested once here; showPickerView only works with whatever
        // initJsonData has put into the three option lists by then.
        getAddressData();


    }

    /**
     * Card number from the last focus change, the value the lookup sends as card_code.
     */
    private String cardNums;
    private void getBankData(){
        // Posts the card number; on success the returned entry is kept and its name fills the bank
        // name field.
        OkGo.<JddResponse<BankTypeEntity>>post("https://api.shop.example/api.html").params("method", "user.getbankcardorganization").params("card_code",cardNums)
                .execute(new JsonCallback<JddResponse<BankTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {
                        {
                            if(response.body().status){
                                // Kept so submit can send the bank code and card type. It stays
                                // null until a lookup succeeds, and a failed lookup clears it and
                                // the bank name, so a new card is not sent with an earlier bank.
                                bankTypeEntity = response.body().data;
                                binding.editBankName.setText(response.body().data.getName());
                            }else {
                                bankTypeEntity = null;
                                binding.editBankName.setText("");
                                toast(response.body().msg);
                            }
                        }
                    }
                });
    }

    private void getPersonData(){
        // Sends the stored portrait upload value for recognition; on success name and ID number
        // fill from the result. A failed call changes nothing, so an earlier result and its fields
        // remain.
        OkGo.<JddResponse<PersonDataEntity>>post("https://api.shop.example/api.html").params("method", "user.idCardsIdentify").params("id_card_image",renxiang)
                .execute(new JsonCallback<JddResponse<PersonDataEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PersonDataEntity>> response) {
                        if(response.body().status){
                            personDataEntity = response.body().data;
                            binding.editName.setText(personDataEntity.getInfo().getName());
                            binding.editCode.setText(personDataEntity.getInfo().getNumber());
                        }
                    }
                });
    }

    /**
     * For the two card views, type is set before getImgPermission so the later image callback
     * knows which side it got.
     */
    @OnClicks({R.id.cardRenxiang, R.id.cardGuohui,R.id.getCode, R.id.button, R.id.addressLine})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cardRenxiang:
                type = 2;
                getImgPermission(0);
                break;
            case R.id.cardGuohui:
                type = 1;
                getImgPermission(0);
                break;
            case R.id.getCode:
                sendSms();
                break;
            case R.id.button:
                submit();
                break;
            case R.id.addressLine:
                showPickerView();
                break;
        }
    }


    private void sendSms(){
        // The mobile number is read at send time and the code purpose is fixed to "veri"; only a
        // successful send starts the countdown, a failure shows the server message.
        mobileStr = binding.editBankMobile.getText().toString();
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method", "user.sms")
                .params("mobile",mobileStr).params("code","veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        {
                            if(response.body().status){
                                setTimes(binding.getCode);
                            }else {
                                toast(response.body().msg);
                            }
                        }
                    }
                });
    }

    CountDownTimer timer;
    /**
     * Counts 60000 ms down in 1000 ms ticks, showing whole remaining seconds: at 59999 ms left the
     * text reads 59. The button is unselected while counting and selected again with the resend
     * text at the end.
     */
    private void setTimes(ShapeButton getCode){

        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setSelected(false);
                getCode.setText("("+millisUntilFinished / 1000+"秒后重新发送)");
            }

            @Override
            public void onFinish() {
                getCode.setSelected(true);
                getCode.setText("重新发送");
            }
        }.start(); // 设置倒计时时间
    }

    private String mobileStr;
    /**
     * Checks run in a fixed order (portrait recognition, emblem side, account holder, mobile, card
     * number, branch, region, bank lookup) and the first failure shows its message and returns.
     * The SMS code is not checked for being empty here.
     */
    private void submit(){
        if(personDataEntity == null){
            toast("请上传身份证人像面");
            return;
        }
        String veri = binding.editVeriCode.getText().toString();
        String cardNum = binding.editBankCode.getText().toString();
        String bankUser = binding.editBankUser.getText().toString();
        String bankOpen = binding.editBankOpen.getText().toString();
        String name = binding.editName.getText().toString();
        String idCards = binding.editCode.getText().toString();
        mobileStr = binding.editBankMobile.getText().toString();

        if(isNull(guohui)){
            toast("请上传身份证国徽面");
            return;
        }

        if(isNull(bankUser)){
            toast("请输入开户人姓名");
            return;
        }

        if(isNull(mobileStr)){
            toast("请输入手机号");
            return;
        }

        if(isNull(cardNum)){
            toast("请输入银行卡号");
            return;
        }

        if(isNull(bankOpen)){
            toast("请输入支行名称");
            return;
        }

        // areaId stays 0 until a district is picked, and the picker also sets it to 0 when the
        // chosen city has no districts, so such a choice cannot be submitted.
        if(areaId==0){
            toast("请选择省市区");
            return;
        }
        // bankName falls back to an empty string when no card lookup has succeeded. Without one,
        // submit stops, since the bank code and card type below are read from bankTypeEntity.
        String bankName = "";
        if(bankTypeEntity!=null){
            bankName = bankTypeEntity.getName();
        }
        if(bankTypeEntity==null){
            toast("请输入正确的银行卡号");
            return;
        }

        // The wait dialog is dismissed in onSuccess; the screen closes only when the server
        // reports success, otherwise its message is shown.
        WaitDialog.show("");
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method", "user.addbankcard").params("mobile",mobileStr)
                .params("bankCode",bankTypeEntity.getBank_code())
                .params("id_card",idCards)
                .params("address",personDataEntity.getInfo().getAddress())
                .params("id_card_image",renxiang)
                .params("id_card_image_back",guohui)
                .params("bankName",bankName)
                .params("area_id",areaId)
                .params("accountBank",bankOpen)
                .params("accountName",bankUser)
                .params("cardNumber",cardNum)
                .params("cardType",bankTypeEntity.getType())
                .params("code",veri)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        if(response.body().status){
                            finish();
                        }else {
                            toast(response.body().msg);
                        }
                    }
                });
    }


    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps its ticks from updating the button after the screen is
        // gone.
        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * The three option lists are parallel and indexed province, then city, then district: choosing
     * 2, 0, 5 reads options1Items[2], options2Items[2][0] and options3Items[2][0][5]. The three
     * labels are joined with three spaces for the address text, and the codes are kept for submit.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx0 = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText()
                        : "";

                String tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getLabel()
                        : "";

                String tx2 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).getLabel()
                        : "";

                // Like the labels above, the city and district reads fall back to zero when the
                // chosen province or city has no children.
                provincecode= options1Items.get(options1).getValue();
                citycode= options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).getValue() : 0;
                areaId = options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).getValue() : 0;
                String addresss = tx0+"   "+tx+"   "+tx2;
                binding.address.setText(addresss);
            }      })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items,options2Items,options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * options1Items is the province list as downloaded; options2Items[i] holds the cities of
     * province i and options3Items[i][c] the districts of city c in province i, so their indexes
     * must line up.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();
    private int areaId = 0;
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;


    /**
     * Builds the second and third picker levels from the download. Each city is copied with only
     * its label and value, and its districts are copied into a new list. The lists are appended
     * to, so they stay aligned with options1Items only while this runs once, as it does from the
     * single getAddressData call.
     */
    private void initJsonData(List<Province> data) {//解析数据

        options1Items = data;

        for (int i=0;i<data.size();i++){//遍历省份

            ArrayList<Province.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第2级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<data.get(i).getChildren().size(); c++){//遍历该省份的所有城市

                String cityName = data.get(i).getChildren().get(c).getLabel();
                int value = data.get(i).getChildren().get(c).getValue();
                Province.ChildrenBeanX cityBean = new Province.ChildrenBeanX();
                cityBean.setLabel(cityName);
                cityBean.setValue(value);

                cityList.add(cityBean);//添加城市

                //该城市的所有地区列表
                ArrayList<Province.ChildrenBeanX.ChildrenBean> city_AreaList = new ArrayList<>();
                city_AreaList.addAll(data.get(i).getChildren().get(c).getChildren());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
            WaitDialog.dismiss();
        }

    }

    private void getAddressData(){
        // The wait dialog shown here is dismissed inside initJsonData's loop once the data
        // arrives.
        WaitDialog.show(me,"");
        OkGo.<JddResponse<List<Province>>>post("https://api.shop.example/api.html").params("method","user.getyeepayarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        {
                            initJsonData(response.body().data);
                        }
                    }
                });
    }
}
