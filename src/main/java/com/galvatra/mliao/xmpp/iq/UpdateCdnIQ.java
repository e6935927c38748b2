/*
 * Produces a fixed bx:domain IQ of type set whose query element carries query_type update and no
 * body. toXML writes the whole stanza by hand, with the common attributes added by
 * addCommonAttributes. toString reports xmlns and queryType. Both methods can be taken over by the
 * PatchProxy hook when it reports the call as supported.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class UpdateCdnIQ extends IQ {
    public static final  String IQ_ELEMENT = "iq";
    public static final  String QUERY_ELEMENT = "query";

    public static final  String TYPE = "type";
    public static final  String XMLNS = "xmlns";
    public static final String NAME_SPACE = "bx:domain";
    public static final  String QUERY_TYPE_VALUE = "update";
    public static final  String QUERY_TYPE = "query_type";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String xmlns = NAME_SPACE;
    private String queryType;

    public UpdateCdnIQ(){
        super(QUERY_ELEMENT,NAME_SPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9017, new Class[0], XmlStringBuilder.class);
        if (result.isSupported) {
            return (XmlStringBuilder) result.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        // The type is written as set unconditionally, unlike the sibling IQs that fall back to get
        // only when no type was chosen.
        buf.halfOpenElement(IQ_ELEMENT);
        // 将packet的属性添加到发送内容中，例如id等属性
        addCommonAttributes(buf);
        // 设置请求类型
        buf.attribute(TYPE, IQ.Type.set.toString());
        buf.rightAngleBracket();
        // 具体内容
        {
            buf.halfOpenElement(QUERY_ELEMENT);
            buf.attribute(XMLNS, xmlns);
            // The attribute value is the constant update, so each serialized stanza is identical
            // apart from the common attributes.
            buf.attribute(QUERY_TYPE, QUERY_TYPE_VALUE);
            buf.rightAngleBracket();
            // The query element is closed right after its opening tag, leaving it without content.
            buf.closeElement(QUERY_ELEMENT);
        }
        buf.closeElement(IQ_ELEMENT);
        return buf;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
        // Returns null; the overridden toXML never reaches it.
        return null;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9018, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "UpdateCdnIQ{" +
                "xmlns='" + xmlns + '\'' +
                ", queryType='" + queryType + '\'' +
                '}';
    }
}
