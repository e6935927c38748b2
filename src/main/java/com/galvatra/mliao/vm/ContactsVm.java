/*
 * Searches the user's friends by keyword on an AsyncTask and puts the matches into the observable
 * contacts list, notifying the view afterwards. queryContactsNoteName stops at three matches,
 * while queryMoreContactsNoteName returns all of them. A new search cancels the previous task
 * first; by AsyncTask rules a cancelled task skips onPostExecute, so its results do not overwrite
 * the newer ones. The first method cancels any task that is not finished, while the second cancels
 * only one that is running.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.view.ContactsView;

import java.util.ArrayList;
import java.util.List;

public class ContactsVm extends BaseVm {
	private Context mContext;
	public final ObservableArrayList<ItemContactsVm> contacts = new ObservableArrayList<>();
	private ContactsView mView;
	private AsyncTask asyncTask;

	public ContactsVm(Context context, ContactsView view) {
		mContext = context;
		mView = view;
	}

	public void queryContactsNoteName(String note) {
		if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED)
			asyncTask.cancel(true);
		// An empty keyword clears the list and notifies the view at once, without querying.
		if (TextUtils.isEmpty(note)) {
			contacts.clear();
			mView.contactNotifyData();
		} else {
			asyncTask = new QueryContactTask(3);
			asyncTask.execute(note);
		}
	}

	public void queryMoreContactsNoteName(String note) {
		if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING)
			asyncTask.cancel(true);
		if (TextUtils.isEmpty(note)) {
			contacts.clear();
			mView.contactNotifyData();
		} else {
			asyncTask = new QueryContactTask();
			asyncTask.execute(note);
		}
	}

	private class QueryContactTask extends AsyncTask<String, Void, ArrayList<ItemContactsVm>> {
		/**
		 * -1 means no limit.
		 */
		private int mMaxSize = -1;

		public QueryContactTask() {}

		public QueryContactTask(int maxSize) {
			mMaxSize = maxSize;
		}

		@Override
		public ArrayList<ItemContactsVm> doInBackground(String... params) {
			String keyword = params[0];
			List<FriendModel> friendModels = FriendSql
					.queryNoteNickNameIdLike(Variables.getInstance().getJid(), keyword);
			int size = friendModels == null ? 0 : friendModels.size();
			// Returning null makes onPostExecute clear the list.
			if (size == 0) return null;
			ArrayList<ItemContactsVm> arr = new ArrayList<>();
			FriendModel friendModel;
			for (int i = 0; i < size; i++) {
				friendModel = friendModels.get(i);
				// Skips entries that have no friend object, or whose type is not "both".
				if (friendModel.getFriend() == null ||
						(!"both".equals(friendModel.getType()) &&
								!"both".equals(friendModel.getType())))
					continue;
				arr.add(new ItemContactsVm(mContext, friendModel.getFriend(), friendModel.getMemoName(),
						friendModels.get(i), keyword));
				// For example, with a limit of 3 the loop returns right after the third accepted
				// friend.
				if (mMaxSize != -1 && arr.size() >= mMaxSize) return arr;
			}
			return arr;
		}

		@Override
		public void onPostExecute(ArrayList<ItemContactsVm> list) {
			super.onPostExecute(list);
			contacts.clear();
			if (list != null) {
				contacts.addAll(list);
			}
			mView.contactNotifyData();
		}
	}
}
