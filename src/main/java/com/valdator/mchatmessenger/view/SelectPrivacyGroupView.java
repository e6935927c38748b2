/*
 * Contract a group-selection screen implements so its logic can redraw the choice list and return
 * the chosen groups.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.vm.ItemChoiceGroupVm;

import java.util.List;

public interface SelectPrivacyGroupView extends BaseView {

    void refreshSelectList();

    void backToPrivacySpace(List<ItemChoiceGroupVm> selectData);
}
