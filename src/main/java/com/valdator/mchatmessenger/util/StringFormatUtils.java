/*
 * Builds the span once in the constructor, and getResult returns that same builder, so changes a
 * caller makes to it show in later calls.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of highlightStr in wholeStr; the match is case sensitive
 * (StringFormatSmallUtils is the case-insensitive one).
 */
public class StringFormatUtils {
    private final SpannableStringBuilder spBuilder;

    /**
     * @param colorRes colour resource of the highlighted text
     */
    public StringFormatUtils(Context context, String wholeStr, String highlightStr, int colorRes) {
        // A null text becomes empty, and an empty text or highlight leaves the builder without a
        // span.
        spBuilder = new SpannableStringBuilder(wholeStr == null ? "" : wholeStr);
        if (!TextUtils.isEmpty(wholeStr) && !TextUtils.isEmpty(highlightStr)) {
            int start = wholeStr.indexOf(highlightStr);
            if (start >= 0) {
                int color = context.getResources().getColor(colorRes);
                // For "Hello world" and "world", indexOf gives 6, so characters 6 to 11 get the
                // colour. Exclusive ends mean text typed at either edge stays uncoloured.
                spBuilder.setSpan(new ForegroundColorSpan(color), start, start + highlightStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * @return the whole text, highlighted where it matched
     */
    public SpannableStringBuilder getResult() {
        return spBuilder;
    }
}
