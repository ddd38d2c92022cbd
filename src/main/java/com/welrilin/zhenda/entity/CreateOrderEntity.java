/*
 * Carries the identifiers, amount and payment flags of one new order. It is Serializable so the
 * whole object can be passed by value between screens, and its fields are only String or int,
 * which serialize with no extra work.
 */
package com.welrilin.zhenda.entity;

import java.io.Serializable;

/**
 * A created order awaiting payment; handed to the pay screen through a JumpParameter.
 */
public class CreateOrderEntity implements Serializable {
    private String order_id;
    /**
     * The amount is text; parse it before totalling or comparing.
     */
    private String order_amount;
    private String user_id;
    /**
     * pay_status and payment_type default to 0 when not set; their meanings are not defined here.
     */
    private int pay_status;
    private int payment_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }
}
