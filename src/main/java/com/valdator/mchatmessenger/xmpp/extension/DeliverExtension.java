/*
 * Carries a deliver element that has timestamp and sender attributes and escaped text. setParser
 * fills the fields from an incoming element and toXML rebuilds it. The time is kept as a string:
 * it is filled from a long through the setter, or read raw from the attribute.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import android.text.TextUtils;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：消息送达扩展
 */
public class DeliverExtension implements BaseExtension {
    public static final String TAG_DELIVER = "deliver";
    public static final String TIME = "timestamp";
    private String time;
    private String deliver;
    public static final String SENDER = "sender";
    private String sender;


    public String getTime() {
        return time;
    }

    /**
     * Stores the decimal text of the long. For example, 1500 becomes "1500".
     */
    public void setTime(long time) {
        this.time = time+"";
    }


    @Override
    public void setParser(XmlPullParser parser) {

        // Both attributes are read before nextText, which moves the parser past the start tag.
        sender = parser.getAttributeValue(null,SENDER);

        time = parser.getAttributeValue(null, TIME);
        try {
            deliver = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder deliverXml = new XmlStringBuilder();
        deliverXml.halfOpenElement(getElementName());
        // A null time is passed to optAttribute, which leaves the attribute out.
        deliverXml.optAttribute(TIME, getTime());
        // The sender attribute is written only when sender is non-empty.
        if(!TextUtils.isEmpty(getSender())){
            deliverXml.optAttribute(SENDER,getSender());
        }
        deliverXml.rightAngleBracket();
        // escape makes characters such as '<' and '&' in the text safe inside the element.
        deliverXml.escape(deliver);
        deliverXml.closeElement(getElementName());
        return deliverXml;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    @Override
    public String getElementName() {
        return TAG_DELIVER;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
