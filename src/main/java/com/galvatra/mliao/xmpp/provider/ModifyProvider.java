/*
 * Parses profile query IQs into a ModifyPassword that holds the query_type attribute and, for
 * known types, the raw text body as JSON content. For the update type it also asks XmppManager to
 * reload the vCard of the JID held in Variables, and it logs the body, so parsing has a side
 * effect beyond building the IQ. Unknown types keep the query type but leave the body unread.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.iq.ModifyPassword;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 修改个人资料
 */
public class ModifyProvider extends IQProvider<ModifyPassword> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ModifyProvider";

    @Override
    public ModifyPassword parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9056, new Class[]{XmlPullParser.class, Integer.TYPE}, ModifyPassword.class);
        if (result.isSupported) {
            return (ModifyPassword) result.result;
        }
        ModifyPassword modifyPassword = new ModifyPassword();
        if ("query".equals(parser.getName())) {
            modifyPassword.setQueryType(parser.getAttributeValue(null, "query_type"));
            // Five types only store the body; for example, "get_information_v2" stores the text
            // and does nothing more.
            switch (modifyPassword.getQueryType()) {
                case "get_information":
                case "get_information_v2":
                case "set_information":
                case "get_information_by_jids":
                case "phone_jid":
                    modifyPassword.setJsonContent(parser.nextText());
                    break;
                // The body is stored before the vCard reload is triggered, so the log line below
                // can show it; the reload runs while the stanza is still being parsed.
                case "update":
                    modifyPassword.setJsonContent(parser.nextText());
                    XmppManager.getInstance().loadVCard(Variables.getInstance().getJid());
                    BLog.e("--------ModifyPassword", " result = " + modifyPassword.getJsonContent());
                    break;
            }
        }
        // Every path ends here; unlisted types return with only the query type set and the parser
        // still on the query start tag.
        return modifyPassword;
    }
}
