/*
 * Parses a token reply into a TokenIQ by reading its query_type attribute and its text body, then
 * logs the parsed object.
 */
package org.jivesoftware.smack.provider;

import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.TokenIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ScanCodeProvider extends IQProvider<TokenIQ> {

    private static final String TAG = "ScanCodeProvider";

    @Override
    public TokenIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        TokenIQ scanCodeIQ = new TokenIQ();
        // Any element other than query returns a TokenIQ with null fields.
        if(TokenIQ.QUERY_ELEMENT.equals(parser.getName())){
            scanCodeIQ.setQueryType(parser.getAttributeValue("",TokenIQ.QUERY_TYPE));
            // The body is stored as read, so an empty element gives an empty string rather than
            // null.
            scanCodeIQ.setJsonContent(parser.nextText());
        }
        Log.i(TAG,TAG+"解析:" + scanCodeIQ.toString());
        return scanCodeIQ;
    }
}
