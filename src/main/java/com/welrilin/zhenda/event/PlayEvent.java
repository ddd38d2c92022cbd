/*
 * Event object bundling three ints set together by the constructor, so a subscriber gets the type
 * and both tab indexes in one message.
 */
package com.welrilin.zhenda.event;

/**
 * Switches video playback: type with the selected big and small tab.
 */
public class PlayEvent {
    private int type;
    /**
     * big and small are indexes as given; no bounds are checked here.
     */
    private int big;
    private int small;

    public PlayEvent(int type, int big, int small) {
        this.type = type;
        this.big = big;
        this.small = small;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBig() {
        return big;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public int getSmall() {
        return small;
    }

    public void setSmall(int small) {
        this.small = small;
    }
}
