/*
 * Collects an application to become a promoter and posts it to the shop API. The form gathers both
 * ID card photos, name and ID number, bank account details, an SMS code and a province, city and
 * district choice. setEvent starts two fetches. The settings fetch supplies the agreement title
 * and article id. The area tree fetch is flattened by initJsonData into three index-aligned lists
 * for the picker. Uploading the portrait side runs ID recognition, which fills the name and number
 * fields and sets personDataEntity, and leaving the bank card field runs a bank lookup. submit
 * checks these results in a fixed order, and on success it opens the result screen with type 1 and
 * closes this one.
 */
package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BankTypeEntity;
import com.welrilin.zhenda.entity.PersonDataEntity;
import com.welrilin.zhenda.entity.Province;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请成为达人页面
 */

@Layout(R.layout.activity_to_be_promoter)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class ToBePromoterActivity extends BActivity {

    @BindView(R.id.address)
    TextView address;//地址
    @BindView(R.id.editName)
    EditText editName;//姓名
    @BindView(R.id.editCode)
    EditText editCode;//身份证号
    @BindView(R.id.mobileTv)
    TextView mobileTv;//手机号
    @BindView(R.id.editVeriCode)
    EditText editVeriCode;//验证码
    @BindView(R.id.editBankOpen)
    EditText editBankOpen;//支行名称
    @BindView(R.id.cardRenxiang)
    ImageView cardRenxiang;
    @BindView(R.id.cardGuohui)
    ImageView cardGuohui;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.editBankCode)
    EditText editBankCode;
    @BindView(R.id.editBankName)
    TextView editBankName;
    @BindView(R.id.editBankUser)
    EditText editBankUser;
    @BindView(R.id.editBankMobile)
    EditText editBankMobile;
    @BindView(R.id.getCode)
    ShapeButton getCode;

    SettingEntity settingEntity;
    BankTypeEntity bankTypeEntity;
    private PersonDataEntity personDataEntity;
    /**
     * Both fields hold the server urls returned by the image upload, not local paths, and an empty
     * string means that side has not been uploaded yet.
     */
    private String guohui = "";
    private String renxiang = "";
    /**
     * The click handler sets this just before calling getImgPermission, so the one shared image
     * callback knows which card side the returned url belongs to; any value other than 1 is
     * treated as the portrait side.
     */
    private int type;//1身份证国徽面，2身份证人像面
    CountDownTimer timer;
    /**
     * mobileStr is set only in sendSms and is what submit sends as mobile, so the number submitted
     * is the one a code was last requested for, not the current field text.
     */
    private String mobileStr, cardNums;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("申请成为达人");
        getDefultSetting();
        // path is the local file shown in the ImageView, while url is the uploaded address that is
        // kept for submission.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String path, String url) {
                if (type == 1) {
                    guohui = url;
                    intoImg(path, cardGuohui);
                } else {
                    renxiang = url;
                    intoImg(path, cardRenxiang);
                    // Recognition runs only after renxiang holds the new url, because
                    // getPersonData sends that field.
                    getPersonData();
                }
            }
        });
        editBankCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs when the field loses focus rather than on each keystroke; an
                // empty field skips it and leaves any earlier bankTypeEntity in place.
                if (!hasFocus) {
                    cardNums = editBankCode.getText().toString();
                    if (!isNull(cardNums)) {
                        getBankData();
                    }
                }
            }
        });
        // The area tree is fetched once per screen, and the picker uses whatever lists have been
        // built by the time it is opened.
        getAddressData();
    }

    @OnClicks( {R.id.addressLine,
            R.id.agree, R.id.button, R.id.cardGuohui, R.id.cardRenxiang,R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                sendSms();
                break;
            case R.id.cardGuohui:
                type = 1;
                getImgPermission(0);
                break;
            case R.id.cardRenxiang:
                type = 2;
                getImgPermission(0);
                break;
            case R.id.button:
                // The agreement checkbox is checked before any field, so an unchecked box is the
                // first and only message the user sees.
                if (!check.isChecked()) {
                    toast("请阅读并同意协议");
                    return;
                }
                submit();
                break;

            case R.id.addressLine:
                showPickerView();
                break;

            case R.id.agree:
                // If the settings have not arrived yet, a tap only requests them again; a later
                // tap, after they load, opens the article page.
                if (settingEntity == null) {
                    getDefultSetting();
                    return;
                }
                jump(WebActivity.class, new JumpParameter().put("url", "https://shop-host.example/h5/article?id=" + settingEntity.getPromoter_article_id()));
                break;
        }
    }

    /**
     * 银行卡识别
     */
    private void getBankData() {
        // The bank name returned here is shown in editBankName, and through bankTypeEntity it is
        // also sent as bank_name on submit.
        OkGo.<JddResponse<BankTypeEntity>>post("https://shop-host.example/api.html")
                .params("method", "user.getbankcardorganization")
                .params("card_code", cardNums)
                .execute(new JsonCallback<JddResponse<BankTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {
                        // When the lookup fails, the previous bankTypeEntity and label are cleared,
                        // so a new card number is not submitted with an earlier card's bank name.
                        if (response.body().status) {
                            bankTypeEntity = response.body().data;
                            editBankName.setText(response.body().data.getName());
                        } else {
                            bankTypeEntity = null;
                            editBankName.setText("");
                            toast(response.body().msg);
                        }
                    }
                });
    }


    /**
     * 身份证识别个人信息
     */
    private void getPersonData() {
        OkGo.<JddResponse<PersonDataEntity>>post("https://shop-host.example/api.html")
                .params("method", "user.idCardsIdentify")
                .params("id_card_image", renxiang)
                .execute(new JsonCallback<JddResponse<PersonDataEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PersonDataEntity>> response) {
                        if (response.body().status) {
                            // When status is false nothing changes, so an earlier recognition
                            // result stays. The filled fields remain editable, and submit sends
                            // their text, while the address comes only from personDataEntity.
                            personDataEntity = response.body().data;
                            editName.setText(personDataEntity.getInfo().getName());
                            editCode.setText(personDataEntity.getInfo().getNumber());
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */

    private void sendSms() {
        // Only emptiness is checked here; any non-blank text is sent to the SMS request.
        mobileStr = editBankMobile.getText().toString().trim();
        if (isNull(mobileStr)) {
            toast("您输入的手机号有误");
            return;
        }
        OkGo.<JddResponse<String>>post("https://shop-host.example/api.html")
                .params("method", "user.sms")
                .params("mobile", mobileStr)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // The countdown starts only when the server accepts the request, so a
                            // failed send leaves the button label unchanged.
                            setTimes(getCode);
                        } else {
                            toast(response.body().msg);
                        }
                    }

                });
    }

    /**
     * 设置验证码定时器
     */
    private void setTimes(ShapeButton codeButton) {
        // Sixty seconds with one-second ticks; integer division truncates, so with 42,300 ms left
        // the label shows 42.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is unselected during the countdown and selected again in onFinish,
                // which only changes its state and label; the click handler does not read it.
                codeButton.setSelected(false);
                codeButton.setText("(" + millisUntilFinished / 1000 + "秒后重新发送)");
            }

            @Override
            public void onFinish() {
                codeButton.setSelected(true);
                codeButton.setText("重新发送");

            }
        }.start();
    }


    /**
     * 校验并提交达人申请
     */
    private void submit() {
        // The checks run in order, and the first failure shows its toast and returns, so only one
        // message appears per tap. Portrait recognition is checked first, because the address sent
        // below is read from personDataEntity.
        if (personDataEntity == null) {
            toast("请上传身份证人像面");
            return;
        }
        String veriCode = editVeriCode.getText().toString();
        String bankCode = editBankCode.getText().toString();
        String bankName = editBankUser.getText().toString();
        String bankWork = editBankOpen.getText().toString();
        String shimingName = editName.getText().toString();
        String shimingCode = editCode.getText().toString();

        if (isNull(guohui)) {
            toast("请上传身份证国徽面");
            return;
        }
        if (isNull(veriCode)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(bankName)) {
            toast("请输入开户人姓名");
            return;
        }
        if (isNull(bankCode)) {
            toast("请输入银行卡号");
            return;
        }
        if (isNull(bankWork)) {
            toast("请输入支行名称");
            return;
        }
        // areaId stays 0 until the picker selects a district, so choosing a city with no districts
        // also stops the submission here.
        if(areaId==0){
            toast("请选择省市区");
            return;
        }
        // If the bank lookup never succeeded, bank_name is sent as an empty string rather than
        // omitted.
        String bankTypeName="";
        if(bankTypeEntity!=null){
            bankTypeName=bankTypeEntity.getName();
        }

        // The wait dialog shown here is dismissed as the first step of onSuccess.
        WaitDialog.show("");
        OkGo.<JddResponse<String>>post("https://shop-host.example/api.html")
                .params("method", "user.applyPromoter")
                .params("mobile", mobileStr)
                .params("real_name", shimingName)
                .params("id_card", shimingCode)
                .params( "address", personDataEntity.getInfo().getAddress())
                .params( "id_card_image", renxiang)
                .params("area_id",areaId)
                .params( "id_card_image_back", guohui)
                .params( "bank_name", bankTypeName)
                .params( "account_bank", bankWork)
                .params( "account_name", bankName)
                .params( "card_number", bankCode)
                .params( "code", veriCode)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            // Type 1 makes the result screen show the pending state, and finish
                            // removes this form from the back stack.
                            jump(ToBePromoterResultActivity.class, new JumpParameter().put("type",1));
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown, so its callbacks no longer update the button after the
        // screen is gone.
        if (timer != null)
            timer.cancel();
    }

    //选择三级地址
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String tx = "";
                        // These size checks guard the label text. The codes read below fall back
                        // to zero when the chosen province or city has no children.
                        if (options1Items.size() > 0) {
                            tx = options1Items.get(options1).getPickerViewText();
                        }
                        tx += "   ";
                        if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {

                            tx += options2Items.get(options1).get(options2).getLabel();
                        }
                        tx += "   ";
                        if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {

                            tx += options3Items.get(options1).get(options2).get(options3).getLabel();
                        }

                        // Example: if the chosen province has cities but the chosen city has no
                        // districts, citycode gets that city's value and areaId becomes 0, and the
                        // label ends after the city name and spacing.
                        provincecode = options1Items.get(options1).getValue();
                        citycode = options2Items.get(options1).size() > 0
                                ? options2Items.get(options1).get(options2).getValue() : 0;
                        areaId = options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0
                                ? options3Items.get(options1).get(options2).get(options3).getValue() : 0;
                        address.setText(tx);

                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker relies on index alignment: options2Items.get(i) holds the cities of province
        // i, and options3Items.get(i).get(j) holds the districts of city j.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private List<Province> options1Items = new ArrayList<Province>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<ArrayList<Province.ChildrenBeanX>>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>>
            options3Items = new ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>>();

   /**
    * Of the picker codes, only areaId is sent on submit, and submit treats 0 as not chosen.
    */
   private  int areaId=0;//地址ID
    /**
     * provincecode and citycode are recorded when the picker selection changes.
     */
    private int provincecode = 0;//省
    private int citycode = 0;//市
    private int areacode = 0;//区

    /**
     * options1Items is replaced by the response list. For each province, this builds a copy of its
     * cities holding only label and value, plus a list of each city's districts, and appends them
     * at the same index as the province.
     */
    private void initJsonData(List<Province> provinceBeans) {
        options1Items = provinceBeans;
        for (int i = 0; i < provinceBeans.size(); i++) {
            ArrayList<Province.ChildrenBeanX> strings = new ArrayList<Province.ChildrenBeanX>();
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> cityAreas = new ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>();
            for (int j = 0; j < provinceBeans.get(i).getChildren().size(); j++) {
                String cityName = provinceBeans.get(i).getChildren().get(j).getLabel();
                int cityCode = provinceBeans.get(i).getChildren().get(j).getValue();
                Province.ChildrenBeanX childrenBeanX = new Province.ChildrenBeanX();
                childrenBeanX.setLabel(cityName);
                childrenBeanX.setValue(cityCode);
                strings.add(childrenBeanX);
                ArrayList<Province.ChildrenBeanX.ChildrenBean> areas = new ArrayList<Province.ChildrenBeanX.ChildrenBean>();
                areas.addAll(provinceBeans.get(i).getChildren().get(j).getChildren());
                cityAreas.add(areas);
            }
            options2Items.add(strings);
            options3Items.add(cityAreas);
            // Closes the wait dialog opened by getAddressData.
            WaitDialog.dismiss();
        }
    }


    private void getAddressData() {
        // The dialog stays open until initJsonData dismisses it or the failure branch below does.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<List<Province>>>post("https://shop-host.example/api.html")
                .params("method", "user.getyeepayarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        // The data is used only when the status is true and the list is present.
                        if (response.body().status && response.body().data != null) {
                            initJsonData(response.body().data);
                        } else {
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * 获取默认配置数据
     */
    private void getDefultSetting() {
        // The settings come back as a raw string and are parsed with the shared Gson; they supply
        // the agreement title and the article id used by the agree link.
        OkGo.<String>get("https://shop-host.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        agree.setText("《" + settingEntity.getPromoter_article() + "》");
                    }
                });
    }

}
