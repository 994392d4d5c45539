/*
 * Computes the difference between two millisecond timestamps in several units, each built from the
 * next finer one. Also formats a length in milliseconds as a count in a single unit with a Chinese
 * label.
 */
package com.common.utils;

public class TimeUtils
{

    /**
     * 时间差（毫秒）
     */
    public static long getDurationForMillisecond(long dateBefore, long dateAfter)
    {
        // The result is negative when dateAfter is earlier than dateBefore.
        long duration = dateAfter - dateBefore;
        return duration;
    }

    /**
     * 时间差（秒）
     */
    public static long getDurationForSecond(long dateBefore, long dateAfter)
    {
        // Integer division truncates toward zero: 1999 ms gives 1 s, and -1999 gives -1.
        long duration = getDurationForMillisecond(dateBefore, dateAfter) / 1000;
        return duration;
    }

    /**
     * 时间差（分钟）
     */
    public static long getDurationForMinute(long dateBefore, long dateAfter)
    {
        long duration = getDurationForSecond(dateBefore, dateAfter) / 60;
        return duration;
    }

    /**
     * 时间差（小时）
     */
    public static float getDurationForHour(long dateBefore, long dateAfter)
    {
        // Hours are whole minutes divided by 60 as a float, so 90 minutes gives 1.5, while seconds
        // below a full minute are already lost.
        float duration = (float) getDurationForMinute(dateBefore, dateAfter) / 60;
        return duration;
    }

    /**
     * 毫秒转文字描述，如“3天”
     */
    public static String getTimeForStr(Long timeMillis)
    {
        // The thresholds are strict: exactly 86,400,000 ms falls to the hour branch and gives
        // "24小时", and 1000 ms or less returns "0分钟".
        if (timeMillis > 1000 * 60 * 60 * 24)
        {
            return timeMillis / (1000 * 60 * 60 * 24) + "天";
        } else if (timeMillis > 1000 * 60 * 60)
        {
            return timeMillis / (1000 * 60 * 60) + "小时";
        } else if (timeMillis > 1000 * 60)
        {
            return timeMillis / (1000 * 60) + "分钟";
        } else if (timeMillis > 1000)
        {
            return timeMillis / (1000) + "秒钟";
        }

        return "0分钟";

    }

}
