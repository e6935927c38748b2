/*
 * Serializes a custom push stanza: a push element with an id, an optional to and a type taken from
 * mType. It wraps a query element whose query_type attribute comes from mQueryType. When mContent
 * is non-empty it is escaped and placed as the query's text. The constructors and setters only
 * fill those three fields, and toXML reads them at call time, so they must hold their final values
 * before the stanza is sent.
 */
package org.jivesoftware.extend.packet;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Introduce: 推送基类
 */
public class Push extends Stanza {
    public static final String ELEMENT = "push";
    public static final String QUERY_ELEMENT = "query";
    public static final String TYPE = "type";
    public static final String QUERY_TYPE = "query_type";
    public static final String QUERY_TYPE_PUSH = "push";
    public static final String QUERY_TYPE_NOTICE = "notice";
    public static final String TYPE_MOMENT = "friend_zone";

    private String mQueryType;  // 发起推送的消息类型
    private String mType;   // 推送信息的消息类型
    private String mContent;    // push后的内容

    public Push() {

    }

    public Push(String type) {
        mType = type;
    }

    public Push(String type, String content) {
        this(type);
        mContent = content;
    }

    public String getQueryType() {
        return mQueryType;
    }

    public void setQueryType(String queryType) {
        this.mQueryType = queryType;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(ELEMENT);
        xml.attribute("id", getStanzaId());
        // The to attribute is left out when no recipient is set or it is empty; id and type are
        // written in every case.
        if (!TextUtils.isEmpty(getTo())) {
            xml.attribute("to", getTo());
        }
        xml.attribute(TYPE, mType);
        xml.rightAngleBracket();
        xml.halfOpenElement(QUERY_ELEMENT);
        xml.attribute(QUERY_TYPE, mQueryType);
        xml.rightAngleBracket();

        // Null and empty content both produce an empty query element rather than escaped text.
        if (!TextUtils.isEmpty(mContent)) {
            xml.escape(mContent);
        }

        xml.closeElement(QUERY_ELEMENT);
        xml.closeElement(ELEMENT);
        return xml;
    }
}
