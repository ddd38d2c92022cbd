/*
 * Stand-in for the video-player library's GSYVideoManager: the one shared playback slot. Only one
 * player plays at a time; this stand-in decodes nothing.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private GSYVideoView listener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Pauses the player in the slot. */
    public static void onPause() {
        GSYVideoView current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Resumes the player in the slot; seek asks it to continue from where it paused. */
    public static void onResume(boolean seek) {
        GSYVideoView current = instance().listener;
        if (current != null) {
            current.onVideoResume(seek);
        }
    }

    public static void onResume() {
        onResume(true);
    }

    /** Stops the player in the slot and empties it; play tag and position stay. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView current = manager.listener;
        manager.listener = null;
        if (current != null) {
            current.onCompletion();
        }
    }

    /** The player now in the slot, or null. */
    public GSYVideoView listener() {
        return listener;
    }

    /** Puts a player (or null) in the slot. */
    public void setListener(GSYVideoView player) {
        listener = player;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    /** Position (e.g. list row) of the last player started; -22 before any. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /**
     * Only stored here, while the library also mutes or unmutes the player that is running.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
