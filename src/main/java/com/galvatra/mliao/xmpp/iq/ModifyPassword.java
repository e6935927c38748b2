/*
 * Builds a bx:register IQ through Smack's child-element hook instead of a custom toXML.
 * getIQChildElementBuilder adds the query_type attribute and ends the start tag. It then writes
 * one child element per map entry, followed by the escaped JSON string. The three constructors set
 * nothing, the map or the JSON, and setJsonContent can add JSON later.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**
 * 注册相关的信息都这里进行
 */
public class ModifyPassword extends IQ {

    public static final String NAMESPACE = "bx:register";
    public static final String ELEMENT = "query";
    /**
     * query_type values, sent verbatim through setQueryType.
     */
    public static final String TYPE_RETRIEVE_OFFLINE = "offline_set_pasword_with_phone";
    public static final String TYPE_RETRIEVE_ONLINE = "online_set_pasword_with_phone";
    public static final String TYPE_SET_USER_ID = "set_user_id";
    public static final String QUERY_TYPE = "query_type";
    public static ChangeQuickRedirect changeQuickRedirect;


    private String queryType;
    private String jsonContent;
    /**
     * Set only by the map constructor and otherwise null, in which case no child elements are
     * written.
     */
    private Map<String, String> attributes;

    public ModifyPassword() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * @param values (<query></query>标签里的值)
     */
    public ModifyPassword(Map<String, String> values) {
        super(ELEMENT, NAMESPACE);
        this.attributes = values;
    }

    /**
     * @param json json 字符串作为<query></query>
     */
    public ModifyPassword(String json) {
        super(ELEMENT, NAMESPACE);
        this.jsonContent = json;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // The buf passed in already holds the half-open query element with its namespace; the
        // start tag must be ended with rightAngleBracket before any content.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{buf}, this, changeQuickRedirect, false, 9013, new Class[]{IQChildElementXmlStringBuilder.class}, IQChildElementXmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (IQChildElementXmlStringBuilder) proxyResult.result;
        } else {
            // optAttribute leaves query_type out while queryType is null, which is the case after
            // any constructor until setQueryType is called.
            buf.optAttribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            if (attributes != null && attributes.size() > 0) {
                // Each entry becomes a child element such as <key>value</key>, in the map's own
                // iteration order.
                for (String key : attributes.keySet()) {
                    String value = attributes.get(key);
                    buf.element(key, value);
                }
            }
            // With no JSON, no text is written; when both map and JSON are set, the child elements
            // come first and the escaped JSON follows.
            if (getJsonContent() != null) {
                buf.escape(getJsonContent());
            }
            return buf;
        }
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
