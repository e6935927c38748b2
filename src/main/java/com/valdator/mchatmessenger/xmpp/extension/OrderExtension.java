/*
 * Wraps one order element whose text is kept as a string, read by setParser and written back by
 * toXML in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OrderExtension implements BaseExtension {
    public static final String TAG_ORDER = "order";
    private String order;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // Expects the parser on the order start tag and leaves it on the end tag; an empty
            // element gives "". On error, order keeps its prior value.
            order = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_ORDER;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // Emits nothing when order is null; otherwise the text is escaped.
        buf.optElement(getElementName(), order);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
