/*
 * Holds one row of offline-message state: a jid, three integer ids that start at 0, partner and
 * user ids, an unread count, a last time and four timestamp strings. OfflineModelDao fills it from
 * a cursor through the twelve-argument constructor or the setters, and writes it back through the
 * getters. The four timestamp getters turn null or empty into "", so code that reads through them
 * never sees null. toString reads the raw fields instead, so the same object can print null there.
 */
package com.valdator.mchatmessenger.model;

public class OfflineModel extends BaseModel {
    private String jid;
    /**
     * These ids stay 0 unless a constructor argument or setter replaces them, so an object built
     * with the no-arg constructor still has valid values for the NOT NULL integer columns.
     */
    private int msg_id = 0;
    private int msg_pri_id = 0;
    private int msg_state_id = 0;
    private String partner_id;
    private String lastTime;
    private String userJid;
    private int unReadCount;
    private String deliver_timestamp;
    private String read_timestamp;
    private String self_read_timestamp;
    private String last_timestamp;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getMsg_pri_id() {
        return msg_pri_id;
    }

    public void setMsg_pri_id(int msg_pri_id) {
        this.msg_pri_id = msg_pri_id;
    }

    public int getMsg_state_id() {
        return msg_state_id;
    }

    public void setMsg_state_id(int msg_state_id) {
        this.msg_state_id = msg_state_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getDeliver_timestamp() {
        // Null and empty both come back as "", so callers cannot tell an unset timestamp from an
        // empty one. Because OfflineModelDao binds through this getter, a null field is written to
        // the column as "" rather than NULL.
        if (deliver_timestamp == null || deliver_timestamp.isEmpty())
            return "";
        return deliver_timestamp;
    }

    public void setDeliver_timestamp(String deliver_timestamp) {
        this.deliver_timestamp = deliver_timestamp;
    }

    public String getRead_timestamp() {
        if (read_timestamp == null || read_timestamp.isEmpty())
            return "";
        return read_timestamp;
    }

    public void setRead_timestamp(String read_timestamp) {
        this.read_timestamp = read_timestamp;
    }

    public String getSelf_read_timestamp() {
        if (self_read_timestamp == null || self_read_timestamp.isEmpty())
            return "";
        return self_read_timestamp;
    }

    public void setSelf_read_timestamp(String self_read_timestamp) {
        this.self_read_timestamp = self_read_timestamp;
    }

    public String getLast_timestamp() {
        if (last_timestamp == null || last_timestamp.isEmpty())
            return "";
        return last_timestamp;
    }

    public void setLast_timestamp(String last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    /**
     * The parameter order is the column order 0–11 that OfflineModelDao.readEntity passes in.
     * Several neighbours share a type (three ints, runs of Strings), so reordering them would
     * compile and silently swap values.
     */
    public OfflineModel(String jid, int msg_id, int msg_pri_id, int msg_state_id, String partner_id, String lastTime, String userJid, int unReadCount, String deliver_timestamp, String read_timestamp, String self_read_timestamp, String last_timestamp) {
        this.jid = jid;
        this.msg_id = msg_id;
        this.msg_pri_id = msg_pri_id;
        this.msg_state_id = msg_state_id;
        this.partner_id = partner_id;
        this.lastTime = lastTime;
        this.userJid = userJid;
        this.unReadCount = unReadCount;
        this.deliver_timestamp = deliver_timestamp;
        this.read_timestamp = read_timestamp;
        this.self_read_timestamp = self_read_timestamp;
        this.last_timestamp = last_timestamp;
    }

    /**
     * Leaves every String null, the ids 0 and unReadCount 0, until setters are called.
     */
    public OfflineModel() {
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset timestamp shows as null here even though its getter
        // returns "".
        return "OfflineModel{" +
                "jid='" + jid + '\'' +
                ", msg_id=" + msg_id +
                ", msg_pri_id=" + msg_pri_id +
                ", msg_state_id=" + msg_state_id +
                ", partner_id='" + partner_id + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", userJid='" + userJid + '\'' +
                ", unReadCount=" + unReadCount +
                ", deliver_timestamp='" + deliver_timestamp + '\'' +
                ", read_timestamp='" + read_timestamp + '\'' +
                ", self_read_timestamp='" + self_read_timestamp + '\'' +
                ", last_timestamp='" + last_timestamp + '\'' +
                '}';
    }
}
