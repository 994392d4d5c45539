/*
 * Turns epoch-millisecond times and Date objects into strings and parses strings back, creating a
 * new SimpleDateFormat with Locale.CHINA on every call. Failures are absorbed rather than thrown:
 * an empty time string formats as the epoch, unparseable input falls back to the current time, and
 * a null Long formats as "". The public pattern fields are ready-made values for the format
 * argument.
 */
package com.norralor.loulanreader.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 日期工具类
public class DateUtils {

    // 月-日
    public static String MMdd = "MM-dd";
    // 年-月-日 时:分
    public static String yyyyMMdd_HH_mm = "yyyy-MM-dd HH:mm";
    // 年-月-日 时:分:秒
    public static String yyyyMMdd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式化时间
     */
    public static String formatTime(String format, long time) {
        // A new formatter per call means no formatter instance is shared between threads.
        SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
        String words = formatHandler.format(time);
        return words;
    }



    public static String formatTime(String format, String time) {
        // The string is taken as milliseconds, with no seconds-to-millis scaling.
        return formatTime(format, time, false);
    }

    /**
     * 格式化时间，isAddThousand为true时将秒转为毫秒，解析失败时使用当前时间
     */
    public static String formatTime(String format, String time, boolean isAddThousand) {
        // Empty input formats millisecond 0, the epoch, shown in the device's default time zone.
        if (CheckUtils.checkEmpty(time)) {
            SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
            String words = formatHandler.format(0);
            return words;
        }
        try {
            long millis = Long.parseLong(time);
            if (isAddThousand) {
                // Converts seconds to milliseconds, for example "1600000000" becomes
                // 1600000000000.
                millis = millis * 1000;
            }
            SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
            String words = formatHandler.format(millis);
            return words;
        } catch (Exception e) {
            // Non-numeric input such as "abc" yields the current time formatted with the requested
            // pattern.
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
            String words = formatHandler.format(millis);
            return words;
        }
    }

    /**
     * 格式化时间
     */
    public static String formatDate(String format, Date date) {
        SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
        String words = formatHandler.format(date);
        return words;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(String format, Long date) {
        // A null timestamp gives an empty string, and a formatting exception is printed and also
        // leaves "".
        if (date == null) {
            return "";
        }
        String words = "";
        try {
            SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
            words = formatHandler.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }


    /**
     * 解析日期
     */
    public static Date formatStringToDate(String format, String date) {
        SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
        // Set to now beforehand, so a ParseException returns the current date instead of failing.
        Date _date = new Date();
        try {
            _date = formatHandler.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _date;
    }

    /**
     * 解析日期为毫秒时间
     */
    public static long formatStringToTime(String format, String dateString) {
        SimpleDateFormat formatHandler = new SimpleDateFormat(format, Locale.CHINA);
        // Preset to now, so a parse failure returns the current time in milliseconds.
        long _date = System.currentTimeMillis();
        try {
            Date date = formatHandler.parse(dateString);
            if (date == null) {
                return System.currentTimeMillis();
            }
            _date = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _date;
    }

}
