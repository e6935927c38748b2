/*
 * Builds an iq stanza in the bx:publish namespace that asks for a service token. The query_type
 * attribute is fixed to get_service_token whatever the queryType field holds.
 * OfficialAccountTokenProvider turns the reply into this same class, filling queryType and
 * jsonContent from the received query element, so the getters serve the response side. An optional
 * JSON payload set before serializing travels as escaped text inside the query.
 */
package org.jivesoftware.smack.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class OfficialAccountTokenIQ extends IQ {

    public static final String IQ_ELEMENT = "iq";

    public static final String QUERY_ELEMENT = "query";

    public static final String NAME_SPACE = "bx:publish";

    public static final String XMLNS = "xmlns";
    public static final String TYPE = "type";
    public static final String QUERY_TYPE = "query_type";
    public static final String GET_SERVICE_TOKEN = "get_service_token";


    /**
     * Filled by the provider from an incoming stanza; toXML ignores it when sending.
     */
    private String queryType;

    private String jsonContent;

    private String xmlns = NAME_SPACE;

    public OfficialAccountTokenIQ(){
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();

        buf.halfOpenElement(IQ_ELEMENT);
        addCommonAttributes(buf);

        // An unset type is sent as get.
        if (type == null) {
            buf.attribute(TYPE, "get");
        } else {
            buf.attribute(TYPE, type.toString());
        }
        buf.rightAngleBracket();

        buf.halfOpenElement(QUERY_ELEMENT);
        buf.attribute(XMLNS,xmlns);
        buf.attribute(QUERY_TYPE,GET_SERVICE_TOKEN);
        buf.rightAngleBracket();

        // Both null and empty payloads are skipped, which leaves an empty query element.
        if(!TextUtils.isEmpty(jsonContent)){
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

    /**
     * Includes jsonContent, so logging this object also writes the payload.
     */
    @Override
    public String toString() {
        return "ScanCodeIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }
}
