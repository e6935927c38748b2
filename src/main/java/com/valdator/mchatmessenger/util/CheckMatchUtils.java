/*
 * Validates account names and passwords against fixed regular expressions that must match the
 * whole string.
 */
package com.valdator.mchatmessenger.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: CheckMatchUtils
 * @Description: 公用类，判断输入信息是否符合规则
 */
public final class CheckMatchUtils {
    private CheckMatchUtils() {}
    /**
     * @param key
     *         用户账号
     * @return
     */
    public static boolean checkAccountLegality(String key) {
        return checkAccountLegality(key, 0);
    }

    /**
     * Only type 0 has a rule: a lowercase letter followed by 5 to 15 lowercase letters or digits,
     * so "a12345" passes and "A12345" fails. Any other type returns false.
     */
    public static boolean checkAccountLegality(String key, int type) {
        switch (type) {
            case 0:
                Pattern p = Pattern.compile("^[a-z](([a-z0-9]{5,15})|([a-z]{5,15}))");
                Matcher m = p.matcher(key);
                return m.matches();
            default:
                break;
        }

        return false;
    }

    /**
     * 验证密码是否合法
     *
     * @param passwd
     *         需检测是否合法的密码
     * @return 密码是否合法
     */
    public static boolean checkPasswordLegality(String passwd) {
        // Requires 6 to 16 non-space characters that are not all digits, all letters or all
        // symbols, and no CJK character from U+4E00 to U+9FA5; "abc123" passes and "123456" fails.
        Pattern p = Pattern.compile(
                "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$");
        Matcher m = p.matcher(passwd);
        return m.matches();
    }
}
