/*
 * Parses an incoming IQ child element into an UpdateCdnIQ and acts on it during parsing, so both
 * return paths call HostManager's refreshHost. Only a query element with query_type update also
 * stores that type on the IQ and sets RetrofitConfig's file API and time-limited file API to null.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.xmpp.iq.UpdateCdnIQ;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * CDN线路变更解析
 */
public class UpdateCdnProvider extends IQProvider<IQ> {
    private final static String TAG = "UpdateCdnProvider";

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {

        final UpdateCdnIQ iq = new UpdateCdnIQ();
        Log.i(TAG, "UpdateCdnProvider ---");
        if ("query".equals(parser.getName())) {

            String queryType = parser.getAttributeValue("", "query_type");
            if (queryType.equals("update")) {

                iq.setQueryType(queryType);

                Log.i(TAG, "UpdateCdnProvider:" + iq.toString());

                HostManager.getInstance().refreshHost();

                RetrofitConfig.setFileApi(null);
                RetrofitConfig.setTimeLimitFileApi(null);

                return iq;
            }
        }
        // Non-query elements and other query types still refresh the host, but they leave the IQ's
        // query type unset and both APIs untouched.
        HostManager.getInstance().refreshHost();
        return iq;
    }
}
