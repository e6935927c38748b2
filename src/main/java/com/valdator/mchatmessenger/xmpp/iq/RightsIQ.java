/*
 * Builds a custom IQ in the bx:user:rights namespace, the same one GradeRightIQ uses, with
 * get_total_rights as its defined operation; the query element holds query_type and escaped JSON
 * text. The constructor sets neither field, so callers set queryType and jsonContent before
 * sending.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class RightsIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:user:rights";
    public static final String QUERY_ELEMENT = "query";
    public static final String QUERY_TYPE_VALUE = "get_total_rights";

    public static final String XMLNS = "xmlns";
    /**
     * toXML reads this field, not NAME_SPACE, for the query's xmlns.
     */
    private String xmlns = "bx:user:rights";
    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;


    public RightsIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        // Stanza attributes such as id, to and from go into the open iq tag before type and the
        // closing bracket.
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
        // The JSON is escaped into text content, so ampersands and angle brackets become entities.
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
        // Not reached from toXML, which builds the query element itself.
        return null;
    }

    @Override
    public String toString() {
        return "RightsIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
