/*
 * Holds one user's jid, nickname, avatar, background color and two flags, check and at-all. It
 * extends BaseObservable so that data-binding views reading the @Bindable getters learn of
 * changes. The jid, background color, nickname and check setters each store the value and then
 * call notifyPropertyChanged with their own fixed id.
 */
package com.valdator.mchatmessenger.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class AtUserBean extends BaseObservable implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = -7680601581321685225L;
    /**
     * username:jid@domain.example
     */
    private String jid;
    private String backgroundColor;
    private String nickname;
    private boolean isCheck;
    private boolean isAtAll;
    private String avatar;

    public AtUserBean() {
    }

    /**
     * Assigns fields directly and sends no notifications; isAtAll always starts false here, and
     * the no-arg constructor leaves every string null and both flags false.
     */
    public AtUserBean(String jid, String backgroundColor, String nickname, String avatar, boolean isCheck) {
        this.jid = jid;
        this.backgroundColor = backgroundColor;
        this.nickname = nickname;
        this.isCheck = isCheck;
        this.avatar = avatar;
        isAtAll = false;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Bindable
    public boolean isAtAll() {
        return isAtAll;
    }

    public void setAtAll(boolean atAll) {
        isAtAll = atAll;
    }

    @Bindable
    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
        // Notification follows the assignment, so a listener that calls getJid in its callback
        // already sees the new value.
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(90);
    }

    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        notifyPropertyChanged(20);
    }
}
