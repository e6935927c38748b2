/*
 * Builds an IQ stanza in the bx:roster namespace. A query_type attribute names the operation and
 * an escaped JSON string forms the query text. subscribe_ack is the only query type constant
 * defined here. toXML writes the whole stanza by hand, falling back to get for the IQ type.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class FriendManageIQ extends IQ {

    public final static String IQ_ELEMENT = "iq";
    public final static String NAME_SPACE = "bx:roster";
    public final static String QUERY_ELEMENT = "query";
    public final static String TYPE = "type";
    public final static String XMLNS = "xmlns";
    public final static String QUERY_TYPE = "query_type";

    public final static String QUERY_SUBSCRIBE_ACK = "subscribe_ack";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * It starts as NAME_SPACE and has no setter, so it always matches the namespace given to the
     * base constructor.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    public FriendManageIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9005, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement(IQ_ELEMENT);
            addCommonAttributes(buf);
            // An unset type is sent as "get", so a set request must call setType first.
            if (type == null) {
                buf.attribute(TYPE, "get");
            } else {
                buf.attribute(TYPE, type.toString());
            }
            // The iq start tag is ended only after the common attributes and type are written, and
            // only then does the query element open.
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            buf.attribute(XMLNS, xmlns);
            buf.attribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // Escaping turns characters such as & and " in the JSON into entities, so the server
            // must unescape the text before parsing it as JSON.
            buf.escape(jsonContent);
            // Elements close innermost first, query and then iq.
            buf.closeElement(QUERY_ELEMENT);
            buf.closeElement(IQ_ELEMENT);
            return buf;
        }
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // Returns null; the overridden toXML produces all the output and never calls this method.
        return null;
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
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9006, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Prints xmlns, queryType and jsonContent but not the IQ type.
            return "FriendConcernIQ{" +
                    "xmlns='" + xmlns + '\'' +
                    ", queryType='" + queryType + '\'' +
                    ", jsonContent='" + jsonContent + '\'' +
                    '}';
        }
    }
}
