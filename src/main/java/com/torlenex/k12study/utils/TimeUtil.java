/*
 * Formats millisecond timestamps and durations as numeric or Chinese text, and compares date
 * strings. Each method builds its own SimpleDateFormat, so the methods share no state and use the
 * default time zone; only getFormatTime fixes Locale.CHINA. The duration formatters split a count
 * of milliseconds into days, hours, minutes, seconds and milliseconds and print only the parts
 * above zero. dateDiff and getFormatTime catch parse errors and return a fixed value (0 and "").
 */
package com.torlenex.k12study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 传入毫秒值,比较时间
     */
    public static String timeCompareYMDHMinSFigure(String timestampString) {
        // Throws NumberFormatException if the string is not a whole number of milliseconds.
        long timestamp = Long.parseLong(timestampString);
        String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(timestamp));
        // Within the current calendar year the leading year and dash are cut off by substring from
        // index 5, leaving "MM-dd HH:mm"; other years keep the full form.
        if (currentYear.equals(date.substring(0, 4))) {
            return date.substring(5, date.length());
        } else {
            return date;
        }
    }

    /**
     * 中文时间  年月日
     */
    public static String timeYMDChinese(long timestamp) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(timestamp));
    }

    /**
     * 年月日 时分秒 格式化
     *
     * @param timestamp 毫秒值
     */
    public static String timeYMDHMinSFigure(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
                .format(new Date(timestamp));
    }

    /**
     * 年月日 格式化
     *
     * @param timestamp 毫秒值
     */
    public static String timeYMDFigure(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(timestamp));
    }

    /**
     * 毫秒数转时间格式
     */
    public static String formatTime(Long mss) {

        // SECOND is 60000 ms (one minute), MINUTE is 3600000 ms (one hour) and HOUR is 86400000 ms
        // (one day), so the day, hour and minute counts below come out in those units.
        Integer MILLISECOND = 1000;
        Integer SECOND = MILLISECOND * 60;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 24;
        // Each unit is taken from what the larger units leave; e.g. 90061001 gives 1 day, 1 hour,
        // 1 minute, 1 second and 1 ms, printed "1天1小时1分钟1秒1毫秒".
        Long days = mss / (HOUR);
        Long hours = (mss - days * HOUR) / (MINUTE);
        Long minutes = (mss - days * HOUR - hours * MINUTE) / (SECOND);
        Long seconds = (mss - days * HOUR - hours * MINUTE - minutes * SECOND) / MILLISECOND;
        Long milliseconds = mss - days * HOUR - hours * MINUTE
                - minutes * SECOND - seconds * MILLISECOND;

        StringBuffer sb = new StringBuffer();
        // Zero parts are omitted, so 0 or any negative input returns an empty string; a null input
        // fails on unboxing.
        if (days > 0) {
            sb.append(days + "天");
        }
        if (hours > 0) {
            sb.append(hours + "小时");
        }
        if (minutes > 0) {
            sb.append(minutes + "分钟");
        }
        if (seconds > 0) {
            sb.append(seconds + "秒");
        }
        if (milliseconds > 0) {
            sb.append(milliseconds + "毫秒");
        }
        return sb.toString();
    }

    /**
     * 毫秒数转时间格式
     */
    public static String formatTimeS(Long mss) {

        Integer MILLISECOND = 1000;
        Integer SECOND = MILLISECOND * 60;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 24;
        Long days = mss / (HOUR);
        Long hours = (mss - days * HOUR) / (MINUTE);
        Long minutes = (mss - days * HOUR - hours * MINUTE) / (SECOND);
        Long seconds = (mss - days * HOUR - hours * MINUTE - minutes * SECOND) / MILLISECOND;
        Long milliseconds = mss - days * HOUR - hours * MINUTE
                - minutes * SECOND - seconds * MILLISECOND;

        // Splits the same way as formatTime but never prints milliseconds, so inputs under 1000
        // give an empty string.
        StringBuffer sb = new StringBuffer();
        if (days > 0) {
            sb.append(days + "天");
        }
        if (hours > 0) {
            sb.append(hours + "小时");
        }
        if (minutes > 0) {
            sb.append(minutes + "分钟");
        }
        if (seconds > 0) {
            sb.append(seconds + "秒");
        }
        return sb.toString();
    }

    /**
     * 毫秒数转时间格式 只返回天数
     */
    public static String formatTimeToDay(Long mss) {

        Integer MILLISECOND = 1000;
        Integer SECOND = MILLISECOND * 60;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 24;
        // Whole days only, rounded down; anything under 86400000 ms yields "".
        Long days = mss / (HOUR);

        StringBuffer sb = new StringBuffer();
        if (days > 0) {
            sb.append(days + "天");
        }
        return sb.toString();
    }

    /**
     * 计算两个时间差，返回的是的类似时间差  DD
     *
     * @param startTime 比较时间1
     * @param endTime   比较时间2
     * @param format    时间格式
     */
    public static long dateDiff(String startTime, String endTime,
                                String format) {
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long day = 0;
        try {
            // Both strings must match format; a ParseException is caught and the method returns 0.
            long differenceValue = sd.parse(endTime).getTime()
                    - sd.parse(startTime).getTime();
            // Division truncates toward zero, so any difference strictly between minus one day and
            // plus one day gives day 0.
            day = differenceValue / (24 * 60 * 60 * 1000);
            long hour = (differenceValue % (24 * 60 * 60 * 1000))
                    / (60 * 60 * 1000);
            long minute = (differenceValue % (24 * 60 * 60 * 1000))
                    % (60 * 60 * 1000) / (60 * 1000);
            long second = ((differenceValue % (24 * 60 * 60 * 1000))
                    % (60 * 60 * 1000) % (60 * 1000)) / 1000;

            /**
             * 最小只能按天算， 所以 天数大于等于1 返回天数，
             * 小于1天的，返回1 天
             *
             */
            if (day >= 1L) {
                return day;
            } else if (day == 0) {
                return 1;
            } else {
                // Reached only when the end is at least one full day before the start; e.g. 2 days
                // earlier gives day -2 and returns 0, while 3 hours earlier gives day 0 and
                // returns 1.
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将"2012-01-01 12:00:00"格式的字符串转化成pattern的格式
     *
     * @param time    2012-01-01 12:00:00格式的字符串
     * @param pattern @example yyyy/MM/dd
     * @return pattern格式的字符串
     */
    public static String getFormatTime(String time, String pattern) {
        // Input must be in yyyy-MM-dd HH:mm:ss form; the same formatter is then switched to
        // pattern, so the output also uses Locale.CHINA.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            sdf.applyPattern(pattern);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input yields an empty string.
        return "";
    }

}
