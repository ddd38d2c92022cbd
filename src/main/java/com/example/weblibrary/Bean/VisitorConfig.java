/*
 * Write-only visitor record: twelve String fields with setters and no getters, so values leave the
 * object only through serialization of the private fields. Each setter stores its argument
 * unchanged, and unset fields stay null.
 */
package com.example.weblibrary.Bean;

/**
 * 访客信息，由 VisitorConfigManager 以 Gson 转成 JSON 交给页面
 */
public class VisitorConfig {
    private String arg;
    private String visitorId;
    private String name;
    private String phone;
    private String email;
    private String qq;
    private String wechat;
    private String company;
    private String address;
    private String notes;
    /**
     * u_cust_id and custom_info keep their underscores; under Gson's default naming these exact
     * names are the keys the page sees.
     */
    private String u_cust_id;
    /**
     * This is one string, so any structured data has to be turned into text before setCustom_info.
     */
    private String custom_info;

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setU_cust_id(String u_cust_id) {
        this.u_cust_id = u_cust_id;
    }

    public void setCustom_info(String custom_info) {
        this.custom_info = custom_info;
    }
}
