/*
 * A friend row built from a FriendModel alone, which it keeps and reads through for jid and user
 * on each call. Like ItemFriendVm it shows the memo name when set and otherwise the user's
 * nickname. Its pinyin sort key and index letter come from the FriendModel's own nickname, so a
 * memo name does not move the row in the sort. compareTo uses the same ordering rules as
 * ItemFriendVm.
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

public class ItemFriendVmEx extends BaseVm implements Comparable<ItemFriendVmEx>  {

    /**
     * Read on every getJid and getUser call rather than cached, so those reflect the current
     * FriendModel state.
     */
    protected FriendModel friend;

    public final String head;
    public final String name;
    public final String letter; // 拼音 首字母
    private boolean isShowLetter; // 是否显示首字母
    private String mMemoName; // 备注名
    private String pinYin; // 拼音
    private Drawable mDefaultHead;

    public ItemFriendVmEx(Context context, FriendModel friend) {
        this.friend = friend;
        head = friend.getFriend().getHead();
        mMemoName = friend.getMemoName();
        name = TextUtils.isEmpty(mMemoName) ? friend.getFriend().getNickName() : mMemoName;
        pinYin = PinYinUtils.getPingYin(friend.getNickName());
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, friend.getFriend());
    }

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }

    public String getJid() {
        return friend.getFriend().getJid();
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    @Override
    public int compareTo(@NonNull ItemFriendVmEx another) {
        // Empty pinyin sorts last and two empty keys are equal. After that, letter-led keys come
        // first and compare lowercased char by char with a shorter prefix first, while two keys
        // starting with non-letters compare by length only.
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(another.pinYin)) {
            return TextUtils.isEmpty(pinYin) ? (TextUtils.isEmpty(another.pinYin) ? 0 : 1) : -1;
        }
        char[] thisPin = pinYin.toLowerCase().toCharArray();
        char[] anotherPin = another.pinYin.toLowerCase().toCharArray();
        int max = thisPin.length;
        int anotherMax = anotherPin.length;
        if (Character.isLetter(thisPin[0]) || Character.isLetter(anotherPin[0])) {
            if (!Character.isLetter(thisPin[0])) {
                return 1;
            } else if (!Character.isLetter(anotherPin[0])) {
                return -1;
            } else {
                // The loop is bounded by the shorter key; e.g. "li" vs "lin" match on two chars,
                // then 2 < 3 gives -1.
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
            if (max > anotherMax) {
                return 1;
            } else if (max < anotherMax) {
                return -1;
            }
            return 0;
        }
    }

    public UserModel getUser() {
        return friend.getFriend();
    }

    public String getMemoName() {
        return mMemoName;
    }
}
