/*
 * Static helpers that turn XML text into Smack Message objects or a ForwardMsgDataBean.
 * offlineAnalysis parses one message from a Reader. mergeForwardAnalysis takes the text after the
 * first <info> tag and decodes it as JSON with fastjson. mergeForwardMsgAnalysis scans a string
 * for successive <message ...>...</message> blocks and parses each one separately. Every method
 * first asks PatchProxy whether a patch handles the call.
 */
package com.galvatra.mliao.xmpp.analysis;

import android.text.TextUtils;
import android.util.Xml;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.bean.ForwardMsgDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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

/**
 * 格式化xml辅助类
 */
public class AnalysisXml {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Message offlineAnalysis(Reader reader) throws XmlPullParserException, IOException, SmackException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reader},null,changeQuickRedirect,true,8939,new Class[]{Reader.class},Message.class);
        if(proxyResult.isSupported){
            return (Message) proxyResult.result;
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(reader);
        // Parse failures are not caught here and reach the caller as the declared exceptions.
        Message message = PacketParserUtils.parseMessage(parser);
        return message;
    }

    public static ForwardMsgDataBean mergeForwardAnalysis(String forwardFileXml) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{forwardFileXml},null,changeQuickRedirect,true,8940,new Class[]{String.class},ForwardMsgDataBean.class);
        if(proxyResult.isSupported){
            return (ForwardMsgDataBean) proxyResult.result;
        }
        // Null or empty input returns null before any search.
        if (TextUtils.isEmpty(forwardFileXml)) {
            return null;
        }
        String flag = "<info>";
        int startIndex = forwardFileXml.indexOf(flag);
        // The end is the first closing tag of any name after <info>. Example:
        // "<x><info>{"a":1}</info></x>" gives startIndex 3 and endIndex 16, and the substring
        // {"a":1}. When <info> is absent, startIndex is -1 and indexOf treats it as 0, but the
        // check below returns null anyway.
        int endIndex = forwardFileXml.indexOf("</", startIndex);
        if (startIndex == -1 || endIndex == -1) {
            return null;
        }
        String mergeForwardMessage = forwardFileXml.substring(startIndex + flag.length(), endIndex);
        try {
            ForwardMsgDataBean forwardMsgDataBean = JSON.parseObject(mergeForwardMessage, ForwardMsgDataBean.class);
            return forwardMsgDataBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<Message> mergeForwardMsgAnalysis(String xml) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{xml},null,changeQuickRedirect,true,8941,new Class[]{String.class},List.class);
        if (proxyResult.isSupported) {
            return (List<Message>) proxyResult.result;
        }
        String startFlag = "<message ";
        String endFlag = "</message>";
        List<Message> messageList = new ArrayList<>();
        // xml must be non-null, because indexOf on a null reference throws a NullPointerException.
        int startIndex = xml.indexOf(startFlag);
        int endIndex;
        while (startIndex != -1) {
            // Each pass cuts from a "<message " to the first "</message>" after it, so a message
            // nested inside another would be cut at the inner closing tag.
            endIndex = xml.indexOf(endFlag, startIndex);
            // When no closing tag remains, indexOf returns -1, which is below startIndex, so the
            // loop ends.
            if (endIndex < startIndex) {
                break;
            }
            String messageXml = xml.substring(startIndex, endIndex + endFlag.length());
            if (TextUtils.isEmpty(messageXml)) {
                break;
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(messageXml));
                Message message = PacketParserUtils.parseMessage(parser);
                // Each parsed message is forced to chat type, whatever type attribute the stanza
                // carried.
                message.setType(Message.Type.chat);
                messageList.add(message);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SmackException e) {
                e.printStackTrace();
            }
            // Searching from endIndex instead of past the end tag still advances, because
            // "</message>" never matches "<message ".
            startIndex = xml.indexOf(startFlag, endIndex);
        }
        return messageList;
    }
}
