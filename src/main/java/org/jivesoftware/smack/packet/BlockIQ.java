/*
 * Builds privacy requests in the bx:privacy namespace, where the query_type attribute selects the
 * operation. The operations are adding, removing or checking a stranger filter, reading session
 * privacy, and filtering messages. The type defaults to get unless it is set on the IQ. Any JSON
 * payload is escaped into the query text. toXML writes the whole iq element itself with the common
 * stanza attributes.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class BlockIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "bx:privacy";

    public static final String QUERY_TYPE = "query_type";

    public static final String BLOCK = "add_us_stranger_filter";
    public static final String UNBLOCK = "del_us_stranger_filter";
    public static final String QUERY_BLOCK = "check_us_stranger_filter";
    public static final String QUERY_TYPE_OFFICIAL_WEB = "official_website";

    public static final String QUERY_GET_SESSION_PRIVACY = "get_session_privacy";
    public static final String QUERY_GET_GROUP_SESSION_PRIVACY = "get_group_session_privacy";
    public static final String FILTER_JID_MSG = "filter_jid_msg";
    public static final String FILTER_GID_MSG = "filter_gid_msg";

    /**
     * A new BlockIQ issues add_us_stranger_filter until setQueryType picks another operation.
     */
    private String queryType = BLOCK;
    /**
     * Public as well as settable, so callers may assign the payload directly; toXML reads whatever
     * it holds at send time.
     */
    public String jsonContent;

    public BlockIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();

        xml.halfOpenElement(IQ.IQ_ELEMENT);
        addCommonAttributes(xml);

        // Without an explicit type the request goes out as get, even for the default
        // add_us_stranger_filter operation.
        if (type == null) {
            xml.attribute("type", "get");
        } else {
            xml.attribute("type", type.toString());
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

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
