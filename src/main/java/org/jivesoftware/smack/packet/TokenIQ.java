/*
 * Builds an iq stanza in the bx:token namespace whose query_type attribute selects which token is
 * requested, usually one of the two constants below. An optional JSON payload is sent as escaped
 * text. ScanCodeProvider parses replies into this class, setting queryType and jsonContent from
 * the received query element. toXML adds the common stanza attributes and defaults the type to get
 * when none was set.
 */
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class TokenIQ extends IQ {

    public static final String IQ_ELEMENT = "iq";

    public static final String QUERY_ELEMENT = "query";

    public static final String NAME_SPACE = "bx:token";

    public static final String XMLNS = "xmlns";
    public static final String TYPE = "type";
    public static final String QUERY_TYPE = "query_type";
    public static final String GET_UPLOAD_TOKEN = "get_upload_token";//获取文件上传token
    public static final String GET_GRANT_AUTH_TOKEN = "get_grant_auth_token";//获取授权操作token

    /**
     * Serves both as the outgoing query_type attribute and as the value read back from a reply;
     * toXML writes it without a check, so set it before serializing.
     */
    private String queryType;

    private String jsonContent;

    private String xmlns = NAME_SPACE;

    public TokenIQ(){
        super(QUERY_ELEMENT, NAME_SPACE);
    }


    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();

        buf.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(buf);

        if (type == null) {
            buf.attribute(TYPE, "get");
        } else {
            buf.attribute(TYPE, type.toString());
        }
        buf.rightAngleBracket();

        buf.halfOpenElement(QUERY_ELEMENT);
        buf.attribute(XMLNS,xmlns);
        buf.attribute(QUERY_TYPE,queryType);
        buf.rightAngleBracket();

        // Written with an empty check, like ReserveIQ and SyncNewIQ.
        if (jsonContent != null && !jsonContent.isEmpty()) {
            buf.escape(jsonContent);
        }

        buf.closeElement(QUERY_ELEMENT);
        buf.closeElement(IQ_ELEMENT);

        return buf;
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
        // Returns no builder, since the child element is written in toXML.
        return null;
    }
}
