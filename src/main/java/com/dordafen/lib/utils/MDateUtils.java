/*
 * Turns epoch milliseconds into date text: each public method hands one fixed pattern to format,
 * which builds a new SimpleDateFormat on every call, so no formatter instance is shared between
 * callers.
 */
package com.dordafen.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond times as text, in the device's time zone.
 */
public class MDateUtils {

    /**
     * Locale.CHINA fixes the formatting locale. The Chinese characters in the year-month pattern
     * are not pattern letters, so they print as they stand, e.g. 2019年03月.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 2019-03-08 */
    public static String longToStringDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** 2019-03-08 14:30 */
    public static String longToStringDate2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** 2019.03.08 */
    public static String longToStringDate4(long time) {
        return format("yyyy.MM.dd", time);
    }

    /** 03.08, the two ends of a course's period */
    public static String longToStringDate5(long time) {
        return format("MM.dd", time);
    }

    /** 2019/03/08 */
    public static String longToStringDate7(long time) {
        return format("yyyy/MM/dd", time);
    }

    /** 2019-03-08 14:30:00 */
    public static String longToStringDateYMD_HMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** 2019年03月 */
    public static String longToStringDateYEAR_MONTH(long time) {
        return format("yyyy年MM月", time);
    }
}
