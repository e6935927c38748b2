/*
 * Group picker for the privacy space: hands the chosen groups back as view models, or redraws the
 * selection list.
 */
package com.galvatra.mliao.view;

import com.galvatra.mliao.vm.ItemChoiceGroupVm;

import java.util.List;

public interface SelectPrivacyGroupView extends BaseView {

    void backToPrivacySpace(List<ItemChoiceGroupVm> groupVms);

    void refreshSelectList();
}
