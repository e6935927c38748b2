/*
 * Stores, for each user and chat, a burn time and a separate group burn time along with the chat
 * type, and persists them through BaseModel. getBurnTimeEx picks which of the two times applies.
 * The class can be serialized, and several accessors plus the save and update overrides write to
 * the Android error log.
 */
package com.valdator.mchatmessenger.model;

import android.util.Log;

import java.io.Serializable;

public class BurnModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 50001L;

    private Long id;//ID 主键
    private String userJid;//用户 JID
    private String chatJid;//聊天对象 GID/JID
    private long burnTime;//销毁时间
    private long groupBurnTime;//群组阅后即焚时间
    private String chatType;//聊天类型 1:群聊

    /**
     * Only groupBurnTime is set explicitly; id and chatType start null, so getBurnTimeEx falls
     * back to burnTime.
     */
    public BurnModel(){
        groupBurnTime =0;
    }
    public BurnModel(Long id, String userJid, String chatJid, long burnTime,long groupBurnTime, String chatType) {
        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.burnTime = burnTime;
        this.groupBurnTime = groupBurnTime;
        this.chatType = chatType;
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

    public long getBurnTime() {
        return burnTime;
    }

    /**
     * The group time wins only when chatType is exactly "1" and groupBurnTime is positive. For
     * example, chatType "1" with groupBurnTime 30 gives 30, chatType "1" with 0 gives burnTime,
     * and any other chatType gives burnTime.
     */
    public long getBurnTimeEx() {
        if ("1".equals(chatType)) {//群组
            if (groupBurnTime > 0){
                return groupBurnTime;
            }
        }
        return burnTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupBurnTime() {
        // Logs at error level on every read and every write of the group time.
        Log.e("BurnModel","getGroupBurnTime:"+ groupBurnTime);
        return groupBurnTime;
    }

    public void setGroupBurnTime(long groupBurnTime) {
        Log.e("BurnModel","setGroupBurnTime:"+ groupBurnTime);
        this.groupBurnTime = groupBurnTime;
    }

    @Override
    public void update() {
        // Logs after the update returns, whereas save logs before insertOrReplace runs.
        super.update();
        Log.e("prodGoogle","update---userJid:"+ userJid + " chatJid:"+ chatJid + " chatType:"+ chatType + " burnTime:"+ burnTime);
    }

    @Override
    public boolean save() {
        Log.e("prodGoogle","save---userJid:"+ userJid + " chatJid:"+ chatJid + " chatType:"+ chatType + " burnTime:"+ burnTime);
        return super.save();
    }

    @Override
    public String toString() {
        return "BurnModel{" +
                "id=" + id +
                ", userJid='" + userJid + '\'' +
                ", chatJid='" + chatJid + '\'' +
                ", burnTime=" + burnTime +
                ", groupBurnTime=" + groupBurnTime +
                ", chatType='" + chatType + '\'' +
                '}';
    }
}
