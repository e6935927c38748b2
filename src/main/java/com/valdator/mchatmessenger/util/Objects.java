/*
 * Compares two objects while tolerating null: two nulls are equal, a single null is not, and
 * otherwise a.equals(b) decides.
 */
package com.valdator.mchatmessenger.util;

public class Objects {

    public static boolean equals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            }
            return a.equals(b);
        }
    }
}
