/*
 * The action is always register; the two-argument constructor chains to the no-argument one, so
 * the action is set either way. phone and nickName come only from setters.
 */
package com.valdator.mchatmessenger.xmpp.request;

import java.util.HashMap;
import java.util.Map;

/**
 * In-band registration; getMap gives the registration fields that are set.
 */
public class RegisterRequest extends BaseRequest {
    private String userName;
    private String password;
    private String phone;
    private String nickName;

    public RegisterRequest() {
        super("register");
    }

    public RegisterRequest(String userName, String password) {
        this();
        this.userName = userName;
        this.password = password;
    }

    /**
     * Builds a new map on each call, so changing it does not touch the request. Keys are the
     * registration field names, with nickName going under nick. Null fields are left out: with
     * only a user name and password set, the map has two entries.
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        putIfSet(map, "username", userName);
        putIfSet(map, "password", password);
        putIfSet(map, "phone", phone);
        putIfSet(map, "nick", nickName);
        return map;
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        // Only null is skipped; an empty string is still put.
        if (value != null) {
            map.put(key, value);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
