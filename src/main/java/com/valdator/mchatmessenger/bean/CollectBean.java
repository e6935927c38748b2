/*
 * Room entity for the mark table that is also Serializable, so instances can go through Java
 * serialization. Every column is a String, so times, sizes and flags such as is_brief keep their
 * text form and nothing is parsed here. Room maps each private field to a column of the same name
 * through its getter and setter pair.
 */
package com.valdator.mchatmessenger.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A mark (collected message) as the marks service and the mark table of Room keep it: whose it is,
 * the chat (group_id "-1" outside groups) and target, the message (msg_id, body, body_type,
 * send_time) and the server timestamp that identifies the mark.
 */
@Entity(tableName = "mark", indices = {@Index(value = "msg_id", unique = true), @Index("user_jid"),
        @Index("chat_jid"), @Index("group_id"), @Index("target_jid")})
public class CollectBean implements Serializable {
    // user_jid, chat_jid, group_id and target_jid each have a plain index, so queries filtered on
    // any of them avoid a full scan of the table.
    private String user_jid;
    private String chat_jid;
    private String target_jid;
    private String group_id;
    private String body;
    private String body_type;
    // timestamp is the primary key, so Room requires it to be non-null, and a second row with the
    // same timestamp collides with the first. msg_id is held unique by its own index, so one
    // message can be stored as a mark only once.
    @PrimaryKey
    @NonNull
    private String timestamp;
    // size, is_brief and result have no default value, so a row built without them keeps nulls in
    // those columns.
    private String size;
    private String is_brief;
    private String result;
    private String send_time;
    private String msg_id;
    // Like every field here, tag through type become columns, because Room persists all fields of
    // an entity that are not marked to be ignored.
    private String tag;
    private String head;
    private String name;
    private String type;

    public String getUser_jid() {
        return user_jid;
    }

    public void setUser_jid(String user_jid) {
        this.user_jid = user_jid;
    }

    public String getChat_jid() {
        return chat_jid;
    }

    public void setChat_jid(String chat_jid) {
        this.chat_jid = chat_jid;
    }

    public String getTarget_jid() {
        return target_jid;
    }

    public void setTarget_jid(String target_jid) {
        this.target_jid = target_jid;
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

    public String getBody_type() {
        return body_type;
    }

    public void setBody_type(String body_type) {
        this.body_type = body_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIs_brief() {
        return is_brief;
    }

    public void setIs_brief(String is_brief) {
        this.is_brief = is_brief;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
