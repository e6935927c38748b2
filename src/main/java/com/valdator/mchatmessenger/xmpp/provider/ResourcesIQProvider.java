/*
 * Builds a ResourcesIQ from an incoming IQ child element, taking the query_type attribute and text
 * body when the element is named query.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.ResourcesIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * ResourcesIQProvider  解析数据包
 */

public class ResourcesIQProvider extends IQProvider<ResourcesIQ>{

    @Override
    public ResourcesIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        ResourcesIQ iq = new ResourcesIQ();
        if ("query".equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue("", "query_type"));
            // The text body is stored as content exactly as read, without parsing, and nextText
            // throws if the element holds nested tags.
            iq.setContent(parser.nextText());
        }
        return iq;
    }
}
