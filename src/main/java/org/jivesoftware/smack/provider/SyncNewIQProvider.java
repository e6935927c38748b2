/*
 * Turns a received session query element into a SyncNewIQ. It reads the attribute named by
 * SyncNewIQ.QUERY_TYPE and the text body, then logs the parsed object.
 */
package org.jivesoftware.smack.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.SyncNewIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SyncNewIQProvider extends IQProvider<SyncNewIQ> {

    private static final String TAG = "ScanCodeProvider";

    @Override
    public SyncNewIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        SyncNewIQ syncNewIQ = new SyncNewIQ();
        // Uses the ELEMENT constant for the match; any other element leaves the returned SyncNewIQ
        // with null fields.
        if(SyncNewIQ.ELEMENT.equals(parser.getName())){
            syncNewIQ.setQueryType(parser.getAttributeValue("",SyncNewIQ.QUERY_TYPE));
            // An empty element yields an empty string from nextText, which is not stored, so the
            // content stays null.
            String content = parser.nextText();
            if(!TextUtils.isEmpty(content)){
                syncNewIQ.setJsonContent(content);
            }
        }
        Log.i(TAG,"SyncNewIQProvider解析:" + syncNewIQ.toString());
        return syncNewIQ;
    }
}
