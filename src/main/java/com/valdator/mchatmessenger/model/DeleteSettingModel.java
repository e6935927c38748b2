/*
 * Plain holder for one row of the deleteSetting table, read and written by DeleteSettingModelDao,
 * with constructor arguments in column order.
 */
package com.valdator.mchatmessenger.model;


public class DeleteSettingModel extends BaseModel {

    /**
     * Null until the row is inserted, when the DAO stores the SQLite rowid here; while null, the
     * DAO's hasKey is false.
     */
    private Long id;
    private String userJid;
    private String targetJid;
    /**
     * Primitive, so it is never null, matching the NOT NULL TIME column; the no-argument
     * constructor leaves it 0.
     */
    private int time;

    public DeleteSettingModel(Long id, String userJid, String targetJid,int time) {
        this.id = id;
        this.userJid = userJid;
        this.targetJid = targetJid;
        this.time = time;
    }

    public DeleteSettingModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getTargetJid() {
        return this.targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }
    public int getTime() {
        return this.time;
    }
    public void setTime(int time) {
        this.time = time;
    }

}
