/*
 * Event object sent to the goods page; its only state is the int type, fixed by the constructor
 * and changeable through setType.
 */
package com.welrilin.zhenda.event;

/**
 * Tells the goods page video to resume (type 1) or pause (other types).
 */
public class GoodsPlayEvent {
    private int type;

    public GoodsPlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
