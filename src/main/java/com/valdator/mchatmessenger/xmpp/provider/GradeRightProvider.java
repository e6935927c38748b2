/*
 * Parses a rights query IQ and picks the result class from query_type: "get_total_rights" gives a
 * RightsIQ and "get_detail_rights" a GradeRightIQ, each holding the text body as JSON. Any other
 * type, or a non-query element, returns null.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.iq.GradeRightIQ;
import com.valdator.mchatmessenger.xmpp.iq.RightsIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GradeRightProvider extends IQProvider<IQ> {
    private static final String TAG = "GradeRightProvider";

    public GradeRightProvider() {
        super();
    }

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {

        if ("query".equals(parser.getName())) {
            String queryType = parser.getAttributeValue("", "query_type");

            // The query element must carry query_type, because equals is called on the attribute
            // value and a missing attribute comes back as null.
            if (queryType.equals("get_total_rights")) {
                RightsIQ rightsIQ = new RightsIQ();
                rightsIQ.setQueryType(queryType);
                rightsIQ.setJsonContent(parser.nextText());

                return rightsIQ;
            } else if (queryType.equals("get_detail_rights")) {
                GradeRightIQ gradeRightIQ = new GradeRightIQ();
                gradeRightIQ.setQueryType(queryType);
                gradeRightIQ.setJsonContent(parser.nextText());

                return gradeRightIQ;
            }
        }
        return null;
    }
}
