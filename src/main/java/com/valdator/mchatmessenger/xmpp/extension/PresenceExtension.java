/*
 * Wraps a text value for presence stanzas as a status element. It also holds a JSON string that
 * toXML never writes. The reported element name and the tag written by toXML differ.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class PresenceExtension implements ExtensionElement {

    public final static String SUBSCRIBE_TYPE = "subscribe_type";
    public final static String STATUS = "status";

    /**
     * Used only through its getter and setter. The one-argument constructor leaves it null.
     */
    private String jsonContent;

    private String content;

    public PresenceExtension(String jsonContent, String content) {
        this.jsonContent = jsonContent;
        this.content = content;
    }

    public PresenceExtension(String content) {
        this.content = content;
    }

    @Override
    public CharSequence toXML() {
        // The element is built by string concatenation. content is XML-escaped, and a null
        // content becomes the text "null".
        return "<" + STATUS + ">" + StringUtils.escapeForXML(content) + "</" + STATUS + ">";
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

    @Override
    public String getElementName() {
        // Reports subscribe_type as the element name, while toXML writes a status element.
        return SUBSCRIBE_TYPE;
    }

    @Override
    public String getNamespace() {
        // Returns null as the namespace, while the other extensions return "".
        return null;
    }
}
