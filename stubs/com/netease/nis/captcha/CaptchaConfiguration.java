/* Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): how a check is shown. */
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum ModeType {
        /** A challenge the user has to solve. */
        MODE_CAPTCHA
    }

    public enum LangType {
        LANG_ZH_CN, LANG_EN_US
    }

    final Context context;
    final String captchaId;
    final ModeType mode;
    final boolean debug;
    final LangType langType;
    final boolean touchOutsideDisappear;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.mode = builder.mode;
        this.debug = builder.debug;
        this.langType = builder.langType;
        this.touchOutsideDisappear = builder.touchOutsideDisappear;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private boolean debug;
        private LangType langType = LangType.LANG_EN_US;
        private boolean touchOutsideDisappear = true;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder languageType(LangType langType) {
            this.langType = langType;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            this.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
