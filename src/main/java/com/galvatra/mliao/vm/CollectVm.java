/*
 * Fills an observable list of collect items for a user from the local database. A null chat jid
 * loads all of the user's items, while any other value loads only that chat's items.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableArrayList;

import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.sql.CollectSql;

import java.util.List;

public class CollectVm extends BaseVm {
	private static final String TAG = "CollectVm";
	public final ObservableArrayList<ItemCollectVm> collects = new ObservableArrayList<>();
	private String mUserJid, mChatJid;
	private Activity mActivity;

	public CollectVm(Activity activity, String userJid, String chatJid) {
		mActivity = activity;
		mUserJid = userJid;
		mChatJid = chatJid;
		if (mChatJid == null) initDbAllCollect();
		else initDbCollect();
	}

	/**
	 * Both loaders clear the list first, so calling either again reloads it rather than appending.
	 * A null query result leaves the list empty.
	 */
	public void initDbCollect() {
		collects.clear();
		List<CollectModel> list = CollectSql.queryCollectList(mUserJid, mChatJid);
		int size = list == null ? 0 : list.size();
		for (int i = 0; i < size; i++) {
			collects.add(new ItemCollectVm(mActivity, list.get(i), mChatJid));
		}
	}

	public void initDbAllCollect() {
		collects.clear();
		List<CollectModel> list = CollectSql.queryAllCollectList(mUserJid);
		int size = list == null ? 0 : list.size();
		for (int i = 0; i < size; i++) {
			collects.add(new ItemCollectVm(mActivity, list.get(i), mChatJid));
		}
	}
}
