/*
 * Event object whose single int is given at construction; there is no range check, so negative
 * counts pass through.
 */
package com.welrilin.zhenda.event;

/**
 * Carries the unread chat message count.
 */
public class MsgCountEvent {
    private int count;

    public MsgCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
