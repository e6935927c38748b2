/*
 * Reads the text inside an info element into an InfoExtension, advancing the parser until the end
 * tag at the given depth. ForwardExtensionProvider calls it for each nested info element. If no
 * text arrives before that end tag the result is null, and when text arrives more than once only
 * the last piece is kept.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.mliao.xmpp.extension.InfoExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InfoExtensionProvider extends ExtensionElementProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public InfoExtension parse(XmlPullParser parser, int i) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(i)}, this, changeQuickRedirect, false, 9055, new Class[]{XmlPullParser.class, Integer.TYPE}, InfoExtension.class);
        if (result.isSupported) {
            return (InfoExtension) result.result;
        }
        InfoExtension infoExtension = null;
        while (true) {
            switch (parser.next()) {
                // END_TAG returns only when the depth equals i, so a caller must pass the depth of
                // the info start tag.
                case 3:
                    if (parser.getDepth() != i) {
                        break;
                    } else {
                        return infoExtension;
                    }
                // TEXT builds a new InfoExtension for each text event, replacing any earlier one.
                case 4:
                    parser.getName();
                    infoExtension = new InfoExtension(parser.getText());
                    break;
            }
        }
    }
}
