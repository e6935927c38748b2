/*
 * Turns a custom XML extension element in an incoming stanza into one of the BaseExtension
 * subclasses, chosen by the element's name. The parser stays on the element's start tag and is
 * handed to the new extension, so reading the element's content falls to that object, not to this
 * provider. A name it does not recognise yields null. ForwardExtensionProvider extends this class
 * but replaces parse with a loop of its own.
 */
package com.galvatra.mliao.xmpp.provider;

import com.galvatra.mliao.xmpp.extension.AtExtension;
import com.galvatra.mliao.xmpp.extension.AudioExtension;
import com.galvatra.mliao.xmpp.extension.BaseExtension;
import com.galvatra.mliao.xmpp.extension.DataExtension;
import com.galvatra.mliao.xmpp.extension.DeliverExtension;
import com.galvatra.mliao.xmpp.extension.FileExtension;
import com.galvatra.mliao.xmpp.extension.GroupIdExtension;
import com.galvatra.mliao.xmpp.extension.GroupNoticeExtension;
import com.galvatra.mliao.xmpp.extension.LocationExtension;
import com.galvatra.mliao.xmpp.extension.OrderExtension;
import com.galvatra.mliao.xmpp.extension.PictureExtension;
import com.galvatra.mliao.xmpp.extension.ReadExtension;
import com.galvatra.mliao.xmpp.extension.RevertExtension;
import com.galvatra.mliao.xmpp.extension.RobotExtension;
import com.galvatra.mliao.xmpp.extension.SenderExtension;
import com.galvatra.mliao.xmpp.extension.TextExtension;
import com.galvatra.mliao.xmpp.extension.TitleExtension;
import com.galvatra.mliao.xmpp.extension.VideoExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 抽象出扩展
 */
public class BaseExtensionProvider extends ExtensionElementProvider<BaseExtension> {
    /**
     * Patch hook read by PatchProxy.proxy in parse; it is static, so one value serves every
     * instance of this class, and each subclass declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Gives a loaded Robust patch the first chance to handle the call; the arguments and their
        // types are passed so the patch can run in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parser, new Integer(initialDepth)}, this, changeQuickRedirect, false, 9047, new Class[]{XmlPullParser.class, Integer.TYPE}, BaseExtension.class);
        // When the patch handled the call, its result is returned and the name dispatch below
        // never runs.
        if (result.isSupported) {
            return (BaseExtension) result.result;
        }
        BaseExtension extension;
        // The string switch matches exactly and is case-sensitive: "audio" gives an
        // AudioExtension, but "Audio" falls to the default case.
        String elementName = parser.getName();
        switch (elementName) {
            case "audio":
                extension = new AudioExtension();
                break;
            case "data":
                extension = new DataExtension();
                break;
            case "deliver":
                extension = new DeliverExtension();
                break;
            case "file":
                extension = new FileExtension();
                break;
            case "group_notice":
                extension = new GroupNoticeExtension();
                break;
            case "location":
                extension = new LocationExtension();
                break;
            case "order":
                extension = new OrderExtension();
                break;
            case "picture":
                extension = new PictureExtension();
                break;
            case "video":
                extension = new VideoExtension();
                break;
            case "read":
                extension = new ReadExtension();
                break;
            case "revert":
                extension = new RevertExtension();
                break;
            case "robot":
                extension = new RobotExtension();
                break;
            case "text":
                extension = new TextExtension();
                break;
            case "title":
                extension = new TitleExtension();
                break;
            case "sender":
                extension = new SenderExtension();
                break;
            case "at":
                extension = new AtExtension();
                break;
            case "group_id":
                extension = new GroupIdExtension();
                break;
            // Any name outside the seventeen cases yields null, so callers must cope with elements
            // this provider does not know.
            default:
                extension = null;
        }
        if (extension != null) {
            // The extension receives the live parser while it is still on the element's start tag
            // and must read its own content; the null check means an unknown element triggers no
            // call.
            extension.setParser(parser);
        }
        return extension;
    }
}
