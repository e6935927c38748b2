/*
 * Parses a received query element into a BindCRMAccountIQ that keeps the element's namespace and
 * its text body.
 */
package org.jivesoftware.smack.provider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.BindCRMAccountIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BindCRMAccountResultProvider extends IQProvider<BindCRMAccountIQ> {
    private static final String TAG = "BindResultProvider";
    @Override
    public BindCRMAccountIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Stays null when the parser is not on a query element, so the caller receives null
        // instead of an empty stanza.
        BindCRMAccountIQ bindCRMAccountIQ = null;
        if ("query".equals(parser.getName())) {
            // Takes the namespace found on the element rather than a fixed one.
            bindCRMAccountIQ = new BindCRMAccountIQ(parser.getNamespace());
            // An empty body is stored as an empty string here, not skipped.
            bindCRMAccountIQ.setJsonContent(parser.nextText());
        }
        return bindCRMAccountIQ;
    }
}
