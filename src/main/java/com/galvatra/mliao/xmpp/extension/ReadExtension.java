/*
 * Models a read element. setParser takes only its text, while toXML also writes timestamp, is_burn
 * and sender attributes, which come only from the setters. Parsing leaves those fields unchanged,
 * so a freshly parsed instance serializes with timestamp 0 unless it is set.
 */
package com.galvatra.mliao.xmpp.extension;

import android.text.TextUtils;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadExtension implements BaseExtension {
    public static final String TAG_READ = "read";
    public static final String SENDER = "sender";
    private String read;
    /**
     * Primitive, so it defaults to 0, and it is always written because String.valueOf never yields
     * null.
     */
    private long timestamp;
    private String is_burn;
    private String sender;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // The parser must be on the read start tag; any attributes on that tag are not read.
            read = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_READ;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // Example: timestamp 1500, with is_burn and sender null, writes <read
        // timestamp="1500">text</read>.
        buf.optAttribute("timestamp", String.valueOf(timestamp));
        buf.optAttribute("is_burn", is_burn);
        // Skips sender when it is null or empty; optAttribute on its own would still write an
        // empty string.
        if (!TextUtils.isEmpty(getSender())) {
            buf.optAttribute("sender", getSender());
        }
        buf.rightAngleBracket();
        buf.escape(read);
        buf.closeElement(getElementName());
        return buf;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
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
