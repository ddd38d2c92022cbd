/*
 * One address with an id, contact details, area and a default flag. It is Serializable so it can
 * be sent back whole, and all its fields are String or int, which serialize directly.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * A shipping address; handed back to the order screen through a JumpParameter.
 */
public class OrderAddressEntity implements Serializable {
    /**
     * id reads 0 when unset, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String name;
    private String mobile;
    /**
     * area_id and area_name are stored separately, and nothing keeps them in step.
     */
    private int area_id;
    private String area_name;
    private String address;
    /**
     * is_def is an int flag, not a boolean; it reads 0 when unset.
     */
    private int is_def;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }
}
