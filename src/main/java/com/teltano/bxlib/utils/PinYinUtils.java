/*
 * Converts Chinese text to pinyin with pinyin4j and matches a typed query against a name,
 * returning the characters of the name that the query hits. getPingYin gives full toneless
 * lowercase pinyin, and getPinYinHeadChar gives the first pinyin letter of each character. The two
 * matching methods build on these two, and on isContainChinese, which decides whether the query is
 * compared as Chinese text or as pinyin letters.
 */
package com.teltano.bxlib.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinYinUtils {

    /**
     * 得到汉语的第一拼音的大写
     */
    public static String getFirstLetter(String name) {

        if (TextUtils.isEmpty(name)) {
            return "";
        }

        char char_1 = name.charAt(0);
        if (Character.isLetter(char_1)) {

            char_1 = Character.toUpperCase(char_1);
            return String.valueOf(char_1);
        } else {
            return "#";
        }
    }

    /**
     * 得到汉语拼音
     */
    public static String getPingYin(String inputString) {

        // Null or empty input gives null here, unlike the empty string from getFirstLetter.
        if (TextUtils.isEmpty(inputString)) {
            return null;
        }

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 声调
        // WITH_V writes ü as v, so 女 becomes nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.toCharArray();
        String[] output = new String[input.length];
        String pinyin = "";


        try {
            for (char cur : input) {
                // 判断是否为汉字，是则返回全拼，否则返回原字符
                if (Character.toString(cur).matches("[\\u4E00-\\u9FA5]+")) {
                    output = PinyinHelper.toHanyuPinyinStringArray(cur, format);
                    // 现在只取第一个，其实应该有好几个
                    pinyin += output[0];
                } else {
                    pinyin += Character.toString(cur);
                }
            }
        } catch (Exception e) {
            // On a conversion exception the pinyin built so far is returned, not null.
            e.printStackTrace();
        }
        return pinyin;
    }


    /**
     * 汉字转换为汉语拼音首字母，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String getPinYinHeadChar(String chines) {

        if (TextUtils.isEmpty(chines)) {
            return null;
        }

        String pinyinName = "";
        for (int i = 0; i < chines.length(); i++) {
            char c = chines.charAt(i);
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyinArray != null) {
                pinyinName += pinyinArray[0].charAt(0);
            } else {
                pinyinName += c;
            }
        }
        return pinyinName;
    }

    /**
     * For a Chinese check, returns check when its pinyin occurs in kind's pinyin, or null
     * otherwise. For any other check, returns check when kind contains it literally; failing that,
     * returns the chars of kind whose pinyin contains check or any of its characters.
     */
    public static String getBelongsCharacter(String kind, String check) {
        // getPingYin returns null for an empty kind, which then contains nothing.
        String pinYing = getPingYin(kind);

        if (isContainChinese(check)) {

            // Comparing pinyin rather than characters lets homophones match: kind '张' and check
            // '章' both give 'zhang'.
            if (pinYing != null && pinYing.indexOf(getPingYin(check)) != -1) {
                System.out.println("包含");
                return check;
            } else {
                System.out.println("不包含");
                return null;
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            if (kind.indexOf(check) != -1) {
                return check;
            }

            char[] kinds = kind.toCharArray();
            char[] checks = check.toCharArray();
            for (int i = 0; i < kinds.length; i++) {
                // Each char of kind is converted on its own; a non-Chinese char comes back as
                // itself and is lower-cased here.
                String string = getPingYin(String.valueOf(kinds[i])).toLowerCase();

                // A whole-query hit returns the chars collected so far plus this one. For example,
                // with kind '李明' and check 'ming', 李 ('li') is collected for its 'i', then 明
                // ('ming') hits, giving '李明'.
                if (string.indexOf(check) != -1) {
                    System.out.println("包含");
                    return String.valueOf(stringBuilder.append(kinds[i]));
                }

                // The char is appended once for every character of check found in its pinyin, so
                // one char of kind can appear several times in the result.
                for (int j = 0; j < checks.length; j++) {
                    if (string.indexOf(checks[j]) != -1) {
                        stringBuilder.append(kinds[i]);
                    }

                }

            }
            return String.valueOf(stringBuilder);


        }


    }


    /**
     * Picks the characters of kind that match query check, returning an empty string rather than
     * null when nothing matches or either input is empty.
     */
    public static String getGreenCharacter(String kind, String check) {
        if (TextUtils.isEmpty(kind) || TextUtils.isEmpty(check)) {
            return "";
        }

        // A Chinese query matches only as a literal substring of kind.
        if (isContainChinese(check)) {
            if (kind.contains(check)) {
                return check;
            } else {
                return "";
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder();

            String pinyinHeadChar = getPinYinHeadChar(kind);
            char[] kinds = kind.toCharArray();

            // Initials path: '张小明' has head chars 'zxm', so check 'xm' is found at index 1 and
            // kind.substring(1, 3) gives '小明'. This index mapping holds because getPinYinHeadChar
            // emits one char per char of kind.
            if (!TextUtils.isEmpty(pinyinHeadChar) && pinyinHeadChar.contains(check)) {
                int indexOf = pinyinHeadChar.indexOf(check);
                String substring = kind.substring(indexOf, indexOf + check.length());
                stringBuilder.append(substring);

            } else {
                // Otherwise the first char whose full pinyin contains check is taken alone, so
                // 'zhang' against '张小明' gives '张'.
                for (int i = 0; i < kinds.length; i++) {

                    String kindsString = String.valueOf(kinds[i]);
                    if (TextUtils.isEmpty(kindsString)) {
                        continue;
                    }
                    String string = getPingYin(kindsString.toLowerCase());
                    if (!TextUtils.isEmpty(string) && string.contains(check)) {
                        stringBuilder.append(kinds[i]);
                        break;
                    }
                }

                if (String.valueOf(stringBuilder).equals("")) {

                    // Last resort treats check as the pinyin of consecutive chars spelled out.
                    // Tracing '张小明' with check 'zhangxi': 张 consumes 'zhang' and leaves 'xi', 小
                    // ('xiao') starts with 'xi', and 明 matches nothing, giving '张小'.
                    for (int i = 0; i < kinds.length; i++) {
                        String kindsString = String.valueOf(kinds[i]);

                        if (TextUtils.isEmpty(kindsString)) {
                            continue;
                        }
                        String string = getPingYin(kindsString.toLowerCase());

                        if (!TextUtils.isEmpty(string)) {
                            if (check.contains(string)) {
                                // check contains string here, so it is at least as long and the
                                // substring cannot go out of range.
                                String substring = check.substring(0, string.length());
                                if (substring.equals(string)) {
                                    // replace removes every occurrence of this pinyin from check,
                                    // not only its prefix.
                                    check = check.replace(string, "");
                                    stringBuilder.append(kinds[i]);
                                }

                            } else {
                                // Once check has been fully consumed it is empty, and every string
                                // contains '', so this guard stops an empty check from matching
                                // each later char.
                                if (!TextUtils.isEmpty(check)) {
                                    if (string.contains(check)) {
                                        String substring = string.substring(0, check.length());
                                        if (substring.equals(check)) {
                                            stringBuilder.append(kinds[i]);
                                        }
                                    }
                                }


                            }

                        }
                    }
                }
            }


            return String.valueOf(stringBuilder);
        }


    }

    /**
     * find rather than matches, so one Han char anywhere is enough: 'a张' is true and 'abc' is
     * false.
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
