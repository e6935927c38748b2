/*
 * Member list item built through ItemFriendVm from a user, a memo name and a security flag, with a
 * selectable check state. clickChoice flips isCheck only while checkEnable is true, and
 * setCheckEnable changes that later. setCheck sets the state and calls notifyPropertyChanged with
 * id 18.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;

import com.galvatra.mliao.model.UserModel;

public class ItemChoiceMemberVm extends ItemFriendVm {
    private boolean isCheck;
    protected boolean isShowChoice = true;
    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }

    private boolean checkEnable;

    public ItemChoiceMemberVm(UserModel member, String memoName, boolean checkEnable, Context context, boolean isSecurity) {
        super(context, member, memoName, isSecurity);
        this.checkEnable = checkEnable;
    }

    public void clickChoice(){
        // Disabled items ignore clicks. The toggle sends no change notification, so bound views
        // update only through setCheck.
        if(checkEnable){
            isCheck = !isCheck;
        }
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
        notifyPropertyChanged(18);
    }

    public boolean isShowChoice() {
        return isShowChoice;
    }

    public void setShowChoice(boolean showChoice) {
        isShowChoice = showChoice;
    }
}
