/*
 * Carries a title element named "title" in an empty namespace, filled from parsed XML or by
 * setTitle and written back by toXML.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TitleExtension implements BaseExtension {
    /**
     title: {标题}
     */
    private String title;

    @Override
    public void setParser(XmlPullParser parser) {
        // Expects the parser on the title start tag; nextText returns its text and moves to the
        // end tag. Errors are only printed, so title keeps its earlier value.
        try {
            this.title = parser.nextText();
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    public static final String TAG_TITLE = "title";
    @Override
    public String getElementName() {
        return TAG_TITLE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // When title is null no element is written at all.
        buf.optElement(getElementName(),title);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
