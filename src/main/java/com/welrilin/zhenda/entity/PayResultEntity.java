/*
 * Wraps a single payment status code. A freshly created object reads 0, which is not the paid
 * value.
 */
package com.welrilin.zhenda.entity;

/**
 * Payment state of an order; pay_status 1 means paid.
 */
public class PayResultEntity {
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
