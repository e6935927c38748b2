/*
 * Turns a received query element into a BlockIQ by reading its query_type attribute and its text
 * body, then logs the parsed object.
 */
package org.jivesoftware.smack.provider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.BlockIQ;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BlockIQProvider extends IQProvider<BlockIQ> {

    private static final String TAG = "ScanCodeProvider";

    @Override
    public BlockIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        BlockIQ blockIQ = new BlockIQ();
        // Any other element name leaves the returned BlockIQ with null fields.
        if("query".equals(parser.getName())){
            blockIQ.setQueryType(parser.getAttributeValue("","query_type"));
            // nextText reads up to the matching end tag; an empty string from an empty element is
            // not stored, so the content stays null.
            String content = parser.nextText();
            if(!TextUtils.isEmpty(content)){
                blockIQ.setJsonContent(content);
            }
        }
        Log.i(TAG,TAG+"解析:" + blockIQ.toString());
        return blockIQ;
    }
}
