/*
 * Builds the iq that asks for VIP information: toXML writes an iq, get by default, with a
 * bx:vip:info query element whose query_type comes from queryValue and whose text is the escaped
 * JSON body.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**【请求VIP 信息的xml 抽象类】
 * <iq type="get" id=" ">
 *  <query xmlns="bx:vip:info" query_type="get_vip_info">
 *         <jsondata></jsondata>
 *  </query>
 * </iq>
 * 备注：查询VIP 基本信息
 */
public class VipInfoIQ extends IQ {
    private static final String TAG = VipInfoIQ.class.getSimpleName();
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:vip:info";
    public static final String IQ_ELEMENT = "iq";
    public static final String XMLNS = "xmlns";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_VALUE = "get_vip_info";
    /**
     * Defaults to get_vip_info; setQueryValue replaces what toXML writes as query_type.
     */
    private String queryValue = QUERY_VALUE;/**get_vip_info 获取VIP信息**/
    /**
     * Empty by default, so toXML still writes the query element, with no text, when no JSON is
     * set.
     */
    private String jsonContent = "";

    public VipInfoIQ() {
        super(ELEMENT, NAMESPACE);
    }
    /**
     * Returns null because toXML is overridden and emits the child element itself.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);
        // An unset IQ type is written as get, matching the request shape in the class comment.
        if(type == null){
            xml.attribute("type", "get");
        }else{
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute(XMLNS, NAMESPACE);
        xml.attribute(QUERY_TYPE,queryValue);
        xml.rightAngleBracket();
        // The JSON is escaped as text directly inside query, not wrapped in a jsondata child
        // element.
        xml.escape(jsonContent);
        xml.closeElement(ELEMENT);
        xml.closeElement(IQ_ELEMENT);
        return xml;
    }

    public String getQueryValue() {
        return queryValue;
    }

    public void setQueryValue(String queryValue) {
        this.queryValue = queryValue;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public String toString() {
        return "VipInfoIQ{" +
                "queryValue='" + queryValue + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }

}
