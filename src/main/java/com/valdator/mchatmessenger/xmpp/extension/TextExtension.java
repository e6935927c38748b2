/*
 * Carries a plain text element named "text" with an empty namespace, read from and written to
 * message XML.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextExtension implements BaseExtension {

    private String text;

    @Override
    public void setParser(XmlPullParser parser) {
        // The parser must sit on the start tag; nextText reads the content and leaves it on the
        // end tag. On a parse failure the stack trace is printed and text keeps its earlier value.
        try {
            this.text = parser.nextText();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    public static final String TAG_TEXT = "text";
    @Override
    public String getElementName() {
        return TAG_TEXT;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // optElement writes nothing when text is null.
        buf.optElement(getElementName(),text);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
