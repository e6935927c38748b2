/*
 * Holds one friend's display data (name, head, background, two jid strings, a letter and a flag
 * for showing it) and orders friends by their pinYin string alone. Every field is a plain property
 * with a getter and setter. Only pinYin takes part in compareTo, so sorting these items ignores
 * name entirely. Items whose pinYin is null, empty or does not start with a letter sort after
 * those whose pinYin starts with a letter.
 */
package com.galvatra.mliao.vo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FriendItem implements Comparable<FriendItem> {
    /**
     * Static patch hook shared by all instances; compareTo hands it to PatchProxy so that a loaded
     * patch can replace the comparison.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isShowLetter;
    private String name;
    private String letter;
    private String head;
    private String background;
    private String userJid;
    private String jid;
    private String pinYin;

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }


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

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }


    @Override
    public int compareTo(@NonNull FriendItem another) {
        // If a patch registered on changeQuickRedirect handles this method, its Integer result is
        // returned instead of running the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 8520, new Class[]{FriendItem.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (!TextUtils.isEmpty(pinYin) && !TextUtils.isEmpty(another.pinYin)) {
            char[] myLetters = this.pinYin.toLowerCase().toCharArray();
            char[] anotherLetters = another.pinYin.toLowerCase().toCharArray();
            int myLength = myLetters.length;
            int anotherLength = anotherLetters.length;
            // When neither key starts with a letter, only the lengths decide: "#a" comes before
            // "1bc" (2 < 3), and keys of equal length tie at 0.
            if (!Character.isLetter(myLetters[0]) && !Character.isLetter(anotherLetters[0])) {
                return myLength > anotherLength ? 1 : (myLength < anotherLength ? -1 : 0);
            } else if (!Character.isLetter(myLetters[0])) {
                return 1;
            } else if (!Character.isLetter(anotherLetters[0])) {
                return -1;
            }
            int index = 0;
            // Compares the lowercase chars by code value up to the shorter length; "zhang" against
            // "zhao" returns -1 at index 3 because 'n' < 'o'.
            int minLength = myLength > anotherLength ? anotherLength : myLength;
            while (index < minLength) {
                if (myLetters[index] < anotherLetters[index]) {
                    return -1;
                } else if (myLetters[index] > anotherLetters[index]) {
                    return 1;
                }
                index++;
            }
            // When one key is a prefix of the other, the shorter key comes first, so "li" sorts
            // before "lin".
            return myLength > anotherLength ? 1 : (myLength < anotherLength ? -1 : 0);
        } else {
            // At least one key is null or empty: an empty key sorts after a non-empty one, and two
            // empty keys tie.
            return TextUtils.isEmpty(pinYin) ? (TextUtils.isEmpty(another.pinYin) ? 0 : 1) : -1;
        }
    }
}
