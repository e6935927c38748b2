/*
 * Carries a read element that has timestamp, is_burn and sender attributes and escaped text.
 * setParser reads only the text. The attributes are written by toXML from values set through the
 * setters, so a parsed instance keeps null or 0 for them.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import android.text.TextUtils;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：消息已读扩展
 */
public class ReadExtension implements BaseExtension {
    public static final String TAG_READ = "read";
    public static final String SENDER = "sender";
    private String read;
    private String sender;
    private long timestamp;
    private String is_burn;

    @Override
    public void setParser(XmlPullParser parser) {
        try {
            // Only the element text is read. Any incoming attributes are skipped.
            read = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder readXml = new XmlStringBuilder();
        readXml.halfOpenElement(getElementName());
        // Always written. An unset timestamp appears as "0".
        readXml.optAttribute("timestamp", String.valueOf(timestamp));
        // A null is_burn is passed to optAttribute, which leaves the attribute out.
        readXml.optAttribute("is_burn", is_burn);
        // The sender attribute is written only when sender is non-empty.
        if (!TextUtils.isEmpty(getSender())) {
            readXml.optAttribute(SENDER, getSender());
        }
        readXml.rightAngleBracket();
        readXml.escape(read);
        readXml.closeElement(getElementName());
        return readXml;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    @Override
    public String getElementName() {
        return TAG_READ;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIs_burn() {
        return is_burn;
    }

    public void setIs_burn(String is_burn) {
        this.is_burn = is_burn;
    }
}
