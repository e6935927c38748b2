/*
 * Formats and parses timestamps for message lists and chat screens. Most methods use shared static
 * SimpleDateFormat instances in the device's default time zone. getTimeType and getChatTime
 * compare a stamp with local midnight from getCurrentDateStamp to choose a today, yesterday or
 * older layout. Units differ between methods: some take milliseconds, some take seconds, and
 * getStampToTimeNew takes a digit string of any length.
 */
package com.valdator.mchatmessenger.util;

import android.text.TextUtils;

import com.valdator.mchatmessenger.R;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * msg show timeStamp transfer
 */

public class TimeUtils {
    private final static SimpleDateFormat ymd_Format = new SimpleDateFormat(
            "yyyy/MM/dd");
    private final static SimpleDateFormat hm_Format = new SimpleDateFormat(
            "HH:mm");
    private final static SimpleDateFormat date_ymdhm_Format = new SimpleDateFormat(
            "yyyy/MM/dd'T'HH:mm:ss'Z'");

    static {
        // Only getTimestamp uses this format, so only it reads its input as UTC.
        date_ymdhm_Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private final static SimpleDateFormat ymdhm_Format = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm");
    private final static SimpleDateFormat ymdhm_Formats = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm");

    private final static SimpleDateFormat md_Format = new SimpleDateFormat(
            "MM/dd");
    /**
     * Created lazily by getShowMsgTime, and the garbage collector may clear it under memory
     * pressure.
     */
    private static SoftReference<SimpleDateFormat> MSG_SHOW_FORMAT;

    private static SimpleDateFormat normal_format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * Formatting now as a date only and parsing it back gives local midnight today, returned in
     * epoch seconds; a parse failure returns 0.
     */
    private static int getCurrentDateStamp() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        String currentDate = ymd_Format.format(date);
        try {
            now = ymd_Format.parse(currentDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            now = 0;
        }
        return (int) (now / 1000);
    }

    /**
     * Takes milliseconds. Stamps after today's midnight, including future ones, show HH:mm.
     * Midnight itself and the 24 h before it show the yesterday string plus HH:mm; for example,
     * 3600 s before midnight gives 3600 < 86400, so yesterday. Older stamps show yyyy/MM/dd HH:mm.
     */
    public static String getTimeType(long Stamp) {
        int currentime = getCurrentDateStamp();
        Date date = new Date(Stamp);
        String Str = null;
        if (Stamp / 1000 > currentime) {
            Str = hm_Format.format(date);
        } else if (currentime - Stamp / 1000 < 24 * 60 * 60) {
            Str = LanguageUtils.getString(R.string.momentsActivity_vm_yesterday) + hm_Format.format(date);
        } else {
            Str = ymdhm_Format.format(date);
        }
        return Str;
    }

    /**
     * Takes seconds and uses the same cut-offs as getTimeType, but yesterday has no time and older
     * days show MM/dd with no year.
     */
    public static String getChatTime(int Stamp) {
        int currentime = getCurrentDateStamp();
        Date date = new Date((long) Stamp * 1000);
        String Str = null;
        if (Stamp > currentime) {
            Str = hm_Format.format(date);
        } else if (currentime - Stamp < 24 * 60 * 60) {
            Str = LanguageUtils.getString(R.string.momentsActivity_vm_yesterday);
        } else {
            Str = md_Format.format(date);
        }
        return Str;
    }

    /**
     * Returns epoch seconds. Any failure, including null input, falls back to the current time
     * minus 28800 seconds.
     */
    public static int getTimestamp(String format) {
        long timeStamp = 0;
        try {
            timeStamp = date_ymdhm_Format.parse(format).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            timeStamp = System.currentTimeMillis() / 1000 - 28800;
        }
        return (int) timeStamp;
    }

    public static String getStampToTime(long date) {
        Date d = new Date(date);
        String str = ymdhm_Formats.format(d);

        return str;
    }

    public static String getStampToTimeNew(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        } else {

            // Normalize to a 13-digit millisecond timestamp
            if (date.length() > 13) {
                // A 16-digit microsecond value loses its last three digits, and a 10-digit seconds
                // value gains three zeros.
                date = date.substring(0, 13);
            } else if (date.length() < 13) {
                StringBuilder padded = new StringBuilder(13);
                padded.append(date);
                while (padded.length() < 13) {
                    padded.append("0");
                }
                date = padded.toString();
            }

            String str = "";
            try {
                str = ymdhm_Formats.format(new Date(Long.valueOf(date)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }
    }

    /**
     * Takes seconds, while getStampToTime takes milliseconds.
     */
    public static String getStampToTimes(long date) {
        Date d = new Date(date * 1000);
        String str = ymdhm_Formats.format(d);

        return str;
    }

    public static String getNormalTimes(long date) {
        Date d = new Date(date);
        String str = normal_format.format(d);

        return str;
    }

    /**
     * Once a larger unit is nonzero, every smaller unit is printed, even 0: 90061 gives 1 day, 1
     * hour, 1 minute, 1 second, and 3600 gives 1 hour, 0 minutes, 0 seconds.
     */
    public static String secondToTime(long seconds) {

        long day = seconds / 86400;
        long hour = (seconds % 86400) / 3600;
        long minute = (seconds % 3600) / 60;
        seconds = (seconds % 60);

        String result = null;
        if (day > 0) {
            result = day + LanguageUtils.getString(R.string.day) + hour + LanguageUtils.getString(R.string.hour) + minute
                    + LanguageUtils.getString(R.string.minute) + seconds + LanguageUtils.getString(R.string.second);
        } else if (hour > 0) {
            result = hour + LanguageUtils.getString(R.string.hour) + minute + LanguageUtils.getString(R.string.minute) + seconds
                    + LanguageUtils.getString(R.string.second);
        } else if (minute > 0) {
            result = minute + LanguageUtils.getString(R.string.minute) + seconds + LanguageUtils.getString(R.string.second);
        } else {
            result = seconds + LanguageUtils.getString(R.string.second);
        }
        return result;
    }

    /**
     * 将Date类型转换成String
     */
    public static String dateToString(Date date, String style) {
        // A new formatter is built on each call, so any pattern works; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(style);
        return formatter.format(date);
    }

    /**
     * 把字符串转为指定格式
     */
    public static String strFormatDate(String str, String style) {
        String strDate = "";
        try {
            // Reads str as milliseconds, drops the fields style lacks, then formats the result;
            // any failure, such as non-numeric input, returns an empty string.
            strDate = dateToString(longToDate(Long.valueOf(str), style), style);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 将long型转换成Date型
     *
     * @throws ParseException
     */
    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        // Formatting and then parsing with the same pattern discards fields the pattern lacks, so
        // yyyy/MM/dd yields local midnight of that day.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数声明一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    /**
     * 将String型转换成Date
     *
     * @throws ParseException
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    public static String getShowMsgTime(long msgTime) {
        SimpleDateFormat msgFormat = null;


        // The first call creates the format, and later calls reuse the cached one while it is
        // still reachable.
        if (MSG_SHOW_FORMAT == null) {
            msgFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            MSG_SHOW_FORMAT = new SoftReference<SimpleDateFormat>(msgFormat);
        } else {
            msgFormat = MSG_SHOW_FORMAT.get();
        }


        // The soft reference may have been cleared
        if (msgFormat == null) {
            msgFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            MSG_SHOW_FORMAT = new SoftReference<SimpleDateFormat>(msgFormat);
        }
        return msgFormat.format(new Date(msgTime));
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm
     *
     * @param msgTime
     * @return
     */
    public static String getMsgServiceTime(long msgTime) {
        // Builds a new formatter on every call rather than sharing a static one.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(msgTime));
    }
}
