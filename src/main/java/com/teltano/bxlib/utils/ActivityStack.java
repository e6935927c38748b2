/*
 * Process-wide registry of live activities kept in one static list. Every method locks the class,
 * so additions, lookups and finishing never interleave, and the order of addition decides which
 * activity counts as current.
 */
package com.teltano.bxlib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in start order; the last one added is the current one. Activities add
 * themselves on create and leave through finishActivity.
 */
public class ActivityStack {
    /**
     * Holds strong references, so an activity stays in the list until finishActivity removes it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized void addActivity(Activity activity) {
        // Null and an activity already listed are ignored, so adding again does not change the
        // order.
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    /**
     * @return the activity added last, or null when none is open
     */
    public static synchronized Activity currentActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /**
     * Removes the activity and finishes it unless it is already finishing.
     */
    public static synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        sActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static synchronized void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries from the list being walked.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public static synchronized boolean containsActivity(Class<?> cls) {
        for (Activity activity : sActivities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            finishActivity(activity);
        }
        // Clears anything left, though each finishActivity call has already removed its entry.
        sActivities.clear();
    }
}
