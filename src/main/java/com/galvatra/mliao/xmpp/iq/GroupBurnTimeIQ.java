/*
 * Builds an IQ stanza in the bx:group:burn_time namespace, with a query_type attribute and an
 * escaped JSON string as the query text. Both attributes go through optAttribute, so a null value
 * is left out rather than written. toXML writes the whole stanza by hand and sends get when no IQ
 * type is set.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class GroupBurnTimeIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String NAME_SPACE = "bx:group:burn_time";
    public static final String QUERY_ELEMENT = "query";
    public static final String TYPE = "type";
    public static final String XMLNS = "xmlns";
    public static final String QUERY_TYPE = "query_type";

    /**
     * The same string as GroupIQ.SET_BURN_TIME, but here it is sent under the bx:group:burn_time
     * namespace instead of bx:group.
     */
    public static final String SET_BURN_TIME = "set_burn_time";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is no setter, so xmlns is never null and is always written.
     */
    private String xmlns = NAME_SPACE;

    private String queryType;
    private String jsonContent;


    public GroupBurnTimeIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9009, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement(IQ_ELEMENT);
            addCommonAttributes(buf);
            // A null type falls back to "get".
            if (type == null) {
                buf.attribute(TYPE, "get");
            } else {
                buf.attribute(TYPE, type.toString());
            }
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            // optAttribute writes nothing for a null value, so an instance without setQueryType
            // yields a query element with no query_type attribute.
            buf.optAttribute(XMLNS, xmlns);
            buf.optAttribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON is escaped into the element text between the two start tags and the closing
            // tags.
            buf.escape(jsonContent);
            buf.closeElement(QUERY_ELEMENT);
            buf.closeElement(IQ_ELEMENT);
            return buf;
        }
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // Returns null; toXML does its own serialization and does not call this.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9010, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Only queryType and jsonContent are shown.
            return "GroupBurnTimeIQ{" +
                    "queryType='" + queryType + '\'' +
                    ", jsonContent='" + jsonContent + '\'' +
                    '}';
        }
    }
}
