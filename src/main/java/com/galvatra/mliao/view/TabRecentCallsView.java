/*
 * Recent calls tab contract: refresh the list, or show a dialog of actions whose item clicks go to
 * the given listener.
 */
package com.galvatra.mliao.view;

import android.widget.AdapterView;

import com.galvatra.mliao.bean.ListHandleBean;

import java.util.List;

public interface TabRecentCallsView {

    void notifyData();

    void showFunctionDialog(List<ListHandleBean> errorHandleString, AdapterView.OnItemClickListener onItemClickListener);
}
