/*
 * Parses a token reply into an OfficialAccountTokenIQ. It reads the query_type attribute and the
 * text body, which carries the token data, and logs only the query type.
 */
package org.jivesoftware.smack.provider;

import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.OfficialAccountTokenIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OfficialAccountTokenProvider extends IQProvider<OfficialAccountTokenIQ> {

    private static final String TAG = "OfficialAccountToken";

    @Override
    public OfficialAccountTokenIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        OfficialAccountTokenIQ tokenIQ = new OfficialAccountTokenIQ();
        // Matches on the shared QUERY_ELEMENT constant; any other element yields an
        // OfficialAccountTokenIQ with null fields.
        if(OfficialAccountTokenIQ.QUERY_ELEMENT.equals(parser.getName())){
            tokenIQ.setQueryType(parser.getAttributeValue("",OfficialAccountTokenIQ.QUERY_TYPE));
            // The body is stored even when empty, so an empty query gives an empty string rather
            // than null.
            tokenIQ.setJsonContent(parser.nextText());
        }
        // the content carries the service token, so only the query type is logged
        Log.i(TAG,"OfficialAccountTokenProvider解析:" + tokenIQ.getQueryType());
        return tokenIQ;
    }
}
