/*
 * Smack ExtensionElement plus setParser, through which each extension fills its own fields from an
 * XML parser.
 */
package com.galvatra.mliao.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.xmlpull.v1.XmlPullParser;

public interface BaseExtension extends ExtensionElement {
    /**
     * 解析自定义的Extension的xml的Extension
     */
    void setParser(XmlPullParser parser);
}
