/*
 * Turns a message body XML string into a MessageBody by streaming it with a pull parser and
 * mapping known element names to extension objects. Each start tag is checked by name. A match
 * creates one extension, hands it the shared parser and adds it to the body in document order.
 * Unmatched tags, including the root, are skipped, but their children are still visited. Parse and
 * read errors propagate to the caller.
 */
package com.valdator.mchatmessenger.xmpp.utils;

import android.util.Xml;

import com.valdator.mchatmessenger.xmpp.extension.AtExtension;
import com.valdator.mchatmessenger.xmpp.extension.AudioExtension;
import com.valdator.mchatmessenger.xmpp.extension.BaseExtension;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.DeliverExtension;
import com.valdator.mchatmessenger.xmpp.extension.FileExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupNoticeExtension;
import com.valdator.mchatmessenger.xmpp.extension.LocationExtension;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.extension.OrderExtension;
import com.valdator.mchatmessenger.xmpp.extension.PictureExtension;
import com.valdator.mchatmessenger.xmpp.extension.ReadExtension;
import com.valdator.mchatmessenger.xmpp.extension.RevertExtension;
import com.valdator.mchatmessenger.xmpp.extension.RobotExtension;
import com.valdator.mchatmessenger.xmpp.extension.TextExtension;
import com.valdator.mchatmessenger.xmpp.extension.TitleExtension;
import com.valdator.mchatmessenger.xmpp.extension.VideoExtension;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * xml analysis
 */
public class AnalysisXml {
    /**
     * For "<m><text/><picture/></m>" the loop sees start tag m with no match, then text, which
     * adds a TextExtension, then picture, which adds a PictureExtension, and stops at END_DOCUMENT
     * with two children.
     */
    public static MessageBody analysisBody(String msgBody) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        StringReader reader = new StringReader(msgBody);
        parser.setInput(reader);
        // The first event is START_DOCUMENT. Each pass handles one event and advances at the
        // bottom of the loop.
        int eventType = parser.getEventType();
        MessageBody messageBody = new MessageBody();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // It is reset on every event, so an extension from an earlier tag is never added
            // again.
            BaseExtension extension = null;
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // Names are matched exactly and case-sensitively, and a repeated tag creates a
                    // new extension each time.
                    switch (tagName) {
                        case "picture":
                            extension = new PictureExtension();
                            break;
                        case "robot":
                            extension = new RobotExtension();
                            break;
                        case "audio":
                            extension = new AudioExtension();
                            break;
                        case "file":
                            extension = new FileExtension();
                            break;
                        case "video":
                            extension = new VideoExtension();
                            break;
                        case "at":
                            extension = new AtExtension();
                            break;
                        case "read":
                            extension = new ReadExtension();
                            break;
                        case "text":
                            extension = new TextExtension();
                            break;
                        case "title":
                            extension = new TitleExtension();
                            break;
                        case "revert":
                            extension = new RevertExtension();
                            break;
                        case "deliver":
                            extension = new DeliverExtension();
                            break;
                        case "data":
                            extension = new DataExtension();
                            break;
                        case "order":
                            extension = new OrderExtension();
                            break;
                        case "group_notice":
                            extension = new GroupNoticeExtension();
                            break;

                        case "location":
                            extension = new LocationExtension();
                            break;
                    }
                    // Null means the tag name matched no case, so nothing is added.
                    if (extension != null) {
                        // The extension gets this same parser at its start tag, so anything it
                        // reads moves the position this loop continues from.
                        extension.setParser(parser);
                        messageBody.putChildElement(extension);
                    }
                    break;
            }
            // The loop advances after each event and ends once the parser reports END_DOCUMENT.
            eventType = parser.next();
        }
        reader.close();
        return messageBody;
    }
}
