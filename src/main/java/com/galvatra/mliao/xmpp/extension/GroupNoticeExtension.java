/*
 * Maps a group_notice element to one string and back. setParser walks the element's events from
 * its start tag to its matching end tag. It takes the text of a content_v3 child, or non-blank
 * text written directly inside group_notice. toXML writes the value back as plain text of
 * group_notice, so a non-blank notice it writes is picked up by the direct-text branch when parsed
 * again.
 */
package com.galvatra.mliao.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 群公告
 */
public class GroupNoticeExtension implements BaseExtension {
    /**
     * Only child elements with exactly this name are read; any other child element is stepped over
     * event by event.
     */
    private static final String CONTENT = "content_v3";
    public static final String TAG_GROUP_NOTICE = "group_notice";
    private String groupNotice;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {

        try {
            int eventType;
            // Depth of group_notice itself, taken before the first next(), so the parser must
            // already be on its start tag. Text directly inside group_notice and its matching end
            // tag both report this same depth, which is how the loop tells them apart from nested
            // content.
            int initialDepth = xmlPullParser.getDepth();
            while (true) {
                eventType = xmlPullParser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if (CONTENT.equals(name)) {
                            // nextText leaves the parser on the content_v3 end tag, which is one
                            // level deeper than initialDepth, so the END_TAG branch does not stop
                            // there. If content_v3 holds child elements, nextText throws and
                            // parsing ends in the catch.
                            groupNotice = xmlPullParser.nextText();
                        }
                        continue;
                    case XmlPullParser.TEXT:
                        // Non-blank text written directly in group_notice is read too; the last
                        // value seen wins.
                        if (xmlPullParser.getDepth() == initialDepth && !xmlPullParser.isWhitespace()) {
                            groupNotice = xmlPullParser.getText();
                        }
                        continue;
                    case XmlPullParser.END_TAG:
                        // Only the end tag of group_notice ends the loop; deeper end tags fall
                        // through to default and reading goes on. Example:
                        // <group_notice><content_v3>Hi</content_v3></group_notice> ends with
                        // groupNotice "Hi".
                        if (xmlPullParser.getDepth() == initialDepth) {
                            return;
                        }
                    default:
                        continue;
                }
            }
        } catch (XmlPullParserException e) {
            // On a parse or read error the method returns with whatever was read so far, which may
            // still be null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_GROUP_NOTICE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // Emits nothing when groupNotice is null; otherwise it writes the escaped text directly,
        // with no content_v3 wrapper.
        buf.optElement(getElementName(), groupNotice);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }
}
