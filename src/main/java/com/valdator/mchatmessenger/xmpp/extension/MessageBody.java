/*
 * Collects extension elements and serializes them one after another as the inner XML of a message
 * body. Items are added only as BaseExtension, while the getter exposes them as ExtensionElement.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.util.HashSet;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * 类描述：消息体
 */
public final class MessageBody {

    /**
     * A HashSet, so toXML writes the children in no fixed order. None of the shown extensions
     * override equals, so the same instance added twice is kept only once.
     */
    private HashSet<ExtensionElement> childElement = new HashSet<>(5);

    public XmlStringBuilder toXML() {
        XmlStringBuilder buffer = new XmlStringBuilder();
        for (ExtensionElement extensionElement : childElement) {
            buffer.append(extensionElement.toXML());
        }
        return buffer;
    }

    /**
     * 添加子节点
     *
     * @param childElement
     */
    public void putChildElement(BaseExtension childElement) {
        this.childElement.add(childElement);
    }

    /**
     * 获取子节点集合
     *
     * @return
     */
    public HashSet<ExtensionElement> getChildElements() {
        // Returns the live set, so changes made through it affect later toXML calls.
        return childElement;
    }

}
