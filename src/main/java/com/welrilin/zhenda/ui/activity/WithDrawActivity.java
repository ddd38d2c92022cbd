/*
 * Lets the user withdraw balance to a bank card. Three requests fill the screen's state: the
 * default card is loaded once in setEvent, and the balance and fee settings are loaded in every
 * onResume. A text watcher enables the submit button only when the entered amount parses and does
 * not exceed the balance. Tapping the button shows a confirmation with the fee rate and the net
 * amount. Confirming calls cash(), which posts the card id and amount and closes the screen on
 * success.
 */
package com.welrilin.zhenda.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityWithDrawBinding;
import com.welrilin.zhenda.entity.BankEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;

/**
 * 提现
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithDrawActivity extends BActivity<ActivityWithDrawBinding> {
    /**
     * Selected card; while it is null, cash() refuses to send a request.
     */
    private BankEntity entity;
    /**
     * Sent as "cardId"; it stays 0 until a default card loads or a card is picked.
     */
    private int cardId = 0;
    /**
     * Parsed from the user.info balance; until that arrives it is 0, so any positive amount
     * disables the button.
     */
    private double balanced;//余额

    /**
     * Fee settings from getDefultSetting; the submit button does nothing while this is still null.
     */
    SettingEntity settingEntity;

    @OnClicks({R.id.bankselect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankselect:
                // Opens the card list with "bank" set to true; a returned "sdata" card replaces
                // the current one, and a null result keeps it.
                jump(BankActivity.class, new JumpParameter().put("bank", true), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            entity = (BankEntity) jumpParameter.get("sdata");
                            if (entity != null) {
                                cardId = entity.getId();
                                binding.bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
                            }
                        }
                    }
                });
                break;
            case R.id.btn:
                String money = binding.edit.getText().toString();
                // Empty input or settings that have not loaded yet make the tap end silently.
                if (isNull(money) || settingEntity == null) {
                    return;
                } else {
                    double moneys = Double.parseDouble(money);
                    // The net amount is the gross amount minus rate percent of it. With a rate
                    // that converts to 0.6 and an input of 100, this gives 100 − 0.6 × 0.01 × 100
                    // = 99.4, shown as "99.40". The entered gross amount is what the dialog
                    // reports as deducted.
                    double finalRealMoney = moneys - todouble(settingEntity.getTocash_money_rate()) * 0.01 * moneys;
                    MessageDialog.show("提示",
                            "此次提现费率是" + settingEntity.getTocash_money_rate()
                                    + "%，提现到账金额" + String.format("%.2f", finalRealMoney) + "元,佣金扣除"
                                    + binding.edit.getText().toString() + "元",
                            "确定", "取消 ").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            cash();
                            return false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("提现");

        binding.edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or text that does not parse (such as "." alone) disables the button.
                // With a balance of 50, typing "60" disables it and shows the overstep warning,
                // while "50" hides the warning and enables it.
                if (!isNull(s.toString())) {
                    double amount;
                    try {
                        amount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        setBtnStatus(binding.btn, false);
                        return;
                    }
                    if (amount > balanced) {
                        setBtnStatus(binding.btn, false);
                        binding.overstep.setVisibility(View.VISIBLE);
                    } else {
                        binding.overstep.setVisibility(View.GONE);
                        setBtnStatus(binding.btn, true);
                    }
                } else {
                    setBtnStatus(binding.btn, false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The default card is fetched once here, while the balance and settings are refreshed in
        // onResume, for example after returning from the card list.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBalance();
        getDefultSetting();
    }

    private void getData() {
        OkGo.<JddResponse<BankEntity>>post("https://backend.example/api.html")
                .params("method", "user.getdefaultbankcard")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            if (entity != null) {
                                binding.bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
                                cardId = entity.getId();
                            } else {
                                // With a successful status but no card, entity becomes null, so
                                // cash() will ask the user to choose a card.
                                binding.bank.setText("添加银行卡");
                            }
                        }
                    }
                });
    }

    private void cash() {
        // Reached from the confirmation dialog; without a card, no request is sent.
        if (entity == null) {
            toast("请选择银行卡");
            return;
        }
        WaitDialog.show(me, "");
        // The amount is read before the field is cleared; clearing it runs the watcher, which
        // disables the button again.
        String money = binding.edit.getText().toString();
        binding.edit.setText("");
        OkGo.<JddResponse<BankEntity>>post("https://backend.example/api.html")
                .params("method", "user.cash")
                .params("token", getToken())
                .params("cardId", cardId)
                .params("money", money)
                .execute(new JsonCallback<JddResponse<BankEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        WaitDialog.dismiss();
                        // The server's message is shown in either case, but only a successful
                        // status closes the screen.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    private void getDefultSetting() {
        // A GET whose plain-string body is parsed with the shared Gson instance into
        // SettingEntity. The result fills the minimum-amount and fee-rate hint.
        OkGo.<String>get("https://backend.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        binding.low.setText("最低提现金额" + settingEntity.getTocash_money_low() + "元（收取"+ settingEntity.getTocash_money_rate() + "%服务费）");
                    }
                });
    }

    private void getBalance() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://backend.example/api.html")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // Null data leaves the shown balance and balanced unchanged; the status
                        // flag is not checked here.
                        if (response.body().data == null) {
                            return;
                        }
                        binding.balance.setText("¥"+response.body().data.getBalance());
                        // The watcher reads balanced only when the text changes, so an amount
                        // typed before this arrives is not checked again until it is edited.
                        balanced = todouble(response.body().data.getBalance());
                    }
                });
    }
}
