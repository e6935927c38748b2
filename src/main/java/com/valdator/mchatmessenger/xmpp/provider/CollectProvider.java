/*
 * Parses a query IQ into a CollectIQ, taking its query_type attribute and its whole text body as a
 * JSON string, then logs the result.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.CollectIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CollectProvider extends IQProvider<CollectIQ> {
    private static final String TAG = "CollectProvider";

    public CollectProvider() {
        super();
    }

    @Override
    public CollectIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {

        CollectIQ queryIQ = new CollectIQ();

        // nextText reads the text up to the element's end tag and leaves the parser there. Any
        // other element name yields an empty CollectIQ, which is still logged.
        if ("query".equals(parser.getName())) {
            queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            queryIQ.setJsonContent(parser.nextText());
        }
        Log.i(TAG,"CollectProvider解析:"+queryIQ.toString());
        return queryIQ;
    }
}
