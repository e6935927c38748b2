/*
 * Builds an IQ in the bx:agora namespace by serializing the iq element directly. The iq gets the
 * stanza id, an optional to, and a type chosen from the query type or the isSet flag. Its query
 * child holds query_type and optional escaped JSON. The four-argument constructor sets the
 * recipient and can force a set request.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: Agora Iq
 */
public class AgoraIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:agora";
    public static final String QUERY_TYPE = "query_type";

    private String jsonContent;
    private String queryType;
    /**
     * When true, the request is sent as set whatever the query type.
     */
    private boolean isSet;

    public AgoraIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public AgoraIQ(String type, String content) {
        super(ELEMENT, NAMESPACE);
        queryType = type;
        jsonContent = content;
    }

    public AgoraIQ(String type, String content, String to, boolean accurate) {
        super(ELEMENT, NAMESPACE);
        queryType = type;
        jsonContent = content;
        setTo(to);
        isSet = accurate;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ.IQ_ELEMENT);
        xml.attribute("id", getStanzaId());
        // to is written only when a non-empty recipient was set, for example through the
        // four-argument constructor.
        if (!TextUtils.isEmpty(getTo())) {
            xml.attribute("to", getTo());
        }

        // A query type containing "create", such as "create_channel", yields set, as does isSet;
        // anything else yields get. queryType is dereferenced before isSet is checked, so it must
        // not be null even when isSet is true.
        if (queryType.contains("create") || isSet) {
            xml.attribute("type", "set");
        } else {
            xml.attribute("type", "get");
        }
        xml.rightAngleBracket();

        xml.halfOpenElement(ELEMENT);
        xml.attribute("xmlns", NAMESPACE);
        xml.attribute(QUERY_TYPE, queryType);
        xml.rightAngleBracket();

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
