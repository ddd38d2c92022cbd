/*
 * Singleton counterpart to Payment that takes an already built payInfo string instead of building
 * and signing an order itself. Like Payment, every getInstance call overwrites the static Activity
 * and Handler. toAliPay starts a new background thread on each call.
 */
package com.welrilin.zhenda.payment.alipay;

import android.app.Activity;
import android.os.Handler;

public class TeaAliPayment {
    public static final int SDK_PAY_FLAG = 1;
    private static TeaAliPayment pament;
    private static Handler sHandler;
    private static Activity context;

    private TeaAliPayment() {
    }

    /**
     * Creation is guarded by the class lock, but the static fields are reassigned outside it on
     * every call.
     */
    public static TeaAliPayment getInstance(Activity context, Handler handle) {
        TeaAliPayment.context = context;
        TeaAliPayment.sHandler = handle;
        synchronized (TeaAliPayment.class) {
            if (pament == null) {
                pament = new TeaAliPayment();
            }
        }
        return pament;
    }


    public void toAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        // A fresh thread is started per call and is never joined or reused, so toAliPay returns
        // immediately.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
