/*
 * Generic request envelope built through one of its constructors. Each constructor fills type and
 * data, plus either the token or the timestamp and sign pair. Any field the chosen constructor
 * skips stays null until a setter or toString reads it.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The envelope of the account requests: the request type and its data, with the access token or
 * the timestamp and signature some requests need. Replies use the same shape, type then holding
 * the result code.
 */
public class BaseRequestBean<T> {
    private String type;
    private T data;
    private String token;
    private String timestamp;
    private String sign;

    /**
     * Leaves every field null so the envelope can be filled through the setters.
     */
    public BaseRequestBean() {
    }

    public BaseRequestBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public BaseRequestBean(String type, T data, String token) {
        this.type = type;
        this.data = data;
        this.token = token;
    }

    /**
     * Sets timestamp and sign without a token, so a signed envelope and a token envelope never
     * come from the same constructor.
     */
    public BaseRequestBean(String type, T data, String timestamp, String sign) {
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and string fields keep their quotes: new
        // BaseRequestBean<>("t", null) gives data=null, token='null', timestamp='null',
        // sign='null'.
        return "BaseRequestBean{type='" + type + "', data=" + data + ", token='" + token
                + "', timestamp='" + timestamp + "', sign='" + sign + "'}";
    }
}
