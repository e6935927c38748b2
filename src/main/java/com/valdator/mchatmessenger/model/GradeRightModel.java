/*
 * Holds one grade-right record for a jid: the grade name, an int enable flag, three text time
 * fields and a right string, keyed by a Long row id. GradeRightModelDao maps these fields to the
 * GradeRight table column by column, and GradeRightSql looks records up by jid and grade, copies
 * their fields and saves them. The id is left out of fastjson output.
 */
package com.valdator.mchatmessenger.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GradeRightModel extends BaseModel{


    /**
     * Row key. It is null until the DAO copies in the row id after an insert, and it is never
     * written to JSON.
     */
    @JSONField(serialize = false)
    private Long id;

    /**
     * The "" default applies only to the no-argument constructor; the full constructor and the
     * setter can store null, which the DAO then leaves unbound.
     */
    private String jid = "";
    //grade name
    private String grade;

    /**
     * Primitive int, so every record has a value (0 by default), matching the NOT NULL ENABLE
     * column.
     */
    private int enable;

    private String expire;

    private String active_time;

    private String expire_time;

    private String right;

    /**
     * Argument order is the column order 0-7 that GradeRightModelDao.readEntity passes.
     */
    public GradeRightModel(Long id, String jid, String grade, int enable, String expire, String active_time,
                           String expire_time, String right) {
        this.id = id;
        this.jid = jid;
        this.grade = grade;
        this.enable = enable;
        this.expire = expire;
        this.active_time = active_time;
        this.expire_time = expire_time;
        this.right = right;
    }

    public GradeRightModel() {
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJid() {
        return this.jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getActive_time() {
        return this.active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getExpire_time() {
        return this.expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

}
