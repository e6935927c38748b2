/*
 * Loads saved collect records from the local table into an observable list of item view models.
 * With a null chat JID every record of the user is loaded, otherwise only that chat's records.
 * Both loaders clear the list first, so calling either again reloads instead of appending.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;

import java.util.List;

public class CollectVm extends BaseVm {

    private static final String TAG = "CollectVm";
    public final ObservableArrayList<ItemCollectVm> collects = new ObservableArrayList<>();
    private String mUserJid;
    private String mChatJid;
    private Activity mActivity;

    public CollectVm(Activity context, String userJid, String chatJid) {
        mActivity = context;
        mUserJid = userJid;
        mChatJid = chatJid;
        if (mChatJid == null) {
            initDbAllCollect();
        } else {
            initDbCollect();
        }
    }

    public void initDbCollect() {
        collects.clear();
        List<CollectModel> datas = CollectSql.queryCollectList(mUserJid, mChatJid);
        // A null result counts as empty, leaving the list cleared.
        int size = datas == null ? 0 : datas.size();
        for (int i = 0; i < size; i++) {
            ItemCollectVm collectVm = new ItemCollectVm(mActivity, datas.get(i), mChatJid);
            collects.add(collectVm);
        }
    }

    public void initDbAllCollect() {
        collects.clear();
        List<CollectModel> datas = CollectSql.queryAllCollectList(mUserJid);
        int size = datas == null ? 0 : datas.size();
        for (int i = 0; i < size; i++) {
            // mChatJid is null on this path, so each item is built with a null chat JID.
            ItemCollectVm vm = new ItemCollectVm(mActivity, datas.get(i), mChatJid);
            collects.add(vm);
        }
    }
}
