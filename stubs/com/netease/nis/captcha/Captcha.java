/* Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the Yidun service cannot be
 * reached, so the check is done on the device: the user types back a code of four random digits.
 * Passing it yields a fresh random validate token. */
package com.netease.nis.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.Locale;

public class Captcha {
    public enum CloseType {
        /** The user closed the check without passing it. */
        USER_CLOSE,
        /** The check closed itself after it was passed. */
        VERIFY_SUCCESS_CLOSE
    }

    private static final String TAG = "Captcha";
    private static final Captcha INSTANCE = new Captcha();
    private static final SecureRandom RANDOM = new SecureRandom();

    private CaptchaConfiguration configuration;
    private Dialog dialog;
    private String code;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Shows the check. */
    public void validate() {
        if (configuration == null) {
            throw new IllegalStateException("Captcha.init must be called before validate");
        }
        if (TextUtils.isEmpty(configuration.captchaId)) {
            if (configuration.listener != null) {
                configuration.listener.onError(-1, "captchaId is empty");
            }
            return;
        }
        destroy();
        final CaptchaConfiguration config = configuration;
        final boolean chinese = config.langType == CaptchaConfiguration.LangType.LANG_ZH_CN;
        final Context context = config.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setCanceledOnTouchOutside(config.touchOutsideDisappear);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView prompt = new TextView(context);
        prompt.setText(chinese ? "请输入下方的数字" : "Type the digits below");
        prompt.setTextColor(0xff333333);
        root.addView(prompt);

        final TextView codeView = new TextView(context);
        codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        codeView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        codeView.setLetterSpacing(0.4f);
        codeView.setTextColor(0xff1e4c9a);
        codeView.setBackgroundColor(0xffeef3fb);
        codeView.setGravity(Gravity.CENTER);
        codeView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(codeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView close = button(context, chinese ? "关闭" : "Close", padding);
        TextView verify = button(context, chinese ? "验证" : "Verify", padding);
        buttons.addView(close);
        buttons.addView(verify);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        newCode(codeView);
        verify.setOnClickListener(v -> {
            String typed = input.getText().toString().trim();
            if (typed.equals(code)) {
                String token = token();
                if (config.debug) {
                    Log.d(TAG, "passed, validate " + token);
                }
                if (config.listener != null) {
                    config.listener.onValidate("true", token, "");
                }
                close(CloseType.VERIFY_SUCCESS_CLOSE);
            } else {
                if (config.listener != null) {
                    config.listener.onValidate("false", "", chinese ? "验证码错误" : "Wrong code");
                }
                input.setText("");
                newCode(codeView);
            }
        });
        close.setOnClickListener(v -> close(CloseType.USER_CLOSE));
        shown.setOnCancelListener(d -> {
            if (dialog == d && config.listener != null) {
                dialog = null;
                config.listener.onClose(CloseType.USER_CLOSE);
            }
        });

        shown.setContentView(root);
        Window window = shown.getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = shown;
        shown.show();
        if (config.listener != null) {
            config.listener.onReady();
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xff1e88e5);
        view.setPadding(padding, padding / 2, padding / 2, padding / 2);
        return view;
    }

    private void newCode(TextView codeView) {
        code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        codeView.setText(code);
    }

    private static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b));
        }
        return hex.toString();
    }

    private void close(CloseType type) {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.dismiss();
            if (configuration != null && configuration.listener != null) {
                configuration.listener.onClose(type);
            }
        }
    }

    /** Takes the check off the screen without reporting a close. */
    public void destroy() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
