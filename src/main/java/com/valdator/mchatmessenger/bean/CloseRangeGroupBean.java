/*
 * One class serves both directions. The request side fills latitude, longitud and password, and
 * the reply side fills group_token and members. The fields of the other side stay null unless
 * something sets them.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * A group made face to face: the place and the shared password of the request, and in the reply
 * the token of the group being prepared with the members who entered the same password nearby.
 */
public class CloseRangeGroupBean {
    /**
     * Coordinates are kept as text, not numbers, so no range or format check happens here.
     */
    private String latitude;
    private String longitud;
    private String password;
    private String group_token;
    /**
     * The list is stored as given: the setter keeps the caller's reference and the getter hands
     * the same list back.
     */
    private List<CloseGroupMemberBean> members;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGroup_token() {
        return group_token;
    }

    public void setGroup_token(String group_token) {
        this.group_token = group_token;
    }

    public List<CloseGroupMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<CloseGroupMemberBean> members) {
        this.members = members;
    }
}
