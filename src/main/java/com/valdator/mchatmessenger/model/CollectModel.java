/*
 * Holds one collected message as fourteen fields, which CollectModelDao maps one per column to the
 * collect table in declaration order. The DAO builds instances through the full constructor when
 * reading rows. It uses the setters to refill an existing instance or to store a new row id. Every
 * field except id is a string, including times and flags, so their formats come from whoever fills
 * them.
 */
package com.valdator.mchatmessenger.model;

/**
 * One mark (collected message) of a user in a chat, keyed by the server timeStamp.
 */
public class CollectModel extends BaseModel {
    /**
     * Null until the entity is inserted; after insert the DAO writes the assigned row id back
     * through setId.
     */
    private Long id;
    private String userJid;
    private String chatJid;
    private String targetJid;
    /**
     * Stored as TEXT, so ordering by it through the DAO compares strings, not numbers.
     */
    private String timeStamp;
    private String bodyType;
    private String group_id;
    private String body;
    private String is_brief;
    private String send_time;
    private String msg_id;
    private String tag;
    private String head;
    private String name;

    public CollectModel() {
    }

    /**
     * Argument order must match the order in which CollectModelDao.readEntity passes columns,
     * since both are positional; reordering either one shifts fields into the wrong slots.
     */
    public CollectModel(Long id, String userJid, String chatJid, String targetJid, String timeStamp, String bodyType, String group_id, String body, String is_brief, String send_time, String msg_id, String tag, String head, String name) {
        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.targetJid = targetJid;
        this.timeStamp = timeStamp;
        this.bodyType = bodyType;
        this.group_id = group_id;
        this.body = body;
        this.is_brief = is_brief;
        this.send_time = send_time;
        this.msg_id = msg_id;
        this.tag = tag;
        this.head = head;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getTargetJid() {
        return targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIs_brief() {
        return is_brief;
    }

    public void setIs_brief(String is_brief) {
        this.is_brief = is_brief;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
