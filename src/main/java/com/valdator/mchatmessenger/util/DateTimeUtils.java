/*
 * Compares two epoch-millisecond times by calendar day.
 */
package com.valdator.mchatmessenger.util;

import java.util.Calendar;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * @return true when both millisecond times fall on the same calendar day in the default time
     * zone
     */
    public static boolean isSameDate(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Both year and day of year must match, so day 40 of two different years differs, and so
        // do times one minute apart across midnight.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
