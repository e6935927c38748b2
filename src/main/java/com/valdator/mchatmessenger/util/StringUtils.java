/*
 * String helpers for file names, readable file sizes, long checks and counting ASCII letters and
 * digits. Both size methods fall back to a localized "unknown" string instead of throwing.
 */
package com.valdator.mchatmessenger.util;

import android.text.TextUtils;

import com.valdator.mchatmessenger.R;

public class StringUtils {
	
	 /**
     * 通过url截取出来文件名
     *
     * @param url url
     * @return String
     */
    public static String getUrlSprit(String url) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; "a/b/c.png" gives
        // "c.png", and a trailing slash gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }
	/**
     * 大小转换
     * @param result 结果
     * @return row
     */
    public static String getFileSize(double result) {
        if (result <= 0) {
            return LanguageUtils.getString(R.string.itemFileVm_unknown);
        }

        if (result < 1024) {
            // Below 1024 the raw double is concatenated, so 512 becomes "512.0B".
            return result + "B";
        }

        if (result < 1024 * 1024 && result >= 1024) {
            return String.format("%.2f", result / 1024) + "KB";
        }

        // There is no unit above MB, so 2 GiB becomes "2048.00MB"; the format uses the default
        // locale, so the decimal mark may be a comma.
        return String.format("%.2f", result / 1024 / 1024) + "MB";
    }

    /**
     * 大小转换
     * @param result 结果
     * @return row
     */
    public static String getFileSize(String result) {

        try {

            // Non-numeric or null input makes Double.valueOf throw, which ends in the catch.
            return getFileSize(Double.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();

            return LanguageUtils.getString(R.string.itemFileVm_unknown);
        }
    }
    
    
    public static boolean isLong(String str) {
    	try {
    		Long.parseLong(str);
    		return true;
    	} catch (NumberFormatException e) {
    		e.printStackTrace();
    		// Also false for values outside the long range.
    		return false;
    	}
    }

    public static int getNumAndEngCounts(String str){

        int countLetter = 0;
        if (TextUtils.isEmpty(str)){
            return countLetter;
        }
        char[] chs=str.trim().toCharArray();//先去掉左右两端可能出现的空格，再把字符串转换成char数组
        for (char ch : chs) {//遍历    char数组
            // Counts only ASCII letters and digits, so "a1 中文!" gives 2.
            if ((ch>='A'&& ch<='Z')||
                    (ch>='a'&&ch<='z')||
                    (ch>='0'&&ch<='9')){//判断是否是英文字母或数字
                countLetter++;
            }
        }
        return countLetter;

    }
}
