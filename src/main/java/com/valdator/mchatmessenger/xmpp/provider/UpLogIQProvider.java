/*
 * Builds an UpLogIQ from an incoming query element, taking its query_type attribute and its text
 * body as JSON content, and writes the result to the BLog logger before returning it.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.UpLogIQ;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpLogIQProvider extends IQProvider<UpLogIQ> {
    private final static String TAG = "UpLogIQProvider";

    @Override
    public UpLogIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        UpLogIQ upLogIQ = new UpLogIQ();
        // For an element with another name, the IQ is returned with neither field set.
        if ("query".equals(parser.getName())) {
            upLogIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            upLogIQ.setJsonContent(parser.nextText());
        }
        BLog.i(TAG, "UpLogIQProvider parse: "+upLogIQ.toString());
        return upLogIQ;
    }
}
