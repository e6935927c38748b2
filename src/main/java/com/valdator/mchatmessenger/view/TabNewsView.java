/*
 * Callbacks for a conversations tab: refresh all rows or one position, open a single or group chat
 * by id, and show an action dialog.
 */
package com.valdator.mchatmessenger.view;

import android.widget.AdapterView;

import com.valdator.mchatmessenger.bean.ListHandleBean;

import java.util.List;

public interface TabNewsView {

    void notifyData();

    void notifyData(int pos);

    void startSingleChat(String friendId);

    void startGroupChat(String groupId);


    /**
     * Shows the given actions, and the listener handles the item the user taps.
     */
    void showFunctionDialog(List<ListHandleBean> list, AdapterView.OnItemClickListener listener);
}
