/*
 * Converts burn-time settings between four forms: a picker position, a duration in seconds, a
 * duration in milliseconds and the localized label text. It also offers a small set of
 * reserve-time options. The list from getBurnSelectList is ordered so that its index equals the
 * position used by getBurnPosition and getBurnTime, so a picker index can go straight to seconds
 * and back. Labels are read from string resources through BaseApp's singleton on every call, so
 * that instance must exist before any text method runs. Unknown input never throws; each mapping
 * falls back to a fixed default.
 */
package com.galvatra.mliao.util;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;

import java.util.ArrayList;

public class BurnTimeUtils {
    /**
     * Maps a duration in seconds to its picker position, 0 to 13. Only the exact listed values
     * match: 90 gives 3, while 60 or 0 both give 0, the same position as the off label.
     */
    public static int getBurnPosition(int time) {
        int position = 0;
        switch (time) {
            // Although written first, default only runs when no case matches, because Java switch
            // matching does not depend on case order.
            default:
                position = 0;
                break;
            case 5:
                position = 1;
                break;
            case 30:
                position = 2;
                break;
            case 90:
                position = 3;
                break;
            case 600:
                position = 4;
                break;
            case 1800:
                position = 5;
                break;
            case 3600:
                position = 6;
                break;
            case 18000:
                position = 7;
                break;
            case 86400:
                position = 8;
                break;
            case 604800:
                position = 9;
                break;
            case 2592000:
                position = 10;
                break;
            case 7776000:
                position = 11;
                break;
            case 15552000:
                position = 12;
                break;
            case 31536000:
                position = 13;
                break;

        }
        return position;
    }

    /**
     * Inverse of getBurnPosition, from position to seconds. For every listed value,
     * getBurnTime(getBurnPosition(t)) returns t, for example 600 to 4 and back to 600. Any
     * position outside 1..13, including negatives, gives 0.
     */
    public static long getBurnTime(int position) {
        long time = 0;
        switch (position) {
            default:
                time = 0;
                break;
            case 1:
                time = 5;
                break;
            case 2:
                time = 30;
                break;
            case 3:
                time = 90;
                break;
            case 4:
                time = 600;
                break;
            case 5:
                time = 1800;
                break;
            case 6:
                time = 3600;
                break;
            case 7:
                time = 18000;
                break;
            case 8:
                time = 86400;
                break;
            case 9:
                time = 604800;
                break;
            case 10:
                time = 2592000;
                break;
            case 11:
                time = 7776000;
                break;
            case 12:
                time = 15552000;
                break;
            case 13:
                time = 31536000;
                break;

        }

        return time;
    }

