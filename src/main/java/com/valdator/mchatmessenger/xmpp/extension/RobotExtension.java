/*
 * Wraps one robot element whose text is kept as a string, read by setParser and written back by
 * toXML in the same form.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RobotExtension implements BaseExtension {
    public static final String TAG_ROBOT = "robot";
    private String robot;

    @Override
    public void setParser(XmlPullParser xmlPullParser) {
        try {
            // Expects the parser on the robot start tag and leaves it on the end tag; an empty
            // element gives "". On error, robot keeps its prior value.
            robot = xmlPullParser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_ROBOT;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();
        // Emits nothing when robot is null; otherwise the text is escaped.
        buf.optElement(getElementName(), robot);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }
}
