/*
 * Carries a picture element with size and type attributes and an image string as its text.
 * setParser reads from the element's start tag, and toXML writes the same shape plus a compress
 * flag derived from type.
 */
package com.galvatra.mliao.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PictureExtension implements BaseExtension {

    public static final String TAG_PICTURE = "picture";
    private static final String SIZE = "size";
    private static final String TYPE = "type";
    private static final String COMPRESS = "compress";

    public static final String TYPE_ORIGINAL = "normal";
    public static final String TYPE_THUMBNAIL = "thumbnail";
    private String img;
    private String size;
    private String type;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        // Attributes are read first because nextText moves the parser off the start tag; a missing
        // attribute leaves null. The compress attribute is never read back.
        type = xmlPullParser.getAttributeValue(null, TYPE);
        size = xmlPullParser.getAttributeValue(null, SIZE);
        try {
            // Leaves the parser on the picture end tag; an empty element gives an empty string.
            img = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PictureExtension() {}

    /**
     * Sets only type; size and img stay null until set.
     */
    public PictureExtension(String type) {
        this.type = type;
    }

    @Override
    public String getElementName() {
        return TAG_PICTURE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // optAttribute skips null values, so an unset size or type is left out.
        buf.optAttribute("size", size);
        buf.optAttribute("type", type);
        // Always written. Type "thumbnail" gives compress="1"; "normal", null or any other type
        // gives "0".
        buf.optAttribute("compress", TYPE_THUMBNAIL.equals(type) ? "1" : "0");
        buf.rightAngleBracket();
        buf.escape(img);
        buf.closeElement(getElementName());
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
