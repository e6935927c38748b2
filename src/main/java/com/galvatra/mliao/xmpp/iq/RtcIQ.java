/*
 * Serializes a bx:rtc_signalling IQ by hand in toXML: an iq element with the common attributes and
 * a type (get when unset) around a query element. That query element has a fixed query_type and
 * holds the escaped JSON from setJsonContent as its content. The PatchProxy hook may replace toXML
 * when it reports the call as supported.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class RtcIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String QUERY_TYPE = "query_type";
    public static final String NAMESPACE = "bx:rtc_signalling";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no setter, so every stanza from this class carries query_type trans_signalling.
     */
    private String queryType = "trans_signalling";
    private String jsonContent;

    public RtcIQ() {
        super(ELEMENT, NAMESPACE);
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9016, new Class[0], XmlStringBuilder.class);
        if (result.isSupported) {
            return (XmlStringBuilder) result.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("iq");
        // 将packet的属性添加到发送内容中，例如to，from，id等属性
        addCommonAttributes(buf);
        // 设置请求类型
        if (this.type == null) {
            buf.attribute("type", IQ.Type.get.toString());
        } else {
            buf.attribute("type", this.type.toString());
        }
        buf.rightAngleBracket();
        // 具体内容
        {
            buf.halfOpenElement(ELEMENT);
            // xmlns comes straight from the NAMESPACE constant, so it always matches the namespace
            // passed to the IQ constructor.
            buf.attribute("xmlns", NAMESPACE);
            buf.attribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON body is XML-escaped, e.g. "<" becomes "&lt;".
            buf.escape(jsonContent);
            buf.closeElement(ELEMENT);
        }
        buf.closeElement("iq");
        return buf;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
        // Not used by this class's toXML, which writes the query element itself.
        return null;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
