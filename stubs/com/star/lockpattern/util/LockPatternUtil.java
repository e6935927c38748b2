/* Stand-in for the com.star.lockpattern library: stores a pattern as the SHA-1 of its cell indexes. */
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class LockPatternUtil {

    /** The SHA-1 digest of the cells' indexes (one byte each, in drawing order); null for null. */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] indexes = new byte[pattern.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(indexes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the drawn pattern hashes to the stored hash; false when either is missing. */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] hash) {
        if (pattern == null || hash == null) {
            return false;
        }
        return MessageDigest.isEqual(hash, patternToHash(pattern));
    }
}
