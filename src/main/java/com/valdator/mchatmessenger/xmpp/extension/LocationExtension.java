/*
 * Wraps one location element whose text is kept as a single string, read by setParser and written
 * back by toXML in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocationExtension implements BaseExtension {
    public static final String TAG_LOCATION = "location";
    private String location;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // Expects the parser on the location start tag and leaves it on the end tag; an empty
            // element gives "". On error, location keeps its prior value.
            location = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_LOCATION;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // Emits nothing when location is null; otherwise the text is escaped.
        buf.optElement(getElementName(), location);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
