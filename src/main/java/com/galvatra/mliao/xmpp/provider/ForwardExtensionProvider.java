/*
 * Reads a forwarded-content extension into a single DataExtension, walking the parser event by
 * event until the end tag at the starting depth. Nested message elements are parsed as full Smack
 * messages and nested info elements by InfoExtensionProvider. Each non-null result is appended to
 * the extension's element list in document order, and text becomes its data. Unlike its parent, it
 * consumes the whole element itself instead of handing the parser to the extension.
 */
package com.galvatra.mliao.xmpp.provider;

import android.util.Log;

import com.galvatra.mliao.xmpp.extension.DataExtension;
import com.galvatra.mliao.xmpp.extension.InfoExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 传输过来的消息解析
 */
public class ForwardExtensionProvider extends BaseExtensionProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DataExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(initialDepth)}, this, changeQuickRedirect, false, 9051, new Class[]{XmlPullParser.class, Integer.TYPE}, DataExtension.class);
        if (result.isSupported) {
            return (DataExtension) result.result;
        }
        DataExtension extension = new DataExtension();
        // Loops until the closing tag at initialDepth; end tags of nested elements at other depths
        // just let the loop continue.
        while (true) {
            switch (parser.next()) {
                // Event 2 is XmlPullParser.START_TAG.
                case 2:
                    String name = parser.getName();
                    switch (name) {
                        case "message":
                            // parseMessage reads the whole message subtree, so that message's
                            // children never reach this loop.
                            Message message = PacketParserUtils.parseMessage(parser);
                            if (message != null) {
                                extension.getElements().add(message);
                                break;
                            } else {
                                break;
                            }
                        case "info":
                            // Passing the current depth, which is the depth of the info start tag,
                            // makes InfoExtensionProvider stop at the matching info end tag.
                            InfoExtension infoExtension = new InfoExtensionProvider().parse(parser, parser.getDepth());
                            if (infoExtension != null) {
                                extension.getElements().add(infoExtension);
                                break;
                            } else {
                                break;
                            }
                        // Unknown child elements are only logged; their contents stay in the
                        // stream and are met by later turns of this loop.
                        default:
                            Log.e("ForwardExtension", "Unsupported forwarded packet type: " + name);
                            break;
                    }
                    break;
                // Event 3 is END_TAG. With initialDepth 3, for example, the end tag of a child at
                // depth 4 is passed over, and the closing tag at depth 3 returns the extension.
                case 3:
                    if (parser.getDepth() != initialDepth) {
                        break;
                    } else {
                        return extension;
                    }
                // Event 4 is TEXT; each text event replaces the data, so when text appears in
                // several places only the last piece is kept.
                case 4:
                    extension.setData(parser.getText());
                    break;
            }
        }
    }
}
