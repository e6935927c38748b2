/*
 * Builds a custom IQ stanza in the bx:favorite namespace whose single query child carries a
 * query_type attribute naming the operation and an escaped JSON payload as its text. Callers set
 * the query type and the JSON, then send it; toXML writes the whole stanza by hand instead of
 * going through the child-element hook.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class CollectIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:favorite";
    public static final String QUERY_ELEMENT = "query";
    public static final String ADD = "add";
    public static final String DELETE = "delete";
    public static final String CLEAR_OUT = "clear_out";
    public static final String QUERY = "query";
    public static final String QUERY_MYSELF = "query_myself";
    public static final String CHECK = "check";
    public static final String GET_BODY = "get_body";

    public static final String XMLNS = "xmlns";
    /**
     * Holds the same value as NAME_SPACE; toXML writes this field, not the constant, as the
     * query's xmlns.
     */
    private String xmlns = "bx:favorite";
    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;


    public CollectIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        // Adds the stanza's own attributes such as id, to and from; it must come after the
        // half-open iq tag and before its closing bracket.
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
        // Escapes XML special characters so the JSON lands as text content of query rather than as
        // markup.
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
        // toXML builds the child element itself and never calls this hook.
        return null;
    }

    @Override
    public String toString() {
        return "CollectIQ{" +
                "queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
