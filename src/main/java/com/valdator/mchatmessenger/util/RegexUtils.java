/*
 * Regex helpers; every check matches the whole string, not a substring.
 */
package com.valdator.mchatmessenger.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {

    private static String regex_IP = "^(203.0.113.(\\d{1,3}))$";//判断IP是否格式正确

    private static String regex_notcontainStr = "^(?!.*(转发)).*$";
    // 任何包含 “张三” 字符串的内容都能命中
    private static String regex_containStr = "^(.*张三.*name.*)$";

    /**
     * 正则表达匹配两段式校验（内容、正则）
     * @param content 内容
     * @param rule 正则
     */
    public static boolean StringMatchRule(String content, String rule) {
        boolean matchFlag = false; // 匹配标识
        // A null content or rule gives false instead of an exception.
        if (content != null && rule != null) {
            // 开始正则校验匹配
            matchFlag = Pattern.matches(rule, content);
        }
        return matchFlag;
    }

    /**
     * 电子邮箱
     */
    public static final String EMAIL_REGEX = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";

    /**
     * 判断是否为邮箱地址
     *
     * @param email 邮箱地址
     * @return 是否为邮箱地址
     */
    public static boolean isEmail(String email) {
        return matches(email, EMAIL_REGEX);
    }

    private static boolean matches(final String str, final String regex) {
        // Null or empty input is never an email.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.matches(regex);
    }


    public static void main(String[] args) {
        String str = "这个邮件 是转发的！";
        // Prints false, since the lookahead rejects any string containing the text 转发.
        System.out.println(StringMatchRule(str, regex_notcontainStr));
    }
}
