/*
 * Derives byte arrays and strings from a JID by splitting its characters by index parity, XORing
 * byte arrays position by position, and shifting digits and letters by per-position amounts within
 * their own ranges. splitStrForParity produces the two halves that the XOR and V2 helpers take as
 * input, and encryptEven calls it directly. The other methods return null for null or empty input,
 * and nothing is kept between calls.
 */
package com.valdator.mchatmessenger.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class JIDXORUtils {

    // 密钥每一位的偏移量
    private static final int[] keyRoundsDigit = {
            0xf, 0x1, 0xd, 0x2, 0xb, 0x3, 0x9, 0x4,
            0x7, 0x5, 0x5, 0x7, 0x3, 0x9, 0x1, 0xb
    };
    // iv每一位的偏移量
    private static final int[] ivRoundsDigit = {
            0x1, 0xf, 0x2, 0xd, 0x3, 0xb, 0x4, 0x9,
            0x5, 0x7, 0x7, 0x5, 0x9, 0x3, 0xb, 0x1,
    };

    /**
     * 根据jid切割字符串
     *
     * @param jid 需要切割的字符串
     * @return 切割的字符串, 偶数位置为一组字符串, 奇数位置为一组字符串
     */
    public static List<String> splitStrForParity(String jid) {
        if (jid == null || jid.length() == 0) {
            return new ArrayList<>();
        }
        List<String> strings = new ArrayList<>();
        StringBuilder stringA = new StringBuilder();
        StringBuilder stringB = new StringBuilder();
        // Even indices go to the first string and odd indices to the second, so "abcde" gives
        // ["ace", "bd"]. The first string is never shorter than the second.
        for (int i = 0; i < jid.length(); i++) {
            //偶数
            if (i % 2 == 0) {
                stringA.append((jid.charAt(i)));
            } else {
                stringB.append((jid.charAt(i)));
            }
        }
        strings.add(stringA.toString());
        strings.add(stringB.toString());
        return strings;
    }

    /**
     * 获取字符串加密的secretKey(V1版)
     *
     * @param jidKey 字符串的奇数位置切割的字符串
     * @param jidIv  字符串不做处理的切割的字符串
     * @return 生成的secretKey
     */
    public static byte[] getEncryptKeyV1(String jidKey, String jidIv) {
        if (jidKey == null || jidKey.length() == 0) {
            return null;
        }
        if (jidIv == null || jidIv.length() == 0) {
            return null;
        }
        byte[] bytesKey = jidKey.getBytes();
        byte[] bytesIv = jidIv.getBytes();
        byte[] bytesFinal = new byte[bytesKey.length];
        // XORs byte i of jidKey with byte i of jidIv, both in the platform default charset. The
        // result is as long as jidKey's bytes, so jidIv needs at least that many bytes.
        for (int i = 0; i < bytesKey.length; i++) {
            bytesFinal[i] = (byte) (bytesKey[i] ^ bytesIv[i]);
        }
        return bytesFinal;
    }

    /**
     * 获取字符串加密的iv(V1版)
     *
     * @param jidKey 字符串的偶数位置切割的字符串
     * @param jidIv  字符串不做处理的切割的字符串
     * @return iv
     */
    public static byte[] getIvV1(String jidKey, String jidIv) {
        if (jidKey == null || jidKey.length() == 0) {
            return null;
        }
        if (jidIv == null || jidIv.length() == 0) {
            return null;
        }
        byte[] bytesKey = new byte[0];
        try {
            // This is the same XOR with UTF-8 encoding. Java always supports UTF-8, so the catch
            // blocks don't run.
            bytesKey = jidKey.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytesIv = new byte[0];
        try {
            bytesIv = jidIv.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytesFinal = new byte[bytesKey.length];
        for (int i = 0; i < bytesKey.length; i++) {
            bytesFinal[i] = (byte) (bytesKey[i] ^ bytesIv[i]);
        }
        return bytesFinal;
    }


    /**
     * 密钥(V2版)
     *
     * @param jidKey 字符串的奇数位置切割的字符串
     * @return 生成的secretKey
     */
    public static String getEncryptKeyV2(String jidKey) {
        if (jidKey == null || jidKey.length() == 0) {
            return null;
        }
        StringBuilder stringBuilderKey = new StringBuilder();
        for (int i = 0; i < jidKey.length(); i++) {
            char charValue = jidKey.charAt(i);
            if (Character.isDigit(charValue)) {
                // Digits shift forward by the table entry mod 10 and letters by mod 26 within
                // their case, wrapping past the end: a shift of 3 turns '8' into '1' and 'y' into
                // 'b'. Other characters pass through unchanged. The index reads the 16-entry
                // table, so the input can be at most 16 characters.
                char tempKey = (char) (charValue + (keyRoundsDigit[i] % 10));
                if (tempKey > '9') {
                    stringBuilderKey.append((char) ('0' + (tempKey - '9' - 1)));
                } else {
                    stringBuilderKey.append((char) tempKey);
                }
            } else if (Character.isLowerCase(charValue)) {
                char tempKey = (char) (charValue + (keyRoundsDigit[i] % 26));
                if (tempKey > 'z') {
                    stringBuilderKey.append((char) ('a' + (tempKey - 'z' - 1)));
                } else {
                    stringBuilderKey.append((char) tempKey);
                }
            } else if (Character.isUpperCase(charValue)) {
                char tempKey = (char) (charValue + (keyRoundsDigit[i] % 26));
                if (tempKey > 'Z') {
                    stringBuilderKey.append((char) ('A' + (tempKey - 'Z' - 1)));
                } else {
                    stringBuilderKey.append((char) tempKey);
                }
            } else {
                stringBuilderKey.append(charValue);
            }
        }
        return stringBuilderKey.toString();
    }

    /**
     * iv(V2版)
     *
     * @param jidIv 字符串做处理的切割的字符串
     * @return iv
     */
    public static String getEncryptIVV2(String jidIv) {
        if (jidIv == null || jidIv.length() == 0) {
            return null;
        }
        StringBuilder stringBuilderIV = new StringBuilder();
        for (int i = 0; i < jidIv.length(); i++) {
            char charValue = jidIv.charAt(i);
            if (Character.isDigit(charValue)) {
                // This mirrors getEncryptKeyV2 with subtraction and its own table, wrapping below
                // '0', 'a' or 'A' back from the top: '1' minus 3 gives '8'.
                char tempKey = (char) (charValue - (ivRoundsDigit[i] % 10));
                if (tempKey < '0') {
                    stringBuilderIV.append((char) ('9' + (tempKey - '0') + 1));
                } else {
                    stringBuilderIV.append(tempKey);
                }
            } else if (Character.isLowerCase(charValue)) {
                char tempKey = (char) (charValue - (ivRoundsDigit[i] % 26));
                if (tempKey < 'a') {
                    stringBuilderIV.append((char) ('z' + (tempKey - 'a') + 1));
                } else {
                    stringBuilderIV.append(tempKey);
                }
            } else if (Character.isUpperCase(charValue)) {
                char tempKey = (char) (charValue - (ivRoundsDigit[i] % 26));
                if (tempKey < 'A') {
                    stringBuilderIV.append((char) ('Z' + (tempKey - 'A') + 1));
                } else {
                    stringBuilderIV.append(tempKey);
                }
            } else {
                stringBuilderIV.append(charValue);
            }
        }
        return stringBuilderIV.toString();
    }

    /**
     * 加密奇数位（和偶数位异或）
     *
     * @param jid 需要加密的账号
     * @return 加密后的bytes
     */
    public static byte[] encryptEven(String jid) {
        if (jid == null || jid.length() == 0) {
            return null;
        }
        List<String> splitStrForParityValue = splitStrForParity(jid);
        if (splitStrForParityValue == null || splitStrForParityValue.size() == 0) {
            return null;
        }
        byte[] bytesOdue = splitStrForParityValue.get(0).getBytes();
        byte[] bytesEven = splitStrForParityValue.get(1).getBytes();
        byte[] bytes = new byte[bytesOdue.length];
        // XORs the even-index half with the odd-index half. Every index of the first half is read
        // from the second, so both need the same byte count, which holds for even-length ASCII
        // JIDs.
        for (int i = 0; i < bytesOdue.length; i++) {
            bytes[i] = (byte) (bytesOdue[i] ^ bytesEven[i]);
        }
        return bytes;
    }

}
