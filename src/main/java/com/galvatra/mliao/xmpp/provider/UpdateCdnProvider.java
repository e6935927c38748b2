/*
 * Turns an incoming IQ into an UpdateCdnIQ and, as a side effect of parsing, has HostManager
 * refresh its host. Only a query element whose query_type attribute is "update" also records that
 * type on the IQ and passes null to both file-API setters of RetrofitConfig. Every other element
 * only triggers the refresh and yields an IQ with no query type set.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.xmpp.iq.UpdateCdnIQ;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 更新CDN地址
 */
public class UpdateCdnProvider extends IQProvider<IQ> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UpdateCdnProvider";

    @Override
    public IQ parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {
        // A supported patch result is returned before any host refresh happens.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parser, new Integer(initialDepth)}, this, changeQuickRedirect, false, 9060, new Class[]{XmlPullParser.class, Integer.TYPE}, IQ.class);
        if (proxyResult.isSupported) {
            return (IQ) proxyResult.result;
        }
        UpdateCdnIQ cdnIQ = new UpdateCdnIQ();
        Log.i(TAG, "UpdateCdnProvider ---");
        if ("query".equals(parser.getName())) {
            String queryType = parser.getAttributeValue("", "query_type");
            // Example: <query query_type="update"> takes this branch, while query_type="full" or a
            // missing attribute falls through to the bare refresh below.
            if ("update".equals(queryType)) {
                cdnIQ.setQueryType(queryType);
                Log.i(TAG, "UpdateCdnProvider:" + cdnIQ.toString());
                HostManager.getInstance().refreshHost();
                RetrofitConfig.setFileApi(null);
                RetrofitConfig.setTimeLimitFileApi(null);
                return cdnIQ;
            }
        }

        HostManager.getInstance().refreshHost();
        return cdnIQ;
    }
}
