/*
 * Builds the complete iq stanza for RTC signalling by hand: toXML writes the iq start tag with the
 * common stanza attributes and a type, then a query element in the bx:rtc_signalling namespace
 * carrying query_type and the JSON given to setJsonContent as escaped text.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** 用于RTC信令传输的IQ
 */
public class RtcIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:rtc_signalling";
    public static final String QUERY_TYPE = "query_type";

    //传输信令类型
    private String queryType = "trans_signalling";
    private String jsonContent;

    public RtcIQ() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * toXML is overridden and writes the whole stanza itself, so this builder hook returns null
     * and takes no part in that output.
     */
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement("iq");
        addCommonAttributes(xml);
        // When no IQ type has been set, the stanza is sent as get.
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
        // The JSON goes in as escaped text, so {"a":1} becomes {&quot;a&quot;:1}.
        xml.escape(jsonContent);
        xml.closeElement(ELEMENT);

        xml.closeElement("iq");
        return xml;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

}
