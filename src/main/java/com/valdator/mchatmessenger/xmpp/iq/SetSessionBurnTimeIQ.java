/*
 * Builds the iq used to read or set a session's burn time: the caller picks the query type and
 * JSON body, either through the two-argument constructor or the setters, and toXML turns them into
 * an iq holding a query element in the bx:session namespace.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class SetSessionBurnTimeIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:session";
    public static final String QUERY_TYPE = "set_burn_time";
    public static final String QUERY_GET_BURN_TIME = "get_burn_time";
    private String queryType;

    private String jsonContent;

    public SetSessionBurnTimeIQ() {
        super(ELEMENT,NAMESPACE);
    }

    public SetSessionBurnTimeIQ(String query_type,String json_content) {
        super(ELEMENT,NAMESPACE);
        this.queryType = query_type;
        this.jsonContent = json_content;
    }

    /**
     * Returns null because toXML builds the whole stanza.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        // Only id is written on the iq element, with no to or from attribute. The id is the
        // per-stanza id from getStanzaId.
        xml.attribute("id", getStanzaId());
        // With no IQ type set, the stanza goes out as get.
        if(type == null){
            xml.attribute("type", "get");
        }else{
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement(ELEMENT);
        // TextUtils.isEmpty treats null and "" alike, so a null or empty queryType is written as
        // get_burn_time, while setQueryType(QUERY_TYPE) writes set_burn_time.
        xml.attribute("xmlns", NAMESPACE);
        // 未设置查询类型时默认查询阅后即焚时长
        xml.attribute("query_type", TextUtils.isEmpty(queryType)?QUERY_GET_BURN_TIME:queryType);
        xml.rightAngleBracket();
        // A null or empty JSON body leaves the query element with no text instead of being passed
        // to escape.
        if (!TextUtils.isEmpty(jsonContent)){
            xml.escape(jsonContent);
        }
        xml.closeElement(ELEMENT);
        xml.closeElement("iq");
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
    public String getStanzaId() {
        return super.getStanzaId();
    }
}
