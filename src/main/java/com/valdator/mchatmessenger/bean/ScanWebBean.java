/*
 * Bundles a jid, head image, nickname, head background colour and scan URL into one object. The
 * only constructor needs all five, and the setters can replace any of them afterwards.
 */
package com.valdator.mchatmessenger.bean;

public class ScanWebBean {
    private String jid;
    private String headImg;
    private String nickName;
    private String headBackground;//头像背景色
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String scanUrl;

    /**
     * There is no no-argument constructor, so tools that create objects by reflection without
     * arguments cannot build this type.
     */
    public ScanWebBean(String jid, String headImg, String nickName, String headBackground, String scanUrl) {
        this.jid = jid;
        this.headImg = headImg;
        this.nickName = nickName;
        this.headBackground = headBackground;
        this.scanUrl = scanUrl;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadBackground() {
        return headBackground;
    }

    public void setHeadBackground(String headBackground) {
        this.headBackground = headBackground;
    }

    public String getScanUrl() {
        return scanUrl;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }
}
