/*
 * Adds a setParser hook to Smack's ExtensionElement. Each extension uses it to fill its own fields
 * from a pull parser positioned on its start tag.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.xmlpull.v1.XmlPullParser;

public interface BaseExtension extends ExtensionElement {

    /**
     * 设置解析器
     *
     * @param parser
     */
    void setParser(XmlPullParser parser);

}
