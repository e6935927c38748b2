/*
 * Turns plain text into clickable spans and builds related text helpers. checkAutoLink scans text
 * with a URL pattern and then a phone pattern, wraps each match in a blue ClickableSpan, and sends
 * clicks to a LinkClickListener by matched pattern. showDialog offers copying a number or opening
 * the dialer, and getUserProtocol joins four string resources with two spans that start
 * activities. transAreaCode and getUUID are small string builders.
 */
package com.galvatra.mliao.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.ui.activity.PrivateSecurityPolicyActivity;
import com.galvatra.mliao.ui.activity.UserAgreementActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本链接、电话识别及协议文本工具
 */
public class TextTransferUtil {

    /**
     * Accepts an optional http or https scheme, a dotted host, an optional port of up to five
     * digits and an optional path.
     */
    public static final String regex = "(((https|http)://)?([A-Za-z0-9]+(\\.|@|:))?([A-Za-z0-9]+\\.)+[A-Za-z0-9]+(:[0-9]{1,5})?(/((\\.|\\?|/|#|\\$|\\^|%|&|\\-|@|=|_)*\\w*)*)*)";

    public static final Pattern WEB_URL = Pattern.compile(regex);

    /**
     * Matches a run of 7 to 17 digits, or 3 to 4 digits, a dash, then 7 to 11 digits.
     */
    public static final Pattern PHONE = Pattern.compile("(([0-9]{7,17})|([0-9]{3,4}-[0-9]{7,11}))");

    @Nullable
    public static CharSequence checkAutoLink(String text, LinkClickListener linkClickListener) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            boolean hasLink = false;
            Matcher matcher = WEB_URL.matcher(span);
            // 匹配url
            while (matcher.find()) {
                hasLink = true;
                setClickableSpan(span, matcher, linkClickListener);
            }
            matcher.reset();
            // 匹配电话码
            matcher = PHONE.matcher(span);
            while (matcher.find()) {
                hasLink = true;
                setClickableSpan(span, matcher, linkClickListener);
            }
            return hasLink ? span : null;
        } else return null;
    }

    /**
     * Start, end and matched text are copied now because the matcher moves on with the next find;
     * only the pattern, which stays fixed, is read at click time.
     */
    private static void setClickableSpan(SpannableStringBuilder span, Matcher matcher, LinkClickListener linkClickListener) {
        ClickableSpan clickableSpan;
        int start = matcher.start();
        int end = matcher.end();
        String url = matcher.group();
        clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }

            @Override
            public void onClick(View widget) {
                // With no listener the link is still drawn blue, but a click does nothing.
                if (linkClickListener == null) {
                    return;
                }
                if (matcher.pattern() == WEB_URL) {
                    linkClickListener.clickUrl(url);
                } else if (matcher.pattern() == PHONE) {
                    linkClickListener.clickPhone(url);
                }
            }
        };
        span.setSpan(clickableSpan, start, end, 0x22);
    }

    /**
     * Position 0 copies the text to the clipboard; position 1 opens the dialer with "tel:" plus
     * the text, without placing the call.
     */
    public static void showDialog(final Context mContext, final String url) {

        List<ListHandleBean> data = new ArrayList<>();
        data.add(new ListHandleBean(LanguageUtils.getString(R.string.textTransferUtil_copy), 0));
        data.add(new ListHandleBean(LanguageUtils.getString(R.string.textTransferUtil_call), 1));
        ListHandleDialog mDialog = new ListHandleDialog(mContext, data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // getSystemService may return null, in which case the copy is skipped.
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("Label", url));
                        }
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
                        mContext.startActivity(intent);
                        break;
                    default:

                        break;
                }
            }
        });
        mDialog.show();
    }

    /**
     * Builds parts 1 to 4 in order, recording the length before parts 2 and 4 so each span starts
     * where its part starts.
     */
    public static SpannableStringBuilder getUserProtocol(final Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(LanguageUtils.getString(R.string.register_layout_protocol_1));
        int userProtocolStart = ssb.length();
        ssb.append(LanguageUtils.getString(R.string.register_layout_protocol_2));
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
            }

            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, UserAgreementActivity.class));
            }
        }, userProtocolStart, ssb.length() - 1, 0x22);
        ssb.append(LanguageUtils.getString(R.string.register_layout_protocol_3));
        int privateProtocolStart = ssb.length();
        ssb.append(LanguageUtils.getString(R.string.register_layout_protocol_4));
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
            }

            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, PrivateSecurityPolicyActivity.class));
            }
        }, privateProtocolStart, ssb.length(), 0x22);
        return ssb;
    }

    /**
     * Removes every "+" from the area code and joins the two parts with an underscore: "+86" and
     * "12345678" give "86_12345678". The capacity of 17 is only an initial size; the builder grows
     * as needed.
     */
    public static String transAreaCode(String areaCode, String phoneNumber) {
        StringBuilder stringBuilder = new StringBuilder(17);
        stringBuilder.append(areaCode.replace("+", "")).append("_").append(phoneNumber);
        return stringBuilder.toString();
    }

    public static String getUUID() {
        // Removing the dashes from a random UUID leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Receives the exact matched text: clickUrl for URL matches, clickPhone for phone matches.
     */
    public interface LinkClickListener {
        void clickUrl(String url);

        void clickPhone(String phone);
    }
}
