/*
 * Exposes methods to page JavaScript through @JavascriptInterface: showToast shows the text as a
 * long toast, and the stored activity is left for subclasses.
 */
package com.valdator.mchatmessenger.widget.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.valdator.mchatmessenger.util.ToastUtils;

/**
 * Description:JS接口
 */

public class BaseJsInterface {

    protected Activity activity;

    public BaseJsInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtils.toastLong(msg);
    }
}
