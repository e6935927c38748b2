/*
 * Parses a query IQ into a GroupBurnTimeIQ with its query_type attribute and its text body as JSON
 * content.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.GroupBurnTimeIQ;

import java.io.IOException;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupBurnTimeProvider extends IQProvider<GroupBurnTimeIQ> {

    public GroupBurnTimeProvider() {
        super();
    }

    @Override
    public GroupBurnTimeIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {

        GroupBurnTimeIQ queryIQ = new GroupBurnTimeIQ();

        // A non-query element returns null rather than an empty IQ, and the IQ built above is
        // discarded.
        if (!"query".equals(parser.getName())) {
            return null;
        }

        queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
        queryIQ.setJsonContent(parser.nextText());
        return queryIQ;
    }
}
