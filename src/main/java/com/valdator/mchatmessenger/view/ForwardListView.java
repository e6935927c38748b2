/*
 * BaseView plus result and search refreshes, and a forward dialog shown for the checked
 * ForwardObjBean list.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.bean.ForwardObjBean;

import java.util.List;

public interface ForwardListView extends BaseView {
    void notifyResult();

    void showForwardDialog(List<ForwardObjBean> checkList);

    void notifySearch();
    void notifyGroupSearch();
}
