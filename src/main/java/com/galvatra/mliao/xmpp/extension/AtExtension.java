package com.galvatra.mliao.xmpp.extension;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The <at> element has no namespace, and its whole text content is the value.
 */
public class AtExtension implements BaseExtension {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG_AT = "at";

    private String at;

    @Override
    public void setParser(XmlPullParser parser) {
        if (PatchProxy.proxy(new Object[]{parser},this,changeQuickRedirect,false,8945,new Class[]{XmlPullParser.class},void.class).isSupported) {
            return;
        }
        // nextText moves the parser past the end tag; on a read error, at keeps its old value and
        // the error is only logged.
        try {
            at = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_AT;
    }

    @Override
    public CharSequence toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8946,new Class[0],CharSequence.class);
        if(proxyResult.isSupported){
            return (CharSequence) proxyResult.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        // optElement writes nothing when at is null, so an unset extension serializes to empty
        // text.
        buf.optElement(getElementName(), at);
        return buf;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }
}
