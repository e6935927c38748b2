package org.jivesoftware.extend.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: 获取群二维码token的iq
 */
public final class GroupQRTokenIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";

    public static final String TYPE = "type";

    public static final String QUERY_ELEMENT = "query";

    public static final String XMLNS = "xmlns";

    public static final String NAME_SPACE = "bx:group_token";

    public static final String QUERY_TYPE = "query_type";

    public static final String GET_GROUP_QRCODE_TOKEN = "get_group_qrcode_token_v2";

    private String xmlns = NAME_SPACE;
    private String queryType = GET_GROUP_QRCODE_TOKEN;

    private String jsonContent;

    public GroupQRTokenIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);

        // An unset IQ type is sent as get; a type the caller sets, e.g. set, is written in its
        // string form.
        if (type == null) {
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(QUERY_ELEMENT);
        // optAttribute drops the attribute when the value is null. A query_type cleared by
        // setQueryType(null), or left null by a parsed reply that lacked it, is simply omitted.
        xml.optAttribute(XMLNS, xmlns);
        xml.optAttribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        xml.escape(jsonContent);

        xml.closeElement(QUERY_ELEMENT);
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
    public String toString() {
        return "GroupIQ{" + "queryType='" + queryType + '\'' + ", jsonContent='" + jsonContent + '\'' + '}';
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
