/*
 * Serializes a set request in the bx:session namespace. The request carries query_type
 * look_session and an optional escaped JSON payload. SyncNewIQProvider builds the same class from
 * replies. toXML takes the query type attribute from the constant rather than from the queryType
 * field, so setQueryType does not change what is sent.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * 同步最近会话
 */
public class SyncNewIQ extends IQ {

    /**
     * 根节点
     */
    public static final String ELEMENT = "query";
    /**
     * namespace
     */
    public static final String NAMESPACE = "bx:session";

    /**
     * 查询类型
     */
    public static final String QUERY_TYPE = "look_session";

    private String queryType;

    private String jsonContent;

    public SyncNewIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public SyncNewIQ(String queryType, String jsonContent) {
        this();
        this.queryType = queryType;
        this.jsonContent = jsonContent;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("iq");
        buf.attribute("id", getStanzaId());
        // The type here is always set, with no get variant.
        buf.attribute("type", "set");
        buf.rightAngleBracket();

        buf.halfOpenElement(ELEMENT);
        buf.attribute("xmlns", NAMESPACE);
        buf.attribute("query_type",QUERY_TYPE);
        buf.rightAngleBracket();

        // Null or empty payloads are skipped, which leaves an empty query element.
        if(!TextUtils.isEmpty(jsonContent)){
            buf.escape(jsonContent);
        }

        buf.closeElement(ELEMENT);

        buf.closeElement("iq");
        return buf;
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

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
