/*
 * Event holding one boolean set by the constructor and read through isRefresh.
 */
package com.welrilin.zhenda.event;

/**
 * Asks the video list to refresh, such as after login.
 */
public class VideoEvent {
    private boolean refresh;

    public VideoEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
