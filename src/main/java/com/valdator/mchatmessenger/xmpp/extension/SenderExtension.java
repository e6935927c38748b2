/*
 * Wraps one sender element whose text is kept as a string, read by setParser and written back by
 * toXML in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SenderExtension implements BaseExtension {
    public static final String TAG = "sender";
    private String sender;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // Expects the parser on the sender start tag and leaves it on the end tag; an empty
            // element gives "". On error, sender keeps its prior value.
            sender = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // Emits nothing when sender is null; otherwise the text is escaped.
        buf.optElement(getElementName(), sender);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
