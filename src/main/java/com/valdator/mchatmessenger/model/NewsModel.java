/*
 * Holds one conversation entry for the logged-in user: the chat or group JID, a type code, pin
 * time, unread count, last-message time and two do-not-disturb strings. NewsModelDao maps every
 * field to a column of the news table, using the full constructor when reading and the setters
 * when refreshing. fastjson annotations keep local-only fields, such as id, counts and times, out
 * of serialized output. getTime is the one method with logic: in a privacy session it can return
 * forceVisbleTime instead of time, and the DAO writes that returned value back to storage.
 */
package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsModel extends BaseModel {
    /**
     * Type codes are 1 to 12 plus 100, each distinct; type itself is a plain int and nothing in
     * this class checks it against these constants, so any int can be stored.
     */
    public static final int TYPE_MCHAT_SERVICE = 100;                //mchat官方聊天室
    public static final int TYPE_SINGLE_MESSAGE = 1;             //单聊消息
    public static final int TYPE_GROUP_MESSAGE = 2;              //群消息
    public static final int TYPE_PRIVATE_MESSAGE = 3;            //私密聊天
    public static final int TYPE_CRM_ORDER = 4;                  //crm聊天室
    public static final int TYPE_MM_SERVICE = 5;                 //mm工具箱噢
    public static final int TYPE_STRANGER_MESSAGE = 6;           //mm陌生人消息聊天
    public static final int TYPE_BIND = 7;                       //下租通知
    public static final int TYPE_ADD_FRIEND = 8;                 //好友申请
    public static final int TYPE_SET_HEAD = 9;                   //修改头像通知
    public static final int TYPE_SET_NAME = 10;                  //修改昵称通知
    public static final int TYPE_SET_ID = 11;                    //修改MmId通知
    public static final int TYPE_SET_PSW = 12;                   //修改密码通知


    /**
     * 主键
     */
    @JSONField(serialize = false)
    private Long id;
    /**
     * 类型
     */
    private int type;
    /**
     * 当前登陆用户JID
     */
    @JSONField(serialize = false)
    private String userJid;
    /**
     * 聊天对方jid
     */
    private String chatJid;
    /**
     * 是否置顶 0：否 ，大于0 ，置顶时间
     */
    @JSONField(serialize = false)
    private long topTime;
    /**
     * 未读信息条数
     */
    @JSONField(serialize = false)
    private int unRead;
    /**
     * 最后一条消息时间
     */
    @JSONField(serialize = false)
    private long time;
    /**
     * 是否@我
     */
    @JSONField(serialize = false)
    private boolean isAt;
    /**
     * 群聊 组Jid名称
     */
    private String groupJid;
    //此处是为了保证最新消息时间是和隐私聊天室的一致
    private boolean isForceVisble;
    /**
     * Read only by getTime, and only when privacySessionFlag is 1 and isForceVisble is true; a
     * value of 0 or below never overrides time.
     */
    private long forceVisbleTime;
    //开启隐私聊天室的标识
    private int privacySessionFlag = 0;
    /**
     * Neither read nor checked by this class; it is serialized and persisted as an int and
     * defaults to 0.
     */
    private int publicType;
    //VIP免打扰状态
    private String isVipNoDisturbState;
    //聊天对象是否设置免打扰
    private String isNoDisturbState;

    /**
     * Leaves id null and privacySessionFlag 0, so getTime returns time until the privacy fields
     * are set, and an insert through NewsModelDao lets SQLite pick the row id.
     */
    public NewsModel() {
    }

    /**
     * Parameters follow the news table's column order, not the field declaration order, so
     * privacySessionFlag comes before isForceVisble and forceVisbleTime. NewsModelDao.readEntity
     * passes cursor values by position and relies on this order.
     */
    public NewsModel(Long id, int type, String userJid, String chatJid, long topTime,
            int unRead, long time, boolean isAt, String groupJid, int privacySessionFlag,
            boolean isForceVisble, long forceVisbleTime, int publicType, String isVipNoDisturbState,
            String isNoDisturbState) {
        this.id = id;
        this.type = type;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.topTime = topTime;
        this.unRead = unRead;
        this.time = time;
        this.isAt = isAt;
        this.groupJid = groupJid;
        this.privacySessionFlag = privacySessionFlag;
        this.isForceVisble = isForceVisble;
        this.forceVisbleTime = forceVisbleTime;
        this.publicType = publicType;
        this.isVipNoDisturbState = isVipNoDisturbState;
        this.isNoDisturbState = isNoDisturbState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /**
     * Returns the effective time, and forceVisbleTime is used only if all three checks pass.
     * Example: privacySessionFlag 1, isForceVisble true, forceVisbleTime 500 and time 900 give
     * 500; with privacySessionFlag 2 or forceVisbleTime 0, the same object gives 900.
     */
    public long getTime() {
        if(privacySessionFlag==1&&isForceVisble&&forceVisbleTime>0){
            return forceVisbleTime;
        }else {
            return time;
        }
    }

    /**
     * Sets only the raw time; while the override in getTime applies, callers keep seeing
     * forceVisbleTime instead of this value.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsAt() {
        return isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public boolean getIsForceVisble() {
        return isForceVisble;
    }

    public void setIsForceVisble(boolean isForceVisble) {
        this.isForceVisble = isForceVisble;
    }

    public long getForceVisbleTime() {
        return forceVisbleTime;
    }

    public void setForceVisbleTime(long forceVisbleTime) {
        this.forceVisbleTime = forceVisbleTime;
    }

    public int getPrivacySessionFlag() {
        return privacySessionFlag;
    }

    public void setPrivacySessionFlag(int privacySessionFlag) {
        this.privacySessionFlag = privacySessionFlag;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    /**
     * Both do-not-disturb states are Strings, not booleans; null is stored as a NULL column, and
     * this class gives no meaning to any particular value.
     */
    public String getIsVipNoDisturbState() {
        return isVipNoDisturbState;
    }

    public void setIsVipNoDisturbState(String isVipNoDisturbState) {
        this.isVipNoDisturbState = isVipNoDisturbState;
    }

    public String getIsNoDisturbState() {
        return isNoDisturbState;
    }

    public void setIsNoDisturbState(String isNoDisturbState) {
        this.isNoDisturbState = isNoDisturbState;
    }
}
