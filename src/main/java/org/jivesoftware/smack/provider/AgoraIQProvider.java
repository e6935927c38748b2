/*
 * Turns a received query element into an AgoraIQ by reading its query_type attribute and its text
 * body, then logs the parsed object.
 */
package org.jivesoftware.smack.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AgoraIQProvider extends IQProvider<AgoraIQ> {

    private static final String TAG = "ScanCodeProvider";

    @Override
    public AgoraIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        AgoraIQ agoraIQ = new AgoraIQ();
        // When the parser is not on a query element, the returned AgoraIQ keeps null fields.
        if("query".equals(parser.getName())){
            agoraIQ.setQueryType(parser.getAttributeValue("","query_type"));
            // Consumes the text up to the matching end tag; an empty element gives an empty
            // string, which is not stored.
            String content = parser.nextText();
            if(!TextUtils.isEmpty(content)){
                agoraIQ.setJsonContent(content);
            }
        }
        Log.i(TAG, TAG+"解析:" + agoraIQ.toString());
        return agoraIQ;
    }

}
