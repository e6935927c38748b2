/*
 * Builds device and web-login queries in the bx:device namespace from a query type and a JSON
 * body, given either to the two-argument constructor or through the setters; toXML picks the IQ
 * type from the query type.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** 检查web状态和web先关信息
 */
public class WebLoginIQ extends IQ {
    public static final String QUERY_ELEMENT = "query";
    public static final String NAME_SPACE = "bx:device";
    public static final String QUERY_TYPE = "query_type";

    private String query_type;
    private String jsonContent;

    public WebLoginIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }
    /**
     * The type parameter is the query_type value, not the IQ type; toXML derives get or set from
     * it.
     */
    public WebLoginIQ(String type, String jsonContent) {
        super(QUERY_ELEMENT, NAME_SPACE);
        this.query_type = type;
        this.jsonContent = jsonContent;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        // query_type must be set before toXML, since the switch below on a null String throws
        // NullPointerException; for example get_mobile_devices gives type get and any other value
        // gives set.
        addCommonAttributes(xml);
        // 查询类请求用get，其余用set
        switch (getQuery_type()){
            case "get_pc_devices":
            case "get_mobile_devices":
            case "get_pc_online_status":
                xml.attribute("type", "get");
                break;
            default:
                xml.attribute("type", "set");
                break;
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(QUERY_ELEMENT);
        xml.optAttribute("xmlns", NAME_SPACE);
        xml.optAttribute("query_type", query_type);
        xml.rightAngleBracket();
       // An empty or null JSON body leaves the query element without text.
       if(!TextUtils.isEmpty(jsonContent)) xml.escape(jsonContent);

        xml.closeElement(QUERY_ELEMENT);
        xml.closeElement("iq");
        return xml;
    }

    /**
     * Not used by toXML, which writes the whole stanza, so it returns null.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public String toString() {
        return "WebLoginIQ{" +
                "query_type='" + query_type + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
