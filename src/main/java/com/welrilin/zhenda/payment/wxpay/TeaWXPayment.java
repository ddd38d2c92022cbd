/*
 * Keeps one shared instance and the Activity last given to getInstance, which toWxPay uses both
 * for WeChat's API and for the toast. Call getInstance with the current screen right before
 * toWxPay, because each call replaces the stored Activity for every holder of the instance.
 */
package com.welrilin.zhenda.payment.wxpay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to WeChat Pay. The outcome does not come back here: OrderPayActivity asks
 * the server for the order's status when it resumes.
 */
public class TeaWXPayment {
    /**
     * Which screen started the payment (1: order payment), for whoever handles WeChat's answer.
     */
    public static int type;
    private static TeaWXPayment payment;
    private static Activity context;

    private TeaWXPayment() {
    }

    public static TeaWXPayment getInstance(Activity context) {
        TeaWXPayment.context = context;
        // The lock makes sure only one instance is created even if two threads ask at once; the
        // context is set before the lock, outside it.
        synchronized (TeaWXPayment.class) {
            if (payment == null) {
                payment = new TeaWXPayment();
            }
        }
        return payment;
    }

    /**
     * Opens WeChat to pay the order the server prepaid.
     *
     * @return whether the request reached WeChat; false when WeChat is not installed
     */
    public boolean toWxPay(String appId, String partnerId, String prepayId, String packageValue,
                           String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // When WeChat is missing, nothing is registered or sent; the user gets a toast instead.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // true means only that WeChat took the request, not that the order was paid.
        return api.sendReq(req);
    }
}
