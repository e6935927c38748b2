/*
 * Builds a custom IQ in the bx:jwt namespace asking for one kind of token or key, chosen by the
 * query_type constants, with optional escaped JSON text inside the query element. The no-argument
 * and one-argument constructors set jsonContent to an empty string; queryType comes from a
 * constructor argument or the setter.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class OfflineTokenIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:jwt";
    public static final String QUERY_ELEMENT = "query";

    public static final String XMLNS = "xmlns";
    private String xmlns = "bx:jwt";

    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;
    public static final String QUERY_TYPE_REMIND = "get_remind_token";
    public static final String QUERY_TYPE_FRIENDS_CIRCLE = "get_friend_zone_token";
    public static final String QUERY_TYPE_AES_GCM = "get_man_key";
    public static final String QUERY_TYPE_FILE_UPLOAD = "get_res_upload_token";
    public static final String QUERY_TYPE_OSS_AUTH_TOKEN = "get_res_upload_info";

    public OfflineTokenIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
        // An empty body by default, so escape receives "" rather than null; queryType stays null
        // until setQueryType is called.
        jsonContent = "";
    }

    public OfflineTokenIQ(String queryType, String content) {
        super(QUERY_ELEMENT, NAME_SPACE);
        this.queryType = queryType;
        this.jsonContent = content;
    }

    public OfflineTokenIQ(String queryType) {
        // Delegates with an empty content string, so new OfflineTokenIQ(QUERY_TYPE_REMIND) sends
        // query_type get_remind_token with an empty query body.
        this(queryType, "");
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement("query");
        // Written from the field, which holds the same value as NAME_SPACE.
        xml.attribute("xmlns", xmlns);
        xml.attribute("query_type", queryType);
        xml.rightAngleBracket();
        // The content is escaped; with "" the query element has no text.
        xml.escape(jsonContent);
        xml.closeElement("query");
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
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    @Override
    public String toString() {
        return "ScanCodeIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
