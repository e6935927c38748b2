/*
 * Reads an info element's text into an InfoExtension, stepping through parser events until the end
 * tag at initialDepth.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.extension.InfoExtension;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InfoExtensionProvider extends ExtensionElementProvider {
    @Override
    public InfoExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        InfoExtension extension = null;
        // A new InfoExtension is built for each text event, so the last text wins. An element with
        // no text returns null.
        do {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.TEXT:
                    parser.getName();
                    extension = new InfoExtension(parser.getText());
                    break;
                case XmlPullParser.END_TAG:
                    // When called from ForwardExtensionProvider, initialDepth is the info start
                    // tag's depth, so this returns on info's own end tag.
                    if (parser.getDepth() == initialDepth) {
                        return extension;
                    }
                    break;
                default:
                    break;
            }
        } while (true);
    }
}
