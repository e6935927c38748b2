/*
 * Builds IQ stanzas in the bx:group namespace, with a query_type attribute picked from a set of
 * string constants and an escaped JSON string as the query text. Callers set both, and toXML
 * writes the whole stanza by hand. It sends get when no IQ type is set and leaves out any
 * attribute whose value is null.
 */
package com.galvatra.mliao.xmpp.iq;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Declared final, so it cannot be subclassed.
 */
public final class GroupIQ extends IQ {
    public final static String IQ_ELEMENT = "iq";
    public final static String NAME_SPACE = "bx:group";
    public final static String QUERY_ELEMENT = "query";
    public final static String TYPE = "type";
    public final static String XMLNS = "xmlns";
    public final static String QUERY_TYPE = "query_type";

    // query type 接口
    public static final String GET_GROUPS_V2 = "get_groups_v2";

    public static final String GET_GROUPS_VERSION = "get_groups_version";

    public static final String GET_GROUPS_FOR_MOBILE = "get_groups_for_mobile";

    public static final String CREATE_GROUP_V2 = "create_group_v2";

    public static final String SET_GROUP_NAME = "set_group_name";

    public static final String SET_GROUP_NICKNAME = "set_group_nickname";

    public static final String TRANSFER_OWNER = "transfer_owner";

    public static final String DELETE_MEMBER_V2 = "delete_member_v2";

    public static final String ADD_MEMBER_V2 = "add_member_v2";

    public static final String KEEP_GROUP = "keep_group";

    public static final String GET_GROUP_BRIEF_INFORMATION = "get_group_brief_information";

    public static final String GET_GROUP_INFORMATION_V2 = "get_group_information_v2";

    public static final String GET_MEMBERS_V3 = "get_members_v3";

    public static final String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";

    public static final String LEAVE_GROUP = "leave_group";


    /**
     * The same string as GroupBurnTimeIQ.SET_BURN_TIME, but sent under bx:group instead of
     * bx:group:burn_time.
     */
    public static final String SET_BURN_TIME = "set_burn_time";
    // 附近的群组
    public static final String PREPARE_NEAR_CREATE = "prepare_near_create";
    public static final String LEAVE_PREPARE_NEAR_CREATE = "leave_prepare_near_create";
    public static final String ENTER_NEAR_GROUP = "enter_near_group";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as NAME_SPACE and has no setter, so optAttribute always writes it.
     */
    private String xmlns = NAME_SPACE;
    private String queryType;
    private String jsonContent;

    public GroupIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }


    @Override
    public XmlStringBuilder toXML() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9011, new Class[]{}, XmlStringBuilder.class);
        if (proxyResult.isSupported) {
            return (XmlStringBuilder) proxyResult.result;
        } else {
            XmlStringBuilder buf = new XmlStringBuilder();
            buf.halfOpenElement(IQ_ELEMENT);
            addCommonAttributes(buf);
            // An unset IQ type is written as "get".
            if (type == null) {
                buf.attribute(TYPE, "get");
            } else {
                buf.attribute(TYPE, type.toString());
            }
            buf.rightAngleBracket();
            buf.halfOpenElement(QUERY_ELEMENT);
            // optAttribute skips null values, so an unset queryType leaves the query_type
            // attribute out entirely.
            buf.optAttribute(XMLNS, xmlns);
            buf.optAttribute(QUERY_TYPE, queryType);
            buf.rightAngleBracket();
            // The JSON is escaped as the only text of the query element.
            buf.escape(jsonContent);
            buf.closeElement(QUERY_ELEMENT);
            // Elements close in reverse order of opening to keep the stanza well formed.
            buf.closeElement(IQ_ELEMENT);
            return buf;
        }
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            IQChildElementXmlStringBuilder buf) {
        // Returns null; serialization is done entirely in toXML.
        return null;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }


    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9012, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Prints queryType and jsonContent, not the IQ type or namespace.
            return "GroupIQ{" +
                    "queryType='" + queryType + '\'' +
                    ", jsonContent='" + jsonContent + '\'' +
                    '}';
        }
    }
}
