/*
 * View model for one row of a data-bound phone contact list. The constructor copies the contact's
 * name and phone, builds a head drawable in a random color, and derives the name's pinyin and
 * first letter. The layout reads state through the bindable getters, and the setters notify it by
 * numeric property id. Relation state is worked out again on each read from the contact's jid and
 * the friend table. Rows sort by pinyin, and setShowLetter shows or hides a row's letter.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.PhoneContactModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.RandomUtils;
import com.galvatra.mliao.util.UserInfoUtils;

public class ItemPhoneContactVm extends BaseVm implements Comparable<ItemPhoneContactVm>{

    public static final int RELATION_STATE_INVITATION = 0;         //非好友状 邀请
    public static final int RELATION_STATE_FRIEND = 1;         //好友状态
    public static final int RELATION_STATE_ADD = 2;         //非好友状态 加好友

    private PhoneContactModel mModel;
    private String name;
    private String phone;
    private String pinYin;
    private String letter;
    private Drawable mDefaultHead;
    private boolean showLetter;

    public ItemPhoneContactVm(PhoneContactModel contactModel) {
        mModel = contactModel;
        // With a null model every derived field stays null and getRelationState reports
        // invitation.
        if (mModel != null) {
            phone = mModel.getPhone();
            name = mModel.getName();
            // The color is random on each construction, so a rebuilt row may get a different head
            // color.
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), name, RandomUtils.getColorRandom());
            pinYin = PinYinUtils.getPingYin(name);
            letter = PinYinUtils.getFirstLetter(pinYin);
        }
    }

    @Bindable
    public int getRelationState() {
        // A missing or empty jid gives the invitation state without querying the friend table.
        if (mModel == null || TextUtils.isEmpty(mModel.getJid())) {
            return RELATION_STATE_INVITATION;
        }
        // Nothing is cached, so the result reflects the friend table at the moment the binding
        // reads it.
        return FriendSql.isFriend(Variables.getInstance().getJid(), mModel.getJid()) ? RELATION_STATE_FRIEND : RELATION_STATE_ADD;
    }

    public void setPhoneContactJid(String jid) {
        mModel.setJid(jid);
        // property id from the generated binding class
        notifyPropertyChanged(95);
    }

    public String getPhoneContactJid() {
        return mModel.getJid();
    }

    @Override
    public int compareTo(@NonNull ItemPhoneContactVm another) {
        // Empty pinyin sorts after any non-empty pinyin, and two empty ones compare equal.
        if (TextUtils.isEmpty(pinYin)) {
            return TextUtils.isEmpty(another.pinYin) ? 0 : 1;
        }
        if (TextUtils.isEmpty(another.pinYin)) {
            return -1;
        }
        char[] aChars = pinYin.toLowerCase().toCharArray();
        char[] bChars = another.pinYin.toLowerCase().toCharArray();
        int aLength = aChars.length;
        int bLength = bChars.length;

        // A leading letter wins, so "li" sorts before "123" (returns -1).
        if (Character.isLetter(aChars[0]) || Character.isLetter(bChars[0])) {
            if (!Character.isLetter(aChars[0])) {
                return 1;
            } else if (!Character.isLetter(bChars[0])) {
                return -1;
            } else {
                // Lowercase chars are compared one by one, and a shared prefix puts the shorter
                // first: "zhang" before "zhangsan".
                int length = aLength > bLength ? bLength : aLength;
                for (int i = 0; i < length; i++) {
                    if (aChars[i] < bChars[i]) {
                        return -1;
                    } else if (aChars[i] > bChars[i]) {
                        return 1;
                    }
                }
                if (aLength > bLength) {
                    return 1;
                } else if (aLength < bLength) {
                    return -1;
                }
                return 0;
            }
        } else {
            // When neither starts with a letter, only length counts: "12" vs "#" gives 1, and "#a"
            // equals "1b".
            if (aLength > bLength) {
                return 1;
            } else if (aLength < bLength) {
                return -1;
            }
            return 0;
        }
    }

    @Bindable
    public boolean isShowLetter() {
        return showLetter;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getLetter() {
        return letter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
        // property id from the generated binding class
        notifyPropertyChanged(113);
    }
}