    /**
     * Expects milliseconds, not the seconds from getBurnTime, so callers must multiply by 1000
     * first: 600 s becomes 600000 and yields the 10-minute label. An unmatched value, such as 600
     * passed without scaling, gets the 30-second label rather than an error.
     */
    public static String burnTimeToText(long burnTime) {
        String burnTimeText;
        // From 30 days up, the l suffix on the last factor makes the final multiply long. Here
        // 30*24*60*60 is 2592000 as int, and times 1000L it is 2592000000, above int's maximum of
        // 2147483647. The 7-day product, 604800000, still fits in int.
        if (burnTime == 0) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_close);
        } else if (burnTime == 5 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_5_s);
        } else if (burnTime == 30 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_30_s);
        } else if (burnTime == 90 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_90_s);
        } else if (burnTime == 10 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_10_m);
        } else if (burnTime == 30 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_30_m);
        } else if (burnTime == 60 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_1_h);
        } else if (burnTime == 5 * 60 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_5_h);
        } else if (burnTime == 24 * 60 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_1_d);
        } else if (burnTime == 7 * 24 * 60 * 60 * 1000) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_7_d);
        } else if (burnTime == 30 * 24 * 60 * 60 * 1000l) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_30_d);
        } else if (burnTime == 90 * 24 * 60 * 60 * 1000l) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_90_d);
        } else if (burnTime == 180 * 24 * 60 * 60 * 1000l) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_180_d);
        } else if (burnTime == 365 * 24 * 60 * 60 * 1000l) {
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_365_d);
        } else
            burnTimeText = BaseApp.getInstance().getString(R.string.burn_time_30_s);
        return burnTimeText;
    }

    /**
     * Reverse of burnTimeToText, returning milliseconds. The labels are resolved from the current
     * resources, so text saved under another language or wording matches nothing and becomes 30000
     * ms. A null argument also reaches that default, since String.equals returns false for null.
     */
    public static long burnTextToTime(String burnTimeText) {
        long burnTime;
        if (BaseApp.getInstance().getString(R.string.burn_time_close).equals(burnTimeText)) {
            burnTime = 0;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_5_s).equals(burnTimeText)) {
            burnTime = 5 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_s).equals(burnTimeText)) {
            burnTime = 30 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_90_s).equals(burnTimeText)) {
            burnTime = 90 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_10_m).equals(burnTimeText)) {
            burnTime = 10 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_m).equals(burnTimeText)) {
            burnTime = 30 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_1_h).equals(burnTimeText)) {
            burnTime = 60 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_5_h).equals(burnTimeText)) {
            burnTime = 5 * 60 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_1_d).equals(burnTimeText)) {
            burnTime = 24 * 60 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_7_d).equals(burnTimeText)) {
            burnTime = 7 * 24 * 60 * 60 * 1000;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_d).equals(burnTimeText)) {
            // This needs the same long promotion as in burnTimeToText: 30 * 24 * 60 * 60 * 1000l
            // is 2592000000, which an all-int product could not hold.
            burnTime = 30 * 24 * 60 * 60 * 1000l;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_90_d).equals(burnTimeText)) {
            burnTime = 90 * 24 * 60 * 60 * 1000l;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_180_d).equals(burnTimeText)) {
            burnTime = 180 * 24 * 60 * 60 * 1000l;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_365_d).equals(burnTimeText)) {
            burnTime = 365 * 24 * 60 * 60 * 1000l;
        } else
            burnTime = 30 * 1000;
        return burnTime;
    }

    /**
     * Uses the same label matching as burnTextToTime but returns seconds, matching getBurnTime's
     * values. The 10-minute label gives 600, which getBurnPosition maps to 4. The default for
     * unmatched text is 30, the seconds form of burnTextToTime's 30000.
     */
    public static long burnTextToSec(String burnTimeText) {
        long burnTime;
        if (BaseApp.getInstance().getString(R.string.burn_time_close).equals(burnTimeText)) {
            burnTime = 0;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_5_s).equals(burnTimeText)) {
            burnTime = 5;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_s).equals(burnTimeText)) {
            burnTime = 30;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_90_s).equals(burnTimeText)) {
            burnTime = 90;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_10_m).equals(burnTimeText)) {
            burnTime = 10 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_m).equals(burnTimeText)) {
            burnTime = 30 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_1_h).equals(burnTimeText)) {
            burnTime = 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_5_h).equals(burnTimeText)) {
            burnTime = 5 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_1_d).equals(burnTimeText)) {
            burnTime = 24 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_7_d).equals(burnTimeText)) {
            burnTime = 7 * 24 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_30_d).equals(burnTimeText)) {
            burnTime = 30 * 24 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_90_d).equals(burnTimeText)) {
            burnTime = 90 * 24 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_180_d).equals(burnTimeText)) {
            burnTime = 180 * 24 * 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.burn_time_365_d).equals(burnTimeText)) {
            // No long suffix is needed in this method: the largest value, 365 * 24 * 60 * 60 =
            // 31536000, fits in int before being widened to long.
            burnTime = 365 * 24 * 60 * 60;
        } else
            burnTime = 30;
        return burnTime;
    }


    /**
     * Builds a new list on each call, ordered so that index i holds the label whose burnTextToSec
     * value equals getBurnTime(i). Inserting or reordering entries here requires the same change
     * in getBurnPosition, getBurnTime and the text methods.
     */
    public static ArrayList<String> getBurnSelectList() {
        ArrayList<String> selectList = new ArrayList<>();
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_close));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_5_s));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_30_s));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_90_s));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_10_m));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_30_m));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_1_h));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_5_h));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_1_d));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_7_d));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_30_d));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_90_d));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_180_d));
        selectList.add(BaseApp.getInstance().getString(R.string.burn_time_365_d));
        return selectList;
    }

    /**
     * Returns the three reserve labels in a fresh list; getReserveTimeValue recognizes exactly
     * these strings.
     */
    public static ArrayList<String> getReserveTime(){
        ArrayList<String> reserveTime = new ArrayList<>();
        reserveTime.add(BaseApp.getInstance().getString(R.string.reserve_time_30));
        reserveTime.add(BaseApp.getInstance().getString(R.string.reserve_time_60));
        reserveTime.add(BaseApp.getInstance().getString(R.string.reserve_time_120));
        return reserveTime;
    }

    /**
     * Maps a reserve label to 1800, 3600 or 7200, built from factors of 60 as in burnTextToSec.
     * Unmatched or null text returns 7200, the same value as the last option, so that default
     * cannot be told apart from a real selection.
     */
    public static int getReserveTimeValue(String reserveText){
        int value ;
        if (BaseApp.getInstance().getString(R.string.reserve_time_30).equals(reserveText)) {
            value = 30 * 60;
        } else if (BaseApp.getInstance().getString(R.string.reserve_time_60).equals(reserveText)) {
            value = 60 * 60;
        } else if (BaseApp.getInstance().getString(R.string.reserve_time_120).equals(reserveText)) {
            value = 2 * 60 * 60;
        } else
            value = 2 * 60 * 60;
        return value;
    }
}
