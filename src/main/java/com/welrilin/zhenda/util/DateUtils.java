/*
 * Turns millisecond times into text with SimpleDateFormat in the China locale, building a new
 * formatter on every call. getYesToDay steps the current calendar back one day and reuses
 * getYearMonthDay.
 */
package com.welrilin.zhenda.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers; dates are "yyyy-MM-dd", the format the server uses for logistics times.
 */
public class DateUtils {

    /**
     * Formats a millisecond timestamp given as text as "yyyy-MM-dd HH:mm:ss"; text that isn't a
     * number is returned as it is.
     */
    public static String timeStamp2Date(String millis) {
        // Long.parseLong rejects decimals and surrounding spaces, and a null argument also throws
        // NumberFormatException, so null comes back as null.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String getYearMonthDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getYesToDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so on March 1 this gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return getYearMonthDay(calendar.getTimeInMillis());
    }
}
