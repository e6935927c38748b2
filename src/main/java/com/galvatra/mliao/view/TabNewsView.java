/*
 * Messages tab contract: refresh the whole list or refresh after a row is deleted, show a dialog
 * of actions, and open a single chat or a group chat.
 */
package com.galvatra.mliao.view;

import android.widget.AdapterView;

import com.galvatra.mliao.bean.ListHandleBean;

import java.util.List;

public interface TabNewsView {

    void notifyData();

    void notifyData(int deletePosition);

    void showFunctionDialog(List<ListHandleBean> errorHandleString, AdapterView.OnItemClickListener onItemClickListener);

    void startSingleChat(String contactId);

    void startGroupChat(String groupId);
}
