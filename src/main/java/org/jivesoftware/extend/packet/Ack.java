/*
 * Serializes a bare ack stanza. The output is an ack element whose only attribute is the stanza
 * id, opened and closed explicitly with no content.
 */
package org.jivesoftware.extend.packet;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: ack stanza
 */
public class Ack extends Stanza {
    public static final String ELEMENT = "ack";

    @Override
    public CharSequence toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(ELEMENT);
        xml.attribute("id", getStanzaId());
        xml.rightAngleBracket();
        xml.closeElement(ELEMENT);
        return xml;
    }
}
