/*
 * Converts burn-after-reading durations between localized label text, milliseconds, seconds and a
 * list position. getBurnSelectList gives the full 27-label picker list and
 * getOrdinaryBurnSelectList a 14-label subset. getBurnPosition maps seconds to an index in the
 * full list, and the text converters turn a chosen label back into a number. Every label comes
 * from LanguageUtils.getString, so text is matched by exact equality against the current localized
 * strings. Unrecognized input falls back to the 30-second label or value in the converters, to
 * position 0 in getBurnPosition, and to two hours for the reserve-time pair.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.R;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;

/**
 * 阅后即焚时间的工具类
 */
public class BurnTimeUtils {

    /**
     * Maps a duration in milliseconds to its label by exact comparison against each preset; 90 s
     * is written as 30 * 3 * 1000 = 90000. Only the 27 preset values match, so a value such as
     * 45000 gets the 30-second label rather than a nearby one.
     */
    public static String burnTimeToText(long burnTime) {
        BLog.d("BurnTimeUtils", "burnTimeToText: long:" + burnTime);

        // Zero means burning is turned off and maps to the close label.
        if (burnTime == 0) {
            return LanguageUtils.getString(R.string.burn_time_close);
        } else if (burnTime == 5 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_5_s);
        } else if (burnTime == 30 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_30_s);
        } else if (burnTime == 30 * 3 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_90_s);
        } else if (burnTime == 60 * 10 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_10_m);
        } else if (burnTime == 60 * 30 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_30_m);
        } else if (burnTime == 3600 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_1_h);
        } else if (burnTime == 3600 * 5 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_5_h);
        } else if (burnTime == 3600 * 24 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_1_d);
        } else if (burnTime == 3600 * 24 * 2 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_2_d);
        } else if (burnTime == 3600 * 24 * 3 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_3_d);
        } else if (burnTime == 3600 * 24 * 4 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_4_d);
        } else if (burnTime == 3600 * 24 * 5 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_5_d);
        } else if (burnTime == 3600 * 24 * 6 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_6_d);
        } else if (burnTime == 3600 * 24 * 7 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_7_d);
        } else if (burnTime == 3600 * 24 * 8 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_8_d);
        } else if (burnTime == 3600 * 24 * 9 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_9_d);
        } else if (burnTime == 3600 * 24 * 10 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_10_d);
        } else if (burnTime == 3600 * 24 * 11 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_11_d);
        } else if (burnTime == 3600 * 24 * 12 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_12_d);
        } else if (burnTime == 3600 * 24 * 13 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_13_d);
        } else if (burnTime == 3600 * 24 * 14 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_14_d);
        } else if (burnTime == 3600 * 24 * 15 * 1000) {
            return LanguageUtils.getString(R.string.burn_time_15_d);
        } else if (burnTime == 3600 * 24 * 30 * 1000L) {
            return LanguageUtils.getString(R.string.burn_time_30_d);
        } else if (burnTime == 3600 * 24 * 90 * 1000L) {
            return LanguageUtils.getString(R.string.burn_time_90_d);
        } else if (burnTime == 3600 * 24 * 180 * 1000L) {
            return LanguageUtils.getString(R.string.burn_time_180_d);
        } else if (burnTime == 3600 * 24 * 365 * 1000l) {
            return LanguageUtils.getString(R.string.burn_time_365_d);
        } else {
            // Any value not listed, negatives included, yields the 30-second label, so the caller
            // always gets one of the preset labels.
            return LanguageUtils.getString(R.string.burn_time_30_s);
        }
    }

    /**
     * Inverse of burnTimeToText: finds which localized label equals the text and returns its
     * length in milliseconds. Because burnText is only passed as the argument of equals, a null
     * burnText fails each comparison and reaches the default rather than being dereferenced here.
     */
    public static long burnTextToTime(String burnText) {
        if (LanguageUtils.getString(R.string.burn_time_close).equals(burnText)) {
            return 0;
        } else if (LanguageUtils.getString(R.string.burn_time_5_s).equals(burnText)) {
            // Each branch returns the same product that burnTimeToText compares against, so the
            // two methods map the 27 presets back and forth exactly; here 5 * 1000 = 5000 ms.
            return 5 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_30_s).equals(burnText)) {
            return 30 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_90_s).equals(burnText)) {
            return 30 * 3 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_10_m).equals(burnText)) {
            return 60 * 10 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_30_m).equals(burnText)) {
            return 60 * 30 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_1_h).equals(burnText)) {
            return 3600 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_5_h).equals(burnText)) {
            return 3600 * 5 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_1_d).equals(burnText)) {
            return 3600 * 24 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_2_d).equals(burnText)) {
            return 3600 * 24 * 2 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_3_d).equals(burnText)) {
            return 3600 * 24 * 3 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_4_d).equals(burnText)) {
            return 3600 * 24 * 4 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_5_d).equals(burnText)) {
            return 3600 * 24 * 5 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_6_d).equals(burnText)) {
            return 3600 * 24 * 6 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_7_d).equals(burnText)) {
            return 3600 * 24 * 7 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_8_d).equals(burnText)) {
            return 3600 * 24 * 8 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_9_d).equals(burnText)) {
            return 3600 * 24 * 9 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_10_d).equals(burnText)) {
            return 3600 * 24 * 10 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_11_d).equals(burnText)) {
            return 3600 * 24 * 11 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_12_d).equals(burnText)) {
            return 3600 * 24 * 12 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_13_d).equals(burnText)) {
            return 3600 * 24 * 13 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_14_d).equals(burnText)) {
            return 3600 * 24 * 14 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_15_d).equals(burnText)) {
            return 3600 * 24 * 15 * 1000;
        } else if (LanguageUtils.getString(R.string.burn_time_30_d).equals(burnText)) {
            // The L suffix is needed for the same int-range reason as in burnTimeToText, from 30
            // days upward.
            return 3600 * 24 * 30 * 1000L;
        } else if (LanguageUtils.getString(R.string.burn_time_90_d).equals(burnText)) {
            return 3600 * 24 * 90 * 1000L;
        } else if (LanguageUtils.getString(R.string.burn_time_180_d).equals(burnText)) {
            return 3600 * 24 * 180 * 1000L;
        } else if (LanguageUtils.getString(R.string.burn_time_365_d).equals(burnText)) {
            return 3600 * 24 * 365 * 1000l;
        } else {
            // Unmatched or null text returns 30000 ms, the same as the 30-second default of
            // burnTimeToText, so an unknown value passed through both converters settles on 30
            // seconds.
            return 30 * 1000;
        }
    }


    /**
     * Like burnTextToTime but returns seconds. It recognizes the same 14 labels that
     * getOrdinaryBurnSelectList offers; for example, the 10-minute label gives 60 * 10 = 600.
     */
    public static long burnTextToSec(String burnText) {
        if (LanguageUtils.getString(R.string.burn_time_close).equals(burnText)) {
            return 0;
        } else if (LanguageUtils.getString(R.string.burn_time_5_s).equals(burnText)) {
            return 5;
        } else if (LanguageUtils.getString(R.string.burn_time_30_s).equals(burnText)) {
            return 30;
        } else if (LanguageUtils.getString(R.string.burn_time_90_s).equals(burnText)) {
            return 30 * 3;
        } else if (LanguageUtils.getString(R.string.burn_time_10_m).equals(burnText)) {
            return 60 * 10;
        } else if (LanguageUtils.getString(R.string.burn_time_30_m).equals(burnText)) {
            return 60 * 30;
        } else if (LanguageUtils.getString(R.string.burn_time_1_h).equals(burnText)) {
            return 3600;
        } else if (LanguageUtils.getString(R.string.burn_time_5_h).equals(burnText)) {
            return 3600 * 5;
        } else if (LanguageUtils.getString(R.string.burn_time_1_d).equals(burnText)) {
            return 3600 * 24;
        } else if (LanguageUtils.getString(R.string.burn_time_7_d).equals(burnText)) {
            return 3600 * 24 * 7;
        } else if (LanguageUtils.getString(R.string.burn_time_30_d).equals(burnText)) {
            return 3600 * 24 * 30;
        } else if (LanguageUtils.getString(R.string.burn_time_90_d).equals(burnText)) {
            return 3600 * 24 * 90;
        } else if (LanguageUtils.getString(R.string.burn_time_180_d).equals(burnText)) {
            return 3600 * 24 * 180;
        } else if (LanguageUtils.getString(R.string.burn_time_365_d).equals(burnText)) {
            return 3600 * 24 * 365;
        } else {
            // Anything else, null included, returns 30 seconds.
            return 30;
        }
    }

    /**
     * Builds the full picker list in ascending duration. Its index order is exactly what
     * getBurnPosition returns, so adding, removing or reordering entries here needs the same
     * change in that switch.
     */
    public static ArrayList<String> getBurnSelectList() {
        ArrayList<String> ret = new ArrayList<>();
        ret.add(LanguageUtils.getString(R.string.burn_time_close));
        ret.add(LanguageUtils.getString(R.string.burn_time_5_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_90_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_10_m));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_m));
        ret.add(LanguageUtils.getString(R.string.burn_time_1_h));
        ret.add(LanguageUtils.getString(R.string.burn_time_5_h));
        ret.add(LanguageUtils.getString(R.string.burn_time_1_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_2_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_3_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_4_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_5_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_6_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_7_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_8_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_9_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_10_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_11_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_12_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_13_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_14_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_15_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_90_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_180_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_365_d));

        return ret;
    }


    /**
     * A shorter list with 14 of the full list's labels in the same ascending order. Positions
     * match getBurnPosition's indices only up to the 1-day entry: for example, 7 days is index 9
     * here but 14 in the full list.
     */
    public static ArrayList<String> getOrdinaryBurnSelectList() {
        ArrayList<String> ret = new ArrayList<>();
        ret.add(LanguageUtils.getString(R.string.burn_time_close));
        ret.add(LanguageUtils.getString(R.string.burn_time_5_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_90_s));
        ret.add(LanguageUtils.getString(R.string.burn_time_10_m));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_m));
        ret.add(LanguageUtils.getString(R.string.burn_time_1_h));
        ret.add(LanguageUtils.getString(R.string.burn_time_5_h));
        ret.add(LanguageUtils.getString(R.string.burn_time_1_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_7_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_30_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_90_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_180_d));
        ret.add(LanguageUtils.getString(R.string.burn_time_365_d));

        return ret;
    }

    @Deprecated
    public static long getBurnTime(int position) {
        return 0;
    }

    /**
     * Returns the three reserve-time labels that getReserveTimeValue converts to seconds.
     */
    public static ArrayList<String> getReserveTime() {
        ArrayList<String> ret = new ArrayList<>();
        ret.add(LanguageUtils.getString(R.string.reserve_time_30));
        ret.add(LanguageUtils.getString(R.string.reserve_time_60));
        ret.add(LanguageUtils.getString(R.string.reserve_time_120));
        return ret;
    }

    /**
     * Converts a reserve-time label to seconds: 60 * 30 = 1800, 60 * 60 = 3600, 60 * 60 * 2 =
     * 7200. Unknown or null text gets 7200, the same as the last option.
     */
    public static int getReserveTimeValue(String s) {
        if (LanguageUtils.getString(R.string.reserve_time_30).equals(s)) {
            return 60 * 30;
        } else if (LanguageUtils.getString(R.string.reserve_time_60).equals(s)) {
            return 60 * 60;
        } else if (LanguageUtils.getString(R.string.reserve_time_120).equals(s)) {
            return 60 * 60 * 2;
        } else {
            return 60 * 60 * 2;
        }
    }

    /**
     * Takes a duration in seconds, not milliseconds, and returns its index in getBurnSelectList.
     * Each case is the seconds form of the entry at that index; for example, 3600 * 24 * 2 =
     * 172800 is 2 days at index 9. A millisecond value such as 5000 matches no case.
     */
    public static int getBurnPosition(int burnSec) {
        switch (burnSec) {
            case 0:
                return 0;
            case 5:
                return 1;
            case 30:
                return 2;
            case 90:
                return 3;
            case 60 * 10:
                return 4;
            case 60 * 30:
                return 5;
            case 3600:
                return 6;
            case 3600 * 5:
                return 7;
            case 3600 * 24:
                return 8;
            case 3600 * 24 * 2:
                return 9;
            case 3600 * 24 * 3:
                return 10;
            case 3600 * 24 * 4:
                return 11;
            case 3600 * 24 * 5:
                return 12;
            case 3600 * 24 * 6:
                return 13;
            case 3600 * 24 * 7:
                return 14;
            case 3600 * 24 * 8:
                return 15;
            case 3600 * 24 * 9:
                return 16;
            case 3600 * 24 * 10:
                return 17;
            case 3600 * 24 * 11:
                return 18;
            case 3600 * 24 * 12:
                return 19;
            case 3600 * 24 * 13:
                return 20;
            case 3600 * 24 * 14:
                return 21;
            case 3600 * 24 * 15:
                return 22;
            case 3600 * 24 * 30:
                return 23;
            case 3600 * 24 * 90:
                return 24;
            case 3600 * 24 * 180:
                return 25;
            case 3600 * 24 * 365:
                return 26;
        }

        // Unknown seconds fall back to index 0, the position of the close label, so callers see
        // them as burning turned off.
        return 0;
    }
}
