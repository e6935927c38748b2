/* Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): told how a check went. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    /** The challenge is on screen. */
    void onReady();

    /** result is "true" when passed; validate is then the token proving it. */
    void onValidate(String result, String validate, String message);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
