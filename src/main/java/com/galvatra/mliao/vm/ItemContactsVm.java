/*
 * Prepares one contact row for search results, with memo name, nickname and numeric id held as
 * spannable text. The constructor decides which lines are visible and highlights the part that
 * matched the search characters. A memo name is tried first, then the nickname, then the id.
 * PinYinUtils.getGreenCharacter finds the matching fragment, and StringFormatUtils colours it with
 * send_message.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.util.StringFormatUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class ItemContactsVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObservableBoolean isShowMemoname = new ObservableBoolean(false);
    public final ObservableBoolean isShowNickname = new ObservableBoolean(false);
    public final ObservableBoolean isShowIdnumber = new ObservableBoolean(false);
    public final ObservableBoolean isShowHintNick = new ObservableBoolean(false);//是否显示提示的昵称
    public final String head;
    public final Drawable defaultHead;
    public SpannableStringBuilder memoname;
    public SpannableStringBuilder nickname;
    public SpannableStringBuilder idnumber;
    private UserModel mUser;
    /**
     * Matched fragments returned by getGreenCharacter; an empty value means that field did not
     * match the search characters.
     */
    private String greenMemo, greenNick, greenId;
    /**
     * Copied from the FriendModel at construction; setSecurity can change it afterwards.
     */
    private boolean isSecurity;

    public ItemContactsVm(Context context, @NonNull UserModel user,
                          String mMemoName, FriendModel friendModel, String mSearchCharacter) {
        mUser = user;
        head = mUser.getHead();
        defaultHead = UserInfoUtils.getHeadDrawable(context, mUser);
        // Falls back to the user's nickname when no memo name is given, so the row always has a
        // primary name.
        memoname = SpannableStringBuilder.valueOf(TextUtils.isEmpty(mMemoName) ? mUser.getNickName() : mMemoName);
        nickname = SpannableStringBuilder.valueOf(mUser.getNickName());
        // The id line comes from the FriendModel, not from the UserModel.
        idnumber = SpannableStringBuilder.valueOf(String.valueOf(friendModel.getId()));
        friendModel.getNickName();
        long id = friendModel.getId();
        isSecurity = friendModel.getIsSecurity();
        // Without a memo name the memo line and hint stay hidden. The nickname match is tested
        // first and the id is tested only if the nickname fails.
        if (TextUtils.isEmpty(mMemoName)) {
            isShowMemoname.set(false);
            isShowHintNick.set(false);
            greenNick = PinYinUtils.getGreenCharacter(friendModel.getNickName(), mSearchCharacter);
            if (!TextUtils.isEmpty(greenNick)) {//昵称满足搜索条件
                isShowNickname.set(true);
                isShowIdnumber.set(false);
                StringFormatUtils nickFormat = new StringFormatUtils(context, String.valueOf(nickname), greenNick, R.color.send_message);
                nickname = nickFormat.getResult();
            } else {//id 满足搜索条件
                greenId = PinYinUtils.getGreenCharacter(String.valueOf(id), mSearchCharacter);
                // An id match without a memo shows both the nickname and the id lines. If neither
                // matches, every visibility flag keeps its initial false value.
                if (!TextUtils.isEmpty(greenId)) {//id满足搜索条件
                    isShowNickname.set(true);
                    isShowIdnumber.set(true);
                    StringFormatUtils idFormat = new StringFormatUtils(context, String.valueOf(idnumber), greenId, R.color.send_message);
                    idnumber = idFormat.getResult();
                }
            }
        } else if (!TextUtils.isEmpty(mMemoName)) {
            isShowMemoname.set(true);
            greenMemo = PinYinUtils.getGreenCharacter(String.valueOf(mMemoName), mSearchCharacter);
            // A memo match hides the nickname, hint and id lines, so only the highlighted memo
            // name shows.
            if (!TextUtils.isEmpty(greenMemo)) {//备注满足搜索条件
                isShowNickname.set(false);
                isShowHintNick.set(false);
                isShowIdnumber.set(false);
                StringFormatUtils memoFormat = new StringFormatUtils(context, String.valueOf(mMemoName), greenMemo, R.color.send_message);
                memoname = memoFormat.getResult();
            } else {//备注不满足条件
                greenNick = PinYinUtils.getGreenCharacter(friendModel.getNickName(), mSearchCharacter);
                // When the memo does not match but the nickname does, the nickname line shows
                // together with the hint line.
                if (!TextUtils.isEmpty(greenNick)) {//昵称满足搜索条件
                    isShowNickname.set(true);
                    isShowHintNick.set(true);
                    isShowIdnumber.set(false);
                    StringFormatUtils nickFormat = new StringFormatUtils(context, String.valueOf(nickname), greenNick, R.color.send_message);
                    nickname = nickFormat.getResult();
                } else {//id 满足搜索条件
                    greenId = PinYinUtils.getGreenCharacter(String.valueOf(id), mSearchCharacter);
                    // An id match under a memo shows only the id line. If nothing matches, only
                    // the unhighlighted memo name stays visible.
                    if (!TextUtils.isEmpty(greenId)) {
                        isShowNickname.set(false);
                        isShowHintNick.set(false);
                        isShowIdnumber.set(true);
                        StringFormatUtils idFormat = new StringFormatUtils(context, String.valueOf(idnumber), greenId, R.color.send_message);
                        idnumber = idFormat.getResult();
                    }
                }
            }
        }
    }

    public UserModel getmUser() {
        return mUser;
    }

    public void setmUser(UserModel mUser) {
        this.mUser = mUser;
    }

    public boolean isSecurity() {
        return isSecurity;
    }

    public void setSecurity(boolean security) {
        isSecurity = security;
    }
}
