/*
 * Builds and signs an Alipay order string. getOrderInfo joins quoted key="value" pairs in a fixed
 * order. sign RSA-signs that exact text with the private key chosen by an int code from RsaValue.
 * payOrder URL-encodes the signature and appends it with the sign type to make payInfo. The class
 * is a singleton whose Activity and Handler are static and are overwritten on every getInstance
 * call.
 */
package com.welrilin.zhenda.payment.alipay;

import android.app.Activity;
import android.os.Handler;

import com.welrilin.zhenda.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Payment {
    public static final int SDK_PAY_FLAG = 1;
    /**
     * The single shared instance, created lazily under the class lock.
     */
    private static Payment pament;
    private static Handler sHandler;
    private static Activity context;

    private Payment() {
    }

    /**
     * The context and handler are reassigned on every call, even when the instance already exists,
     * so the most recent caller's Activity is the one getOrderInfo reads for the app name.
     */
    public static Payment getInstance(Activity context, Handler handle) {
        Payment.context = context;
        Payment.sHandler = handle;
        synchronized (Payment.class) {
            if (pament == null) {
                pament = new Payment();
            }
        }
        return pament;
    }

    /**
     * create the order info. 创建订单信息
     */
    public void payOrder(String partner, String sellerId, int rsaValue, String orderId, String orderNum, String orderMoney, String orderName, String notifyUrl) {
        String orderInfo = getOrderInfo(partner, sellerId, orderId, orderNum, orderMoney, orderName, notifyUrl);
        // The signature is computed over orderInfo exactly as built; the later encoding touches
        // only the signature, so the signed text and the sent text stay the same.
        String sign = sign(orderInfo, rsaValue);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported in Java, so in practice the signature is always encoded.
            // If this branch did run, the raw signature would be kept.
            e.printStackTrace();
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 订单信息
     */
    public String getOrderInfo(String partner, String sellerId, String orderId, String orderNum, String orderMoney, String orderName, String notifyUrl) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + sellerId + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderNum + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + context.getResources().getString(R.string.app_name) + "-" + orderName + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + orderId + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + orderMoney + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间: 30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Values are wrapped in quotes but not escaped. orderNum goes into out_trade_no and
        // orderId into body, giving for example
        // partner="P"&seller_id="S"&out_trade_no="N1"&subject="AppName-Tea"&body="42"&total_fee="9.90"&...
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     */
    public String sign(String content, int rsaValue) {
        // The key is looked up by code in RsaValue, and a code it does not know gives null as the
        // key.
        return SignUtils.sign(content, RsaValue.getRsaPrivate(rsaValue));
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
