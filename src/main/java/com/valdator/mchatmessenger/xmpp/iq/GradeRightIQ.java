/*
 * Builds a custom IQ in the bx:user:rights namespace: a query element with a query_type attribute
 * and escaped JSON text. RightsIQ uses the same namespace with get_total_rights, while this class
 * defines get_detail_rights. The constructor does not set queryType, so callers must set it before
 * sending.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class GradeRightIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:user:rights";
    public static final String QUERY_ELEMENT = "query";
    public static final String QUERY_TYPE_VALUE = "get_detail_rights";

    public static final String XMLNS = "xmlns";
    /**
     * toXML writes this field as the query's xmlns; it carries the same value as NAME_SPACE.
     */
    private String xmlns = "bx:user:rights";
    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;


    public GradeRightIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        // Adds id, to, from and similar stanza attributes, so it must run while the iq start tag
        // is still open.
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement("query");
        xml.attribute("xmlns", xmlns);
        xml.attribute("query_type", queryType);
        xml.rightAngleBracket();
        // The JSON goes in as escaped character data, not as parsed child elements.
        xml.escape(jsonContent);
        xml.closeElement("query");
        xml.closeElement(IQ_ELEMENT);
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

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // toXML builds the query element itself, so it does not use this hook.
        return null;
    }

    @Override
    public String toString() {
        return "GradeRightIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
