/*
 * Holds a video element, with the video address as element text and duration and size as optional
 * attributes. setParser or the setters fill the fields, and toXML writes them back in the same
 * shape, so parsing and writing must agree on the attribute names.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoExtension implements BaseExtension{

    /**
     * 视频地址
     */
    private String video;
    /**
     * 时长
     */
    private String duration;
    /**
     * 大小
     */
    private String size;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public void setParser(XmlPullParser parser) {
        // Both attributes are read before nextText, because nextText moves the parser past the
        // start tag and its attributes could no longer be read; a missing attribute leaves its
        // field null.
        this.duration = parser.getAttributeValue(null,"duration");
        this.size = parser.getAttributeValue(null,"size");
        try {
            this.video = parser.nextText();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * These keys match the literal names read in setParser; changing only one side breaks round
     * trips.
     */
    private static final String DURATION = "duration";
    private static final String SIZE = "size";
    public static final String TAG_VIDEO = "video";
    @Override
    public String getElementName() {
        return TAG_VIDEO;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // optAttribute skips a null value, so a video with no size or duration is written as a
        // bare <video> element around the address.
        buf.optAttribute(SIZE,size);
        buf.optAttribute(DURATION,duration);
        buf.rightAngleBracket();
        buf.escape(video);
        buf.closeElement(getElementName());
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

}
