/*
 * Builds a TimestampIQ from an incoming query element, copying its query_type attribute and its
 * text body onto the IQ's snake-case fields.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.TimestampIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * TimestampIQProvider  解析数据包
 */

public class TimestampIQProvider extends IQProvider<TimestampIQ> {

    @Override
    public TimestampIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        TimestampIQ timestampIQ = new TimestampIQ();
        if ("query".equals(parser.getName())) {
            timestampIQ.setQuery_type(parser.getAttributeValue("","query_type"));
            // The whole text body is kept as one string, and nextText also moves the parser to the
            // closing query tag.
            timestampIQ.setJson_content(parser.nextText());
        }
        return timestampIQ;
    }
}
