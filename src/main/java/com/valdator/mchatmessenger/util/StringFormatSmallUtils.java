/*
 * Builds a SpannableStringBuilder in which the first case-insensitive match of a term inside a
 * text is drawn in a given colour resource. The constructor runs fillColor at once, so getResult
 * can be read straight after construction. It returns null when either string is empty or nothing
 * matches.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Description:<br>
 * 不区分大小写
 */
public class StringFormatSmallUtils {

    private SpannableStringBuilder spBuilder;
    private String wholeStr;
    private String highlightStr;
    private int start = 0;
    private int end = 0;
    private int color;

    private Context mContext;

    /**
     * @param context
     * @param wholeStr       原数据
     * @param highlightStr   需要高亮的文字
     * @param colorTextColor 需要变色的文字颜色
     */
    public StringFormatSmallUtils(Context context,
                                  String wholeStr, String highlightStr,
                                  int colorTextColor) {
        mContext = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = colorTextColor;
        fillColor();
    }

    public StringFormatSmallUtils fillColor() {

        // Only wholeStr is lowercased, so highlightStr must already be lower case to match.
        if (!TextUtils.isEmpty(wholeStr) && !TextUtils.isEmpty(highlightStr)
                && wholeStr.toLowerCase().contains(highlightStr)) {
            // Only the first occurrence is coloured: "Hello World" with "world" gives start 6 and
            // end 11, which colours "World".
            start = wholeStr.toLowerCase().indexOf(highlightStr);
            end = start + highlightStr.length();
            spBuilder = new SpannableStringBuilder(wholeStr);
            // color stays a resource id; the resolved value is kept apart, so this may run again.
            int resolvedColor = mContext.getResources().getColor(color);
            ForegroundColorSpan span = new ForegroundColorSpan(resolvedColor);
            spBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return this;
        }
        // Returns null when nothing was highlighted; the constructor ignores this return value.
        return null;

    }

    public SpannableStringBuilder getResult() {
        if (spBuilder != null) {
            return spBuilder;
        } else {
            return null;
        }
    }

}
