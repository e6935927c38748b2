/*
 * Maps a rights query IQ to one of two IQ classes by its query_type attribute: get_total_rights
 * yields a RightsIQ and get_detail_rights a GradeRightIQ, each holding the type and the raw text
 * body. Any other type, or a child not named query, returns null. RightsProvider runs the same
 * dispatch with logging added.
 */
package com.galvatra.mliao.xmpp.provider;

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
 * 权限列表
 */
public class GradeRightProvider extends IQProvider<IQ> {
    private static final String TAG = "GradeRightProvider";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9052, new Class[]{XmlPullParser.class, Integer.TYPE}, IQ.class);
        if (result.isSupported) {
            return (IQ) result.result;
        }
        // Stays null unless one of the two known query types matches.
        IQ iq = null;
        if ("query".equals(parser.getName())) {
            String attributeValue = parser.getAttributeValue("", "query_type");
            // Compared exactly; a value such as "get_rights" matches neither branch and nextText
            // is never called, so the parser stays on the query start tag.
            if (attributeValue.equals("get_total_rights")) {
                RightsIQ rightsIQ = new RightsIQ();
                iq = rightsIQ;
                rightsIQ.setQueryType(attributeValue);
                rightsIQ.setJsonContent(parser.nextText());
            } else if (attributeValue.equals("get_detail_rights")) {
                GradeRightIQ gradeRightIQ = new GradeRightIQ();
                iq = gradeRightIQ;
                gradeRightIQ.setQueryType(attributeValue);
                gradeRightIQ.setJsonContent(parser.nextText());
            }
        }
        return iq;
    }
}
