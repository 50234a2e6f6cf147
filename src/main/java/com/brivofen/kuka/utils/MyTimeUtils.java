package com.brivofen.kuka.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {
    /**
     * A millisecond time as "yyyy-MM-dd" in the device's time zone.
     */
    public static String getDate(long time) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Locale.CHINA fixes
        // the digits but not the time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Minutes as days, hours and minutes; leading zero units are left out, minutes always shown:
     * 1500 gives "1天1小时0分钟", 90 gives "1小时30分钟", 0 gives "0分钟".
     */
    public static String convertMinutesToDaysHoursMinutes(int minutes) {
        // Negative input drops the hour unit. -90 gives hours -1 and minutes -30, which prints
        // "-30分钟".
        int days = minutes / (24 * 60);
        // Hours within the day. For 1500, 1500 % 1440 = 60, which gives 1.
        int hours = minutes % (24 * 60) / 60;
        int mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(mins).append("分钟").toString();
    }
}
