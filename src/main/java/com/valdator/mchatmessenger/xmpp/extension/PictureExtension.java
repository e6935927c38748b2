/*
 * Carries a picture element that has size, type and compress attributes and escaped image text.
 * setParser reads size, type and the text. toXML writes them back and adds a compress flag derived
 * from type.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：图片消息扩展
 */
public class PictureExtension implements BaseExtension {


    public static final String TAG_PICTURE = "picture";

    //原始图
    public static final String TYPE_ORIGINAL = "normal";

    //缩略图
    public static final String TYPE_THUMBNAIL = "thumbnail";

    private String img;
    private String size;
    private String type;
    private static final String SIZE = "size";
    private static final String TYPE = "type";
    private static final String COMPRESS = "compress";
    @Override
    public void setParser(XmlPullParser parser) {
        // Attributes are read before nextText, which moves the parser past the start tag.
        type=parser.getAttributeValue(null, TYPE);
        size=parser.getAttributeValue(null, SIZE);
        try {
            img=parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public CharSequence toXML() {

        XmlStringBuilder picXml=new XmlStringBuilder();
        picXml.halfOpenElement(getElementName());
        // optAttribute leaves out any attribute whose value is null.
        picXml.optAttribute(SIZE, size);
        picXml.optAttribute(TYPE, type);
        // compress is "1" only for type "thumbnail". "normal", any other value or null gives "0".
        // setParser never reads this attribute back.
        picXml.optAttribute(COMPRESS, TYPE_THUMBNAIL.equals(type) ? "1" : "0");
        picXml.rightAngleBracket();
        picXml.escape(img);
        picXml.closeElement(getElementName());
        return picXml;
    }
    public PictureExtension(){}
    /**
     * Sets only the type. The image text and size stay null until their setters run.
     */
    public PictureExtension(String type){
        this.type = type;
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

    @Override
    public String getElementName() {
        return TAG_PICTURE;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
