/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): timestamp for signed requests.
 */
package com.rich.oauth.util;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * The current time in milliseconds since the epoch, as text.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
