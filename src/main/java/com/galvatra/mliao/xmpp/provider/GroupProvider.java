/*
 * Parses a group query IQ into a GroupIQ, storing the query_type attribute as its query type and
 * the element's text, unparsed, as JSON content. A child with any other name yields a GroupIQ with
 * both fields unset; nothing is logged.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.mliao.xmpp.iq.GroupIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 群的解析
 */
public class GroupProvider extends IQProvider<GroupIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GroupIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9054, new Class[]{XmlPullParser.class, Integer.TYPE}, GroupIQ.class);
        if (result.isSupported) {
            return (GroupIQ) result.result;
        }
        GroupIQ groupIQ = new GroupIQ();
        if ("query".equals(parser.getName())) {
            groupIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            // The body is kept as one string and is not decoded in this method.
            groupIQ.setJsonContent(parser.nextText());
        }
        return groupIQ;
    }
}
