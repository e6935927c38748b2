/*
 * Builds bx:register requests for VIP registration and for setting a password by phone, the TYPE_
 * constants being query_type values it can carry; the query element gets its content from the base
 * IQ's child-element hook.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**vip 注册
 */
public class VipRegisterIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:register";
    public static final String QUERY_TYPE = "query_type";
    public static final String TYPE_SET_USER_ID = "set_user_id";
    /**
     * 在线状态下通过手机号设置密码
     */
    public static final String TYPE_RETRIEVE_ONLINE = "online_set_pasword_with_phone";
    /**
     * 离线状态下通过手机号设置密码
     */
    public static final String TYPE_RETRIEVE_OFFLINE = "offline_set_pasword_with_phone";

    private String queryType;
    private  String jsonContent;
    private Map<String, String> attributes;

    public VipRegisterIQ() {
        super(ELEMENT, NAMESPACE);
    }
    /**
     * Keeps the caller's map; its entries become child elements of query when the stanza is built.
     */
    public VipRegisterIQ(Map<String, String> attri) {
        super(ELEMENT, NAMESPACE);
        this.attributes = attri;
    }

    public VipRegisterIQ(String jsonContent) {
        super(ELEMENT, NAMESPACE);
        this.jsonContent = jsonContent;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // optAttribute skips query_type while queryType is null, and rightAngleBracket then closes
        // the query start tag the builder arrives with.
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();
        if (attributes!=null && attributes.size()>0) {
            for (String key : attributes.keySet()) {
                xml.element(key, attributes.get(key));
            }

        }
        // Map children come before the escaped JSON text; for example a map {"uid":"7"} and JSON
        // {} produce <uid>7</uid>{} inside query.
        if (getJsonContent() != null) xml.escape(getJsonContent());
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
