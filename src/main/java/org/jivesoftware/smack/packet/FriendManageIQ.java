/*
 * Builds an outgoing iq stanza in the bx:roster namespace. Its query child names the friend
 * operation in a query_type attribute and carries an optional JSON payload as escaped text.
 * Callers pick the operation with setQueryType, usually one of the constants below, and set the
 * payload with setJsonContent before the stanza is serialized. toXML writes the whole stanza
 * itself. The isFriendGroup flag, chosen at construction, decides whether the iq tag gets the
 * usual common stanza attributes or only its id.
 */
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class FriendManageIQ extends IQ {

    public static final String IQ_ELEMENT = "iq";

    public static final String QUERY_ELEMENT = "query";

    public static final String NAME_SPACE = "bx:roster";

    public static final String XMLNS = "xmlns";
    public static final String TYPE = "type";
    public static final String QUERY_TYPE = "query_type";

    public static final String ADD_FRIEND = "add";//添加好友
    public static final String AGREE_FRIEND = "agree";//同意添加好友
    public static final String DEL_FRIEND = "del";//删除好友
    public static final String QUERY_SUBSCRIBE_ACK = "subscribe_ack";//查询订阅信息确认

    public static final String MOVE_FRIEND_GROUP = "add_to_diy_group";//好友移动至自定义分组
    public static final String CREATE_FRIEND_GROUP = "create_diy_group";//新建好友自定义分组
    public static final String DELETE_FRIEND_GROUP = "delete_diy_group";//删除好友自定义分组
    public static final String UPDATE_FRIEND_GROUP = "update_diy_group";//更新好友自定义分组名
    public static final String GET_FRIEND_GROUP_LIST = "get_diy_groups";//获取好友自定义分组列表
    public static final String CANCEL_FRIEND_GROUP = "cancel_diy_group";//好友取消自定义分组

    /**
     * Written as the query_type attribute without any check in toXML, so it should be set before
     * serializing.
     */
    private String queryType;

    private String jsonContent;

    private String xmlns = NAME_SPACE;

    /**
     * Set only through the one-argument constructor and false otherwise; when true, toXML skips
     * the common attributes and writes just the stanza id.
     */
    private boolean isFriendGroup;

    public FriendManageIQ(){
        super(QUERY_ELEMENT, NAME_SPACE);
    }

    public FriendManageIQ(boolean isFriendGroup) {
        super(QUERY_ELEMENT, NAME_SPACE);
        this.isFriendGroup = isFriendGroup;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder buf = new XmlStringBuilder();

        buf.halfOpenElement(IQ_ELEMENT);
        if(!isFriendGroup){
            addCommonAttributes(buf);
        }else{
            // friend group requests only carry the stanza id
            buf.optAttribute("id",getStanzaId());
        }


        // A request whose type was never set goes out as get, so callers sending a changing
        // operation set the type themselves; an explicit type is written by its string form.
        if (type == null) {
            buf.attribute(TYPE, "get");
        } else {
            buf.attribute(TYPE, type.toString());
        }
        buf.rightAngleBracket();

        buf.halfOpenElement(QUERY_ELEMENT);
        buf.attribute(XMLNS,xmlns);
        buf.attribute(QUERY_TYPE,queryType);
        buf.rightAngleBracket();

        // A null payload leaves the query element empty; otherwise the JSON is XML-escaped so
        // characters such as < and & cannot break the stanza markup.
        if (jsonContent != null) {
            buf.escape(jsonContent);
        }

        buf.closeElement(QUERY_ELEMENT);
        buf.closeElement(IQ_ELEMENT);

        return buf;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Returns no builder, since toXML above writes the child element directly.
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


}
