/*
 * Checks that a string is non-blank and only ASCII digits; leading or trailing spaces make it
 * fail.
 */
package com.valdator.mchatmessenger.util;

public class PhoneUtils {
    private static final String TAG = "PhoneUtils";

    /**
     * 判断字符串是否非空且全为数字
     */
    public static final boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }

        return str.matches("^[0-9]*$");
    }

}
