/*
 * Builds a SpannableStringBuilder of a whole string with the first match of a highlight string
 * drawn in a color resource. The constructor stores the inputs and runs fillColor at once;
 * getResult then returns the colored text, or null when either string is empty or no match is
 * found.
 */
package com.galvatra.mliao.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述:字符串中的某特殊字符改变颜色
 */
public class StringFormatSmallUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private SpannableStringBuilder spBuilder;

    private int start = 0, end = 0;
    private String wholeStr, highlightStr;
    private int color;

    /**
     * color is a color resource id, resolved in fillColor through the Context's resources.
     */
    public StringFormatSmallUtils(Context context, String wholeStr, String part, int color) {
        mContext = context;
        this.wholeStr = wholeStr;
        highlightStr = part;
        this.color = color;
        fillColor();
    }

    public StringFormatSmallUtils fillColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7493, new Class[]{}, StringFormatSmallUtils.class);
        if (proxyResult.isSupported) {
            return (StringFormatSmallUtils) proxyResult.result;
        }
        if (TextUtils.isEmpty(wholeStr) || TextUtils.isEmpty(highlightStr))
            return null;

        // The search runs on a lowercased copy of wholeStr while highlightStr is used as given;
        // for example, whole "Hello World" with part "world" colors "World" at 6 to 11.
        if (wholeStr.toLowerCase().contains(highlightStr)) {
            start = wholeStr.toLowerCase().indexOf(highlightStr);
            end = start + highlightStr.length();
            spBuilder = new SpannableStringBuilder(wholeStr);
            //style
            int resolvedColor = mContext.getResources().getColor(color);
            CharacterStyle charaStyle = new ForegroundColorSpan(resolvedColor);
            // Only the first occurrence is colored, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge outside the span.
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
        return null;
    }

    public SpannableStringBuilder getResult() {
        if (null != spBuilder) {
            return spBuilder;
        }
        return null;
    }
}
