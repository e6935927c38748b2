/*
 * Builds a binding IQ whose namespace the caller chooses, typically one of BIND_MM, BIND_ORDER or
 * BIND_BL. The namespace given to a constructor is registered with the IQ base class and also
 * written as the query's xmlns attribute. query_type defaults to bind unless the second
 * constructor or setQueryType changes it. toXML writes the whole iq element itself, adding the
 * common stanza attributes, a type, and the JSON as escaped text.
 */
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: crm iq
 */

public class BindCRMAccountIQ extends IQ {

    // 基础xmlns
    public static final String IQ_ELEMENT = "iq";

    public static final String XMLNS = "xmlns";

    public static final String QUERY_TYPE = "query_type";

    public static final String TYPE = "type";

    public static final String QUERY_ELEMENT = "query";

    /**
     * Same value as BIND_ORDER. Only the xmlns field initializer uses it, and both constructors
     * overwrite that field.
     */
    public static final String NAME_SPACE = "bx:crm:order";

    public static final String BIND_MM = "bx:crm:mm";

    public static final String BIND_ORDER = "bx:crm:order";

    public static final String BIND_BL = "bx:subscribe";

    private String xmlns = NAME_SPACE;
    private String queryType = "bind";
    private String jsonContent;

    public BindCRMAccountIQ(String xmlns) {
        super(QUERY_ELEMENT, xmlns);
        this.xmlns = xmlns;
    }

    /**
     * Use this form when the operation differs from bind; both arguments end up as attributes of
     * the query element.
     */
    public BindCRMAccountIQ(String xmlns, String queryType) {
        super(QUERY_ELEMENT, xmlns);
        this.xmlns = xmlns;
        this.queryType = queryType;
    }


    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);

        // Without an explicit IQ type the request is sent as set, unlike the get default of the
        // query-style IQs such as EquipmentIQ.
        if (type == null) {
            xml.attribute(TYPE, "set");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(QUERY_ELEMENT);
        xml.attribute(XMLNS, xmlns);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        xml.escape(jsonContent);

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


    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public String toString() {
        return "BindCRMAccountIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
