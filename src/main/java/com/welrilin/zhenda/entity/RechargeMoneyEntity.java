/*
 * Wraps a single trade_type string. An unset object holds a null trade_type and nothing else.
 */
package com.welrilin.zhenda.entity;

/**
 * Extra pay parameters, sent as JSON.
 */
public class RechargeMoneyEntity {
    private String trade_type;

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
