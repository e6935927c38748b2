/*
 * Holds one contact row for a sectioned list: identity fields, avatar, background, display flags
 * and a pinYin string that drives the natural ordering. compareTo puts keys starting with a letter
 * first, in lowercase character order, then keys starting with any other character, then empty
 * keys last. The display flags are plain state that callers read and write through accessors.
 */
package com.valdator.mchatmessenger.vo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class FriendItem implements Comparable<FriendItem> {

    private String userJid;
    private String name;
    private String letter;
    private String head;
    private String jid;
    private int chatType;
    private boolean isIgnore = false;

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

    public boolean isShowHeader() {
        return isShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        isShowHeader = showHeader;
    }

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }

    //是否显示header
    private boolean isShowHeader = true;
    /**
     * Starts false, while isShowHeader above starts true.
     */
    private boolean isShowLetter;

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    /**
     * Sort key for compareTo; a null or empty value orders after every non-empty key.
     */
    private String pinYin;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    private String background;//背景

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * Empty checks come first because the later steps read element 0. Example: this empty and o
     * non-empty gives 1, both empty gives 0, only o empty gives -1.
     */
    @Override
    public int compareTo(@NonNull FriendItem o) {
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(o.pinYin)) {
            return TextUtils.isEmpty(pinYin) ? (TextUtils.isEmpty(o.pinYin) ? 0 : 1) : -1;
        }
        // Both keys are lowercased so case does not change order; the comparison then uses raw
        // char codes.
        char[] chars = pinYin.toLowerCase().toCharArray();
        char[] chars1 = o.pinYin.toLowerCase().toCharArray();
        int len = chars.length;
        int len1 = chars1.length;

        // When neither key starts with a letter, only length decides: "#1" precedes "#123", and
        // "#9" ties with "#1". When just one starts with a non-letter, that one sorts after the
        // other.
        if (!Character.isLetter(chars[0]) && !Character.isLetter(chars1[0])) {
            if (len > len1) {
                return 1;
            } else if (len < len1) {
                return -1;
            } else {
                return 0;
            }
        } else {
            if (!Character.isLetter(chars[0])) {
                return 1;
            } else if (!Character.isLetter(chars1[0])) {
                return -1;
            }
        }

        // Chars are compared up to the shorter length; if all of them match, the shorter key sorts
        // first, so "ab" precedes "abc".
        int min = (len > len1) ? len1 : len;

        for (int i = 0; i < min; i++) {
            if (chars[i] < chars1[i]) {
                return -1;
            } else if (chars[i] > chars1[i]) {
                return 1;
            }
        }

        if (len > len1) {
            return 1;
        } else if (len < len1) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "FriendItem{" +
                "userJid='" + userJid + '\'' +
                ", name='" + name + '\'' +
                ", letter='" + letter + '\'' +
                ", head='" + head + '\'' +
                ", jid='" + jid + '\'' +
                ", isShowHeader=" + isShowHeader +
                ", isShowLetter=" + isShowLetter +
                ", pinYin='" + pinYin + '\'' +
                ", background='" + background + '\'' +
                '}';
    }
}
