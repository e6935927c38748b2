/*
 * Builds a UserInfoIQ from an incoming query element, copying its query_type attribute and its
 * text body as JSON content, then logs and returns it.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.UserInfoIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * UserInfoProvider  解析数据包
 */

public class UserInfoProvider extends IQProvider<UserInfoIQ>{
    private final static String TAG = "UserInfoProvider";

    @Override
    public UserInfoIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        UserInfoIQ iq = new UserInfoIQ();
        // For any other element name both fields stay unset, but the IQ is still logged and
        // returned.
        if ("query".equals(parser.getName())) {
            iq.setQueryType(parser.getAttributeValue(null,"query_type"));
            iq.setJsonContent(parser.nextText());
        }
        Log.i(TAG,"UserInfoIQ解析:" + iq.toString());
        return iq;
    }
}
