/*
 * A bean filled through setters, since it has no constructor with arguments; every field starts
 * null until set. It travels as a Serializable intent extra, so the list given to setJsonArray and
 * its elements must be serializable too, or writing the extra fails.
 */
package com.valdator.mchatmessenger.xmpp.action;

import java.util.List;

/**
 * Password change (old password) or reset (phone), and the phone checks that reuse it: the query
 * type tells the server which one.
 */
public class ModifyPasswordAction extends BaseAction {

    /**
     * The two types; nothing in this class ties a type to which of oldPassword or phone is filled
     * in.
     */
    public enum ModifyType {
        modify,
        find
    }

    private ModifyType type;
    private String queryType;
    private String oldPassword;
    private String newPassword;
    private String phone;
    /**
     * Raw List kept as given, not copied, so the caller's later changes to it show through.
     */
    private List jsonArray;

    public ModifyType getType() {
        return type;
    }

    public void setType(ModifyType type) {
        this.type = type;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(List jsonArray) {
        this.jsonArray = jsonArray;
    }
}
