/*
 * Converts Chinese text to pinyin with pinyin4j and uses it to index names by letter and to find
 * which characters of a string a typed query refers to. getPingYin gives full lowercase toneless
 * pinyin per character and getPinYinHeadChar gives one leading letter per character. The two
 * matching methods build on these and use isContainChinese to choose between literal and pinyin
 * matching. Chinese here means the range U+4E00 to U+9FA5.
 */
package com.galvatra.bxlib.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    /**
     * 获取首字符,字母转为大写,非字母返回#
     *
     * @param param 原字符串
     * @return 首字母,空字符串返回""
     */
    public static String getFirstLetter(String param) {
        // Returns an empty string, not '#', for null or empty input.
        if (TextUtils.isEmpty(param)) {
            return "";
        }

        char c = param.charAt(0);
        // Character.isLetter is also true for Chinese characters, so a leading Chinese character
        // comes back unchanged; only digits, punctuation and similar give '#'.
        if (Character.isLetter(c)) {
            return String.valueOf(Character.toUpperCase(c));
        } else {
            return "#";
        }
    }

    /**
     * 把一个汉字或一个字符串转换为汉语拼音组成的一个字符串(输出结果小写)
     *
     * @param src 汉字或字符串
     * @return 汉语拼音组成的一个字符串
     */
    public static String getPingYin(String src) {
        if (!TextUtils.isEmpty(src)) {
            char[] t1 = src.toCharArray();
            String[] t2 = new String[t1.length];
            // 设置汉字拼音输出的格式
            HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
            t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            t3.setVCharType(HanyuPinyinVCharType.WITH_V);
            String t4 = "";
            try {
                // 判断是否为汉字字符
                for (char aT1 : t1) {
                    // Each character is tested on its own. Characters outside the range, such as
                    // Latin letters and digits, are copied as is, so a中1 gives azhong1.
                    if (Character.toString(aT1).matches("[\\u4E00-\\u9FA5]" + "+")) {
                        // 将汉字的几种全拼都存到t2数组中
                        t2 = PinyinHelper.toHanyuPinyinStringArray(aT1, t3);
                        // 取出该汉字全拼的第一种读音并连接到字符串t4后
                        t4 += t2[0];
                    } else {
                        // 如果不是汉字字符，直接取出字符并连接到字符串t4后
                        t4 += Character.toString(aT1);
                    }
                }
                return t4;
            } catch (BadHanyuPinyinOutputFormatCombination e1) {
                e1.printStackTrace();
            }
            // Reached only after a format exception, and returns whatever was built up to that
            // point.
            return t4;
        } else {
            // Null, not an empty string, for null or empty input.
            return null;
        }
    }

    /**
     * 将字符串中的中文转化为拼音首字母,其他字符不变
     *
     * @param str 转化前的字符串
     * @return str 转化后的字符串
     */
    public static String getPinYinHeadChar(String str) {

        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            // This overload gives null for characters without a reading, and those are copied. A
            // Chinese character adds exactly one letter, so a中b gives azb and the result stays
            // aligned index by index with str.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }

    /**
     * 判断所给字符串是否是所给字符串的一部分
     *
     * @param str           原字符串
     * @param searchContent 要搜索的字符串
     * @return 匹配到的字符串,没有匹配时可能为null
     */
    public static String getBelongsCharacter(String str, String searchContent) {
        //判断搜索内容中是否包含汉字
        String strPy = getPingYin(str);
        // searchContent must be non-null, since it goes straight into a regex matcher. strPy is
        // only used in the Chinese branch below.
        if (!isContainChinese(searchContent)) {
            StringBuilder fanhui = new StringBuilder();
            int panduan = 0;
            // panduan is always 0, so case 0 runs and falls into case 1 when str does not contain
            // searchContent literally.
            switch (panduan) {
                case 0:
                    if (str.indexOf(searchContent) != -1) {
                        return searchContent;
                    }
                    // 不直接包含时继续按拼音逐字匹配

                case 1:
                    //如果包含  返回该数

                    char[] charArray = str.toCharArray();
                    char[] charArray1 = searchContent.toCharArray();
                    //长度较小的存在于长度较大中
                    //循环所有字符 查找是否有字符 存在于较小字符中
                    for (int i = 0; i < charArray.length; i++) {
                        String hzPy = getPingYin(String.valueOf(charArray[i])).toLowerCase();
                        //优先判断 是否直接包含了   包含了的话 直接存储  是  此字符即可  不用判断其拼音是否包含在内了
                        if (hzPy.indexOf(searchContent) != -1) {
                            System.out.println("包含");
                            return String.valueOf(fanhui.append(charArray[i]));
                        }
                        // A character is appended once for each search character found in its
                        // pinyin. For example, str 中国 with zg gives 中中国: z and g both occur in
                        // zhong, and g occurs in guo.
                        for (int j = 0; j < charArray1.length; j++) {
                            if (hzPy.indexOf(charArray1[j]) != -1) {
                                fanhui.append(charArray[i]);
                            }
                        }
                    }
                    return String.valueOf(fanhui);
                default:
                    return null;
            }
        } else {
            // Both sides are compared as full pinyin, so a homophone of searchContent inside str
            // also matches; null is returned when there is no match.
            String contentPy = getPingYin(searchContent);
            if (strPy != null && strPy.indexOf(contentPy) != -1) {
                System.out.println("包含");
                return searchContent;
            } else {
                System.out.println("不包含");
                return null;
            }
        }
    }

    /**
     * 查找和所给字符串匹配的部分返回
     *
     * @param str 原字符串
     * @param searchContent 要搜索的字符串
     * @return 匹配的部分,没有匹配时为""
     */
    public static String getGreenCharacter(String str, String searchContent) {
        if ((TextUtils.isEmpty(str)) || (TextUtils.isEmpty(searchContent))) {
            return "";
        }
        if (isContainChinese(searchContent)) {
            if (str.contains(searchContent)) {
                return searchContent;
            } else {
                return "";
            }
        } else {
            StringBuilder fanhui = new StringBuilder();
            String strLetter = getPinYinHeadChar(str);
            char[] chars = str.toCharArray();

            String qianzhui = searchContent;
            // getPinYinHeadChar yields one letter per character, so an index in strLetter is also
            // an index in str. For example, 中国人 with gr gives strLetter zgr, index 1 and the
            // substring 国人.
            if ((!TextUtils.isEmpty(strLetter)) && (strLetter.contains(searchContent))) {
                int lengthQianzhui = strLetter.indexOf(searchContent);
                fanhui.append(str.substring(lengthQianzhui, lengthQianzhui + searchContent.length()));
            } else {
                // Otherwise take the first character whose own pinyin contains the whole query;
                // for example, guo picks 国 from 中国.
                for (int i = 0; i < chars.length; i++) {
                    String c = String.valueOf(chars[i]);
                    if (TextUtils.isEmpty(c)) {
                        continue;
                    }
                    String hzPy = getPingYin(c.toLowerCase());
                    if ((!TextUtils.isEmpty(hzPy)) && (hzPy.contains(searchContent))) {
                        fanhui.append(chars[i]);
                        break;
                    }
                }

                // Second pass: consume the query from the front by whole character readings, then
                // accept a character whose reading starts with what remains.
                if (String.valueOf(fanhui).equals("")) {
                    char c;
                    for (int i = 0; i < chars.length; i++) {
                        c = chars[i];

                        String cStr = String.valueOf(c);
                        if (TextUtils.isEmpty(cStr)) {
                            continue;
                        }

                        String hzPy = getPingYin(cStr.toLowerCase());
                        if (!TextUtils.isEmpty(hzPy)) {
                            // 这里比较容易混淆     前缀 包含  汉字拼音   和 汉字拼音 包含前缀是部分
                            // 存在前缀 包含汉字拼音
                            if (qianzhui.contains(hzPy)) {
                                // The contains check guarantees qianzhui is at least as long as
                                // hzPy, so this substring stays in range; the check on the reading
                                // below is guarded the same way.
                                if (qianzhui.substring(0, hzPy.length()).equals(hzPy)) {
                                    qianzhui = qianzhui.replace(hzPy, "");
                                    fanhui.append(chars[i]);
                                }
                            } else if ((!TextUtils.isEmpty(qianzhui))
                                    && (hzPy.contains(qianzhui))
                                    && (hzPy.substring(0, qianzhui.length()).equals(qianzhui))) {
                                // qianzhui is not consumed here, so each later character whose
                                // reading starts with it is appended too. For example, 中国 with
                                // zhongg consumes zhong and leaves g, and guo starts with g,
                                // giving 中国.
                                fanhui.append(chars[i]);
                            }
                        }
                    }
                }
            }

            return String.valueOf(fanhui);
        }
    }

    /**
     * 判断所给字符是否包含汉字
     *
     * @param str 要判断的字符串
     * @return 包含汉字返回true
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        // str must be non-null; the result is true as soon as any one character falls in the
        // range.
        return m.find();
    }
}
