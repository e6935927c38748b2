/*
 * Answers every IQ child element handed to this provider with a new, empty UpMsgIQ; the parser is
 * never read, so no attribute or body from the element reaches the IQ.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.iq.UpMsgIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析数据包
 */

public class UpMsgProvider extends IQProvider<UpMsgIQ>{
    private final static String TAG = "UserInfoProvider";

    @Override
    public UpMsgIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        UpMsgIQ iq = new UpMsgIQ();
        Log.i(TAG,"UpMsgProvider解析:" + iq.toString());
        return iq;
    }
}
