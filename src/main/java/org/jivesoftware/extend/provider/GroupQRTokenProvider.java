/*
 * Parses a group QR-token IQ reply into a GroupQRTokenIQ. query_type is taken from the query
 * element's attribute and the JSON payload from its text.
 */
package org.jivesoftware.extend.provider;

import java.io.IOException;

import org.jivesoftware.extend.packet.GroupQRTokenIQ;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Introduce: 接收群二维码token消息
 */
public class GroupQRTokenProvider extends IQProvider<GroupQRTokenIQ> {

    @Override
    public GroupQRTokenIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {
        GroupQRTokenIQ iq = new GroupQRTokenIQ();
        // Fields are read only when the parser sits on the query start tag. Otherwise the returned
        // IQ keeps its default query type and null content.
        if (GroupQRTokenIQ.QUERY_ELEMENT.equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue("", GroupQRTokenIQ.QUERY_TYPE));
            // nextText consumes the text content up to the query end tag.
            iq.setJsonContent(parser.nextText());
        }
        return iq;
    }
}
