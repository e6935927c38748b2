/*
 * Parses a group message burn-time query into a GroupBurnTimeIQ, keeping the query_type attribute
 * and the raw text body as JSON content. Unlike most of the other providers, it returns null when
 * the child is not named query, rather than an empty IQ.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.mliao.xmpp.iq.GroupBurnTimeIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 群消息的消息销毁时间
 */
public class GroupBurnTimeProvider extends IQProvider<GroupBurnTimeIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GroupBurnTimeIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9053, new Class[]{XmlPullParser.class, Integer.TYPE}, GroupBurnTimeIQ.class);
        if (result.isSupported) {
            return (GroupBurnTimeIQ) result.result;
        }
        GroupBurnTimeIQ groupBurnTimeIQ = new GroupBurnTimeIQ();
        if ("query".equals(parser.getName())) {
            groupBurnTimeIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            groupBurnTimeIQ.setJsonContent(parser.nextText());
        } else {
            // Discards the object built above, so callers get null for any other element name.
            groupBurnTimeIQ = null;
        }
        return groupBurnTimeIQ;
    }
}
