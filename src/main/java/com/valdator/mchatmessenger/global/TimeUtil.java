/*
 * Formats the time with a new SimpleDateFormat on each call, so no formatter state is shared
 * between threads.
 */
package com.valdator.mchatmessenger.global;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock text of the lock screen.
 */
public class TimeUtil {

    /**
     * The current time as hours and minutes on a 24-hour clock, e.g. "09:05".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
