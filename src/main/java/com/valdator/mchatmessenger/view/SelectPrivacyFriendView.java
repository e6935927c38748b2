/*
 * Contract a friend-selection screen implements so its logic can redraw the choice list and return
 * the chosen members.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm;

import java.util.List;

public interface SelectPrivacyFriendView extends BaseView {

    void refreshSelectList();

    void backToPrivacySpace(List<ItemChoiceMemberExVm> selectData);


}
