/*
 * Builds the display state for one contact row in a search result, deciding which of memo name,
 * nickname and id to show and which one gets the match for searchContent colored. The constructor
 * does all the work and nothing is recomputed later. It fills the three texts plainly, then tries
 * memo first, nickname next and id last. It stops at the first field where
 * PinYinUtils.getGreenCharacter returns a non-empty match, wraps that field through
 * StringFormatUtils in the send_message color, and sets the public visibility flags to match.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.util.StringFormatUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.utils.PinYinUtils;

/**
 * 查找联系人item的viewmodel
 */

public class ItemContactsVm extends BaseVm {
    public final ObservableBoolean isShowMemoname = new ObservableBoolean(false); // 显示备注名称
    public final ObservableBoolean isShowNickname = new ObservableBoolean(false); // 显示昵称
    public final ObservableBoolean isShowIdnumber = new ObservableBoolean(false); // 显示ID号
    public final ObservableBoolean isShowHintNick = new ObservableBoolean(false); // 显示提示昵称
    public final String head;
    public final Drawable defaultHead;
    public  SpannableStringBuilder memoname;
    public  SpannableStringBuilder nickname ;
    public  SpannableStringBuilder idnumber ;
    private UserModel mUser;
    private  String greenMemo ;
    private  String greenNick ;
    private String greenId ;
    private boolean isSecurity = false; //是否隐藏加此联系人

    public ItemContactsVm(Context context, UserModel user, String memo, FriendModel friend, String searchContent) {
        this.mUser = user;
        this.head = user.getHead();
        this.defaultHead = UserInfoUtils.getHeadDrawable(context, mUser);
        // When memo is empty the memo slot falls back to the user's nickname, so the primary text
        // still has content.
        this.memoname =SpannableStringBuilder.valueOf(TextUtils.isEmpty(memo)? mUser.getNickName() : memo) ;//用户有备注就显示，否则显示昵称
        this.nickname = SpannableStringBuilder.valueOf(mUser.getNickName())   ;
        this.idnumber = SpannableStringBuilder.valueOf(String.valueOf(friend.getId()));
        friend.getNickName();
        long id = friend.getId();
        // Copied from the friend once here; setSecurity later changes only this item's flag, not
        // the FriendModel.
        isSecurity = friend.getIsSecurity();
        // No memo: the memo line stays hidden and the match is looked for in the friend's
        // nickname, then in the id. If neither matches, all three show flags stay false.
        if(TextUtils.isEmpty(memo)){
            isShowMemoname.set(false) ;
            isShowHintNick.set(false);
            greenNick = PinYinUtils.getGreenCharacter(friend.getNickName(),searchContent ) ;
            if(!TextUtils.isEmpty(greenNick)){
                isShowNickname.set(true);
                isShowIdnumber.set(false);
                // The plain nickname is replaced by a span with greenNick colored, and the id line
                // stays hidden.
                nickname = new StringFormatUtils(context, String.valueOf(nickname),greenNick, R.color.send_message).getResult();
            }else {
                greenId = PinYinUtils.getGreenCharacter(String.valueOf(id),searchContent ) ;
                if(!TextUtils.isEmpty(greenId)){
                    isShowNickname.set(true);
                    // An id match shows the nickname line alongside the highlighted id.
                    isShowIdnumber.set(true);
                    idnumber =  new StringFormatUtils(context, String.valueOf(idnumber), greenId, R.color.send_message).getResult();
                }
            }
        }else if(!TextUtils.isEmpty(memo)){
            // With a memo, the memo line is always shown; the other lines appear only when they
            // hold the match.
            isShowMemoname.set(true) ;
            greenMemo = PinYinUtils.getGreenCharacter(String.valueOf(memo),searchContent ) ;
            if(!TextUtils.isEmpty(greenMemo)){
                isShowNickname.set(false);
                isShowHintNick.set(false);
                isShowIdnumber.set(false);
                memoname = new StringFormatUtils(context, String.valueOf(memo), greenMemo, R.color.send_message).getResult();
            }else {
                greenNick = PinYinUtils.getGreenCharacter(friend.getNickName() ,searchContent ) ;
                if(!TextUtils.isEmpty(greenNick)){
                    isShowNickname.set(true);
                    // A nickname match under a memo also turns on isShowHintNick, while the
                    // no-memo branch leaves it off.
                    isShowHintNick.set(true);
                    isShowIdnumber.set(false);
                    nickname = new StringFormatUtils(context, String.valueOf(nickname), greenNick, R.color.send_message).getResult();
                }else {
                    greenId = PinYinUtils.getGreenCharacter(String.valueOf(id),searchContent ) ;
                    if(!TextUtils.isEmpty(greenId)){
                        isShowNickname.set(false);
                        isShowHintNick.set(false);
                        // An id match here hides the nickname line, while the no-memo branch shows
                        // it.
                        isShowIdnumber.set(true);
                        idnumber = new StringFormatUtils(context, String.valueOf(idnumber),  greenId, R.color.send_message).getResult();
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
