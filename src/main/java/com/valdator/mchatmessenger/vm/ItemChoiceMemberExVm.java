/*
 * Adds a check state to a friend list item. clickChoice flips it only while checkEnable is true,
 * setCheck assigns it and notifies the binding, and getFriend exposes the friend held by the
 * parent class.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.model.FriendModel;

public class ItemChoiceMemberExVm extends ItemFriendVmEx {
    private boolean isCheck = false;
    private boolean checkEnable;

    protected boolean isShowChoice = true;

    public ItemChoiceMemberExVm(FriendModel friendModel, boolean checkEnable, Context context) {
        super(context, friendModel);
        this.checkEnable = checkEnable;
    }

    public FriendModel getFriend(){
        return this.friend;
    }

    public void clickChoice() {
        // The flip does not notify the binding, unlike setCheck.
        if (checkEnable) isCheck = !isCheck;
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }

    public void checkEnable(boolean enable) {
        // Disabling does not clear an existing check. It only stops clickChoice from flipping the
        // state, so a checked item stays checked.
        this.checkEnable = enable;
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
}
