/*
 * Holds a data element whose content is either plain text or raw child elements. setParser fills
 * one form or the other, toXML writes back whichever form is present, and getData returns the text
 * or the concatenated child XML. Parsed children are kept in a list that is never cleared, so
 * parsing twice into one instance adds to it.
 */
package com.valdator.mchatmessenger.xmpp.extension;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：raw原始数据
 */
public class DataExtension implements BaseExtension {

    public static final String TAG_DATA = "data";
    private String data;
    /**
     * Each entry replays one parsed child element as its raw XML string.
     */
    private List<Element> elements = new ArrayList<>();

    public List<Element> getElements() {
        return elements;
    }

    public DataExtension(){}

    public DataExtension(String data){
        this.data = data;
    }

    @Override
    public void setParser(XmlPullParser parser) {
        try {
            // Text content is read into data; nested child elements are kept as raw XML in elements.
            int depth = parser.getDepth();
            StringBuilder text = new StringBuilder();
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    // parseElement consumes the whole child subtree and leaves the parser on that
                    // child's end tag, one level deeper than depth, so the loop does not stop
                    // there.
                    final String xml = PacketParserUtils.parseElement(parser).toString();
                    // An anonymous Element holds the captured string and returns it from toXML.
                    elements.add(new Element() {
                        @Override
                        public CharSequence toXML() {
                            return xml;
                        }
                    });
                } else if (eventType == XmlPullParser.TEXT) {
                    // Text pieces are appended, so text split around children is joined together.
                    text.append(parser.getText());
                } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                    break;
                }
            }
            // data keeps the text only when no children were found. For example,
            // "<data>a<b/>c</data>" leaves data null and elements holding "<b/>", and the "ac"
            // text is dropped.
            data = elements.isEmpty() ? text.toString() : null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder drawXml = new XmlStringBuilder();
        // Text takes priority over children. If both are empty, an empty builder is returned and
        // no element is written.
        if (!TextUtils.isEmpty(data)){
            drawXml.optElement(getElementName(),data);
        }else if (elements != null && elements.size()>0){
            drawXml.openElement(TAG_DATA);
            drawXml.append(elements);
            drawXml.closeElement(TAG_DATA);

        }
        return drawXml;
    }

    /**
     * Returns data if it is non-empty. Otherwise it returns the children's XML joined in order. If
     * there is neither, it returns data as is, which is null or "".
     */
    public String getData() {
        if (!TextUtils.isEmpty(data)){
            return data;
        }

        StringBuilder builder = new StringBuilder();
        if (elements != null && elements.size()>0){
            for (Element element:elements){
                builder.append(element.toXML());
            }
            return builder.toString();
        }
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String getElementName() {
        return TAG_DATA;
    }

    @Override
    public String getNamespace() {
        return "";
    }
}
