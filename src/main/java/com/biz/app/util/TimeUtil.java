/*
 * Formats millisecond timestamps with a pattern and parses strings back to milliseconds, always in
 * the China locale.
 */
package com.biz.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析，时间为毫秒
 */
public class TimeUtil {

    public static String format(long time, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String format(String time, String pattern) {
        // A non-numeric string becomes 0, so it formats as the epoch in the default time zone.
        return format(Utils.getLong(time), pattern);
    }

    /**
     * 按格式解析时间，失败时返回 0
     */
    public static long parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // A result of 0 can't be told apart from a real epoch time.
            return 0;
        }
    }
}
