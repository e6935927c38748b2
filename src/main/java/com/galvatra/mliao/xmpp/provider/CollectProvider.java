/*
 * Builds a CollectIQ from a query IQ child by copying its query_type attribute and its whole text
 * body, kept as an unparsed string, and then logs the result. Any other child name gives an empty
 * CollectIQ rather than null.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.xmpp.iq.CollectIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 收藏的解析
 */
public class CollectProvider extends IQProvider<CollectIQ> {
    private static final String TAG = "CollectProvider";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public CollectIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9048, new Class[]{XmlPullParser.class, Integer.TYPE}, CollectIQ.class);
        if (result.isSupported) {
            return (CollectIQ) result.result;
        }
        CollectIQ collectIQ = new CollectIQ();
        // Only a query element is read; getName here is the IQ child element the parser currently
        // stands on.
        if ("query".equals(parser.getName())) {
            collectIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            // nextText reads the text up to the query end tag and leaves the parser there; it
            // throws if the query holds child elements instead of plain text.
            collectIQ.setJsonContent(parser.nextText());
        }
        // Logged even when the child was not a query and nothing was read.
        Log.i(TAG, "CollectProvider解析:" + collectIQ.toString());
        return collectIQ;
    }
}
