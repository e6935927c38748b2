/*
 * Small static helpers: dp-to-pixel conversion, a first-match search over an array, and URL host
 * rewriting handed to AppUtils.
 */
package com.valdator.mchatmessenger.util;

import android.content.res.Resources;

import com.valdator.mchatmessenger.listener.IFindOneArrayType;

public class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return the result for the first element the finder accepts, or null when none does
     */
    public static <T, R> R findTypeInArray(T[] array, IFindOneArrayType<T, R> finder) {
        if (array == null || finder == null) {
            return null;
        }
        for (T item : array) {
            // Elements, null ones included, go to the finder in array order, and the first
            // accepted one ends the search.
            if (finder.onCheck(item)) {
                return finder.onResult(item);
            }
        }
        return null;
    }

    /**
     * Points a file URL at the file host currently configured.
     */
    public static String replaceFileHostAddress(String url) {
        return AppUtils.replaceUrl(url);
    }
}
