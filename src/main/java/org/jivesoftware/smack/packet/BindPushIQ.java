/*
 * Builds a push-binding IQ in the bx:apns namespace, sent as set in every case. toXML writes the
 * iq element with only the stanza id and type, then a query child holding query_type and the JSON
 * payload as escaped text. The two-argument constructor fills both values; the no-argument one
 * leaves them to the setters.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class BindPushIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:apns";
    public static final String QUERY_TYPE = "query_type";

    private String jsonContent;
    private String queryType;

    public BindPushIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public BindPushIQ(String type, String content) {
        super(ELEMENT, NAMESPACE);
        queryType = type;
        jsonContent = content;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        // Unlike IQs that call addCommonAttributes, only id is written here, so a to or from set
        // on the stanza does not appear in the output.
        xml.halfOpenElement(IQ.IQ_ELEMENT);
        xml.attribute("id", getStanzaId());
        // The type attribute is fixed; any type set on the IQ object is not consulted.
        xml.attribute("type", "set");
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute("xmlns", NAMESPACE);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        // Null or empty JSON leaves the query element empty.
        if (!TextUtils.isEmpty(jsonContent)) {
            xml.escape(jsonContent);
        }

        xml.closeElement(ELEMENT);
        xml.closeElement(IQ.IQ_ELEMENT);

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
}
