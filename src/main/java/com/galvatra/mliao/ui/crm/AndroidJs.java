/*
 * Exposes close() to page scripts in a WebView. It closes nothing itself: it posts message code 1
 * with no payload to WebViewActivity's LiveData bus, and postValue accepts calls from threads
 * other than the main one.
 */
package com.galvatra.mliao.ui.crm;

import android.arch.lifecycle.MutableLiveData;
import android.webkit.JavascriptInterface;

import com.galvatra.mliao.util.LiveDataBaseMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AndroidJs {
    public static ChangeQuickRedirect changeQuickRedirect;

    @JavascriptInterface
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
      ((MutableLiveData) WebViewActivity.getLvBus().get()).postValue(new LiveDataBaseMessage(1, null));
    }
}
