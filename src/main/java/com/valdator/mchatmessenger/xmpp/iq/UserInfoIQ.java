/*
 * Builds a bx:register query through the IQ base class's child-element hook, filling it from an
 * optional query type, a map of child elements and a JSON string; the constructors can preset the
 * map or the JSON.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

public class UserInfoIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:register";
    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private  String jsonContent;
    private Map<String, String> attributes;

    public UserInfoIQ() {
        super(ELEMENT, NAMESPACE);
    }
    public UserInfoIQ(Map<String, String> attri) {
        super(ELEMENT, NAMESPACE);
        this.attributes = attri;
    }

    public UserInfoIQ(String jsonContent) {
        super(ELEMENT, NAMESPACE);
        this.jsonContent = jsonContent;
    }

    /**
     * The builder arrives with the query start tag still open, so the optional query_type
     * attribute is added before rightAngleBracket closes the tag.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();
        if (attributes!=null && attributes.size()>0) {
            // Each entry becomes a child element in keySet order, so {"name":"a"} is written as
            // <name>a</name>.
            for (String key : attributes.keySet()) {
                xml.element(key, attributes.get(key));
            }
        }
        if (getJsonContent()!= null) xml.escape(getJsonContent());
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
