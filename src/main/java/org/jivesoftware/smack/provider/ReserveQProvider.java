/*
 * Turns a received query element into a ReserveIQ by reading its query_type attribute and its text
 * body, then logs the parsed object.
 */
package org.jivesoftware.smack.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.ReserveIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReserveQProvider extends IQProvider<ReserveIQ> {
    private static final String TAG = "ScanCodeProvider";

    @Override
    public ReserveIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        ReserveIQ reserveIQ = new ReserveIQ();
        // Uses the ELEMENT constant for the match; any other element leaves the returned ReserveIQ
        // with null fields.
        if(ReserveIQ.ELEMENT.equals(parser.getName())){
            reserveIQ.setQueryType(parser.getAttributeValue("",ReserveIQ.QUERY_TYPE));
            // An empty element yields an empty string from nextText, which is not stored, so the
            // content stays null.
            String content = parser.nextText();
            if(!TextUtils.isEmpty(content)){
                reserveIQ.setJsonContent(content);
            }
        }
        Log.i(TAG,TAG+"解析:" + reserveIQ.toString());
        return reserveIQ;
    }
}
