package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;

import org.jivesoftware.smack.packet.IQ;

/**
 * 同步消息请求
 */
public class UpMsgIQ extends IQ {
    public static final String QUERY_TYPE = "query_type";
    /**
     * 头节点名称
     */
    public static final String ELEMENT = "query";

    /**
     * 请求命名空间
     */
    public static final String NAMESPACE = "bx:history";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造方法：节点名称，请求命名空间
     */
    public UpMsgIQ() {
        super(ELEMENT, NAMESPACE);
    }

    /**
     * 子节点内容
     *
     * @param iqChildElementXmlStringBuilder
     *            内容存储在这个对象里
     * @return 传入的对象
     */
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
        // Only the opening tag is closed; no query_type or body is added, and QUERY_TYPE is
        // declared but not written here.
        iqChildElementXmlStringBuilder.rightAngleBracket();
        return iqChildElementXmlStringBuilder;
    }
}
