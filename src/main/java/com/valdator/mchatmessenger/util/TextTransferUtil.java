/*
 * Turns chat text into clickable styled text and provides small text helpers. checkAutoLink runs
 * three regex scans over one builder, for URLs, phone numbers and @users. For each match,
 * setClickableSpan attaches a blue ClickableSpan that routes taps to a LinkClickListener according
 * to which pattern matched. getUserProtocol builds an agreement sentence with two links that open
 * a web page, and showDialog offers copy or dial for a phone number. transAreaCode and getUUID
 * build a user name and a random id.
 */
package com.valdator.mchatmessenger.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.widget.web.BaseAgentWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本工具类，URL、AT、PHONE
 */
public class TextTransferUtil {


    /**
     * 匹配URL
     */
    public static final String regex = "(((https|http)://)?([A-Za-z0-9]+(\\.|@|:))?([A-Za-z0-9]+\\.)+[A-Za-z0-9]+(:[0-9]{1,5})?(/((\\.|\\?|/|#|\\$|\\^|%|&|\\-|@|=|_)*\\w*)*)*)";
    public static final Pattern WEB_URL = Pattern.compile(regex);
    /**
     * 匹配电话号码：7-17位纯数字，或 3-4位区号-7-11位号码
     */
    public static final Pattern PHONE = Pattern.compile("(([0-9]{7,17})|([0-9]{3,4}-[0-9]{7,11}))");
    /**
     * 匹配At用户
     * <p>
     * 汉字   \u4E00-\u9FA5
     * 英文字|_  A-Za-z_
     * 数字 0-9
     * 空格 \s
     */
    public static final Pattern AT_USER = Pattern.compile("@([\\u4e00-\\u9fa5_A-Za-z0-9]+\\s{0,1})");

    /**
     * 聊天界面自动连接转换工具
     *
     * @param content
     */
    public static CharSequence checkAutoLink(String content, LinkClickListener listener) {
        // Null or empty content returns null, and so does text with no match.
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(content);
            boolean isWeb = false;
            // Spans leave the characters unchanged, so each scan sees the same text and
            // overlapping matches each get a span. For example, the digits in "a.com/12345678" get
            // both a URL span and a phone span.
            Matcher webMatcher = WEB_URL.matcher(clickableHtmlBuilder);
            while (webMatcher.find()) {
                isWeb = true;
                setClickableSpan(clickableHtmlBuilder, webMatcher, listener);
            }
            webMatcher.reset();

            // PHONE has no word boundaries, so digit runs inside longer text match; a 20-digit run
            // gets one span over its first 17 digits and none for the last 3.
            Matcher phoneMatcher = PHONE.matcher(clickableHtmlBuilder);
            while (phoneMatcher.find()) {
                isWeb = true;
                setClickableSpan(clickableHtmlBuilder, phoneMatcher, listener);
            }
            phoneMatcher.reset();

            // A match includes the @ and at most one trailing whitespace character, so "@Tom hi"
            // passes "@Tom " to clickUser.
            Matcher atUserMatcher = AT_USER.matcher(clickableHtmlBuilder);
            while (atUserMatcher.find()) {
                isWeb = true;
                setClickableSpan(clickableHtmlBuilder, atUserMatcher, listener);
            }

            if (isWeb) {
                return clickableHtmlBuilder;
            }
        }
        return null;
    }

    /**
     * 配置文本点击事件
     *
     * @param clickableHtmlBuilder
     * @param matcher
     */
    private static void setClickableSpan(final SpannableStringBuilder clickableHtmlBuilder, final Matcher matcher, final LinkClickListener listener) {
        // Start, end and text are read now because the matcher moves on to the next match after
        // this returns; only its pattern is read again at click time.
        int start = matcher.start();
        int end = matcher.end();
        final String url = matcher.group();
        // EXCLUSIVE_INCLUSIVE makes text inserted right after a match join its span, but text
        // inserted before it does not.
        clickableHtmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//设置文字颜色
                ds.setColor(Color.BLUE);
            }

            @Override
            public void onClick(View widget) {
                // Without a listener the span still draws blue, but a tap does nothing.
                if (listener != null) {
                    // Identity comparison works because checkAutoLink builds its matchers from
                    // these same static Pattern instances.
                    if (matcher.pattern() == WEB_URL) {
                        listener.clickUrl(url);
                    } else if (matcher.pattern() == PHONE) {
                        listener.clickPhone(url);
                    } else if (matcher.pattern() == AT_USER) {
                        listener.clickUser(url);
                    }
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * 链接监听事件
     */
    public interface LinkClickListener {
        void clickUrl(String url);

        void clickPhone(String phone);

        void clickUser(String user);
    }

    /**
     * Position 0 copies the number to the clipboard under the label "Label". Position 1 opens the
     * dialer prefilled through a tel: URI, which does not place the call itself.
     */
    public static void showDialog(Context mContext, String phone) {
        List<ListHandleBean> listHanleBeans = new ArrayList<>();
        listHanleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.textTransferUtil_copy), 0));
        listHanleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.textTransferUtil_call), 1));
        ListHandleDialog listHandleDialog = new ListHandleDialog(mContext, listHanleBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (manager != null) {
                            manager.setPrimaryClip(ClipData.newPlainText("Label", phone));
                        }
                        break;
                    case 1:
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        break;
                }
            }
        });
        listHandleDialog.show();
    }

    /**
     * Concatenates the four register_layout_protocol strings. Parts 2 and 4 become links that open
     * BaseAgentWebActivity with a title and a URL built from the report host plus a path resource.
     */
    public static SpannableStringBuilder getUserProtocol(final Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(LanguageUtils.getString(R.string.register_layout_protocol_1));
        // Taking the length before the append makes the span cover exactly the appended part.
        int start = builder.length();
        builder.append(LanguageUtils.getString(R.string.register_layout_protocol_2));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BaseAgentWebActivity.class);
                intent.putExtra("url", HostManager.getInstance().getReportHost() + context.getString(R.string.str_protocol_filter_1_url));
                intent.putExtra("title", context.getString(R.string.str_protocol_filter_1));
                context.startActivity(intent);
            }
        }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(LanguageUtils.getString(R.string.register_layout_protocol_3));
        start = builder.length();
        builder.append(LanguageUtils.getString(R.string.register_layout_protocol_4));
        // This span ends the text, and its EXCLUSIVE_INCLUSIVE flag lets text a caller appends
        // later extend it, unlike the first span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BaseAgentWebActivity.class);
                intent.putExtra("url", HostManager.getInstance().getReportHost() + context.getString(R.string.str_protocol_filter_2_url));
                intent.putExtra("title", context.getString(R.string.str_protocol_filter_2));
                context.startActivity(intent);
            }
        }, start, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 合并国家代码作为用户名
     *
     * @param areaCode
     * @param phone
     * @return areaCode（去掉+）_phone
     */
    public static String transAreaCode(String areaCode, String phone) {
        // Removes every plus sign and joins with an underscore, so "+1" and "5550100" give
        // "1_5550100"; 17 is only the initial capacity.
        StringBuilder stringBuilder = new StringBuilder(17);
        stringBuilder.append(areaCode.replace("+", ""));
        stringBuilder.append("_");
        stringBuilder.append(phone);
        return stringBuilder.toString();
    }

    public static String getUUID() {
        // Gives the 32 hex digits of a random version-4 UUID, without hyphens.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
