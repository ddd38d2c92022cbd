/*
 * Plain Serializable holder for one shipment, built only from strings so it serializes as is.
 * GoodsOrderDetailEntity keeps a list of these in its delivery field, so one order can show
 * several shipments.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * One shipment of an order: carrier name and code, tracking number and ship time.
 */
public class DeliveryEntity implements Serializable {
    private String logi_name;
    private String logi_code;
    private String logi_no;
    /**
     * ctime is kept as text and never parsed here, so its format is whatever the source supplies.
     */
    private String ctime;

    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }

    public String getLogi_code() {
        return logi_code;
    }

    public void setLogi_code(String logi_code) {
        this.logi_code = logi_code;
    }

    public String getLogi_no() {
        return logi_no;
    }

    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
