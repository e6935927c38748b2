/*
 * Lists the current user's call records from the local database as item view models. Calls with
 * privacy friends are hidden while a camouflage mode is active, and single entries can be deleted
 * from a long-press dialog. The view redraws through notifyData after each load or delete.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CallsModel;
import com.valdator.mchatmessenger.model.sql.CallsModelSql;
import com.valdator.mchatmessenger.view.TabRecentCallsView;

import java.util.ArrayList;
import java.util.List;

public class RecentCallsVm extends BaseVm {

    /**
     * Action id attached to the only option in the long-press dialog.
     */
    private static final int NEWS_DELETE = 1;

    protected Activity mActivity;
    protected TabRecentCallsView mView;
    public final ObservableArrayList<ItemRecentCallsVm> items = new ObservableArrayList<>();

    public RecentCallsVm(Activity activity, TabRecentCallsView view) {
        mActivity = activity;
        mView = view;
    }

    /**
     * Clearing first keeps repeated loads from duplicating rows; a null query result is treated as
     * an empty list.
     */
    public void initData() {
        items.clear();
        List<CallsModel> list = CallsModelSql.queryAll(Variables.getInstance().getJid());
        int length = list == null ? 0 : list.size();
        for (int i = 0; i < length; i++) {
            CallsModel model=list.get(i);
            // A record is dropped only when all three hold: the user has the privacy space right,
            // either camouflage mode is on, and the call's peer is a privacy friend. In every
            // other case it is listed.
            if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                    || ((!AdvanceFunctionManager.getInstance().isCamouflageMode() &&
                    !AdvanceFunctionManager.getInstance().isHighCamouflageMode()) ||
                    !AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid()))) {
                items.add(new ItemRecentCallsVm(list.get(i), mActivity));
            }
        }
        mView.notifyData();
    }

    public void itemLongClick(final int position) {
        final ArrayList<ListHandleBean> arrayList = new ArrayList<>(1);
        arrayList.add(new ListHandleBean(mActivity.getString(R.string.delete_this_chat), NEWS_DELETE));
        mView.showFunctionDialog(arrayList,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                        // The dialog's own position p is ignored because there is one option; the
                        // row removed is the one captured from the long press, after its delete()
                        // runs.
                        items.get(position).delete();
                        items.remove(items.get(position));
                        mView.notifyData();
                    }
                });
    }

}
