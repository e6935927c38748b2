/*
 * Holds profile fields, sex, nickname, two head-icon paths and a password, all as strings, filled
 * either by the five-argument constructor or by setters after the empty one.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

public class CompleteProfileBean implements Serializable {

    /**
     * A fixed id keeps earlier serialized instances readable while field changes stay compatible.
     */
    private static final long serialVersionUID = -5572611303439847546L;
    /**
     * sex : 0
     * nickname : xxx
     * head_icon_small : /home/username/photo_head_icon_small.png
     * head_icon_normal : /home/username/photo_head_icon_normal.png
     * password : string
     */

    private String sex;
    private String nickname;
    private String head_icon_small;
    private String head_icon_normal;
    private String password;

    /**
     * Arguments are stored in parameter order; because all five are strings, swapping
     * head_icon_small and head_icon_normal, or nickname and password, compiles without error and
     * puts the values in the wrong fields.
     */
    public CompleteProfileBean(String sex, String nickname, String head_icon_small, String head_icon_normal, String password) {
        this.sex = sex;
        this.nickname = nickname;
        this.head_icon_small = head_icon_small;
        this.head_icon_normal = head_icon_normal;
        this.password = password;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public CompleteProfileBean() {

    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_icon_small() {
        return head_icon_small;
    }

    public void setHead_icon_small(String head_icon_small) {
        this.head_icon_small = head_icon_small;
    }

    public String getHead_icon_normal() {
        return head_icon_normal;
    }

    public void setHead_icon_normal(String head_icon_normal) {
        this.head_icon_normal = head_icon_normal;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
