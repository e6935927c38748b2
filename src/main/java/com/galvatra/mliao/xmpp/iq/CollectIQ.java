/*
 * Builds an IQ stanza in the bx:favorite namespace. Its query_type attribute picks the operation,
 * and its text is a JSON string. Callers set the query type and the JSON, then toXML writes the
 * whole stanza by hand and sends get when no IQ type is set.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class CollectIQ extends IQ {

    /**
     * Tag and attribute names written by toXML; QUERY_ELEMENT and NAME_SPACE also go to the IQ
     * base constructor.
     */
    public final static String IQ_ELEMENT = "iq";
    public final static String NAME_SPACE = "bx:favorite";
    public final static String QUERY_ELEMENT = "query";
    public final static String TYPE = "type";
    public final static String XMLNS = "xmlns";
    public final static String QUERY_TYPE = "query_type";

    public final static String QUERY = "query";
    // 添加收藏
    public final static String ADD = "add";
    // 删除收藏
    public final static String DELETE = "delete";
    // 是否收藏
    public final static String CHECK = "check";
    // 查询收藏列表
    public final static String QUERY_MYSELF = "query_myself";

    public final static String GET_BODY = "get_body";

    public final static String CLEAR_OUT = "clear_out";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There is no setter, so every stanza from this class carries NAME_SPACE here.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    public CollectIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    /**
     * Returns null; the toXML override writes the query element itself and does not call this
     * method.
     */
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9002, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            // All attributes must be written before rightAngleBracket ends the start tag, and the
            // elements close in reverse order, query and then iq, to keep the XML well formed.
            buf.halfOpenElement(IQ_ELEMENT);
            addCommonAttributes(buf);
            // A null type is sent as "get"; otherwise its string form is used, for example "set".
            if (type == null) {
                buf.attribute(TYPE, "get");
            } else {
                buf.attribute(TYPE, type.toString());
            }
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            buf.attribute(XMLNS, xmlns);
            // Call setQueryType before toXML; this uses attribute, whereas optAttribute would
            // leave the attribute out when the value is null.
            buf.attribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON is XML-escaped before being written as text, so a "<" in the content goes
            // out as "&lt;".
            buf.escape(jsonContent);
            buf.closeElement(QUERY_ELEMENT);
            buf.closeElement(IQ_ELEMENT);
            return buf;
        }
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9003, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Shows only the query type and JSON, not the IQ type or the namespace.
            return "CollectIQ{" +
                    "queryType='" + queryType + '\'' +
                    ", jsonContent='" + jsonContent + '\'' +
                    '}';
        }
    }
}
