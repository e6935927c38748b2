/*
 * Describes a bx:register query IQ that relies on Smack's child-element builder. The superclass
 * opens the query element; this class adds an optional query_type attribute, one child element per
 * map entry and then the escaped JSON text. The constructors choose which payload is filled, a map
 * or a JSON string, though setJsonContent can add JSON later.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

public class UserInfoIQ extends IQ {
    private String jsonContent;
    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:register";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each key becomes an element name and its value becomes the element text.
     */
    private Map<String, String> attributes;

    public UserInfoIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public UserInfoIQ(Map<String, String> attributes) {
        super(ELEMENT, NAMESPACE);
        this.attributes = attributes;
    }

    public UserInfoIQ(String jsonContent) {
        super(ELEMENT, NAMESPACE);
        this.jsonContent = jsonContent;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder xml) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{xml}, this, changeQuickRedirect, false, 9019,
                new Class[]{IQChildElementXmlStringBuilder.class}, IQChildElementXmlStringBuilder.class);
        if (result.isSupported) {
            return (IQChildElementXmlStringBuilder) result.result;
        }
        // optAttribute leaves the attribute out when queryType is null.
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        // Elements follow the map's own key order, so a HashMap gives no fixed order.
        if (attributes != null && attributes.size() > 0) {
            for (String key : attributes.keySet()) {
                String value = attributes.get(key);
                xml.element(key, value);
            }
        }
        // Map elements come before the JSON text when both are set.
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
