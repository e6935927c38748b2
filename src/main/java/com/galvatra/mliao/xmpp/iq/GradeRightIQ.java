/*
 * Builds an IQ stanza in the bx:user:rights namespace. QUERY_TYPE_VALUE supplies the query type
 * get_detail_rights, and an optional escaped JSON string forms the query text. toXML writes the
 * whole stanza by hand and sends get when no IQ type is set.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class GradeRightIQ extends IQ {
    public final static String IQ_ELEMENT = "iq";
    public static final String NAME_SPACE = "bx:user:rights";
    public final static String QUERY_ELEMENT = "query";
    public final static String TYPE = "type";
    public final static String XMLNS = "xmlns";
    public final static String QUERY_TYPE = "query_type";

    /**
     * Not applied automatically: the constructor leaves queryType null, so callers pass this to
     * setQueryType.
     */
    public final static String QUERY_TYPE_VALUE = "get_detail_rights";

    public static ChangeQuickRedirect changeQuickRedirect;

    public GradeRightIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    /**
     * Field initializers run right after the super call returns, whatever their position in the
     * source, so xmlns already holds NAME_SPACE whenever toXML runs.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9007, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement(IQ_ELEMENT);
            addCommonAttributes(buf);
            // An unset type is written as "get".
            if (type == null) {
                buf.attribute(TYPE, "get");
            } else {
                buf.attribute(TYPE, type.toString());
            }
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            buf.attribute(XMLNS, xmlns);
            // attribute is used, not optAttribute, so queryType should be set before toXML.
            buf.attribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON text is XML-escaped; a request without JSON leaves jsonContent null.
            buf.escape(jsonContent);
            buf.closeElement(QUERY_ELEMENT);
            buf.closeElement(IQ_ELEMENT);
            return buf;
        }
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // Returns null; toXML above is the only place the query element is written.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9008, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Lists xmlns, queryType and jsonContent, leaving out the IQ type.
            return "GradeRightIQ{" +
                    "xmlns='" + xmlns + '\'' +
                    ", queryType='" + queryType + '\'' +
                    ", jsonContent='" + jsonContent + '\'' +
                    '}';
        }
    }
}
