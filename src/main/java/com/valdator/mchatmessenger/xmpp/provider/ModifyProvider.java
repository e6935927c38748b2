/*
 * Parses account query IQs into a ModifyPassword holding query_type and, for the listed types, the
 * text body as JSON content. For "update" it also asks XmppManager to load the vCard for the
 * current user's jid taken from Variables, and logs the result. Parsing that reply therefore has a
 * side effect beyond building the IQ.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.iq.ModifyPassword;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ModifyProvider extends IQProvider<ModifyPassword> {
    private static final String TAG = "ModifyProvider";

    public ModifyProvider() {
        super();
    }

    @Override
    public ModifyPassword parse(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException, SmackException {

        ModifyPassword queryIQ = new ModifyPassword();
        if ("query".equals(parser.getName())) {
            // A null namespace makes getAttributeValue match query_type in any namespace. The
            // attribute must be present, because the switch below throws on a null string.
            queryIQ.setQueryType(parser.getAttributeValue(null, "query_type"));
            switch (queryIQ.getQueryType()) {
                case "update":
                    queryIQ.setJsonContent(parser.nextText());
                    // The vCard load runs inside parse, before the IQ is returned.
                    XmppManager.getInstance().loadVCard(Variables.getInstance().getJid());
                    BLog.e("--------ModifyPassword", " result = " + queryIQ.getJsonContent());
                    break;
                case "register":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                case "get_information":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                case "get_information_v2":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                case "get_information_by_jids":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                case "set_information":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                case "phone_jid":
                    queryIQ.setJsonContent(parser.nextText());
                    break;
                // An unlisted type leaves the JSON content unset and does not read the body, so
                // the parser stays on the query start tag.
                default:
                    break;
            }
        }
        return queryIQ;
    }
}
