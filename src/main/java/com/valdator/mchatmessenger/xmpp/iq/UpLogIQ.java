/*
 * Carries log-related requests in the bx:log namespace: the caller sets a query type, for example
 * QUERY_UPLOAD_TYPE or QUERY_NOTICE_TYPE, and a JSON body, and toXML writes them as the query_type
 * attribute and escaped text of a query element inside an iq.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import com.teltano.bxlib.log.BLog;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * iq format:
 * <iq  type="set" id="">
 *  <query xmlns="bx:log" query_type="upload"/>
 * </iq>
 */
public class UpLogIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:log";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_NOTICE_TYPE = "notice";
    public static final String QUERY_UPLOAD_TYPE = "upload";
    private String queryType;
    private String jsonContent;

    public UpLogIQ() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * Only logs the builder it receives and returns null; the stanza text comes from the
     * overridden toXML.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        BLog.i("UpLogIQ", "iq child element builder: " + xml.toString());
        return null;
    }

    /**生成发送的数据
     */
    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        addCommonAttributes(xml);
        // If setType was never called, the iq is written with type get, not the set shown in the
        // class comment.
        if(type == null){
            xml.attribute("type", "get");
        }else{
            xml.attribute("type", type.toString());
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute("xmlns", NAMESPACE);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();
        // The body is escaped, so quotes in the JSON reach the wire as &quot; entities.
        xml.escape(jsonContent);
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
}
