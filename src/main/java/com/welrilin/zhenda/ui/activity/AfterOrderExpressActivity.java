/*
 * Lets the user mail an after-sales return themselves. It shows the return address from the
 * AfterSalesDetailEntity passed in under "data", and fills the tracking number by typing or by
 * camera scan. The courier is picked from a list fetched once from the server. The chosen
 * courier's name goes into editCompany, while its code is kept in kuaidiCode. Submit posts the
 * tracking number, that code and the reship id, then closes the screen. A separate cancel button
 * asks the server to cancel the after-sales request and closes only when the response status is
 * true.
 */
package com.welrilin.zhenda.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.camera.scan.CameraScan;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.text.TextViewExKt;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAfterOrderExpressBinding;
import com.welrilin.zhenda.entity.AfterSalesDetailEntity;
import com.welrilin.zhenda.entity.KDCompanyListEntity;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

import java.util.List;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterOrderExpressActivity extends BActivity<ActivityAfterOrderExpressBinding> {
    /**
     * Set in initData and read by setEvent and every click handler; its bill_reship supplies the
     * address text and reship id, and the entity itself supplies the aftersales id used by cancle.
     */
    private AfterSalesDetailEntity afterSalesDetailEntity;
    /**
     * Courier list, null until the first logistics request returns; once set, later opens of the
     * picker reuse it instead of fetching again.
     */
    private List<KDCompanyListEntity> list;
    /**
     * kuaidi is the name written into editCompany on confirm and kuaidiCode the value sent as
     * logi_code; both are set together from one list position.
     */
    private String kuaidi,kuaidiCode;
    /**
     * Passed to startActivityForResult when opening the scanner and matched in onActivityResult so
     * only the scanner's result fills editCode.
     */
    public static final int REQUEST_CODE_SCAN = 99998;

    @Override
    public void initData(JumpParameter jumpParameter) {
        afterSalesDetailEntity = (AfterSalesDetailEntity) jumpParameter.get("data");
    }

    @Override
    public void setEvent() {
        initToolBar("自行寄回");
        // Colours only the quoted phrase inside binding.text red, leaving the rest of that text in
        // its normal colour.
        TextViewExKt.setSpecificTextColor(
                binding.text,
                Color.parseColor("#FB332B"),
                "“自行寄回”"
        );

        // Name and phone are joined with no separator on the first line, and area and street
        // address on the second.
        binding.shouAddress.setText(afterSalesDetailEntity.getBill_reship().getReship_link_username() + afterSalesDetailEntity.getBill_reship().getReship_link_mobile() + "\n" + afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());

        // textLine stays in its layout state unless the order has a pre_order_id, as judged by
        // isNull.
        if (!isNull(afterSalesDetailEntity.getPre_order_id())) {
            binding.textLine.setVisibility(View.VISIBLE);
        }
    }

    @OnClicks({R.id.cancel,R.id.scan,R.id.copy,R.id.submit,R.id.editCompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancle();
            break;
            case R.id.copy:
                // Copies the same four address fields as the display above, but joined without the
                // line break.
                copy(afterSalesDetailEntity.getBill_reship().getReship_link_username() + afterSalesDetailEntity.getBill_reship().getReship_link_mobile() + afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());
                toast("复制成功");
            break;
            case R.id.editCompany:
                    // The first tap fetches the list and its response opens the dialog; every
                    // later tap opens the dialog straight away from the cached list.
                    if(list==null){
                        getKuaiDi();
                    }else{
                        setCompanyDialog();
                    }
            break;
            case R.id.scan:
                //动态申请相机权限
                XXPermissions.with(me).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(me, ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    }
                });
            break;
            case R.id.submit:
                setAddress();
            break;
        }
    }

    private void setAddress(){
        // Both checks return before any request, so an empty tracking number or courier field
        // never reaches the server.
        if(isNull(binding.editCode.getText().toString())){
            toast("请输入快递单号");
            return;
        }
        if(isNull(binding.editCompany.getText().toString())){
            toast("请输入快递公司");
            return;
        }
        // logi_code comes from kuaidiCode, which only the picker dialog sets, not from the text
        // shown in editCompany.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method", "order.sendreship")
                .params("logi_no",binding.editCode.getText().toString())
                .params("logi_code",kuaidiCode)
                .params("reship_id",afterSalesDetailEntity.getBill_reship().getReship_id()).execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                // The server message is shown and the screen closes whenever onSuccess runs; the
                // body's status is not consulted here.
                toast(response.body().msg);
                finish();
            }
        });
    }

    private void getKuaiDi(){
        OkGo.<JddResponse<List<KDCompanyListEntity>>>post("https://api.shop.example/api.html").params("method", "order.logisticsList")
                .execute(new JsonCallback<JddResponse<List<KDCompanyListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<KDCompanyListEntity>>> response) {
                            // The list is stored before the dialog opens, so the next editCompany
                            // tap skips the network request.
                            list = response.body().data;
                            setCompanyDialog();
                    }
                });
    }

    private void setCompanyDialog(){
        // The dialog_sex layout is reused for its wheel, title, cancel and submit views.
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_sex) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when it exists, so it is not
                // shown above this picker.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }

                OptionWheelLayout optionWheelLayout = v.findViewById(R.id.wheel_option);
                optionWheelLayout.setData(list);
                // The wheel opens at the first company, which counts until the wheel is turned.
                if (!list.isEmpty()) {
                    kuaidi = list.get(0).getLogi_name();
                    kuaidiCode = list.get(0).getLogi_code();
                }

                TextView cancel = v.findViewById(R.id.cancel);
                TextView title = v.findViewById(R.id.title);
                TextView submit = v.findViewById(R.id.submit);

                title.setText("选择快递公司");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm copies the wheel's selection.
                        binding.editCompany.setText(kuaidi);
                        dialog.dismiss();
                    }
                });

                optionWheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        // Name and code are read from the same position, e.g. turning to position
                        // 2 sets both from list.get(2), so the pair always matches.
                        kuaidi = list.get(position).getLogi_name();
                        kuaidiCode = list.get(position).getLogi_code();
                    }
                });

            }
        }).setAllowInterceptTouch(false);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or an empty result intent leaves editCode as it was.
        if (resultCode == RESULT_OK && data != null) {
                if (requestCode == REQUEST_CODE_SCAN) {
                    // Overwrites anything typed into editCode with the text decoded by the
                    // scanner.
                    String result = CameraScan.parseScanResult(data);
                        binding.editCode.setText(result);
                }
        }
    }

    private void cancle(){
        // Cancels the after-sales request by aftersales_id; on a false status the message is shown
        // and the user stays on this screen.
        OkGo.<JddResponse<UploadImgEntity>>post("https://api.shop.example/api.html").params("method","order.aftersalesCancel")
                .params("aftersales_id",afterSalesDetailEntity.getAftersales_id())
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        toast(response.body().msg);
                        if(response.body().status){
                            finish();
                        }
                    }
                });
    }
}
