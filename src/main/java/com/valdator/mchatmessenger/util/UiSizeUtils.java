/*
 * Overwrites the density values in the DisplayMetrics of both the application and an Activity so
 * that the screen width measures width × 360 dp; dp sizes then scale with the screen width. The
 * first call caches the system density and font-scaled density. It also registers a callback that
 * refreshes the cached font density when the configuration changes. Only sizes resolved after the
 * call use the new values.
 */
package com.valdator.mchatmessenger.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class UiSizeUtils {
    private static final int WIDTH_DP = 360;

    private static float sNonCompatDensity;
    private static float sNonCompatScaleDensity;

    public static void setCustomDensity(Activity activity, final Application application, float width) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Zero means nothing is cached yet; the check keeps later calls from caching
        // already-overwritten values or registering the callback twice.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaleDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNonCompatScaleDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // A screen 1080 px wide with width 1 gives density 3.0 and densityDpi 480; width must be
        // positive, since 0 makes the density infinite.
        float targetDensity = appDisplayMetrics.widthPixels / width / WIDTH_DP;
        // Keeps the user's font scale: system density 2.75 with scaled density 3.025 gives a ratio
        // of 1.1, so a target of 3.0 becomes 3.3.
        final float targetScaleDensity = targetDensity * (sNonCompatScaleDensity / sNonCompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaleDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
    }
}
