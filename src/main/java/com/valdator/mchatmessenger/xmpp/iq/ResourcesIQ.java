/*
 * Builds a custom IQ in the bx:resource namespace whose query element carries query_type, with
 * res_url as the one defined operation, and the escaped content string as text. toXML writes the
 * whole stanza; the child-element hook is unused.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class ResourcesIQ extends IQ {
    public static final String QUERY_ELEMENT = "query";
    public static final String NAME_SPACE = "bx:resource";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_TYPE_RES = "res_url";
    private String queryType;
    private String content;

    public ResourcesIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        // Adds stanza attributes such as id, to and from while the iq start tag is still open.
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute("type", "get");
        } else {
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement(QUERY_ELEMENT);
        xml.attribute("xmlns", NAME_SPACE);
        xml.attribute("query_type", queryType);
        xml.rightAngleBracket();
        // content must be set by the caller; the constructor gives it no value.
        xml.escape(content);
        xml.closeElement(QUERY_ELEMENT);
        xml.closeElement("iq");
        return xml;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
