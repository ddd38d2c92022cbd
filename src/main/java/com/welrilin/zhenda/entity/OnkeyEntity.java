/*
 * Holds a single mobile string, read and written unchanged; it is null until set.
 */
package com.welrilin.zhenda.entity;

/**
 * Mobile number found by the one-key login.
 */
public class OnkeyEntity {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
