/*
 * Turns plain text in a TextView into clickable links and handles taps on them. setSpan lets the
 * TextView's auto-link pass find web URLs and phone numbers, then replaces each resulting URLSpan
 * with a MyURLSpan over the same range, so taps run this class's code. A tapped web link opens
 * WebViewActivity, and a tapped phone link opens the two-item dialog from showDialog, which copies
 * the number or opens the dialer. MyURLSpan is an inner class and uses the Context its SpanUtil
 * was created with.
 */
package com.galvatra.mliao.util;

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

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.ui.crm.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SpanUtil {
    /**
     * Robust hot-patch hook: when a patch is installed here, each PatchProxy.proxy call below runs
     * the patch, and the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context held by this instance and read by each MyURLSpan it creates, both to start
     * WebViewActivity and to build the phone dialog.
     */
    private Context mContext;

    private SpanUtil(Context mContext) {
        this.mContext = mContext;
    }

    public static SpanUtil getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7481, new Class[]{Context.class}, SpanUtil.class);
        if (proxyResult.isSupported) {
            return (SpanUtil) proxyResult.result;
        }
        // Nothing is cached, so each unpatched call returns a new instance bound to the given
        // context.
        return new SpanUtil(context);
    }

    /**
     * 使可点击链接可点击
     *
     * @param textView
     * @param text
     */
    public void setSpan(TextView textView, CharSequence text) {
        if (PatchProxy.proxy(new Object[]{textView, text}, this, changeQuickRedirect, false, 7482, new Class[]{TextView.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // The mask must be set before setText, because TextView runs Linkify while it sets text,
        // adding a URLSpan for each web URL and phone number it finds.
        textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        // text is converted outside the try block, so a null text throws to the caller instead of
        // being swallowed.
        textView.setText(text.toString());

        try {
            CharSequence text1 = textView.getText();
            SpannableStringBuilder style = new SpannableStringBuilder(text1);
            // If the stored text isn't Spannable, this block is skipped and style is set back as a
            // plain copy with no links.
            if (text1 instanceof Spannable) {
                int end = text1.length();
                Spannable sp = Spannable.Factory.getInstance().newSpannable(text1);
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // After this, each link range holds only the MyURLSpan added below, not the copied
                // URLSpan.
                style.clearSpans();// should clear old spans
                for (URLSpan url : urls) {
                    MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                    // Ranges come from sp, where Linkify placed its spans; EXCLUSIVE_INCLUSIVE
                    // lets text inserted at a link's end join the link.
                    style.setSpan(myURLSpan, sp.getSpanStart(url),
                            sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            textView.setText(style);
            // LinkMovementMethod routes touches on a ClickableSpan to its onClick; without it the
            // links are drawn but taps do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }
    }

    /**
     * ClickableSpan that keeps the URL string Linkify produced, such as a web address or
     * "tel:10086", and picks the action from its content when tapped.
     */
    private class MyURLSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 7485, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The checks run in this order, so a URL containing both "http" and "tel" opens the
            // web page, and one containing neither does nothing.
            if (url.contains("http")) {
                WebViewActivity.start(mContext, "", url);
            } else if (url.contains("tel")) {
                showDialog(mContext, url);
            }
        }
    }

    /**
     * Static, so it takes the Context to use as a parameter instead of reading mContext; item 0
     * copies the number and item 1 opens the dialer.
     */
    public static void showDialog(final Context mContext, final String url) {
        if (PatchProxy.proxy(new Object[]{mContext, url}, null, changeQuickRedirect, true, 7483, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<ListHandleBean> data = new ArrayList<>();
        data.add(new ListHandleBean("复制", 1));
        data.add(new ListHandleBean("拨打电话", 1));
        ListHandleDialog mDialog = new ListHandleDialog(mContext, data, new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7484, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // position follows the order of the data list above: 0 is copy, 1 is dial.
                switch (position) {
                    case 0:
                        String text = "";
                        if (url.contains("tel")) {
                            // Example: "tel:10086" splits into "tel" and "10086", so "10086" is
                            // copied; a URL without exactly one colon leaves text empty, and that
                            // empty string is still copied and the success toast still shown.
                            String[] args = url.split(":");
                            if (args != null && args.length == 2) {
                                text = args[1];
                            }
                        }
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText(null, text));
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_copy_suc));
                        break;
                    case 1:
                        // links from Linkify already carry the "tel:" scheme
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url.startsWith("tel:") ? url : "tel:" + url)));
                        break;
                }
            }
        });
        mDialog.show();
    }
}
