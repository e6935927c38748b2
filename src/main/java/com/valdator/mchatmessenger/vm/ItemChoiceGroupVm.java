/*
 * Adds a check state to a group list item. clickChoice flips it only while checkEnable is true,
 * and setCheck assigns it and notifies the binding.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.model.GroupModel;

public class ItemChoiceGroupVm extends ItemGroupVm {

    private boolean checkEnable;
    private boolean isCheck;

    /**
     * Starts true. setShowChoice does not notify the binding.
     */
    protected boolean isShowChoice = true;

    public ItemChoiceGroupVm(GroupModel group, boolean checkEnable) {
        super(group, checkEnable);
        this.checkEnable = checkEnable;
    }

    @Override
    public void clickChoice() {
        // The toggle does not call notifyPropertyChanged, so bound views are not notified by this
        // method.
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
}
