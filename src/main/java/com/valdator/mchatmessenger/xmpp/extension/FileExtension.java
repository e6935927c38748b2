package com.valdator.mchatmessenger.xmpp.extension;


import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileExtension implements BaseExtension {
    public static final String TAG_FILE = "file";

    private static final String SIZE = "size";
    private static final String NAME = "name";
    private String file;
    private String size;
    private String name;

    @Override
    public void setParser(XmlPullParser parser) {
        //parser 此时位于 '<file' 开始标签，先读取其 Attribute
        name = parser.getAttributeValue(null, NAME);
        size = parser.getAttributeValue(null, SIZE);

        try {
            // nextText reads the text and leaves the parser on the closing tag; if it fails, file
            // keeps its earlier value and the error is only printed.
            file = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_FILE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // size is written before name whatever order the input used, so readers must look
        // attributes up by name.
        buf.optAttribute(SIZE, size);
        buf.optAttribute(NAME, name);
        buf.rightAngleBracket();
        buf.escape(file);
        buf.closeElement(getElementName());
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
