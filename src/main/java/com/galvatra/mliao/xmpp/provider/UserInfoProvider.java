/*
 * Reads a query element into a UserInfoIQ: its query_type attribute becomes the query type and its
 * text body becomes the JSON content, kept as a raw string; any other element yields an IQ with
 * neither set.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.xmpp.iq.UserInfoIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UserInfoProvider extends IQProvider<UserInfoIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UserInfoProvider";

    @Override
    public UserInfoIQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parser, new Integer(initialDepth)}, this, changeQuickRedirect, false, 9061, new Class[]{XmlPullParser.class, Integer.TYPE}, UserInfoIQ.class);
        if (proxyResult.isSupported) {
            return (UserInfoIQ) proxyResult.result;
        }
        UserInfoIQ userInfoIQ = new UserInfoIQ();
        if ("query".equals(parser.getName())) {
            userInfoIQ.setQueryType(parser.getAttributeValue(null, "query_type"));
            // nextText consumes the element's text and leaves the parser on the closing query tag;
            // it throws XmlPullParserException if the element holds child tags. Example: <query
            // query_type="x">{"a":1}</query> gives type "x" and content {"a":1}.
            userInfoIQ.setJsonContent(parser.nextText());
        }

        Log.i(TAG, "UserInfoIQ解析:" + userInfoIQ.toString());
        return userInfoIQ;
    }
}
