/*
 * Builds an SmsIQ from an incoming query element and keeps only its query_type attribute, so the
 * IQ carries no body content.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.SmsIQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * SmsProvider  解析数据包
 */

public class SmsProvider extends IQProvider<SmsIQ>{
    private final static String TAG = "SmsProvider";

    @Override
    public SmsIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        SmsIQ iq = new SmsIQ();
        if ("query".equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue("", "query_type"));
        }
        // This line logs for any element, and when the element is not a query the IQ has no query
        // type set.
        Log.i(TAG, "SmsProvider:" + iq.toString());
        return iq;
    }
}
