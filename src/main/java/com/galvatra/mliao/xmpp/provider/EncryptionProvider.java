/*
 * Reads an encryption query IQ into an EncryptionIQ, after the Robust patch check. The query_type
 * attribute becomes the query type and the element's text becomes the content string, with no
 * decoding here. When the child is not named query, the IQ comes back with neither field set,
 * never null.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.mliao.xmpp.iq.EncryptionIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 加密
 */

public class EncryptionProvider extends IQProvider<EncryptionIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public EncryptionIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9049, new Class[]{XmlPullParser.class, Integer.TYPE}, EncryptionIQ.class);
        if (result.isSupported) {
            return (EncryptionIQ) result.result;
        }
        EncryptionIQ iq = new EncryptionIQ();
        if ("query".equals(parser.getName())) {
            // The attribute must be read before nextText, because nextText moves the parser to the
            // end tag, where the start tag's attributes can no longer be read.
            iq.setQueryType(parser.getAttributeValue("", "query_type"));
            iq.setContent(parser.nextText());
        }
        return iq;
    }
}
