/*
 * Holds one offline_message row, which OfflineModelDao reads and writes through the getters, the
 * setters and the all-fields constructor.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;

public class OfflineModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primary key of the row; OfflineModelDao treats a null jid as an entity without a key.
     */
    private String jid;
    /**
     * Kept as text; the DAO stores it in a TEXT column without parsing it.
     */
    private String lastTime;
    /**
     * The three message ids start at 0 when the no-argument constructor is used.
     */
    private int msg_id = 0;
    private int msg_pri_id = 0;
    private int msg_state_id = 0;
    private String partner_id;
    private int unReadCount;
    private String userJid;

    /**
     * Argument order follows the columns JID, MSG_ID, MSG_PRI_ID, MSG_STATE_ID, PARTNER_ID,
     * LAST_TIME, USER_JID, UN_READ_COUNT, which OfflineModelDao.readEntity relies on when it
     * passes cursor values by position.
     */
    public OfflineModel(String jid, int msg_id, int msg_pri_id, int msg_state_id, String partner_id, String lastTime, String userJid, int unReadCount) {
        this.jid = jid;
        this.msg_id = msg_id;
        this.msg_pri_id = msg_pri_id;
        this.msg_state_id = msg_state_id;
        this.partner_id = partner_id;
        this.lastTime = lastTime;
        this.userJid = userJid;
        this.unReadCount = unReadCount;
    }

    public OfflineModel() {
    }

    public String getJid() {
        return this.jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getMsg_pri_id() {
        return this.msg_pri_id;
    }

    public void setMsg_pri_id(int msg_pri_id) {
        this.msg_pri_id = msg_pri_id;
    }

    public int getMsg_state_id() {
        return this.msg_state_id;
    }

    public void setMsg_state_id(int msg_state_id) {
        this.msg_state_id = msg_state_id;
    }

    public String getPartner_id() {
        return this.partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
