/*
 * Parses a query IQ into an EquipmentIQ with its query_type attribute and its text body as JSON
 * content, then logs the parsed IQ.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.EquipmentIQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EquipmentProvider extends IQProvider<EquipmentIQ> {
    private static final String TAG = "EquipmentProvider";

    public EquipmentProvider() {
        super();
    }

    @Override
    public EquipmentIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {

        EquipmentIQ queryIQ = new EquipmentIQ();

        // Only a query element is read, and nextText leaves the parser on its end tag. Any other
        // element returns an empty EquipmentIQ, which is still logged.
        if ("query".equals(parser.getName())) {
            queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            queryIQ.setJsonContent(parser.nextText());
        }
        Log.i(TAG,"EquipmentProvider解析:"+queryIQ.toString());
        return queryIQ;
    }
}
