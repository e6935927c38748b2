/*
 * Turns a received query element into an AgoraGroupIQ by reading its query_type attribute and its
 * text body, then logs the result.
 */
package org.jivesoftware.smack.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.AgoraGroupIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AgoraGroupIQProvider extends IQProvider<AgoraGroupIQ> {

    private static final String TAG = "AgoraGroupIQProvider";

    @Override
    public AgoraGroupIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        AgoraGroupIQ agoraIq = new AgoraGroupIQ();
        // The parser is expected to sit on the start tag of the child element; for any other
        // element, an AgoraGroupIQ with no fields set is returned.
        if( "query".equals(parser.getName())){
            agoraIq.setQueryType(parser.getAttributeValue("","query_type"));
            // nextText reads the text up to the matching end tag and returns an empty string for
            // an empty element, which the check below leaves as null content.
            String content = parser.nextText();
            if(!TextUtils.isEmpty(content)){
                agoraIq.setJsonContent(content);
            }
        }
        Log.i(TAG, "AgoraGroupIQProvider:" + agoraIq.toString());
        return agoraIq;
    }
}
