/*
 * A null or empty list both count as empty.
 */
package com.valdator.mchatmessenger.util;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> l) {
        return l == null || l.isEmpty();
    }
}
