/*
 * Stand-in for the video-player library's VideoAllCallBack: a player's events. Each gets the
 * player's url and, as objects, its title followed by the player.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface also has events such as onAutoComplete and onPlayError, and this stub
 * has neither.
 */
public interface VideoAllCallBack {
    /** Playback was asked for and is getting ready. */
    void onStartPrepared(String url, Object... objects);

    /** Ready: playback runs from here. */
    void onPrepared(String url, Object... objects);

    /** The start button was tapped to begin playback. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button was tapped to pause. */
    void onClickStop(String url, Object... objects);

    /** The start button was tapped to resume. */
    void onClickResume(String url, Object... objects);

    /** The player was released back to its idle state. */
    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
