/*
 * Both constructors leave type at 0, so new TabEvent(3) is a type 0 event with msg 3; any other
 * type needs setType after construction.
 */
package com.welrilin.zhenda.event;

/**
 * Type 0 carries the page style in msg; other types ask the main screen to refresh the cart badge.
 */
public class TabEvent {
    private int type;
    private int msg;

    public TabEvent() {
    }

    public TabEvent(int msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
