/*
 * Builds a group-call IQ in the bx:group:call namespace. toXML writes the whole iq element itself:
 * only the stanza id and a derived type on the iq, then a query child carrying query_type and
 * optional escaped JSON text. No to or from attribute is written. The query type comes from the
 * two-argument constructor or setQueryType and must be non-null before toXML runs.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: agora group iq
 */
public class AgoraGroupIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:group:call";
    public static final String QUERY_TYPE = "query_type";

    private String jsonContent;
    private String queryType;

    public AgoraGroupIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public AgoraGroupIQ(String type, String content) {
        super(ELEMENT, NAMESPACE);
        queryType = type;
        jsonContent = content;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ.IQ_ELEMENT);
        xml.attribute("id", getStanzaId());
        // The test asks whether queryType is a substring of "update_status". So "update_status" or
        // "status" give set, while "join" gives get. A null queryType throws NullPointerException
        // here.
        if ("update_status".contains(queryType)) {
            xml.attribute("type", "set");
        } else {
            xml.attribute("type", "get");
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute("xmlns", NAMESPACE);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

        // Null or empty JSON leaves the query element without text.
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
