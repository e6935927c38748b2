/*
 * Turns a drawn lock-pattern cell sequence into a string of cell indices and checks a drawn
 * pattern against a stored string of that form.
 */
package com.valdator.mchatmessenger.util;

import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockGestureUtils {

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, String gestureId) {
        // A null pattern or null stored id counts as a mismatch rather than an error.
        if (pattern == null || gestureId == null)
            return false;
        String hashPattern = patternToHash(pattern);
        if (gestureId.equals(hashPattern)) {
            return true;
        }
        return false;

    }
    public static String patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }

        final int patternSize = pattern.size();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Indices are appended with no separator, e.g. cells 0, 4 and 8 give "048".
            stringBuilder.append(cell.getIndex() + "");
        }

        return stringBuilder.toString();
    }

}
