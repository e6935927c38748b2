/*
 * Represents a revert element with targetid, user and type attributes and text content. setParser
 * and toXML use the same attribute-name constants, so an element written here parses back into the
 * same four fields.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RevertExtension implements BaseExtension {
    public static final String TAG_REVERT = "revert";
    private static final String TARGET_ID = "targetid";
    private static final String USER = "user";
    private static final String TYPE = "type";
    private String targetId;
    private String user;
    private String type;
    private String revert;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        // All three attributes are read before nextText, which moves the parser off the start tag;
        // an absent attribute gives null.
        targetId = xmlPullParser.getAttributeValue(null, TARGET_ID);
        user = xmlPullParser.getAttributeValue(null, USER);
        type = xmlPullParser.getAttributeValue(null, TYPE);
        try {
            // Leaves the parser on the revert end tag; an empty element gives "". On error, revert
            // keeps its prior value.
            revert = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_REVERT;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // optAttribute leaves out null values. Example: targetId "42" with user and type null
        // writes <revert targetid="42">text</revert>.
        buf.optAttribute(TARGET_ID, targetId);
        buf.optAttribute(USER, user);
        buf.optAttribute(TYPE, type);
        buf.rightAngleBracket();
        buf.escape(revert);
        buf.closeElement(getElementName());
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRevert() {
        return revert;
    }

    public void setRevert(String revert) {
        this.revert = revert;
    }
}
