/*
 * Stand-in for the video-player library's GSYVideoType: global rendering switches.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    private static boolean mediaCodec;

    private GSYVideoType() {
    }

    /** Turns hardware decoding off for players started afterwards. */
    public static void disableMediaCodec() {
        mediaCodec = false;
    }

    public static boolean isMediaCodec() {
        return mediaCodec;
    }
}
