/*
 * Parses a forwarding wrapper element into one DataExtension by walking its children until the
 * wrapper closes. Nested message stanzas and info elements go into the extension's element list in
 * document order, and text goes into its data field. Other child tags are only logged.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.InfoExtension;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ForwardExtensionProvider extends BaseExtensionProvider {
    @Override
    public DataExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        DataExtension extension = new DataExtension();
        // The loop calls next() first, so the wrapper's own start tag is passed over. It exits
        // only on the END_TAG whose depth equals initialDepth.
        do {
            int eventType = parser.next();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String startElement = parser.getName();
                    switch (startElement) {
                        case "message":
                            // parseMessage consumes the whole message element up to its end tag,
                            // so the loop continues after it.
                            Message message = PacketParserUtils.parseMessage(parser);
                            if (null != message) {
                                extension.getElements().add(message);
                            }
                            break;
                        case "info":
                            InfoExtensionProvider infoProvider = new InfoExtensionProvider();
                            // The current depth is the info element's own depth, so the info
                            // provider returns on info's end tag.
                            InfoExtension infoExtension = infoProvider.parse(parser, parser.getDepth());
                            if (null != infoExtension) {
                                extension.getElements().add(infoExtension);
                            }
                            break;
                        default:
                            // The unsupported child is not skipped: its inner text still reaches
                            // the TEXT case, and its end tags pass through.
                            Log.e("ForwardExtension", "Unsupported forwarded packet type: " + startElement);
                            break;
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Each text event replaces data, so data keeps the last text seen outside
                    // message and info children.
                    extension.setData(parser.getText());
                    break;
                case XmlPullParser.END_TAG:
                    // End tags of deeper elements fall through to default and are ignored.
                    if (parser.getDepth() == initialDepth) {
                        return extension;
                    }
                default:
                    break;
            }
        } while (true);
    }
}
