/*
 * Parses a query IQ into a GroupIQ carrying the query_type attribute and the element's text as
 * JSON content.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupProvider extends IQProvider<GroupIQ> {

    public GroupProvider() {
        super();
    }

    @Override
    public GroupIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {

        GroupIQ queryIQ = new GroupIQ();

        // Any other element returns an empty GroupIQ; nextText leaves the parser on the query end
        // tag.
        if ("query".equals(parser.getName())) {
            queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            queryIQ.setJsonContent(parser.nextText());
        }

        return queryIQ;
    }
}
