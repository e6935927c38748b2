/*
 * Models an <at> extension with no namespace that holds only text: setParser reads the element's
 * text, and toXML writes it back as <at>text</at>.
 */
package com.valdator.mchatmessenger.xmpp.extension;


import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AtExtension implements BaseExtension {
    public static final String TAG_AT = "at";

    private String at;

    @Override
    public void setParser(XmlPullParser parser) {
        try {
            // nextText leaves the parser on the closing tag; if it fails, at keeps its earlier
            // value and the error is only printed.
            at = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_AT;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // optElement writes nothing when at is null, so an unset extension serializes to an empty
        // string.
        buf.optElement(getElementName(), at);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }
}
