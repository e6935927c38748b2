/*
 * Room entity for table crm_order. The generated _id is the row key, while the unique index on id
 * keeps one row per order id. equals and hashCode use only id, so collections treat two objects as
 * the same order even when their rows or other fields differ.
 */
package com.valdator.mchatmessenger.vo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A work order pushed by an order (CRM) account: its id, the user it is for (jid) and the account
 * that sent it, with title, content, status, level, the page it opens and whether it was read.
 * _id is the Room row key; orders are the same when their ids are.
 */
@Entity(tableName = "crm_order", indices = {@Index(value = "id", unique = true)})
public class CrmOrder {
    // With autoGenerate, an _id of 0 tells Room to assign a new row id on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int _id;
    // Unique by the index above: a second insert with the same id conflicts, and the DAO's
    // conflict strategy decides the outcome.
    private String id;
    private String jid;
    private String title;
    private String status;
    private String type;
    private String content;
    private String level;
    private String access_url;
    private String sender;
    private long time;
    private int read;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAccess_url() {
        return access_url;
    }

    public void setAccess_url(String access_url) {
        this.access_url = access_url;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Example: orders with _id 3 and _id 7 that both have id "A" are equal; two orders with a
        // null id are also equal.
        return Objects.equals(id, ((CrmOrder) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal orders share a hash code.
        return Objects.hashCode(id);
    }
}
