/*
 * Carries one pay reply, from which a caller picks the fields for the chosen channel. For WeChat,
 * appid, partnerid, prepayid, packageX, noncestr, timestamp and sign line up, in that order, with
 * the arguments of TeaWXPayment.toWxPay. The other fields stay null for channels that don't send
 * them.
 */
package com.welrilin.zhenda.entity;

/**
 * Reply of the pay call: WeChat pay fields, or the Alipay order string / union-pay number.
 */
public class WxPayTypeEntity {
    /**
     * payment_id is not one of toWxPay's arguments.
     */
    private String payment_id;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageX because package is a Java keyword; it supplies toWxPay's packageValue.
     */
    private String packageX;
    private String noncestr;
    /**
     * Kept as text, matching the String timeStamp field of WeChat's PayReq that it fills.
     */
    private String timestamp;
    /**
     * Passed to toWxPay as it is, without being changed or checked here.
     */
    private String sign;
    private String data;
    private String prePayTn;
    private String wx_source_id;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPrePayTn() {
        return prePayTn;
    }

    public void setPrePayTn(String prePayTn) {
        this.prePayTn = prePayTn;
    }

    public String getWx_source_id() {
        return wx_source_id;
    }

    public void setWx_source_id(String wx_source_id) {
        this.wx_source_id = wx_source_id;
    }
}
