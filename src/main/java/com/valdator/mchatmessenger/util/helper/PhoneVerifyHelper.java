/*
 * Runs a phone-verification captcha when the host settings ask for it and reports the outcome to
 * an OnValidListener. create reads the captcha type from HostManager. For type 0 it tears down any
 * earlier captcha, builds a configuration in Chinese or English to match the app locale,
 * initialises the captcha and shows it at once. Any other type skips the captcha and reports
 * success with an empty validate string. destroy releases the captcha and is synchronized with
 * create, so the two calls never interleave on one helper.
 */
package com.valdator.mchatmessenger.util.helper;

import android.content.Context;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.Locale;

public final class PhoneVerifyHelper {

    private Captcha mCaptcha;
    private final OnValidListener listener;

    public PhoneVerifyHelper(OnValidListener listener) {
        this.listener = listener;
    }

    public synchronized PhoneVerifyHelper create(Context context) {
        int captchaType = HostManager.getInstance().getCaptchaType();
        if (captchaType == 0) {
            // Destroying first means each create call leaves at most one live captcha on this
            // helper.
            destroy();
            String captchaId = "YOUR_CAPTCHA_ID";
            // 获取当前语言
            Locale locale = Language2Utils.getAppLocale(context);
            // 简体中文
            CaptchaConfiguration.LangType langType;
            // Only the language code is compared, so any Chinese locale, such as zh-TW, also gets
            // the simplified Chinese UI.
            if (Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
                langType = CaptchaConfiguration.LangType.LANG_ZH_CN;
            } else {
                langType = CaptchaConfiguration.LangType.LANG_EN_US;
            }
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .debug(false)
                    .languageType(langType)
                    .touchOutsideDisappear(false)
                    .listener(new CaptchaListener() {
                        @Override
                        public void onValidate(String result, String validate, String message) {
                            if (listener != null) {
                                // success is true only when result equals the string "true";
                                // validate is passed on unchanged.
                                listener.onSuccess("true".equals(result), validate);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            //验证错误和出错会回调此方法
                            if (listener != null) {
                                listener.onError(code, msg);
                            }
                        }

                        @Override
                        public void onClose(Captcha.CloseType type) {
                        }

                        @Override
                        public void onReady() {
                            // 初始化成功
                        }
                    })
                    .build(context);
            mCaptcha = Captcha.getInstance().init(config);
            mCaptcha.validate();
        } else {
            // Non-zero captcha types count as passed without any user interaction.
            if (listener != null) listener.onSuccess(true, "");
        }

        return this;
    }

    public synchronized void destroy() {
        if (mCaptcha != null) {
            mCaptcha.destroy();
            mCaptcha = null;
        }
    }

    public static abstract class OnValidListener {
        /**
         * Subclasses must handle success; onError is optional and does nothing by default.
         */
        public abstract void onSuccess(boolean success, String validate);

        public void onError(int error, String msg) {

        }
    }
}
