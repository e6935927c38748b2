/*
 * Builds one group row in a search result, with the group name always shown and a member line
 * shown when a user is given. With no user, the group name is colored where PinYinUtils finds the
 * search text, and it stays plain when nothing matches. With a user, the member's nickname fills
 * the member line and is passed through StringFormatUtils with its match.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.util.StringFormatUtils;
import com.teltano.bxlib.utils.PinYinUtils;

/**
 * 搜索群组item的viewmodel
 */

public class ItemGroupSearchVm extends BaseVm {
    public final ObservableBoolean isShowGroupname = new ObservableBoolean(true); // 显示群名称
    public final ObservableBoolean isShowMembername = new ObservableBoolean(false); // 显示成员昵称
    public final String head;
    public final Drawable defaultHead;
    public  SpannableStringBuilder groupname ;
    public  SpannableStringBuilder membername ;
    private UserModel mUser;
    private GroupModel mGroupModel;
    private String greenGroupname;
    private String greenMembername;

    public ItemGroupSearchVm(Context context, UserModel user, GroupModel group, String searchContent) {
        this.mUser = user;
        this.mGroupModel = group;
        this.head =group.getGroupHead();
        // The placeholder head is the shared bx_default drawable, not anything taken from the
        // group.
        this.defaultHead = context.getResources().getDrawable(R.drawable.bx_default);
        this.groupname = SpannableStringBuilder.valueOf(
                group.getGroupName()) ;
        // Null user: only the group name is checked for a match, and the member line stays hidden.
        if(mUser == null){
            isShowMembername.set(false) ;
            greenGroupname = PinYinUtils.getGreenCharacter(group.getGroupName(),searchContent );
            if(!TextUtils.isEmpty(greenGroupname)){
               groupname = new StringFormatUtils(context, String.valueOf(groupname),greenGroupname, R.color.send_message).getResult();
               return;
            }
        }else{
            // membername is only assigned in this branch, so it stays null when no user is given.
            membername =  SpannableStringBuilder.valueOf(mUser.getNickName());
            isShowMembername.set(true);
            greenMembername = PinYinUtils.getGreenCharacter(mUser.getNickName(),searchContent ) ;
            membername = new StringFormatUtils(context, String.valueOf(membername), greenMembername
                    , R.color.send_message).getResult();
        }

    }

    public GroupModel getmGroupModel() {
        return mGroupModel;
    }

    public void setmGroupModel(GroupModel mGroupModel) {
        this.mGroupModel = mGroupModel;
    }
}
