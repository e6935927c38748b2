/*
 * Parses a query IQ into a FriendManageIQ with the query_type attribute and, when present, the
 * element's text as JSON content, then logs it.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FriendManageIQProvider extends IQProvider<FriendManageIQ> {
    private static final String TAG = "FriendManageIQProvider";
    @Override
    public FriendManageIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        FriendManageIQ queryIQ = new FriendManageIQ();
        if ("query".equals(parser.getName())) {
            queryIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            String json = parser.nextText();
            // An empty body leaves the JSON content at whatever FriendManageIQ starts with,
            // instead of setting an empty string.
            if(!TextUtils.isEmpty(json)){
                queryIQ.setJsonContent(json);
            }
        }
        Log.i(TAG,"解析:"+queryIQ.toString());
        return queryIQ;
    }
}
