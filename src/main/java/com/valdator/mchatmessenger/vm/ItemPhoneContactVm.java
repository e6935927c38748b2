/*
 * Presents one phone-book contact in a contact list with name, phone, pinyin index letter and a
 * generated avatar. It works out whether the contact should be invited, added, or is already a
 * friend. The pinyin and its first letter are computed once in the constructor, and the pinyin
 * also drives the alphabetical order in compareTo. setPhoneContactJid and setShowLetter notify
 * binding so that bound views refresh.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.PhoneContactModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.RandomUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.utils.PinYinUtils;

public class ItemPhoneContactVm extends BaseVm implements Comparable<ItemPhoneContactVm> {

    // 好友关系状态
    public static final int RELATION_STATE_INVITATION = 0;// 去邀请
    public static final int RELATION_STATE_FRIEND = 1;// 已是好友
    public static final int RELATION_STATE_ADD = 2;// 去添加

    /**
     * The avatar is drawn from the contact's name with a color from RandomUtils, picked anew each
     * time a view model is constructed.
     */
    private Drawable mDefaultHead;
    private String   pinYin;
    private String   phone;
    private PhoneContactModel mModel;
    private String   name;
    private String   letter;
    /**
     * Set from outside to mark whether this row shows its index letter as a section header.
     */
    private boolean showLetter;

    public ItemPhoneContactVm(PhoneContactModel model) {
        this.mModel = model;
        // A null model leaves every cached field null, and getRelationState then reports the
        // invitation state.
        if (model == null){
            return;
        }
        this.phone = model.getPhone();
        this.name = mModel.getName();
        this.mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), this.name, RandomUtils.getColorRandom());
        this.pinYin = PinYinUtils.getPingYin(this.name);
        // The index letter is taken from the computed pinyin, not from the raw name.
        this.letter = PinYinUtils.getFirstLetter(this.pinYin);
    }

    @Bindable
    public int getRelationState() {
        if (mModel == null || TextUtils.isEmpty(mModel.getJid())) {
            // 没有对应的jid,则未注册
            return RELATION_STATE_INVITATION;
        } else if (FriendSql.isFriend(Variables.getInstance().getJid(), mModel.getJid())) {
            // 已是好友
            return RELATION_STATE_FRIEND;
        } else {
            return RELATION_STATE_ADD;
        }
    }

    /**
     * Requires the view model to have been built with a non-null model. Notifying the binding
     * makes getRelationState be read again with the new jid.
     */
    public void setPhoneContactJid(String jid) {
        mModel.setJid(jid);
        // data binding id of relationState
        notifyPropertyChanged(105);
    }

    public String getPhoneContactJid() {
        return mModel.getJid();
    }

    @Override
    public int compareTo(@NonNull ItemPhoneContactVm another) {
        if (TextUtils.isEmpty(pinYin)) {
            return TextUtils.isEmpty(another.pinYin) ? 0 : 1;
        }
        if (TextUtils.isEmpty(another.pinYin)) {
            return -1;
        }
        char[] chars = pinYin.toLowerCase().toCharArray();
        char[] otherChars = another.pinYin.toLowerCase().toCharArray();
        int length = chars.length;
        int otherLength = otherChars.length;
        // When neither starts with a letter, only length decides. Example: "1a" sorts after "2"
        // because 2 > 1, whatever the characters.
        if (!Character.isLetter(chars[0]) && !Character.isLetter(otherChars[0])) {
            if (length > otherLength) {
                return 1;
            } else if (length < otherLength) {
                return -1;
            } else {
                return 0;
            }
        } else if (!Character.isLetter(chars[0])) {
            return 1;
        } else if (!Character.isLetter(otherChars[0])) {
            return -1;
        } else {
            int minLength = length > otherLength ? otherLength : length;
            // Example: "abc" against "abd" returns -1 at index 2, because 'c' < 'd'.
            for (int i = 0; i < minLength; i++) {
                if (chars[i] < otherChars[i]) {
                    return -1;
                } else if (chars[i] > otherChars[i]) {
                    return 1;
                }
            }
            // When one pinyin is a prefix of the other, the shorter sorts first, so "ab" comes
            // before "abc".
            if (length > otherLength) {
                return 1;
            } else if (length < otherLength) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Bindable
    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        // Notifying the binding lets a bound header view show or hide the letter at once.
        this.showLetter = showLetter;
        // data binding id of showLetter
        notifyPropertyChanged(126);
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getLetter() {
        return letter;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }
}
