/*
 * Formats and parses times for chat and message display, converting between millisecond or second
 * epoch values, date strings and readable durations. Most methods share static SimpleDateFormat
 * instances built once when the class loads. getTimeType and getChatTime both measure against the
 * start of today from getCurrentDateStamp, so today, yesterday and older times each get a
 * different layout. Every formatter uses the device's default time zone except the ISO-style
 * parser, which is pinned to UTC. getShowMsgTime keeps its formatter behind a soft reference and
 * rebuilds it once the collector clears it.
 */
package com.galvatra.mliao.util;

import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Filled lazily by getShowMsgTime; because the reference is soft, the formatter can be
     * reclaimed under memory pressure and is then recreated.
     */
    private static SoftReference<SimpleDateFormat> MSG_SHOW_FORMAT;

    private static final SimpleDateFormat ymd_Format = new SimpleDateFormat("yyyy/MM/dd");
    private static final SimpleDateFormat hm_Format = new SimpleDateFormat("HH:mm");
    /**
     * Expects slash-separated date parts, a literal T, a time with seconds and a literal Z; the
     * quoted Z is matched as plain text, not read as a zone.
     */
    private static final SimpleDateFormat date_ymdhm_Format = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss'Z'");

    static {
        // Because the pattern ignores the Z, this zone setting is what makes parsed text count as
        // UTC.
        date_ymdhm_Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private static final SimpleDateFormat ymdhm_Format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat ymdhm_Formats = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat md_Format = new SimpleDateFormat("MM/dd");


    /**
     * Formatting now with the day-only pattern drops the time of day, and parsing that text back
     * gives 00:00 today in the default zone, returned as epoch seconds; returns 0 if the parse
     * fails.
     */
    private static int getCurrentDateStamp() {
        int stamp=0;
        final long time = System.currentTimeMillis();
        final String date = ymd_Format.format(new Date(time));
        try {
            stamp =  (int) (ymd_Format.parse(date).getTime()/1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stamp;
    }


    /**
     * Takes milliseconds. With midnight at M seconds, a time 3 hours after M (or any later time)
     * shows HH:mm, a time 5 hours before M gets the yesterday label plus HH:mm, and anything 24
     * hours or more before M shows full date and time; exactly M fails the strict > and counts as
     * yesterday.
     */
    public static String getTimeType(long currentTime) {
        int cureentStamp = getCurrentDateStamp();
        Date date = new Date(currentTime);
        if (currentTime / 1000 > cureentStamp) {//今天
            return hm_Format.format(date);
        } else if (cureentStamp - currentTime / 1000 < 24 * 60 * 60) {//昨天
            return LanguageUtils.getString(R.string.momentsActivity_vm_yesterday) + hm_Format.format(date);
        } else {//前天更早
            return ymdhm_Format.format(date);
        }
    }

    /**
     * Uses the same thresholds as getTimeType, but the input is in seconds, yesterday shows only
     * the label, and older times show month/day.
     */
    public static String getChatTime(int currentTime) {
        int cureentStamp = getCurrentDateStamp();
        // The 1000L widens the product to long, so the seconds value is not multiplied in int
        // range.
        Date date = new Date(currentTime * 1000L);
        if (currentTime > cureentStamp) {
            return hm_Format.format(date);
        } else if (cureentStamp - currentTime < 24 * 60 * 60) {//昨天
            return LanguageUtils.getString(R.string.momentsActivity_vm_yesterday);
        } else {//前天更早
            return md_Format.format(date);
        }
    }

    /**
     * ISODate格式转成int时间戳
     *
     * @return
     */
    public static int getTimestamp(String text) {
        try {
            // The trailing Z marks UTC, so the text is read in UTC. Slashes are expected as date
            // separators.
            return (int) (date_ymdhm_Format.parse(text).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including null text, returns current epoch seconds minus 8 * 60 * 60 =
            // 28800.
            return (int) (System.currentTimeMillis() / 1000) - 8 * 60 * 60;
        }
    }

    /**
     * Long时间戳格式化
     *
     * @param stamp 单位是毫秒
     * @return
     */
    public static String getStampToTime(long stamp) {
        // Takes milliseconds and formats in the default zone.
        return ymdhm_Formats.format(new Date(stamp));
    }

    /**
     * String格式时间戳转换，不足13位补0，超出13位截断
     *
     * @return
     */
    public static String getStampToTimeNew(String stamp) {


        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(stamp)) {
            return "";
        } else {
            String timeLong = stamp;
            // Forces the digit string to 13 characters: "1234567890" gains three zeros to become
            // "1234567890000", which scales seconds to milliseconds, and longer input keeps only
            // its first 13 characters.
            if (timeLong.length() > 13) {
                timeLong = timeLong.substring(0, 13);
            } else if (timeLong.length() < 13) {
                StringBuilder sb = new StringBuilder(13);
                sb.append(stamp);
                while (sb.length() < 13) {
                    sb.append("0");
                }
                timeLong = sb.toString();
            }
            try {
                // Non-numeric text makes Long.valueOf throw, and the catch below then returns an
                // empty string.
                return ymdhm_Formats.format(new Date(Long.valueOf(timeLong)));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }
    }

    /**
     * Long时间戳格式化
     *
     * @param stamp 单位是秒
     * @return
     */
    public static String getStampToTimes(long stamp) {
        // Takes seconds; stamp is a long, so stamp * 1000 is computed in long.
        return ymdhm_Formats.format(new Date(stamp * 1000));
    }


    /**
     * s是秒，需要处理成时间格式
     * date 格式为****天****小时****分钟****秒 counttime
     */
    public static String secondToTime(long s) {
        // Drops leading zero units, but from the largest non-zero unit down it prints every unit,
        // even zeros. Example: 3700 gives day 0, hour 1, minute (3700 % 3600) / 60 = 1, second 40,
        // so "1" hour "1" minute "40" second.
        long day = s / (24 * 60 * 60);                       //天
        long hour = (s % (24 * 60 * 60)) / (60 * 60);         //时
        long minute = (s % (60 * 60)) / 60;                  //分
        long second = s % 60;                               //秒
        String date = "";
        if (day > 0) {
            date = day + BaseApp.getInstance().getString(R.string.day) + hour + BaseApp.getInstance().getString(R.string.hour) + minute + BaseApp.getInstance().getString(R.string.minute) + second + BaseApp.getInstance().getString(R.string.second);
        } else {
            if (hour > 0) {
                date = hour + BaseApp.getInstance().getString(R.string.hour) + minute + BaseApp.getInstance().getString(R.string.minute) + second + BaseApp.getInstance().getString(R.string.second);
            } else {
                if (minute > 0) {
                    date = minute + BaseApp.getInstance().getString(R.string.minute) + second + BaseApp.getInstance().getString(R.string.second);
                } else {
                    date = second + BaseApp.getInstance().getString(R.string.second);
                }
            }
        }
        return date;
    }


    /**
     * Builds a new formatter on each call, using the default locale and zone.
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * Reads str as epoch milliseconds, truncates it to the precision of formatType and formats it;
     * a non-numeric or unparseable value returns an empty string.
     */
    public static String strFormatDate(String str, String formatType) {
        String strTime = "";
        try {
            long strLong = Long.valueOf(str);
            Date date = longToDate(strLong, formatType);
            strTime = dateToString(date, formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Formatting and then parsing with the same pattern drops every field the pattern lacks; with
     * "yyyy-MM-dd", for instance, the result is midnight of that day.
     */
    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    /**
     * Throws ParseException when strTime does not match formatType.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }


    // 时间转换显示器
    public static String getShowMsgTime(long time) {
        SimpleDateFormat sdf = null;
        // 获取时间显示格式化实例
        if (MSG_SHOW_FORMAT == null) {
            // 第一次进来为空，新建实例
            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            MSG_SHOW_FORMAT = new SoftReference<SimpleDateFormat>(sdf);
        } else {
            // 从软引用中取出已创建的实例
            sdf = MSG_SHOW_FORMAT.get();
        }
        // 以防起见 保证 sdf 对象有效
        if (sdf == null) {
            // 引用已被GC回收，重新创建
            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            MSG_SHOW_FORMAT = new SoftReference<SimpleDateFormat>(sdf);
        }
        // Formats milliseconds as HH:mm in the default zone.
        return sdf.format(new Date(time));
    }

    // 时间转换显示器
    public static String getMsgServiceTime(long time) {
        // Unlike the slash patterns above, this one uses dashes, and a new formatter is built on
        // every call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(time));
    }
}
