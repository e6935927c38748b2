/*
 * A friend-row view model built from a FriendModel alone. The head, display name and default
 * avatar come from the wrapped user, and the display name prefers the memo name. The sort key is
 * the pinyin of the FriendModel's own nickname rather than of the display name. compareTo follows
 * the same ordering rules as ItemFriendVm. getJid and getUser read the wrapped user on each call.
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

public class ItemFriendVmEx extends BaseVm implements Comparable<ItemFriendVmEx> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected, so subclasses can reach the wrapped FriendModel directly.
     */
    protected FriendModel friend;
    public final String head;
    public final String name;
    public final String letter;
    private boolean isShowLetter;
    private String pinYin;
    private String mMemoName; //备注名称
    private Drawable mDefaultHead;

    public ItemFriendVmEx(Context context, @NonNull FriendModel friend) {
        this.friend = friend;
        head = friend.getFriend().getHead();
        mMemoName = friend.getMemoName();
        name = TextUtils.isEmpty(mMemoName) ? friend.getFriend().getNickName() : mMemoName;
        // The key comes from friend.getNickName(), not from name, so a memo name does not change
        // this row's sort position or index letter.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8105, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return friend.getFriend().getJid();
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    @Override
    public int compareTo(@NonNull ItemFriendVmEx another) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 8106, new Class[]{ItemFriendVmEx.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Empty keys are handled by subtraction. This key empty and the other not gives 1 - 0 = 1,
        // the other empty gives 0 - 1 = -1, and both empty gives 0.
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(another.pinYin)) return (TextUtils.isEmpty(pinYin) ? 1 : 0) - (TextUtils.isEmpty(another.pinYin) ? 1 : 0);
        char[] words = pinYin.toLowerCase().toCharArray();
        char[] words2 = another.pinYin.toLowerCase().toCharArray();
        int i = 0;
        int word1Length = words.length;
        int word2Length = words2.length;
        // Keys that both start with a non-letter are ordered only by length; a single non-letter
        // key sorts after letter-initial keys.
        if (!Character.isLetter(words[0]) && !Character.isLetter(words2[0])) {
            if (word1Length > word2Length) {
                return 1;
            } else if (word1Length < word2Length) {
                return -1;
            }
            return 0;
        }
        if (!Character.isLetter(words[0])) {
            return 1;
        }
        if (!Character.isLetter(words2[0])) {
            return -1;
        }
        int size = word1Length < word2Length ? word1Length : word2Length;
        // Lowercased characters are compared position by position; for example "wang" against
        // "wei" returns -1 at index 1, because 'a' < 'e'.
        while (i < size) {
            if (words[i] < words2[i]) {
                return -1;
            } else if (words[i] > words2[i]) {
                return 1;
            }
            i++;
        }
        // When one key is a prefix of the other, the shorter key sorts first.
        return word1Length > word2Length ? 1 : (word1Length < word2Length ? -1 : 0);
    }

    public UserModel getUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8107, new Class[0], UserModel.class);
        if (proxyResult.isSupported) {
            return (UserModel) proxyResult.result;
        }
        // Unlike head and name, which were copied at construction, this returns whatever user the
        // FriendModel holds now.
        return friend.getFriend();
    }

    public String getMemoName() {
        return mMemoName;
    }
}
