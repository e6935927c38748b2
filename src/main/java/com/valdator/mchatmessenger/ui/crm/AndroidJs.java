/*
 * Lets page JavaScript call close(), which posts message code 1 with no payload onto the
 * WebViewActivity bus.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.webkit.JavascriptInterface;

import com.valdator.mchatmessenger.util.LiveDataBaseMessage;

public class AndroidJs {
    @JavascriptInterface
    public void close(){
        WebViewActivity.getLvBus().get().postValue(new LiveDataBaseMessage(1,null));
    }
}
