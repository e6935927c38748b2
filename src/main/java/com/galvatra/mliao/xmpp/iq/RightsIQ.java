/*
 * Builds a bx:user:rights IQ by writing the whole stanza itself in toXML. It emits an iq element
 * with the common attributes and a type, wrapping a query element that carries xmlns, a query_type
 * attribute and the XML-escaped JSON body. Callers fill queryType and jsonContent through the
 * setters, and toXML reads them only when the stanza is serialized. Each overridden method first
 * asks the PatchProxy hook, and if it reports the call as supported, that result is returned
 * instead.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class RightsIQ extends IQ {
    public static final  String IQ_ELEMENT = "iq";
    public static final  String QUERY_ELEMENT = "query";

    public static final  String TYPE = "type";
    public static final  String XMLNS = "xmlns";
    public static final  String QUERY_TYPE = "query_type";
    public static final String NAME_SPACE = "bx:user:rights";
    public static final  String QUERY_TYPE_VALUE = "get_total_rights";
    /**
     * Patch hook shared by all instances; when it is set, PatchProxy.proxy may take over toXML and
     * toString.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written as the query's xmlns; nothing in this class changes it.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    public RightsIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9014, new Class[0], XmlStringBuilder.class);
        if (result.isSupported) {
            return (XmlStringBuilder) result.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(IQ_ELEMENT);
        // 将packet的属性添加到发送内容中，例如id等属性
        addCommonAttributes(buf);
        // 设置请求类型
        if (this.type == null) {
            // An IQ whose type was never set is sent as get.
            buf.attribute(TYPE, IQ.Type.get.toString());
        } else {
            buf.attribute(TYPE, this.type.toString());
        }
        buf.rightAngleBracket();
        // 具体内容
        {
            buf.halfOpenElement(QUERY_ELEMENT);
            buf.attribute(XMLNS, xmlns);
            // queryType is written as given; QUERY_TYPE_VALUE is not applied here, so a caller has
            // to pass it to setQueryType.
            buf.attribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON is XML-escaped so its characters cannot break the markup, e.g. a & b is
            // sent as a &amp; b.
            buf.escape(jsonContent);
            buf.closeElement(QUERY_ELEMENT);
        }
        buf.closeElement(IQ_ELEMENT);
        return buf;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
        // toXML builds the full stanza itself and never calls this, so the null builder is not
        // used by it.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9015, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "RightsIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
