/*
 * Builds a custom IQ in the bx:group:burn_time namespace, with a query element naming the
 * operation in query_type and carrying escaped JSON text; set_burn_time is the one operation name
 * defined here. toXML writes the whole stanza itself.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class GroupBurnTimeIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:group:burn_time";
    public static final String QUERY_ELEMENT = "query";

    /**
     * Same string as GroupIQ.SET_BURN_TIME, but sent under this class's own namespace.
     */
    public static final String SET_BURN_TIME = "set_burn_time";

    public static final String XMLNS = "xmlns";
    private String xmlns = "bx:group:burn_time";

    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;


    public GroupBurnTimeIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement("query");
        // optAttribute leaves an attribute out entirely when its value is null, so a null
        // queryType yields a query element with no query_type attribute.
        xml.optAttribute("xmlns", xmlns);
        xml.optAttribute("query_type", queryType);
        xml.rightAngleBracket();
        // The JSON is escaped and written as the text content of query.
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
        // Not called from toXML, which writes the child element directly.
        return null;
    }

    @Override
    public String toString() {
        return "GroupBurnTimeIQ{" +
                "queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
