/*
 * Holds four strings, idStamp, from, to and needShow, with plain accessors and a toString that
 * prints all four in quotes.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

public class CancelBean implements Serializable {

    /**
     * idStamp : string
     * from : string
     * to : string
     * needShow : 1
     */

    private String idStamp;
    private String from;
    private String to;
    private String needShow;

    /**
     * Defaults needShow to the string "1", so a bean built empty and filled through setters still
     * carries that value; the four-argument constructor stores needShow as given, null included.
     */
    public CancelBean() {
        this.needShow = "1";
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

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'.
        return "CancelBean{" +
                "idStamp='" + idStamp + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", needShow='" + needShow + '\'' +
                '}';
    }
}
