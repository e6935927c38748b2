/*
 * Holds the recent-calls list shown by the tab. initData rebuilds the items from the current
 * user's stored calls, and hides calls with privacy friends while the privacy space right is held
 * and a camouflage mode is on. A long press offers a single delete entry that deletes the item and
 * drops it from the list. After each change the view is asked to refresh through notifyData.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CallsModel;
import com.galvatra.mliao.model.sql.CallsModelSql;
import com.galvatra.mliao.view.TabRecentCallsView;

import java.util.ArrayList;
import java.util.List;

public class RecentCallsVm extends BaseVm {

    public final ObservableArrayList<ItemRecentCallsVm> items = new ObservableArrayList<>();
    protected Activity mActivity;
    protected TabRecentCallsView mView;
    /**
     * Action id carried by the delete entry of the long-press dialog.
     */
    private static final int NEWS_DELETE = 1;

    public RecentCallsVm(Activity activity, TabRecentCallsView view) {
        mActivity = activity;
        mView = view;
    }

    public void initData(){
        items.clear();
        List<CallsModel> calls = CallsModelSql.queryAll(Variables.getInstance().getJid());
        // A null query result is treated as no calls.
        int count = calls == null ? 0:calls.size();
        for (int i = 0; i < count; i ++){
            CallsModel callsModel = calls.get(i);
            // Filtering applies only with the privacy space right plus either camouflage mode;
            // otherwise every call is listed.
            if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()&&(AdvanceFunctionManager.getInstance().isCamouflageMode()||AdvanceFunctionManager.getInstance().isHighCamouflageMode())){
                boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), callsModel.getChatJid());
                if (isPrivacyFriend){
                    continue;
                }
            }
            items.add(new ItemRecentCallsVm(calls.get(i), mActivity));
        }
        mView.notifyData();
    }

    public void itemLongClick(final int position) {
        ArrayList<ListHandleBean> datas = new ArrayList<>(1);
        datas.add(new ListHandleBean(mActivity.getString(R.string.delete_this_chat), NEWS_DELETE));

        mView.showFunctionDialog(datas, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // This uses the long-pressed position captured from itemLongClick, not the tapped
                // row position2; the dialog has only one entry, so any tap deletes.
                items.get(position).delete();
                // The item's delete runs before it is removed from the list, and the view
                // refreshes afterwards.
                items.remove(items.get(position));
                mView.notifyData();
            }
        });
    }
}
