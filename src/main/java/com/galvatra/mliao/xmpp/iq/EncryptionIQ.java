/*
 * Builds an IQ stanza in the bx:ecdh_encryption namespace. Its query_type chooses between the
 * upload and get constants, and its text is the escaped content string. toXML writes the whole
 * stanza by hand and sends get when no IQ type is set.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class EncryptionIQ extends IQ {

    public static final String NAME_SPACE = "bx:ecdh_encryption";
    public static final String QUERY_ELEMENT = "query";
    /**
     * The two query_type values defined here; setQueryType accepts any string, these included.
     */
    public static final String QUERY_TYPE_UPLOAD = "upload_user_key";
    public static final String QUERY_TYPE_GET = "get_user_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String content;
    private String queryType;

    public EncryptionIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // Returns null; toXML below builds the query element itself without calling this method.
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9004, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement("iq");
            addCommonAttributes(buf);
            if (type == null) {
                buf.attribute("type", "get");
            } else {
                buf.attribute("type", type.toString());
            }
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            // Element and namespace names are written as literals rather than read from a field,
            // so NAME_SPACE is always what is sent.
            buf.attribute("xmlns", NAME_SPACE);
            buf.attribute("query_type", queryType);
            buf.rightAngleBracket();
            // Both content and queryType should be set before toXML; content is XML-escaped into
            // the query text.
            buf.escape(content);
            buf.closeElement(QUERY_ELEMENT);
            buf.closeElement("iq");
            return buf;
        }
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
