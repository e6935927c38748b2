/*
 * Bundles a user's jid, head image, nickname and head background with a scanned URL, all set in
 * one constructor call; setters allow any field to be replaced afterwards.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class ScanWebBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String jid;
    private String headImg;
    private String nickName;
    private String headBackground;
    /**
     * Stored as given; no URL parsing or validation happens here.
     */
    private String scanUrl;

    /**
     * The only constructor needs all five values, and all are Strings, so the compiler will not
     * catch them out of order; keep the order jid, headImg, nickName, headBackground, scanUrl.
     */
    public ScanWebBean(String jid, String headImg, String nickName, String headBackground, String scanUrl){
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
