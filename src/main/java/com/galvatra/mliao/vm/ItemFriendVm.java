/*
 * A friend-list row view model. Its display name is the memo name when present, otherwise the
 * user's nickname. The pinyin of that name is the sort key, and its first letter is the index
 * letter. compareTo puts empty keys last and keys that start with a non-letter after
 * letter-initial keys. Letter keys are compared character by character in lower case. List code
 * decides which rows show the index letter through setShowLetter.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.util.UserInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFriendVm extends BaseVm implements Comparable<ItemFriendVm> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String head;
    public final String name;
    /**
     * Derived from the pinyin of the display name, so a memo name changes the section letter.
     */
    public final String letter;
    /**
     * False after construction; it only changes through setShowLetter.
     */
    private boolean isShowLetter;
    private String pinYin;
    private UserModel mUser;
    private String mMemoName; //备注名称
    private boolean isSecurity;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private FriendModel friend;

    public FriendModel getFriend() {
        return friend;
    }

    private Drawable mDefaultHead;

    public ItemFriendVm(Context context, @NonNull UserModel user, String memoname, boolean mIsSecurity, FriendModel friend) {
        mUser = user;
        head = mUser.getHead();
        mMemoName = memoname;
        name = TextUtils.isEmpty(mMemoName) ? user.getNickName() : mMemoName;
        // The pinyin is taken from the display name, so friends with a memo name sort by the memo
        // rather than by the nickname.
        pinYin = PinYinUtils.getPingYin(name);
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, user);
        this.isSecurity = mIsSecurity;
        this.friend = friend;
    }

    public ItemFriendVm(Context context, @NonNull UserModel user, String memoname, boolean mIsSecurity) {
        mUser = user;
        head = mUser.getHead();
        mMemoName = memoname;
        name = TextUtils.isEmpty(mMemoName) ? user.getNickName() : mMemoName;
        pinYin = PinYinUtils.getPingYin(name);
        letter = PinYinUtils.getFirstLetter(pinYin);
        mDefaultHead = UserInfoUtils.getHeadDrawable(context, user);
        this.isSecurity = mIsSecurity;
    }

    public UserModel getUser() {
        return mUser;
    }

    public boolean isShowLetter() {
        return isShowLetter;
    }

    public void setShowLetter(boolean showLetter) {
        isShowLetter = showLetter;
    }

    public String getJid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8103, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return mUser.getJid();
    }

    public String getMemoName() {
        return mMemoName;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    @Override
    public int compareTo(@NonNull ItemFriendVm another) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 8104, new Class[]{ItemFriendVm.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Rows with an empty key move toward the end; two empty keys compare equal.
        boolean empty1 = TextUtils.isEmpty(pinYin), empty2 = TextUtils.isEmpty(another.pinYin);
        if (empty1 || empty2) return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
        char[] words = pinYin.toLowerCase().toCharArray();
        char[] words2 = another.pinYin.toLowerCase().toCharArray();
        int i = 0;
        int word1Length = words.length;
        int word2Length = words2.length;
        // When both keys start with a non-letter, only their lengths are compared. For example,
        // "#a" against "1bc" gives 2 < 3, so the result is -1; keys of equal length compare as 0
        // whatever their content.
        if (!Character.isLetter(words[0]) && !Character.isLetter(words2[0])) {
            if (word1Length > word2Length) {
                return 1;
            } else if (word1Length < word2Length) {
                return -1;
            }
            return 0;
        }
        // A non-letter first character sorts after any key that starts with a letter.
        if (!Character.isLetter(words[0])) {
            return 1;
        }
        if (!Character.isLetter(words2[0])) {
            return -1;
        }
        int size = word1Length < word2Length ? word1Length : word2Length;
        // Compares lowercased characters by code value up to the shorter length. For example,
        // "zhang" against "zhao" first differs at index 3, where 'n' < 'o', so the result is -1.
        while (i < size) {
            if (words[i] < words2[i]) {
                return -1;
            } else if (words[i] > words2[i]) {
                return 1;
            }
            i++;
        }
        // When one key is a prefix of the other, the shorter one comes first, so "li" sorts before
        // "lin".
        return word1Length > word2Length ? 1 : (word1Length < word2Length ? -1 : 0);
    }
}
