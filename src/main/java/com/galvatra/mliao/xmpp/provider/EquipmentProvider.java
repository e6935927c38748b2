/*
 * Parses an equipment query IQ into EquipmentIQ from the Smack packet package, storing the
 * query_type attribute and the raw text body as JSON content, and logs what it built. It follows
 * the same steps as the other single-type IQ providers here: the patch check, an empty IQ, and the
 * fields filled in only when the child is named query.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.EquipmentIQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The type argument is written with its full package name even though EquipmentIQ is also
 * imported; both refer to the same class.
 */
public class EquipmentProvider extends IQProvider<org.jivesoftware.smack.packet.EquipmentIQ> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "EquipmentProvider";

    @Override
    public EquipmentIQ parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9050, new Class[]{XmlPullParser.class, Integer.TYPE}, EquipmentIQ.class);
        if (result.isSupported) {
            return (EquipmentIQ) result.result;
        }
        EquipmentIQ equipmentIQ = new EquipmentIQ();
        // A child with any other name leaves both fields unset, and the empty IQ is still logged
        // and returned.
        if ("query".equals(parser.getName())) {
            equipmentIQ.setQueryType(parser.getAttributeValue("", "query_type"));
            equipmentIQ.setJsonContent(parser.nextText());
        }
        Log.i(TAG, "EquipmentProvider解析:" + equipmentIQ.toString());
        return equipmentIQ;
    }
}
