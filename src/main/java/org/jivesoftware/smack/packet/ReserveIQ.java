/*
 * Serializes a request in the bx:urgent:message namespace and chooses the iq type from the query
 * type string. It also serves as the result object that ReserveQProvider fills from replies. Both
 * fields can be given through the two-argument constructor or through the setters.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * 预约列表查询
 */
public class ReserveIQ extends IQ {

    /**
     * 根节点
     */
    public static final String ELEMENT = "query";
    /**
     * namespace
     */
    public static final String NAMESPACE = "bx:urgent:message";

    /**
     * 查询类型
     */
    public static final String QUERY_TYPE = "query_type";

    /**
     * Must be non-null before toXML runs, because the get_list check calls contains on it
     * directly.
     */
    private String queryType;

    private String jsonContent;

    public ReserveIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public ReserveIQ(String queryType, String jsonContent) {
        this();
        this.queryType = queryType;
        this.jsonContent = jsonContent;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("iq");
        // Only the stanza id is written on the iq tag; no other common attributes are added.
        buf.attribute("id", getStanzaId());
        // A query type containing get_list anywhere, for example x_get_list, is sent as get; every
        // other value, such as add, is sent as set.
        if(queryType.contains("get_list")){
            buf.attribute("type", "get");
        }else{
            buf.attribute("type", "set");
        }
        buf.rightAngleBracket();

        buf.halfOpenElement(ELEMENT);
        buf.attribute("xmlns", NAMESPACE);
        buf.attribute(QUERY_TYPE,queryType);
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
