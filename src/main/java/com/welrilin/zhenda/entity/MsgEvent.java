/*
 * Event wrapper around one int payResult, set through the constructor or the setter; the
 * no-argument constructor leaves it 0.
 */
package com.welrilin.zhenda.entity;

public class MsgEvent {
    private int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public MsgEvent(int payResult) {
        this.payResult = payResult;
    }

    public MsgEvent() {

    }
}
