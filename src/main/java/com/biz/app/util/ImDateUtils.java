/*
 * Formats message times relative to now, and decides whether consecutive messages are close enough
 * to share one time label.
 */
package com.biz.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息的时间显示
 */
public class ImDateUtils {
    /**
     * 两条消息相隔不超过 30 秒时只显示一次时间
     */
    private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

    /**
     * 今天: HH:mm; 昨天: 昨天 HH:mm; 今年: M月d日 HH:mm; 更早: yyyy年M月d日 HH:mm
     */
    public static String getTimestampString(Date messageDate) {
        Calendar message = Calendar.getInstance();
        message.setTime(messageDate);
        Calendar now = Calendar.getInstance();
        String pattern;
        // Cases are checked newest first: today, yesterday, this year, older. A message from the
        // last day of the previous year, read on the first day of a year, falls in the yesterday
        // case because Calendar rolls the year back.
        if (isSameDay(message, now)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (isSameDay(message, yesterday)) {
                pattern = "昨天 HH:mm";
            } else if (message.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        // A new SimpleDateFormat with Locale.CHINA is built per call and uses the device's default
        // time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(messageDate);
    }

    /**
     * 两个时间是否足够接近(不必再显示时间)
     */
    public static boolean isCloseEnough(long time1, long time2) {
        // The check is strictly less: messages exactly 30000 ms apart are not close enough.
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
