/*
 * Does the same type dispatch as GradeRightProvider: get_total_rights gives a RightsIQ and
 * get_detail_rights a GradeRightIQ, each carrying the query type and the raw text body, and
 * anything else gives null. It adds logging: the raw body for total rights before it is stored,
 * and the built IQ in both branches.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.xmpp.iq.GradeRightIQ;
import com.galvatra.mliao.xmpp.iq.RightsIQ;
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
 * 权限
 */

public class RightsProvider extends IQProvider<IQ> {
    private static final String TAG = "RightsProvider";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9057, new Class[]{XmlPullParser.class, Integer.TYPE}, IQ.class);
        if (result.isSupported) {
            return (IQ) result.result;
        }
        // Null is returned for a child that is not a query or for an unrecognised query_type.
        IQ iq = null;
        if ("query".equals(parser.getName())) {
            String attributeValue = parser.getAttributeValue("", "query_type");
            if (attributeValue.equals("get_total_rights")) {
                RightsIQ rightsIQ = new RightsIQ();
                iq = rightsIQ;
                rightsIQ.setQueryType(attributeValue);
                // Held in a local so the raw body can be logged before it is stored.
                String nextText = parser.nextText();
                // Logs an empty string in place of a null body; the stored value is still the
                // unchanged result of nextText.
                Log.i(TAG, "RightsProvider解析 next:" + (nextText == null ? "" : nextText));
                rightsIQ.setJsonContent(nextText);
                Log.i(TAG, "RightsProvider解析:" + rightsIQ.toString());
            } else if (attributeValue.equals("get_detail_rights")) {
                GradeRightIQ gradeRightIQ = new GradeRightIQ();
                iq = gradeRightIQ;
                gradeRightIQ.setQueryType(attributeValue);
                gradeRightIQ.setJsonContent(parser.nextText());
                Log.i(TAG, "RightsProvider解析:" + gradeRightIQ.toString());
            }
        }
        return iq;
    }
}
