/*
 * Holds four strings: target id, user, type and reference content. It is built either empty and
 * filled by setters, or all at once by the four-argument constructor.
 */
package com.valdator.mchatmessenger.bean;

public class RevertBean {
    private String targetid;
    private String user;
    /**
     * Kept as free text; the class checks no allowed values.
     */
    private String type;
    private String referenceContent;

    /**
     * Leaves every field null; each one must then be set through its setter.
     */
    public RevertBean() {
    }

    public RevertBean(String targetid, String user, String type, String referenceContent) {
        this.targetid = targetid;
        this.user = user;
        this.type = type;
        this.referenceContent = referenceContent;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getReferenceContent() {
        return referenceContent;
    }

    public void setReferenceContent(String referenceContent) {
        this.referenceContent = referenceContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
