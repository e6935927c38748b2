/*
 * Parses a query element into one of two IQ types chosen by its query_type attribute:
 * get_total_rights yields a RightsIQ and get_detail_rights a GradeRightIQ, each holding the
 * element's text body as JSON content. Any other query_type, or an element not named query, makes
 * parse return null. Because two subclasses can come back, the provider is typed to the common IQ
 * base.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.GradeRightIQ;
import com.valdator.mchatmessenger.xmpp.iq.RightsIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * RightsProvider  解析数据包
 */

public class RightsProvider extends IQProvider<IQ>{
    private final static String TAG = "RightsProvider";

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        if ("query".equals(parser.getName())) {
            String queryType = parser.getAttributeValue("", "query_type");
            if(queryType.equals("get_total_rights")) {
                RightsIQ iq = new RightsIQ();
                iq.setQueryType(queryType);
                String next = parser.nextText();
                // The null guard logs an empty string in place of a missing body.
                Log.i(TAG, "RightsProvider解析 next:" + (next != null ? next : ""));
                iq.setJsonContent(next);
                Log.i(TAG, "RightsProvider解析:" + iq.toString());
                return iq;
            }else if(queryType.equals("get_detail_rights")){
                GradeRightIQ iq = new GradeRightIQ();
                iq.setQueryType(queryType);
                iq.setJsonContent(parser.nextText());
                Log.i(TAG, "RightsProvider解析:" + iq.toString());
                return iq;
            }
        }
        return null;
    }
}
