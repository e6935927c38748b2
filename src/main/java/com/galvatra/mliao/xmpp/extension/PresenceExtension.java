/*
 * Holds a presence status string and renders it as a status element, with the content escaped for
 * XML. getElementName reports subscribe_type while toXML writes a status element, and the
 * namespace is null. jsonContent is only stored and read back; toXML never writes it.
 */
package com.galvatra.mliao.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class PresenceExtension implements ExtensionElement {

    public static final String SUBSCRIBE_TYPE = "subscribe_type";
    public static final String STATUS = "status";
    private String jsonContent;
    private String content;

    public PresenceExtension(String jsonContent, String content) {
        this.jsonContent = jsonContent;
        this.content = content;
    }

    /**
     * Leaves jsonContent null.
     */
    public PresenceExtension(String content) {
        this.content = content;
    }

    @Override
    public String getNamespace() {
        return null;
    }

    @Override
    public String getElementName() {
        return SUBSCRIBE_TYPE;
    }

    @Override
    public CharSequence toXML() {
        // Built by plain string concatenation with no attributes. For example, content a<b gives
        // <status>a&lt;b</status>.
        return "<status>" + StringUtils.escapeForXml(content) + "</status>";
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
