/*
 * Holds a group-notice text. On input it can come from a content_v3 child, a content_v4 child or
 * direct text. On output it is always written as flat text inside a group_notice element. A parsed
 * output therefore comes back through the direct-text branch of setParser. Parse errors are
 * printed and leave groupNotice at whatever value it last held.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：群公告
 */
public class GroupNoticeExtension implements BaseExtension {
    public static final String TAG_GROUP_NOTICE = "group_notice";
    private static final String CONTENT = "content_v3";
    private static final String CONTENT_V4 = "content_v4";
    private String groupNotice;

    /**
     * Walks the children until the end tag at the starting depth. content_v3, content_v4 and
     * non-blank direct text are accepted, and whichever appears last wins.
     */
    @Override
    public void setParser(XmlPullParser parser) {
        try {
            // The depth of the group_notice start tag. Both the direct-text check and the exit
            // check compare against it.
            int initialDepth = parser.getDepth();
            while(true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    String parserName = parser.getName();
                    if(CONTENT.equals(parserName)){
                        // nextText leaves the parser on the child's end tag, one level deeper than
                        // initialDepth, so the exit check does not fire there. Other child tags
                        // are passed over, and their deeper text is ignored.
                        groupNotice = parser.nextText();
                    }else if(CONTENT_V4.equals(parserName)){
                        groupNotice = parser.nextText();
                    }

                } else if (eventType == XmlPullParser.TEXT && parser.getDepth() == initialDepth
                        && !parser.isWhitespace()) {
                    groupNotice = parser.getText();
                } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                    break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder offlineXml = new XmlStringBuilder();
        // Writes the notice as plain text, not inside a content_v3 or content_v4 child.
        offlineXml.optElement(getElementName(), groupNotice);
        return offlineXml;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    @Override
    public String getElementName() {
        return TAG_GROUP_NOTICE;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
