/*
 * Adds a check state to a member list item that wraps a UserModel and a friend memo. clickChoice
 * is gated by checkEnable, and a team-member flag is only stored. Two items are equal when their
 * users share a jid, so list lookups treat items for the same user as one.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.model.UserModel;

public class ItemChoiceMemberVm extends ItemFriendVm {

    private boolean checkEnable;
    private boolean isCheck;
    protected boolean isShowChoice = true;
    /**
     * Defaults to false. This class only stores the flag.
     */
    private boolean isTeamMember;

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }


    public ItemChoiceMemberVm(UserModel member, String friendMemo, boolean checkEnable, Context activity,boolean isSecurity) {
        super(activity, member, friendMemo,isSecurity);
        this.checkEnable = checkEnable;
    }

    public void clickChoice() {
        // The flip does not notify the binding, unlike setCheck.
        if (checkEnable) isCheck = !isCheck;
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }

    @Bindable
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        // binding id of the check property
        this.notifyPropertyChanged(20);
    }

    public boolean isShowChoice() {
        return isShowChoice;
    }

    public void setShowChoice(boolean showChoice) {
        isShowChoice = showChoice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if(!(obj instanceof ItemChoiceMemberVm))
            return false;
        ItemChoiceMemberVm member = (ItemChoiceMemberVm) obj;
        // If either item has no user, the two items are unequal, even when both users are null,
        // unless they are the same object.
        if(getUser() == null || member.getUser() == null)
            return false;
        // This item's user must have a non-null jid. A null jid on the other item simply compares
        // as unequal.
        if(!getUser().getJid().equals(member.getUser().getJid())){
            return false;
        }

        return true;
    }

    public boolean isTeamMember() {
        return isTeamMember;
    }

    public void setTeamMember(boolean teamMember) {
        isTeamMember = teamMember;
    }
}
