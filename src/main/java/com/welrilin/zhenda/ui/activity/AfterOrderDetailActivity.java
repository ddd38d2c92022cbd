/*
 * Shows one after-sales request and lets the user act on it. It loads the request by the id passed
 * in, then fills a status timeline, the goods list, amounts and dates, and turns panels on or off
 * by the status code. From this screen the user can cancel the request after confirming, copy the
 * return address or the request id, open the intervention or return-shipping screens, pick a
 * courier in a wheel dialog and submit a tracking number (typed or scanned with the camera), or
 * book a door pickup that opens a web page. Every server call is a POST of a "method" parameter to
 * the same endpoint through JsonCallback, and the loaded detail is kept in afterSalesDetailEntity
 * for later clicks and calls to read. The courier list is fetched on first use and cached, and the
 * dialog's pick is held in kuaidi and kuaidiCode until submit sends the code.
 */
package com.welrilin.zhenda.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.text.TextViewExKt;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAfterOrderDetailBinding;
import com.welrilin.zhenda.entity.AfterSalesDetailEntity;
import com.welrilin.zhenda.entity.KDCompanyListEntity;
import com.welrilin.zhenda.entity.ShangmenEntity;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.AfterImgAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsOrderChildAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import java.util.List;

/**
 * The annotations ask the base framework for a dark status-bar theme and a white (255, 255, 255)
 * navigation bar; the type parameter ties the activity to its generated layout binding, used
 * through the binding field.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterOrderDetailActivity extends BActivity<ActivityAfterOrderDetailBinding> {
    /**
     * After-sales id taken from the "orderId" jump parameter in initData; both the detail load and
     * the cancel request send it as aftersales_id.
     */
    private String orderId;
    private GoodsOrderChildAdapter goodsOrderChildAdapter;
    private AfterImgAdapter afterImgAdapter;
    /**
     * Latest loaded detail, replaced on each successful load and null before the first one;
     * setData, setStatus and most click handlers read it without a null check, so they assume a
     * load has already finished.
     */
    private AfterSalesDetailEntity afterSalesDetailEntity;
    /**
     * Request code that onActivityResult matches to recognise the scanner's result.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Confirmation dialog, built once in setEvent and reused each time cancel is tapped.
     */
    ConfirmmDialog confirmmDialog;

    @Override
    public void initData(JumpParameter parameter) {
        orderId = parameter.getString("orderId");
    }

    @Override
    public void setEvent() {
        // Horizontal strip of images; setStatus later chooses its type (1 or 2) and which image
        // list it shows.
        afterImgAdapter = new AfterImgAdapter(R.layout.item_afterimg);

        binding.recycleImg.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        binding.recycleImg.setAdapter(afterImgAdapter);
        afterImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Goods list; setData replaces its items with setNewInstance on every load, so repeated
        // loads do not append duplicates.
        goodsOrderChildAdapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild2);
        goodsOrderChildAdapter.setAfter(true, "");
        binding.recycleGoods.setLayoutManager(new LinearLayoutManager(me));
        binding.recycleGoods.setAdapter(goodsOrderChildAdapter);
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确认撤销售后吗？");
        // Tapping cancel only shows the dialog; the cancel request runs from this callback, after
        // the user confirms.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                cancle();
            }
        });
        // First load of the detail. onResume also calls getData, so the detail can be requested
        // here and again when the activity resumes.
        getData();
        // Each call colours one quoted phrase inside insureText red; the three calls target three
        // different phrases in the same text.
        TextViewExKt.setSpecificTextColor(binding.insureText, Color.parseColor("#FB332B"), "“上门取件”");
        TextViewExKt.setSpecificTextColor(binding.insureText, Color.parseColor("#FB332B"), "“自行寄回”");
        TextViewExKt.setSpecificTextColor(binding.insureText, Color.parseColor("#FB332B"), "《运费险介绍》");
    }

    private void getData() {
        // Asynchronous load, so nothing on screen changes until the callback runs. setData is then
        // called with the new entity, and views are filled only after the response arrives.
        OkGo.<JddResponse<AfterSalesDetailEntity>>post("https://shop.example/api.html")
                .params("method", "order.aftersalesinfo")
                .params("aftersales_id", orderId)
                .execute(new JsonCallback<JddResponse<AfterSalesDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesDetailEntity>> response) {
                        // setData dereferences this value right away, so a successful response is
                        // expected to carry data.
                        afterSalesDetailEntity = response.body().data;
                        setData();
                    }
                });
    }

    private void setData() {
        // When a timeline exists, the view gets the entries plus a position. index starts at 1 and
        // ends as the last entry whose is_current is 1; the view then gets index + 1. For five
        // entries with the current one at i = 2, the view gets 3; if none is current, it gets 2. A
        // null timeline hides the whole status line instead.
        if (afterSalesDetailEntity.getTimeline() != null) {
            float index = 1;
            for (int i = 0; i < afterSalesDetailEntity.getTimeline().size(); i++) {
                if (afterSalesDetailEntity.getTimeline().get(i).getIs_current() == 1) {
                    index = i;
                }
            }
            binding.timeLineview.setPointStrings(afterSalesDetailEntity.getTimeline(), index + 1);
        } else {
            binding.statusLine.setVisibility(View.GONE);
        }
        // The server's status text is shown as is; setStatus then adds the panels for the numeric
        // code.
        binding.status.setText(afterSalesDetailEntity.getUnified_status_str());
        setStatus(afterSalesDetailEntity.getUnified_status());
        // The goods adapter takes the items list directly from the loaded entity.
        goodsOrderChildAdapter.setNewInstance(afterSalesDetailEntity.getItems());
        binding.shouTv.setText(afterSalesDetailEntity.getType_str());
        binding.kuaiDiTv.setText(afterSalesDetailEntity.getShip_type_str());
        binding.orderTv.setText(afterSalesDetailEntity.getAftersales_id());
        binding.startDate.setText(afterSalesDetailEntity.getCreate_time());
        // The refund is shown with a currency sign in front of the value, as the server sends it.
        binding.moneyTv.setText("￥" + afterSalesDetailEntity.getRefund());
    }

    // Shows the views that belong to the given after-sales status code
    private void setStatus(int data) {
        // Each case only sets the views it names, and every other view keeps the state left by the
        // layout or by an earlier call. A reload that moves to another status therefore adds to
        // what was already shown. Codes with no case here, such as 3 and 6, change nothing.
        // Countdowns multiply the remaining time by 1000L, so the product is computed as a long;
        // for example, 3600 becomes 3,600,000.
        switch (data) {
            case 1:
                binding.textMsg1.setText("");
                // Status 1 starts a countdown with a message after it. It also shows the
                // applicant's images (adapter type 1) and reason, the cancel button and the bottom
                // bar.
                binding.countdownView.start(afterSalesDetailEntity.getReamin_time() * 1000L);
                binding.textMsg2.setText("");
                binding.textMsg3.setText("后卖家未处理，系统将自动通过");
                afterImgAdapter.setType(1);
                afterImgAdapter.setNewInstance(afterSalesDetailEntity.getImages());
                binding.shuoMing.setText(afterSalesDetailEntity.getReason());
                binding.shensuLine.setVisibility(View.VISIBLE);
                binding.timeLine.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Status 2 shows the refunded-amount row.
                binding.tuiMontyLine.setVisibility(View.VISIBLE);
                binding.tuiMonty.setText("￥" + afterSalesDetailEntity.getRefund());
                binding.view3.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Status 4 shows the reason field as a rejection reason, starts a countdown, hides
                // the return-address row and offers both cancel and platform intervention.
                binding.reson.setText("拒绝原因：" + afterSalesDetailEntity.getReason());
                binding.textMsg1.setText("请在");
                binding.countdownView.start(afterSalesDetailEntity.getReamin_time() * 1000L);
                binding.textMsg2.setText("");
                binding.textMsg3.setText("内处理，否则将自动撤销申请");
                binding.shouLine.setVisibility(View.GONE);
                binding.timeLine.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.jieru.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Status 5 shows the refund, the check time and the logo, and gives the status
                // text 26 dp of left padding, converted to pixels by dip2px.
                binding.tuiMontyLine.setVisibility(View.VISIBLE);
                binding.tuiMonty.setText("￥" + afterSalesDetailEntity.getRefund());
                binding.endDate.setText(afterSalesDetailEntity.getCheck_time());
                binding.checkDataLine.setVisibility(View.VISIBLE);
                binding.tuilogo.setVisibility(View.VISIBLE);
                binding.status.setPadding(dip2px(26), 0, 0, 0);
                break;
            case 7:
                // Status 7 shows only a message and hides the countdown entirely.
                binding.textMsg1.setText("未再规定时间内上传快递单号，退款已关闭");
                binding.countdownView.setVisibility(View.GONE);
                break;
            case 8:
                // Status 8 is the return stage. It shows the courier and tracking input, the check
                // date and the return contact and address from bill_reship, which must be present
                // here. Door pickup is hidden when isNull reports no pre-order id.
                binding.textMsg1.setText("请你在");
                binding.timeLine.setVisibility(View.VISIBLE);
                binding.countdownView.start(afterSalesDetailEntity.getReamin_time() * 1000L);
                binding.textMsg2.setText("");
                binding.textMsg3.setText("内寄回并上传快递单号");
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.selectShouLine.setVisibility(View.VISIBLE);
                binding.checkDataLine.setVisibility(View.VISIBLE);
                binding.endDate.setText(afterSalesDetailEntity.getCheck_time());
                if (isNull(afterSalesDetailEntity.getPre_order_id())) {
                    binding.shangmenText.setVisibility(View.GONE);
                    binding.shangmen.setVisibility(View.GONE);
                }
                binding.shouName.setText(afterSalesDetailEntity.getBill_reship().getReship_link_username() + " " + afterSalesDetailEntity.getBill_reship().getReship_link_mobile());
                binding.shouAddress.setText(afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());
                break;
            case 9:
                // Status 9 shows an already submitted tracking number. The fields are filled from
                // bill_reship and locked, and submit, scan, the courier selector and the bottom
                // bar are hidden.
                binding.editCode.setFocusable(false);
                binding.editCompany.setClickable(false);
                binding.submit.setVisibility(View.GONE);
                binding.kuaidisj.setVisibility(View.GONE);
                binding.scan.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
                binding.shouLine.setVisibility(View.VISIBLE);
                binding.selectShouLine.setVisibility(View.GONE);
                binding.checkDataLine.setVisibility(View.VISIBLE);
                binding.endDate.setText(afterSalesDetailEntity.getCheck_time());
                binding.editCode.setText(afterSalesDetailEntity.getBill_reship().getLogi_no());
                binding.editCompany.setText(afterSalesDetailEntity.getBill_reship().getLogi_code_name());
                binding.shouName.setText(afterSalesDetailEntity.getBill_reship().getReship_link_username() + " " + afterSalesDetailEntity.getBill_reship().getReship_link_mobile());
                binding.shouAddress.setText(afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());
                break;
            case 10:
                // Status 10 starts a countdown, makes both input fields non-focusable and hides
                // submit.
                binding.textMsg1.setText("若");
                binding.countdownView.start(afterSalesDetailEntity.getReamin_time() * 1000L);
                binding.textMsg2.setText("");
                binding.textMsg3.setText("内商家未确认收货，系统将自动退款给你");
                binding.editCode.setFocusable(false);
                binding.editCompany.setFocusable(false);
                binding.submit.setVisibility(View.GONE);
                break;
            case 11:
                // Status 11 shows the same read-only tracking view as status 9, plus a rejection
                // memo from bill_reship, a countdown, and the cancel and intervention buttons.
                binding.reson.setText("拒收原因：" + afterSalesDetailEntity.getBill_reship().getMemo());
                binding.textMsg1.setText("请在");
                binding.countdownView.start(afterSalesDetailEntity.getReamin_time() * 1000L);
                binding.textMsg2.setText("");
                binding.textMsg3.setText("内处理，否则将自动撤销申请");
                binding.bottomLine.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.jieru.setVisibility(View.VISIBLE);
                binding.editCode.setFocusable(false);
                binding.editCompany.setClickable(false);
                binding.submit.setVisibility(View.GONE);
                binding.kuaidisj.setVisibility(View.GONE);
                binding.scan.setVisibility(View.GONE);
                binding.shouLine.setVisibility(View.VISIBLE);
                binding.checkDataLine.setVisibility(View.VISIBLE);
                binding.endDate.setText(afterSalesDetailEntity.getCheck_time());
                binding.editCode.setText(afterSalesDetailEntity.getBill_reship().getLogi_no());
                binding.editCompany.setText(afterSalesDetailEntity.getBill_reship().getLogi_code_name());
                binding.shouName.setText(afterSalesDetailEntity.getBill_reship().getReship_link_username() + " " + afterSalesDetailEntity.getBill_reship().getReship_link_mobile());
                binding.shouAddress.setText(afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());
                break;

            case 12:
                // Statuses 12 and 13 show images (adapter type 2) and the reason from the
                // intervention object, which must be present; status 13 also shows its remark and
                // the check date.
                afterImgAdapter.setType(2);
                binding.shensuText.setText("申诉说明");
                afterImgAdapter.setNewInstance(afterSalesDetailEntity.getIntervention().getImages());
                binding.shuoMing.setText(afterSalesDetailEntity.getIntervention().getReason());
                binding.shensuLine.setVisibility(View.VISIBLE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
                break;
            case 13:
                binding.reson.setText("拒绝原因：" + afterSalesDetailEntity.getIntervention().getRemark());
                afterImgAdapter.setType(2);
                binding.shensuText.setText("申诉说明");
                afterImgAdapter.setNewInstance(afterSalesDetailEntity.getIntervention().getImages());
                binding.shuoMing.setText(afterSalesDetailEntity.getIntervention().getReason());
                binding.shensuLine.setVisibility(View.VISIBLE);
                binding.endDate.setText(afterSalesDetailEntity.getCheck_time());
                binding.checkDataLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The OnClicks annotation routes the listed view ids to this method, which dispatches on the
     * clicked id; most branches read the loaded detail, so they need a finished load.
     */
    @OnClicks({R.id.copy, R.id.submit, R.id.editCompany, R.id.insureText, R.id.jieru, R.id.orderCopy, R.id.jihui, R.id.scan, R.id.shangmen, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                // The four parts are joined with no separator between them.
                copy(afterSalesDetailEntity.getBill_reship().getReship_link_username() + afterSalesDetailEntity.getBill_reship().getReship_link_mobile() + afterSalesDetailEntity.getBill_reship().getReship_area() + afterSalesDetailEntity.getBill_reship().getReship_address());
                toast("复制成功");
                break;
            case R.id.insureText:
                // Opens a fixed article page in WebActivity.
                jump(WebActivity.class, new JumpParameter().put("url", "https://shop.example/h5/article?id=14"));
                break;
            case R.id.orderCopy:
                copy(afterSalesDetailEntity.getAftersales_id());
                toast("复制成功");
                break;
            case R.id.jieru:
                // The intervention screen receives the after-sales id and the goods list currently
                // held by the adapter.
                JumpParameter jumpParameter = new JumpParameter();
                jumpParameter.put("orderId", afterSalesDetailEntity.getAftersales_id());
                jumpParameter.put("data", goodsOrderChildAdapter.getData());
                jump(PlatformInterventionActivity.class, jumpParameter);
                break;
            case R.id.jihui:
                // The return-shipping screen receives the whole loaded detail entity.
                jump(AfterOrderExpressActivity.class, new JumpParameter().put("data", afterSalesDetailEntity));
                break;
            case R.id.submit:
                setAddress();
                break;
            case R.id.editCompany:
                // The first tap fetches the courier list, and its callback opens the dialog. Later
                // taps reuse the cached list without another request.
                if (list == null) {
                    getKuaiDi();
                } else {
                    setCompanyDialog();
                }
                break;
            case R.id.scan:
                // Asks for camera permission and starts the scanner only when every requested
                // permission is granted. The scanned text comes back through onActivityResult.
                XXPermissions.with(me)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    Intent intent = new Intent(me, ScanActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                }
                            }
                        });
                break;
            case R.id.shangmen:
                shangmen();
                break;
            case R.id.cancel:
                confirmmDialog.show();
                break;
        }
    }

    private void setAddress() {
        // Both fields must be non-empty before anything is sent. The request sends kuaidiCode,
        // which only the courier dialog sets, not the text shown in editCompany.
        if (isNull(binding.editCode.getText().toString())) {
            toast("请输入快递单号");
            return;
        }
        if (isNull(binding.editCompany.getText().toString())) {
            toast("请输入快递公司");
            return;
        }
        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method", "order.sendreship")
                .params("logi_no", binding.editCode.getText().toString())
                .params("logi_code", kuaidiCode)
                .params("reship_id", afterSalesDetailEntity.getBill_reship().getReship_id())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // Reloading after success lets setStatus show the layout for the status
                        // the server now reports.
                        getData();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the intervention or return-shipping screens
        // shows the current status.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data counts; the scanned text replaces whatever is in the
        // tracking-number field.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = CameraScan.parseScanResult(data);
                binding.editCode.setText(result);
            }
        }
    }

    private void cancle() {
        // Cancels the request identified by orderId.
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api.html")
                .params("method", "order.aftersalesCancel")
                .params("aftersales_id", orderId)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        toast(response.body().msg);
                        // The server message is always shown, but the screen closes only when the
                        // response status is true; otherwise the user stays on the detail.
                        if (response.body().status) finish();
                    }
                });
    }

    private void shangmen() {
        // A wait dialog covers the request; onSuccess dismisses it before opening the returned
        // authed_url in WebActivity.
        WaitDialog.show("");
        OkGo.<JddResponse<ShangmenEntity>>post("https://shop.example/api.html")
                .params("method", "order.sendReshipDoor")
                .params("reship_id", afterSalesDetailEntity.getBill_reship().getReship_id())
                .execute(new JsonCallback<JddResponse<ShangmenEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ShangmenEntity>> response) {
                        WaitDialog.dismiss();
                        jump(WebActivity.class, new JumpParameter().put("url", response.body().data.getAuthed_url()));
                    }
                });
    }

    private void getKuaiDi() {
        // Fetches the courier list, caches it in list for later taps, then opens the picker.
        OkGo.<JddResponse<List<KDCompanyListEntity>>>post("https://shop.example/api.html")
                .params("method", "order.logisticsList")
                .execute(new JsonCallback<JddResponse<List<KDCompanyListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<KDCompanyListEntity>>> response) {
                        list = response.body().data;
                        setCompanyDialog();
                    }
                });
    }

    /**
     * Cached courier list, null until the first fetch; kuaidi and kuaidiCode hold the name and
     * code of the latest pick.
     */
    private List<KDCompanyListEntity> list;
    private String kuaidi, kuaidiCode;

    private void setCompanyDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_sex) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when the dialog has one.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup viewGroup = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    viewGroup.removeView(dialog.getDialogImpl().imgTab);
                }
                OptionWheelLayout optionPickerView = v.findViewById(R.id.wheel_option);
                // The wheel shows the cached courier entries, so wheel positions match indexes
                // into list.
                optionPickerView.setData(list);
                TextView cancle = v.findViewById(R.id.cancel);
                TextView title = v.findViewById(R.id.title);
                TextView submit = v.findViewById(R.id.submit);
                title.setText("选择快递公司");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the entry at the wheel's current position, so the preselected
                        // entry can be confirmed without scrolling.
                        if (list != null && !list.isEmpty()) {
                            int position = optionPickerView.getWheelView().getCurrentPosition();
                            kuaidi = list.get(position).getLogi_name();
                            kuaidiCode = list.get(position).getLogi_code();
                        }
                        // When the list is empty, the field gets the previous pick, which is null
                        // before the first one.
                        binding.editCompany.setText(kuaidi);
                        dialog.dismiss();
                    }
                });
                // Scrolling the wheel updates the pick at once. The submit button also re-reads
                // the current position, so both paths leave the same values.
                optionPickerView.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        kuaidi = list.get(position).getLogi_name();
                        kuaidiCode = list.get(position).getLogi_code();
                    }
                });

            }
        }).setAllowInterceptTouch(false).show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. When a navigation bar exists, the bottom bar's bottom margin
        // is set to whatever getSceenHeight returns, so repeated calls assign the same value.
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomLine.getLayoutParams();
            params.bottomMargin = getSceenHeight();
            binding.bottomLine.setLayoutParams(params);
        }
    }
}
