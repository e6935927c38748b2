/*
 * Describes the iq that asks the server for a timestamp: the caller sets query_type, usually
 * QUERY_GET_TIMESTAMP, and optionally a JSON body, and toXML writes an iq holding one query
 * element in the bx:time namespace with that query_type and the body as escaped text.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**iq format:
 * <iq type="set"  id="">
 *  <query xmlns="bx:time" query_type="get_timestamp"/>
 * </iq>
 */
public class TimestampIQ extends IQ {
    private static final String TAG = TimestampIQ.class.getCanonicalName();
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:time";
    public static final String IQ_ELEMENT = "iq";
    public static final String XMLNS = "xmlns";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_GET_TIMESTAMP = "get_timestamp";
    private String query_type;
    /**
     * Starts as an empty string, so toXML writes a query element with an empty body when no JSON
     * is set.
     */
    private String json_content = "";

    public TimestampIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getJson_content() {
        return json_content;
    }

    public void setJson_content(String json_content) {
        this.json_content = json_content;
    }

    /**生成发送的数据
     */
    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);
        // The IQ type falls back to get when unset, so a caller wanting the set form shown in the
        // class comment must call setType first.
        if(type == null){
            xml.attribute("type", "get");
        }else{
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute(XMLNS, NAMESPACE);
        xml.attribute(QUERY_TYPE,query_type);
        xml.rightAngleBracket();
        xml.escape(json_content);
        xml.closeElement(ELEMENT);
        xml.closeElement(IQ_ELEMENT);
        return xml;
    }

    @Override
    public String toString() {
        return "TimestampIQ{" +
                "query_type='" + query_type + '\'' +
                ", json_content='" + json_content + '\'' +
                '}';
    }

    /**
     * Not used by the overridden toXML, which writes the child element itself, so it returns null.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

}
