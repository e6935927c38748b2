/*
 * Group list item that can be selected. clickChoice flips the check state only while checkEnable
 * is true and sends no change notification. setCheck sets the state and calls
 * notifyPropertyChanged with id 18. isShowChoice defaults to true.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;

import com.galvatra.mliao.model.GroupModel;

public class ItemChoiceGroupVm extends ItemGroupVm {
    protected boolean isShowChoice = true;
    public ItemChoiceGroupVm(GroupModel group, boolean checkEnable) {
        super(group, checkEnable);
        this.checkEnable = checkEnable;
    }

    private boolean isCheck;
    private boolean checkEnable;

    @Override
    public void clickChoice(){
        // Disabled items ignore clicks. The change is not announced, so bound views only see it
        // through a later notification.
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
