/*
 * Turns the start tag of a custom message child element into a new, empty extension object chosen
 * by its element name, covering names from group_id and sender through robot, title, data and
 * group_notice. The chosen extension receives the live parser through setParser while it is still
 * on that start tag, and no element content is read here. Names outside the list yield null.
 * ForwardExtensionProvider extends this class and replaces parse entirely.
 */
package com.valdator.mchatmessenger.xmpp.provider;

import com.valdator.mchatmessenger.xmpp.extension.AtExtension;
import com.valdator.mchatmessenger.xmpp.extension.AudioExtension;
import com.valdator.mchatmessenger.xmpp.extension.BaseExtension;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.DeliverExtension;
import com.valdator.mchatmessenger.xmpp.extension.FileExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupIdExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupNoticeExtension;
import com.valdator.mchatmessenger.xmpp.extension.LocationExtension;
import com.valdator.mchatmessenger.xmpp.extension.OrderExtension;
import com.valdator.mchatmessenger.xmpp.extension.PictureExtension;
import com.valdator.mchatmessenger.xmpp.extension.ReadExtension;
import com.valdator.mchatmessenger.xmpp.extension.RevertExtension;
import com.valdator.mchatmessenger.xmpp.extension.RobotExtension;
import com.valdator.mchatmessenger.xmpp.extension.SenderExtension;
import com.valdator.mchatmessenger.xmpp.extension.TextExtension;
import com.valdator.mchatmessenger.xmpp.extension.TitleExtension;
import com.valdator.mchatmessenger.xmpp.extension.VideoExtension;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BaseExtensionProvider extends ExtensionElementProvider<BaseExtension> {
    /**
     * Reads only getName() and never advances the parser, so the caller must have the parser on
     * the element's start tag.
     */
    @Override
    public BaseExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        BaseExtension extension;
        String name = parser.getName();
        // Names match the local element name exactly and with case. Each case creates a fresh
        // instance, so no extension object is reused across elements.
        switch (name) {
            case "group_id":
                extension = new GroupIdExtension();
                break;
            case "sender":
                extension = new SenderExtension();
                break;
            case "text":
                extension = new TextExtension();
                break;
            case "picture":
                extension = new PictureExtension();
                break;
            case "audio":
                extension = new AudioExtension();
                break;
            case "video":
                extension = new VideoExtension();
                break;
            case "file":
                extension = new FileExtension();
                break;
            case "location":
                extension = new LocationExtension();
                break;
            case "deliver":
                //送达
                extension = new DeliverExtension();
                break;
            case "read":
                //已读
                extension = new ReadExtension();
                break;
            case "order":
                extension = new OrderExtension();
                break;
            case "revert":
                //撤回
                extension = new RevertExtension();
                break;
            case "at":
                //@
                extension = new AtExtension();
                break;
            case "robot":
                //机器人
                extension = new RobotExtension();
                break;
            case "title":
                extension = new TitleExtension();
                break;
            case "data":
                extension = new DataExtension();
                break;
            case "group_notice":
                extension = new GroupNoticeExtension();
                break;
            default:
                // An unknown name returns null, and this provider leaves the element's content
                // unread.
                extension = null;
                break;
        }
        if (extension != null) {
            // The extension gets the same parser instance the caller is using, still positioned on
            // the start tag.
            extension.setParser(parser);
        }
        return extension;
    }
}
