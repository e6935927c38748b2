/*
 * Contact card content: jid is fixed, while name, userId, headUrl and bgColor stay public and
 * writable, so they can be refreshed after creation without any notification.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgPersonalData
 * 个人
 *
 */
public class MsgPersonalData extends MsgContentData {
    public final String jid;
    public String name;
    public String userId;
    public String headUrl;
    public String bgColor;

    public MsgPersonalData(String jid, String name, String userId, String headUrl, String bgColor) {
        this.jid = jid;
        this.name = name;
        this.userId = userId;
        this.headUrl = headUrl;
        this.bgColor = bgColor;
    }
}
