/*
 * Turns an incoming IQ child element into an OfflineTokenIQ: a query element has its query_type
 * attribute and text body copied onto a new IQ, which is logged and returned.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * OfflineTokenProvider  解析数据包
 */

public class OfflineTokenProvider extends IQProvider<OfflineTokenIQ>{
    private final static String TAG = "OfflineTokenProvider";

    @Override
    public OfflineTokenIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        OfflineTokenIQ iq = new OfflineTokenIQ();
        if ("query".equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue("", "query_type"));
            // nextText reads the text body and moves the parser to the closing query tag, so an
            // empty element such as <query/> gives an empty string.
            iq.setJsonContent(parser.nextText());
        }
        Log.i(TAG,"OfflineTokenProvider解析:" + iq.toString());
        return iq;
    }
}
