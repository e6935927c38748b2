/*
 * Wraps one info element whose text is kept as a string, read by setParser and written back by
 * toXML in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InfoExtension implements BaseExtension {
    public static final String TAG_DATA = "info";
    private String data;

    /**
     * The only constructor needs a starting value; setParser then overwrites it with the element
     * text.
     */
    public InfoExtension(String data) {
        this.data = data;
    }

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // The parser must be on the info start tag and ends on its end tag. On error, data
            // keeps the constructor value.
            data = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNamespace() {
        return "";
    }

    @Override
    public String getElementName() {
        return TAG_DATA;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // A null data produces no output at all; otherwise the text is escaped.
        buf.optElement(getElementName(), data);
        return buf;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
