/*
 * Builds the group-management IQ in the bx:group namespace: one query element whose query_type
 * attribute selects the operation and whose escaped JSON text carries its arguments. The constants
 * name the operations that may go in query_type, from fetching and creating groups to member,
 * admin, owner, muting and robot settings. Callers set queryType and jsonContent, then send; toXML
 * writes the full stanza and the child-element hook goes unused.
 */
package com.valdator.mchatmessenger.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;

public final class GroupIQ extends IQ {
    public static final String IQ_ELEMENT = "iq";
    public static final String TYPE = "type";
    public static final String NAME_SPACE = "bx:group";
    public static final String QUERY_ELEMENT = "query";

    /**
     * Each value is the literal string sent in query_type; suffixes such as _v2 and _v3 are part
     * of that string, so GET_GROUPS_V2 and GET_GROUPS_V3 are distinct operations to the server.
     */
    public static final String GET_GROUPS_V2 = "get_groups_v2";
    public static final String CREATE_GROUP_V2 = "create_group_v2";
    public static final String GET_GROUP_INFORMATION_V2 = "get_group_information_v2";
    public static final String SET_GROUP_NAME = "set_group_name";
    public static final String SET_GROUP_PHOTO = "set_group_photo";
    public static final String ADD_MEMBER_V2 = "add_member_v2";
    public static final String DELETE_MEMBER_V2 = "delete_member_v2";
    public static final String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";
    public static final String FORBID_ADD_MEMBER = "forbid_add_member";
    public static final String SET_TOP = "set_top";
    public static final String KEEP_GROUP = "keep_group";
    public static final String TRANSFER_OWNER = "transfer_owner";
    public static final String SET_GROUP_ADMINS = "set_group_admins";
    public static final String LEAVE_GROUP = "leave_group";
    public static final String FORBID_TALKING = "forbid_talking";
    public static final String FORBID_SET_NAME = "forbid_set_name";
    public static final String SET_BURN_TIME = "set_burn_time";
    public static final String FORBID_MAKE_FRIEND = "forbid_make_friend";
    /**
     * The constant's name differs from its value; "get_same_groups" is what is sent.
     */
    public static final String GET_FRIEND_COMMON_GROUP = "get_same_groups";
    public static final String FORBID_CALLING = "forbid_calling";
    public static final String SET_GROUP_NICKNAME = "set_group_nickname";
    public static final String GET_GROUPS_VERSION = "get_groups_version";
    public static final String GET_GROUPS_FOR_MOBILE = "get_groups_for_mobile";
    public static final String GET_GROUP_INFORMATION_V3 = "get_group_information_v3";
    public static final String GET_MEMBERS_V3 = "get_members_v3";
    public static final String GET_GROUPS_V3 = "get_groups_v3";
    public static final String GET_GROUP_BRIEF_INFORMATION = "get_group_brief_information";
    public static final String PREPARE_NEAR_CREATE = "prepare_near_create";
    public static final String LEAVE_PREPARE_NEAR_CREATE = "leave_prepare_near_create";
    public static final String ENTER_NEAR_GROUP = "enter_near_group";

    public static final String XMLNS = "xmlns";
    /**
     * Same value as NAME_SPACE; toXML writes this field, so changing the constant alone would not
     * change the stanza.
     */
    private String xmlns = "bx:group";

    /**
     * Robot operations use the same query_type mechanism and namespace as the other group
     * operations.
     */
    public static final String GROUP_ROBOT_CREATE = "create_group_robot";
    public static final String GROUP_ROBOT_DELETE = "delete_group_robot";
    public static final String GROUP_ROBOT_STATUS = "update_group_robot";

    public static final String QUERY_TYPE = "query_type";
    private String queryType;
    private String jsonContent;


    public GroupIQ() {
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(IQ_ELEMENT);
        // Writes stanza-level attributes such as id, to and from into the still-open iq tag,
        // before type and before the tag is closed.
        addCommonAttributes(xml);
        if (type == null) {
            // Default type is "get".
            xml.attribute(TYPE, "get");
        } else {
            xml.attribute(TYPE, type.toString());
        }
        xml.rightAngleBracket();
        xml.halfOpenElement("query");
        // optAttribute omits an attribute whose value is null, so an IQ sent without setQueryType
        // has no query_type at all rather than an empty one.
        xml.optAttribute("xmlns", xmlns);
        xml.optAttribute("query_type", queryType);
        xml.rightAngleBracket();
        // The JSON is escaped, e.g. a value containing & becomes &amp;, which keeps the stanza
        // well-formed.
        xml.escape(jsonContent);
        xml.closeElement("query");
        xml.closeElement(IQ_ELEMENT);
        return xml;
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
        return "GroupIQ{" +
                "queryType='" + queryType + '\'' +
                ", jsonContent='" + jsonContent + '\'' +
                '}';
    }
}
