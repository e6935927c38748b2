/*
 * Represents one permission entry: the jid it applies to, a permission identifier and its value,
 * all as strings, plus a local id. Equality depends on jid and rightId alone, so entries for the
 * same permission of the same jid compare equal whatever their value or id.
 */
package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 权限记录实体类
 */
public class RightModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 50044L;


    /**
     * These kinds are ints while rightId is a String; this class never compares rightId with them.
     */
    public static final int TYPE_PRIVACY_SPACE = 1;
    public static final int TYPE_AUTO_LOCK = 2;
    public static final int TYPE_INVASION_PROTECTION = 3;
    public static final int TYPE_ACCOUNT_DESTROY = 4;

    /**
     * 阅后即焚
     */
    public static final int TYPE_AFTER_READ_BURN = 5;
    /**
     * 清空聊天记录权限
     */
    public static final int TYPE_CLEAR_CHAT_RECORDS = 6;

    public static final int TYPE_AF_SCEENSHOT = 7;
    public static final int TYPE_AF_CANCEL = 8;
    public static final int TYPE_AF_URGENT_MSG = 9;

    /*权限值是否有*/
    public static final int VALUE_RIGHT_YES = 1;
    /**
     * Like VALUE_RIGHT_YES, this is an int, while rightValue is held as a String.
     */
    public static final int VALUE_RIGHT_NO = 0;


    /**
     * 目标jid自己
     */
    private String jid = "";
    /**
     * 权限名称
     */
    private String rightId;

    /**
     * 权限值
     */
    private String rightValue;
    /**
     * Omitted when the model is serialized with fastjson, so the JSON form carries no id.
     */
    @JSONField(serialize = false)
    private Long id;

    public RightModel() {
        super();
    }

    public RightModel(Long id, String jid, String rightId, String rightValue) {
        super();
        this.id = id;
        this.jid = jid;
        this.rightId = rightId;
        this.rightValue = rightValue;
    }

    /**
     * Leaves rightValue and id null, and replaces the empty-string jid default with senderJid.
     */
    public RightModel(String senderJid, String rightID) {
        this.jid = senderJid;
        this.rightId = rightID;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        RightModel m = (RightModel) o;
        // rightValue and id play no part in the comparison. For example, two entries with the same
        // jid and rightId but values "1" and "0" are equal. A null argument returns false.
        if ((m != null) && m.getJid().equals(getJid()) && m.getRightId().equals(getRightId())) {
            return true;
        }
        return false;
    }
}
