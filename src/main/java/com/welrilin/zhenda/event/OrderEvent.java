/*
 * Event naming one order by its id together with a type code; the constructor sets both, and both
 * can be changed later.
 */
package com.welrilin.zhenda.event;

/**
 * An order changed: type 2 means deleted, other types ask for a refresh.
 */
public class OrderEvent {
    /**
     * The id is not checked, so null passes through.
     */
    private String orderId;
    private int type;

    public OrderEvent(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
