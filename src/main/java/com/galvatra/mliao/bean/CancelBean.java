/*
 * Serializable record of a cancel action, identified by an id stamp, with sender, receiver and a
 * needShow flag held as a string.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CancelBean implements Serializable {

    private String idStamp;
    private String from;
    private String to;
    /**
     * Stays "1" when the no-arg constructor is used; the four-argument constructor overwrites it
     * with whatever is passed, null included.
     */
    private String needShow = "1";

    public CancelBean() {
    }

    public CancelBean(String idStamp, String from, String to, String needShow) {
        this.idStamp = idStamp;
        this.from = from;
        this.to = to;
        this.needShow = needShow;
    }

    public String getIdStamp() {
        return idStamp;
    }

    public void setIdStamp(String idStamp) {
        this.idStamp = idStamp;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getNeedShow() {
        return needShow;
    }

    public void setNeedShow(String needShow) {
        this.needShow = needShow;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
