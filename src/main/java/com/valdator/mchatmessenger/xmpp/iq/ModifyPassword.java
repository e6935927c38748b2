/*
 * Builds an IQ in the bx:register namespace through Smack's standard child-element path: Smack
 * opens the query element with its namespace, and this class adds query_type, optional child
 * elements from a map and optional escaped JSON text. The constants name the query_type operations
 * for registration, user id and password changes.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

public class ModifyPassword extends IQ {

    public static final String QUERY_SET_INFORMATION_V2_TYPE = "set_information_v2";
    public static final String QUERY_TYPE = "query_type";
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:register";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_UNREGISTER = "unregister";
    public static final String TYPE_SET_USER_ID = "set_user_id";
    public static final String TYPE_RETRIEVE_OFFLINE = "offline_set_pasword_with_phone";
    public static final String TYPE_RETRIEVE_ONLINE = "online_set_pasword_with_phone";
    private Map<String, String> attributes;
    private String queryType;
    private String jsonContent;

    public ModifyPassword() {
        super(ELEMENT, NAMESPACE);
    }

    public ModifyPassword(Map<String, String> attributes) {
        super(ELEMENT, NAMESPACE);
        this.attributes = attributes;

    }

    public ModifyPassword(String jsonContent) {
        super(ELEMENT, NAMESPACE);
        this.jsonContent = jsonContent;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Must be added before rightAngleBracket, since after it the query start tag is closed and
        // only content can follow.
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();
        if (attributes != null && attributes.size() > 0) {
            // Each map entry becomes a child element named by its key with the value as escaped
            // text, in the map's iteration order.
            for (String s : attributes.keySet()) {
                xml.element(s, attributes.get(s));
            }
        }
        // When both a map and JSON are given, the child elements come first and the JSON text
        // after them.
        if (getJsonContent() != null) {
            xml.escape(getJsonContent());
        }
        return xml;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
