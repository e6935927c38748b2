/*
 * Collects extension elements and renders them one after another as a single XML fragment, with no
 * wrapping element around them.
 */
package com.galvatra.mliao.xmpp.extension;

import java.util.HashSet;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public final class MessageBody {
    private HashSet<ExtensionElement> childElement;

    public MessageBody() {
        // The shown extension classes do not override equals, so adding the same object twice
        // stores it once. HashSet order is unspecified, so toXML may emit the children in any
        // order.
        childElement = new HashSet<>(5);
    }

    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        for (ExtensionElement element : childElement) {
            buf.append(element.toXML());
        }
        return buf;
    }

    public void putChildElement(BaseExtension extension) {
        childElement.add(extension);
    }

    /**
     * Returns the live set, so changes made through it show up in later toXML output.
     */
    public HashSet<ExtensionElement> getChildElements() {
        return childElement;
    }
}
