/*
 * Builds a SetSessionBurnTimeIQ from an incoming query element, taking its query_type attribute
 * and, when present, its text body as JSON content, then logs and returns it.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.SetSessionBurnTimeIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SessionBurnTimeIQProvider extends IQProvider<SetSessionBurnTimeIQ> {

    @Override
    public SetSessionBurnTimeIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        SetSessionBurnTimeIQ iq = new SetSessionBurnTimeIQ();
        if ("query".equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue("", "query_type"));
            String next = parser.nextText();
            // For an empty body such as <query query_type="x"></query>, nextText returns "", so
            // the JSON content stays unset instead of holding an empty string.
            if (!TextUtils.isEmpty(next)) {
                iq.setJsonContent(next);
            }
        }
        Log.i("SessionBurnTimeProvider", "SessionBurnTimeIQProvider解析:" + iq.toString());
        return iq;
    }
}
