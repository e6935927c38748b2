/*
 * Turns raw XML strings into Smack Message objects and forward-message data. It uses Android's
 * pull parser and Smack's PacketParserUtils, and fastjson reads the JSON found in an info element.
 * offlineAnalysis lets parse errors reach the caller. The two merge-forward methods catch their
 * errors, print them, and return null or skip the bad piece.
 */
package com.valdator.mchatmessenger.xmpp.analysis;

import android.text.TextUtils;
import android.util.Xml;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ForwardMsgDataBean;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnalysisXml {

    /**
     * Reads one message stanza from the reader. Any XML, I/O or Smack error is thrown to the
     * caller.
     */
    public static Message offlineAnalysis(Reader reader) throws
            XmlPullParserException, IOException, SmackException {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(reader);
        return PacketParserUtils.parseMessage(xmlPullParser);
    }

    /**
     * Parses the text between the first "<info>" and the next "</" as JSON. Returns null on empty
     * input, when either tag is missing, or when the JSON fails to parse.
     */
    public static ForwardMsgDataBean mergeForwardAnalysis(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String info = "info";
        int infoIndex = data.indexOf("<" + info + ">");
        // Skips past "<info>". For "a<info>{}</info>", infoIndex is 1, so start is 1 + 4 + 2 = 7,
        // the index of '{'. The value is only used after the check below.
        int start = infoIndex + info.length() + 2;
        // The search begins at infoIndex, so a "</" that comes before the info tag is not taken as
        // the end.
        int end = data.indexOf("</", infoIndex);
        if (infoIndex == -1 || end == -1) {
            return null;
        }
        String infoData = data.substring(start, end);
        try {
            return JSON.parseObject(infoData,ForwardMsgDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cuts out each span from "<message " to the next "</message>" and parses it as a stanza. Each
     * parsed message is forced to type chat before it is added. A span that fails to parse is
     * printed and skipped, and scanning goes on.
     */
    public static List<Message> mergeForwardMsgAnalysis(String data) {
        String startFlag = "<message";
        String endFlag = "</message>";
        // The trailing space means only message tags that carry attributes are matched. A bare
        // "<message>" is not found.
        int start = data.indexOf(startFlag + " ");
        int end;
        List<Message> messages = new ArrayList<>();
        while (start != -1) {
            end = data.indexOf(endFlag, start);
            // indexOf returns -1 when no closing tag is left, which is always less than start, so
            // scanning stops.
            if (end < start) {//没有找到，跳出循环
                break;
            }
            // end points at the start of the closing tag, so its length is added to keep the whole
            // "</message>" in the slice.
            String msgXml = data.substring(start, end + endFlag.length());
            if (TextUtils.isEmpty(msgXml)) {
                break;
            }
            // Every '&' is escaped, including one that already begins an entity. For example,
            // "&lt;" becomes "&amp;lt;" and is parsed as the literal text "&lt;".
            if (msgXml.contains("&")) {
                msgXml = msgXml.replaceAll("&", "&amp;");
            }
            XmlPullParser xmlPullParser = Xml.newPullParser();
            try {
                xmlPullParser.setInput(new StringReader(msgXml));
                Message message = PacketParserUtils.parseMessage(xmlPullParser);
                message.setType(Message.Type.chat);
                messages.add(message);

            } catch (XmlPullParserException | IOException | SmackException e) {
                e.printStackTrace();
            }
            // The next search starts at the closing tag just found, so spans never overlap.
            start = data.indexOf(startFlag + " ", end);
        }
        return messages;
    }
}
