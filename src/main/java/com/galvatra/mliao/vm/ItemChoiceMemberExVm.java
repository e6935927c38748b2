/*
 * Friend list item, built through ItemFriendVmEx, that can be selected. clickChoice flips isCheck
 * only while checkEnable is true, and checkEnable(boolean) can turn selection on or off after
 * construction. setCheck, unlike clickChoice, calls notifyPropertyChanged with id 18. isCheck
 * starts false and isShowChoice starts true.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;

import com.galvatra.mliao.model.FriendModel;

public class ItemChoiceMemberExVm extends ItemFriendVmEx{

    public ItemChoiceMemberExVm(FriendModel friend, boolean checkEnable, Context context) {
        super(context, friend);
        this.checkEnable = checkEnable;
    }

    private boolean isCheck = false;
    private boolean checkEnable;


    protected boolean isShowChoice = true;

    public FriendModel getFriend() {
        return friend;
    }

    public void clickChoice(){
        // Disabled items ignore clicks. The toggle sends no change notification.
        if(checkEnable){
            isCheck = !isCheck;
        }
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }

    public void checkEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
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
