/*
 * Represents one friend in a contact list ordered by pinyin. The shown name is the memo name when
 * set, else the user's nickname, and that name is turned into pinyin and a first letter for index
 * headers. Three constructors fill the same fields from different sources. Only the one taking
 * user, memo, flag and FriendModel keeps the friend, and the two that read a FriendModel also copy
 * its group id and group name. compareTo orders items by the stored pinyin, and isShowLetter is a
 * flag set from outside.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.utils.PinYinUtils;

public class ItemFriendVm extends BaseVm implements Comparable<ItemFriendVm> {

    public final String name;
    public final String head;
    public final String letter; // 拼音 首字母
    public boolean isSecurity;
    private boolean isShowLetter; // 是否显示首字母
    private UserModel mUser;
    private String mMemoName; // 备注名
    private String pinYin; // 拼音
    private Drawable mDefaultHead;
    private String rgid;//分组id
    private FriendModel friend;

    public String getRgid() {
        return rgid;
    }

    public void setRgid(String rgid) {
        this.rgid = rgid;
    }

    public String getFriendGroupName() {
        return friendGroupName;
    }

    public void setFriendGroupName(String friendGroupName) {
        this.friendGroupName = friendGroupName;
    }

    private String friendGroupName;

    public ItemFriendVm(Context context, UserModel user, String memoName, boolean isSecurity) {
        mUser = user;
        head = mUser.getHead();
        mMemoName = memoName;
        // Memo name wins over nickname, and pinYin and letter follow whichever name was picked, so
        // the sort position tracks the memo name.
        name = TextUtils.isEmpty(memoName) ? mUser.getNickName() : memoName;
        pinYin = PinYinUtils.getPingYin(name);
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, user);
        this.isSecurity =  isSecurity;
    }

    public ItemFriendVm(Context context, UserModel user, String memoName, boolean isSecurity, FriendModel friend) {
        mUser = user;
        head = mUser.getHead();
        mMemoName = memoName;
        name = TextUtils.isEmpty(memoName) ? mUser.getNickName() : memoName;
        pinYin = PinYinUtils.getPingYin(name);
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, user);
        this.isSecurity =  isSecurity;
        this.friend = friend;
        // friend must be non-null here, since its group id and group name are read at once.
        this.rgid = friend.getRgId();
        this.friendGroupName = friend.getFriendGroupName();
    }

    /**
     * Takes user, memo and security flag from the FriendModel but does not store the model, so
     * getFriend returns null for items built this way or by the first constructor.
     */
    public ItemFriendVm(Context context, FriendModel friend) {
        mUser = friend.getFriend();
        head = mUser.getHead();
        mMemoName = friend.getMemoName();
        name = TextUtils.isEmpty(friend.getMemoName()) ? mUser.getNickName() : friend.getMemoName();
        pinYin = PinYinUtils.getPingYin(name);
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, friend.getFriend());
        this.isSecurity =  friend.getIsSecurity();
        this.rgid = friend.getRgId();
        this.friendGroupName = friend.getFriendGroupName();
    }

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }

    public String getJid() {
        return mUser.getJid();
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    /**
     * Names starting with a letter come before names that don't. Two letter-led names compare
     * case-insensitively, char by char, and then the shorter one goes first ("ab" < "abc" <
     * "abd"). Two non-letter names compare by length only. An empty pinyin sorts after a non-empty
     * one, and two empty ones compare equal.
     */
    @Override
    public int compareTo(@NonNull ItemFriendVm another) {
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(another.pinYin)) {
            return TextUtils.isEmpty(pinYin) ? (TextUtils.isEmpty(another.pinYin) ? 0 : 1) : -1;
        }
        // Both sides are lowercased first, so "Ab" and "ab" compare equal; only these lowercased
        // copies are indexed below.
        char[] thisPin = pinYin.toLowerCase().toCharArray();
        char[] anotherPin = another.pinYin.toLowerCase().toCharArray();
        int max = thisPin.length;
        int anotherMax = anotherPin.length;
        // Only the first character picks the branch, so "a1" goes before "1a" no matter what
        // follows.
        if (Character.isLetter(thisPin[0]) || Character.isLetter(anotherPin[0])) {
            if (!Character.isLetter(thisPin[0])) {
                return 1;
            } else if (!Character.isLetter(anotherPin[0])) {
                return -1;
            } else {
                // index is the shorter length, so the loop stays inside both arrays; e.g. "zhang"
                // vs "zhao" first differ at i = 3, where 'n' < 'o' gives -1.
                int index = max > anotherMax ? anotherMax : max;
                for (int i = 0; i < index; i++) {
                    if (thisPin[i] < anotherPin[i]) {
                        return -1;
                    } else if (thisPin[i] > anotherPin[i]) {
                        return 1;
                    }
                }
                if (max > anotherMax) {
                    return 1;
                } else if (max < anotherMax) {
                    return -1;
                }
                return 0;
            }
        } else {
            // Content is ignored here: "12" and "99" compare 0, and "9" sorts before "10" because
            // 1 < 2.
            if (max > anotherMax) {
                return 1;
            } else if (max < anotherMax) {
                return -1;
            }
            return 0;
        }
    }

    public UserModel getUser() {
        return mUser;
    }

    public String getMemoName() {
        return mMemoName;
    }

    public FriendModel getFriend() {
        return friend;
    }
}
