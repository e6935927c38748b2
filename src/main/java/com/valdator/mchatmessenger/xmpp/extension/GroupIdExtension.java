/*
 * Wraps one group_id element whose text is the group id; setParser reads it and toXML writes it
 * back in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupIdExtension implements BaseExtension {
    public static final String TAG = "group_id";
    private String groupId;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // Expects the parser on the group_id start tag and leaves it on the end tag; an empty
            // element gives "". On error the trace is printed and groupId keeps its prior value.
            groupId = xmlPullParser.nextText();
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
        // Writes nothing when groupId is null; otherwise the text is escaped.
        buf.optElement(getElementName(), groupId);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
