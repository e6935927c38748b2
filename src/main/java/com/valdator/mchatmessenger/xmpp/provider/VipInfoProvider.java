/*
 * Builds a VipInfoIQ from an incoming query element, storing its query_type attribute through
 * setQueryValue and its text body as JSON content.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.VipInfoIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * VipInfoProvider  解析数据包
 */

public class VipInfoProvider extends IQProvider<VipInfoIQ>{

    @Override
    public VipInfoIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        VipInfoIQ iq = new VipInfoIQ();
        // When the element is not named query, the empty IQ is returned without reading anything.
        if ("query".equals(parser.getName())) {
            iq.setQueryValue(parser.getAttributeValue("","query_type"));
            iq.setJsonContent(parser.nextText());
        }
        return iq;
    }
}
