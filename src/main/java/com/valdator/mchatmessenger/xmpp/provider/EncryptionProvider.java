/*
 * Parses a query IQ into an EncryptionIQ holding the query_type attribute and the element's text
 * as content.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.EncryptionIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EncryptionProvider extends IQProvider<EncryptionIQ> {

    @Override
    public EncryptionIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        EncryptionIQ queryIQ = new EncryptionIQ();
        // A non-query element returns an EncryptionIQ with nothing set; nextText stops on the
        // query end tag.
        if ("query".equals(parser.getName())) {
            queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            queryIQ.setContent(parser.nextText());
        }
        return queryIQ;
    }
}
