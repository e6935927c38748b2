/*
 * Builds the request that tells the server to update CDN domains: toXML writes a fixed iq of type
 * set holding an empty query element in the bx:domain namespace with query_type update.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**上传CDN域名请求报文:
 * type=set
 */
public class UpdateCdnIQ extends IQ {
    public static final String QUERY_ELEMENT = "query";
    public static final String NAME_SPACE = "bx:domain";
    public static final String IQ_ELEMENT = "iq";
    public static final String XMLNS = "xmlns";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_TYPE_VALUE = "update";
    public static final String TYPE = "type";

    /**
     * Namespace value written as the query element's xmlns; it starts as NAME_SPACE.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;

    public UpdateCdnIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }
    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new org.jivesoftware.smack.util.XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);
        // The type is fixed to set here whatever setType was given, since this method never reads
        // the type field.
        xml.attribute(TYPE,"set");
        xml.rightAngleBracket();
        xml.halfOpenElement(QUERY_ELEMENT);
        xml.attribute(XMLNS, xmlns);
        // query_type comes from the constant, so setQueryType changes only what toString reports,
        // not the stanza.
        xml.attribute(QUERY_TYPE, QUERY_TYPE_VALUE);
        xml.rightAngleBracket();
        xml.closeElement(QUERY_ELEMENT);
        xml.closeElement(IQ_ELEMENT);
        return xml;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        return "UpdateCdnIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                '}';
    }
}
