/*
 * Builds multi-device sync IQs in the bx:device namespace, with query_type naming the operation:
 * kick, add, get_devices or device_change. toXML writes the iq element directly, starting with the
 * common stanza attributes and a type that defaults to get. It then writes a query child with
 * xmlns, query_type, and escaped JSON text when present. queryType starts null, so the caller
 * supplies it through setQueryType. toString reports the namespace, query type and payload.
 */
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: 多设备同步iq
 */
public class EquipmentIQ extends IQ {

    // 基础xmlns
    public static final String IQ_ELEMENT = "iq";

    public static final String XMLNS = "xmlns";

    public static final String QUERY_TYPE = "query_type";

    public static final String TYPE = "type";

    public static final String QUERY_ELEMENT = "query";

    public static final String NAME_SPACE = "bx:device";

    // message类型
    // 多设备响应kick
    public static final String KICK = "kick";

    // 多设备新添加
    public static final String ADD = "add";

    // 多设备获取列表
    public static final String GET_DEVICES = "get_devices";

    // 多设备改名/notice字段(可以复用)
    public static final String DEVICE_CHANGE = "device_change";

    /**
     * Fixed to NAME_SPACE; no constructor or setter changes it.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    public EquipmentIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }


    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);

        // An IQ with no type set is serialized as get, for example a get_devices query.
        if (type == null) {
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(QUERY_ELEMENT);
        xml.attribute(XMLNS, xmlns);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        // Only null is skipped here; an empty string is escaped and adds nothing.
        if (jsonContent != null) {
            xml.escape(jsonContent);
        }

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
        return "EquipmentIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
