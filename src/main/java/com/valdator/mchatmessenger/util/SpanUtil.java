/*
 * Makes web links and phone numbers in a TextView clickable with app-specific handling. setSpan
 * lets Android's autolink find the links, then swaps each URLSpan for a MyURLSpan. A MyURLSpan
 * opens web addresses in WebViewActivity and phone numbers in the copy-or-dial menu from
 * showDialog. getInstance makes a new object on each call, which keeps only the context that the
 * click handlers use.
 */
package com.valdator.mchatmessenger.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.ui.crm.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SpanUtil {

    private Context mContext;

    private SpanUtil(Context mContext) {
        this.mContext = mContext;
    }

    public static SpanUtil getInstance(Context mContext) {
        return new SpanUtil(mContext);
    }

    public void setSpan(final TextView tv, CharSequence sp) {

        tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        // Set as plain text, so earlier spans are dropped and the autolink mask adds fresh
        // URLSpans.
        tv.setText(sp.toString());
        try {

            CharSequence text = tv.getText();
            // The builder gets a copy of the linked text; the original spans are still read from
            // text while the builder's copies are cleared.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            if (text instanceof Spannable) {
                int ending = text.length();
                Spannable spannable = Spannable.Factory.getInstance()
                        .newSpannable(text);
                URLSpan[] spans = spannable.getSpans(0, ending, URLSpan.class);
                // Clears every span, not only links, so the result holds only the MyURLSpan
                // replacements.
                style.clearSpans();
                for (URLSpan urlSpan : spans) {
                    MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());
                    // Keeps each link's start and end; a phone number found by autolink has a url
                    // starting with "tel:".
                    style.setSpan(myURLSpan, spannable.getSpanStart(urlSpan),
                            spannable.getSpanEnd(urlSpan),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            tv.setText(style);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {

        }
    }

    /**
     * 菜单
     */
    public static void showDialog(Context mContext, String url) {
        List<ListHandleBean> beans = new ArrayList<>();
        beans.add(new ListHandleBean("复制", 1));
        beans.add(new ListHandleBean("拨打电话", 1));
        new ListHandleDialog(mContext, beans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Copy option: "tel:12345" splits on ':' into two parts and "12345" is
                        // copied; a url without "tel", or with another number of colons, copies an
                        // empty string.
                        String tel = "";
                        if (url.contains("tel")) {
                            String[] telSplit = url.split(":");
                            if (telSplit != null && telSplit.length == 2) {
                                tel = telSplit[1];
                            }
                        }
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, tel);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_copy_suc));
                        break;
                    case 1:
                        // Opens the dialer with the number filled in and adds the "tel:" scheme
                        // when missing; ACTION_DIAL does not place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url.startsWith("tel:") ? url : "tel:" + url));
                        mContext.startActivity(intent);
                        break;
                }
            }
        }).show();
    }


    /**
     * Inner, non-static class, so clicks use the outer instance's context.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            //处理相应数据
            if (!TextUtils.isEmpty(url)) {
                // "http" is checked first, so a web address that also contains "tel", such as a
                // hotel site, still opens in the web view; a url matching neither does nothing.
                if (url.contains("http")) {
                    WebViewActivity.start(mContext, "", url);
                } else if (url.contains("tel")) {
                    showDialog(mContext, url);
                }
            }
        }
    }
}
