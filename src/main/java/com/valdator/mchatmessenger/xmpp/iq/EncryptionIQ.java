/*
 * Builds a custom IQ in the bx:ecdh_encryption namespace whose query element holds a query_type
 * attribute, either get_user_key or upload_user_key, and the escaped content string as text. Both
 * fields are set by the caller before sending; toXML writes the full stanza itself.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class EncryptionIQ extends IQ {
    public static final String QUERY_ELEMENT = "query";
    public static final String NAME_SPACE = "bx:ecdh_encryption";
    public static final String QUERY_TYPE_GET = "get_user_key";
    public static final String QUERY_TYPE_UPLOAD = "upload_user_key";
    private String queryType;
    private String content;

    public EncryptionIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Not reached from toXML, which writes the query element directly.
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute("type", "get");
        } else {
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement(QUERY_ELEMENT);
        // Unlike the classes that keep an xmlns field, this writes the namespace constant
        // directly.
        xml.attribute("xmlns", NAME_SPACE);
        xml.attribute("query_type", queryType);
        xml.rightAngleBracket();
        // content is escaped, so any &, < or > in it become entities and the stanza stays
        // well-formed.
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
