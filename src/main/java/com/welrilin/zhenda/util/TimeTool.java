/*
 * Chooses a message-time format by comparing the calendar year, then the day of year, of now and
 * of the given time, in the default time zone.
 */
package com.welrilin.zhenda.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message list times: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" earlier this year and
 * "yyyy-MM-dd" before that.
 */
public class TimeTool {

    /**
     * @param time timestamp text in milliseconds (10-digit second values are accepted too)
     */
    public static String getDetailTime(String time, Context context) {
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (Exception e) {
            return time == null ? "" : time;
        }
        // Values below 100000000000 are taken as seconds: 1700000000 becomes 1700000000000 ms,
        // while millisecond values from 1973 on are left as they are.
        if (millis < 100000000000L) {
            millis *= 1000;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // A time later in the current year gives a negative count, so it also shows as HH:mm.
        if (days <= 0) {
            return hm;
        } else if (days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }
}
