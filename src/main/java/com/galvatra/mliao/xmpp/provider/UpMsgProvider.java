/*
 * Smack calls parse for the IQ element this provider is registered for. Unless a Robust patch
 * supplies the result, parse returns a new UpMsgIQ without reading any attribute or text from the
 * parser, then logs it.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.xmpp.iq.UpMsgIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析 UpMsgIQ 的 provider
 */
public class UpMsgProvider extends IQProvider<UpMsgIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UserInfoProvider";

    @Override
    public UpMsgIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {
        // When the patch redirect handles this method, its result replaces the whole body;
        // otherwise execution falls through to the default parsing below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parser, new Integer(initialDepth)}, this, changeQuickRedirect, false, 9059, new Class[]{XmlPullParser.class, Integer.TYPE}, UpMsgIQ.class);
        if (proxyResult.isSupported) {
            return (UpMsgIQ) proxyResult.result;
        }
        UpMsgIQ userInfo = new UpMsgIQ();
        Log.i(TAG, "UpMsgProvider解析:" + userInfo.toString());
        return userInfo;
    }
}
