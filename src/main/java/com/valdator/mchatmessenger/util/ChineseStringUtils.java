/*
 * Counts and cuts by Unicode code points rather than chars; a null text gives an empty string.
 */
package com.valdator.mchatmessenger.util;

/**
 * Cuts text by characters without splitting a surrogate pair, so an emoji stays whole.
 */
public class ChineseStringUtils {

    private ChineseStringUtils() {
    }

    /**
     * @return the first count characters of text, or text when it is shorter
     */
    public static String substring(String text, int count) {
        if (text == null) {
            return "";
        }
        if (text.codePointCount(0, text.length()) <= count) {
            return text;
        }
        // For "a😀b" (4 chars, 3 code points) and count 2, the char offset is 3, so the result is
        // "a😀" with the pair kept whole.
        return text.substring(0, text.offsetByCodePoints(0, count));
    }

    /**
     * @return the last count characters of text, or text when it is shorter
     */
    public static String substringN(String text, int count) {
        if (text == null) {
            return "";
        }
        int total = text.codePointCount(0, text.length());
        if (total <= count) {
            return text;
        }
        // With the same text and count 1, total is 3 and code point 2 starts at char 3, giving
        // "b".
        return text.substring(text.offsetByCodePoints(0, total - count));
    }
}
