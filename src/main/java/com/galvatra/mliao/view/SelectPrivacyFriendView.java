/*
 * Friend picker for the privacy space: hands the chosen members back as view models, or redraws
 * the selection list.
 */
package com.galvatra.mliao.view;

import com.galvatra.mliao.vm.ItemChoiceMemberExVm;

import java.util.List;

public interface SelectPrivacyFriendView extends BaseView{
    void backToPrivacySpace(List<ItemChoiceMemberExVm> selectUserModels);

    void refreshSelectList();
}
