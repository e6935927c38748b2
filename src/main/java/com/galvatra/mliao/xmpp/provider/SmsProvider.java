/*
 * Builds an SmsIQ from an SMS result query, taking only the query_type attribute and logging the
 * object. Unlike the other query providers it never calls nextText, so any body of the query is
 * not read here and the parser stays on the query start tag.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.SmsIQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 短信的返回结果
 */
public class SmsProvider extends IQProvider<SmsIQ> {
    private static final String TAG = "SmsProvider";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SmsIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9058, new Class[]{XmlPullParser.class, Integer.TYPE}, SmsIQ.class);
        if (result.isSupported) {
            return (SmsIQ) result.result;
        }
        SmsIQ smsIQ = new SmsIQ();
        // Any other child name leaves the query type unset; the IQ is still logged and returned.
        if ("query".equals(parser.getName())) {
            smsIQ.setQueryType(parser.getAttributeValue("", "query_type"));
        }
        Log.i(TAG, "SmsProvider:" + smsIQ.toString());
        return smsIQ;
    }
}
