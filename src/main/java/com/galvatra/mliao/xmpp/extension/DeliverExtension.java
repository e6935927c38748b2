/*
 * Models a <deliver> extension with no namespace that carries a sender, a timestamp and text.
 * setParser fills all three from the element's attributes and text, and toXML writes them back
 * out. The timestamp is stored as a string.
 */
package com.galvatra.mliao.xmpp.extension;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 消息回执延迟回调
 */
public class DeliverExtension implements BaseExtension {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG_DELIVER = "deliver";
    public static final String TIME = "timestamp";
    public static final String SENDER = "sender";

    private String deliver;
    private String time;
    private String sender;

    public String getTime() {
        return time;
    }

    public void setTime(long time) {
        if(PatchProxy.proxy(new Object[]{time},this,changeQuickRedirect,false,8952,new Class[]{long.class},void.class).isSupported){
            return;
        }
        // Concatenation turns the long into its decimal text, for example 1500 becomes "1500".
        this.time = time + "";
    }

    @Override
    public void setParser(XmlPullParser parser) {
        if(PatchProxy.proxy(new Object[]{parser},this,changeQuickRedirect,false,8953,new Class[]{XmlPullParser.class},void.class).isSupported){
            return;
        }
        // A missing attribute leaves sender or time null.
        sender = parser.getAttributeValue(null, SENDER);
        time = parser.getAttributeValue(null, TIME);
        try {
            // nextText reads the text and leaves the parser on the closing tag; if it fails,
            // deliver keeps its earlier value and the error is only printed.
            deliver = parser.nextText();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getElementName() {
        return TAG_DELIVER;
    }

    @Override
    public CharSequence toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8954,new Class[0],CharSequence.class);
        if(proxyResult.isSupported){
            return (CharSequence) proxyResult.result;
        }
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement(getElementName());
        // The literal must stay equal to TIME, which the parser reads. optAttribute skips null, so
        // timestamp is written only when time was set or parsed.
        buf.optAttribute("timestamp", getTime());
        // sender is written only when it is non-empty, so an empty sender is dropped, while an
        // empty timestamp is still written.
        if (!TextUtils.isEmpty(getSender())) {
            buf.optAttribute("sender", getSender());
        }
        buf.rightAngleBracket();
        buf.escape(deliver);
        buf.closeElement(getElementName());
        return buf;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    @Override
    public String getNamespace() {
        return "";
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }
}
