/*
 * Turns an XML message body string into a MessageBody by walking it with an Android pull parser.
 * Each start tag whose name matches one of fifteen known names creates the matching extension
 * object, hands it the parser and adds it to the MessageBody. Other tags, end tags and text are
 * passed over. Matching is by tag name alone, so a known tag nested at any depth is collected. The
 * loop stops at the end of the document and the reader is then closed.
 */
package com.galvatra.mliao.xmpp.utils;

import android.util.Xml;

import com.galvatra.mliao.xmpp.extension.AtExtension;
import com.galvatra.mliao.xmpp.extension.AudioExtension;
import com.galvatra.mliao.xmpp.extension.BaseExtension;
import com.galvatra.mliao.xmpp.extension.DataExtension;
import com.galvatra.mliao.xmpp.extension.DeliverExtension;
import com.galvatra.mliao.xmpp.extension.FileExtension;
import com.galvatra.mliao.xmpp.extension.GroupNoticeExtension;
import com.galvatra.mliao.xmpp.extension.LocationExtension;
import com.galvatra.mliao.xmpp.extension.MessageBody;
import com.galvatra.mliao.xmpp.extension.OrderExtension;
import com.galvatra.mliao.xmpp.extension.PictureExtension;
import com.galvatra.mliao.xmpp.extension.ReadExtension;
import com.galvatra.mliao.xmpp.extension.RevertExtension;
import com.galvatra.mliao.xmpp.extension.RobotExtension;
import com.galvatra.mliao.xmpp.extension.TextExtension;
import com.galvatra.mliao.xmpp.extension.TitleExtension;
import com.galvatra.mliao.xmpp.extension.VideoExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml解析类
 */

public class AnalysisXml {
    /**
     * Passed to PatchProxy on each call so that a registered replacement can take over
     * analysisBody.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MessageBody analysisBody(String body) throws XmlPullParserException, IOException {
        // When PatchProxy reports a supported replacement for this call, its result is returned
        // and none of the parsing below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 9202, new Class[]{String.class}, MessageBody.class);
        if (proxyResult.isSupported) {
            return (MessageBody) proxyResult.result;
        }
        XmlPullParser parser = Xml.newPullParser();   //由android.util.Xml创建一个XmlPullParser实例
        // A null body makes the StringReader constructor throw NullPointerException before any
        // parsing starts.
        StringReader reader = new StringReader(body);
        parser.setInput(reader);                   //设置输入流

        MessageBody messageBody = new MessageBody();
        // A fresh parser reports START_DOCUMENT first, so the loop starts there and moves on only
        // through next() at the bottom.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    // This stays null for unrecognised tag names, which are then skipped.
                    BaseExtension element = null;
                    switch (parser.getName()) {
                        case "at":
                            element = new AtExtension();
                            break;
                        case "audio":
                            element = new AudioExtension();
                            break;
                        case "video":
                            element = new VideoExtension();
                            break;
                        case "data":
                            element = new DataExtension();
                            break;
                        case "deliver":
                            element = new DeliverExtension();
                            break;
                        case "file":
                            element = new FileExtension();
                            break;
                        case "group_notice":
                            element = new GroupNoticeExtension();
                            break;
                        case "location":
                            element = new LocationExtension();
                            break;
                        case "order":
                            element = new OrderExtension();
                            break;
                        case "picture":
                            element = new PictureExtension();
                            break;
                        case "read":
                            element = new ReadExtension();
                            break;
                        case "revert":
                            element = new RevertExtension();
                            break;
                        case "robot":
                            element = new RobotExtension();
                            break;
                        case "text":
                            element = new TextExtension();
                            break;
                        case "title":
                            element = new TitleExtension();
                            break;
                        default:
                            break;
                    }
                    if (element != null) {
                        // The extension receives the shared parser while it is positioned on this
                        // start tag. Any events the extension consumes are no longer seen by this
                        // loop, because next() continues from wherever the cursor was left.
                        element.setParser(parser);
                        messageBody.putChildElement(element);
                    }

                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            // On malformed XML, next() throws XmlPullParserException, which propagates to the
            // caller without a MessageBody being returned.
            eventType = parser.next();  //进入下一个元素并触发相应事件
        }
        reader.close();
        return messageBody;
    }
}
