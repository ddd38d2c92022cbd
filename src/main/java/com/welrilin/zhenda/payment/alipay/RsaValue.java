/*
 * Holds merchant Alipay identifiers and maps an int code to the RSA private key that Payment.sign
 * uses.
 */
package com.welrilin.zhenda.payment.alipay;

/**
 * 阿里支付的需要的密匙,加密信息
 */
public class RsaValue {
    /**
     * 商户PID
     */
    public static final String BOTPY_PARTNER = "";
    /**
     * 商户收款账号
     */
    public static final String BOTPY_SELLER = "";
    /**
     * 商户私钥
     */
    private static final String BOTPY_RSA_PRIVATE = "";

    /**
     * 阿里加密信息的值
     */
    public static final int BOTPY = 1;

    /**
     * 调用私钥的方法
     *
     * @param rsaValue 加密密匙对应的值
     */
    public static String getRsaPrivate(int rsaValue) {
        // Only BOTPY (1) maps to a key; every other code returns null.
        switch (rsaValue) {
            case BOTPY:
                return BOTPY_RSA_PRIVATE;
            default:
                return null;
        }
    }
}
