/*
 * Models a <data> extension with no namespace that holds either plain text or a list of raw child
 * elements. setParser walks the element once, collecting its text and the serialized XML of each
 * nested child. If any child is found, data is set to null and the children stand in for the
 * content. toXML and getData both prefer non-empty data and fall back to the collected elements.
 */
package com.galvatra.mliao.xmpp.extension;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DataExtension implements BaseExtension {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG_DATA = "data";

    private String data;

    /**
     * elements is used only when data is null or empty; setParser fills it with child elements,
     * and callers can fill it through getElements.
     */
    private List<Element> elements = new ArrayList<Element>();

    public List<Element> getElements() {
        return elements;
    }

    public DataExtension() {
    }

    /**
     * 透传信息
     */
    public DataExtension(String data) {
        this.data = data;
    }

    @Override
    public void setParser(XmlPullParser parser) {
        // A patch that handles this call replaces the whole parse, so neither data nor elements is
        // touched.
        if (PatchProxy.proxy(new Object[]{parser},this,changeQuickRedirect,false,8949,new Class[]{XmlPullParser.class},void.class).isSupported) {
            return;
        }
        // Text content is read into data; nested child elements are kept as raw XML in elements.
        try {
            // Records the depth of the <data> start tag, so the loop stops at its matching end tag
            // and not at a child's.
            int depth = parser.getDepth();
            StringBuilder text = new StringBuilder();
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    // parseElement consumes the whole child subtree and leaves the parser on the
                    // child's end tag, so a child's end tags never reach the depth test below.
                    final String xml = PacketParserUtils.parseElement(parser).toString();
                    // Each child is wrapped in an anonymous Element that returns the captured XML
                    // unchanged.
                    elements.add(new Element() {
                        @Override
                        public CharSequence toXML() {
                            return xml;
                        }
                    });
                } else if (eventType == XmlPullParser.TEXT) {
                    // Text between children is collected as well, but it is discarded at the end
                    // when any child was found.
                    text.append(parser.getText());
                } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                    break;
                }
            }
            // Example: <data>hi</data> gives data "hi" and no elements, while <data><a/>x</data>
            // gives one element and data null.
            data = elements.isEmpty() ? text.toString() : null;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_DATA;
    }

    @Override
    public CharSequence toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8950,new Class[0],CharSequence.class);
        if(proxyResult.isSupported){
            return (CharSequence) proxyResult.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        // Non-empty data takes priority, and optElement writes it as <data>escaped text</data>.
        if (!TextUtils.isEmpty(data)) {
            buf.optElement(getElementName(), data);
        } else if (elements != null && elements.size() > 0) {
            buf.openElement(TAG_DATA);
            buf.append(elements);
            buf.closeElement(TAG_DATA);
        }
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8951,new Class[0],String.class);
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Returns the text when present. Otherwise it returns the children's XML joined together,
        // so children <a/> and <b/> give "<a/><b/>". With neither, it returns data itself, which
        // may be null or empty.
        if (!TextUtils.isEmpty(data)) {
            return data;
        } else {
            StringBuilder builder = new StringBuilder();
            if (elements != null && elements.size() > 0) {
                for (Element element : elements) {
                    builder.append(element.toXML());
                }
                return builder.toString();
            } else {
                return data;
            }
        }
    }

    /**
     * Non-empty data hides any stored elements from toXML and getData without removing them.
     */
    public void setData(String data) {
        this.data = data;
    }
}
