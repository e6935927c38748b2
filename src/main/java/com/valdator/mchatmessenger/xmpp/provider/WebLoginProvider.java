/*
 * Turns a query element into a WebLoginIQ that holds its query_type attribute and, if non-empty,
 * its text body as JSON content. Any other element makes parse return null instead of an IQ.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.text.TextUtils;

import com.valdator.mchatmessenger.xmpp.iq.WebLoginIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 网页登录的iq包的解析器
 */

public class WebLoginProvider extends IQProvider<WebLoginIQ>{
    private final static String TAG = "WebLoginProvider";

    @Override
    public WebLoginIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {

        if ("query".equals(parser.getName())) {
            WebLoginIQ iq = new WebLoginIQ();

            iq.setQuery_type(parser.getAttributeValue("","query_type"));

            String nextText = parser.nextText();
            // A body that reads as an empty string, as with <query/>, leaves the JSON content
            // unset.
            if (!TextUtils.isEmpty(nextText))
                iq.setJsonContent(nextText);

            return iq;
        }
        return null;
    }
}
