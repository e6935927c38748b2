/*
 * Searches the logged-in user's friends by typed text on a background AsyncTask and puts the
 * matches into the observable contacts list, then asks the view to refresh. Each search stores its
 * task in asyncTask. onPostExecute clears and refills contacts, so the last task that is not
 * cancelled decides what is shown. queryContactsNoteName gives a preview capped at three items,
 * and queryMoreContactsNoteName gives the uncapped list.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.view.ContactsView;

import java.util.ArrayList;
import java.util.List;

public class ContactsVm extends BaseVm {
    private ContactsView mView;
    private Context mContext;
    private AsyncTask asyncTask;
    public final ObservableArrayList<ItemContactsVm> contacts = new ObservableArrayList<>();

    public ContactsVm(Context context, ContactsView contactsView) {
        this.mContext = context;
        this.mView = contactsView;
    }

    /**
     * An empty query clears the list and refreshes the view at once instead of starting a task.
     */
    public void queryContactsNoteName(final String content) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an older, slower
        // search cannot overwrite the results of this newer one.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(content)) {
            contacts.clear();
            mView.contactNotifyData();
            return;
        }
        asyncTask = new QueryContactTask(3).execute(content);
    }

    public void queryMoreContactsNoteName(final String content) {
        // Only a RUNNING task is cancelled here; a task still PENDING is left alone.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(content)) {
            contacts.clear();
            mView.contactNotifyData();
            return;
        }
        asyncTask = new QueryContactTask().execute(content);
    }

    private class QueryContactTask extends AsyncTask<String, Void, ArrayList<ItemContactsVm>> {
        /**
         * -1 means no limit. With a limit of 3, the loop returns as soon as the third accepted
         * friend has been added.
         */
        private int mMaxSize = -1;

        public QueryContactTask() {
        }

        public QueryContactTask(int maxSize) {
            mMaxSize = maxSize;
        }

        @Override
        protected ArrayList<ItemContactsVm> doInBackground(String... strings) {
            String str = strings[0];
            // The matching is done in SQL, scoped to the current user's jid taken from Variables.
            List<FriendModel> list = FriendSql.queryNoteNickNameIdLike(Variables.getInstance().getJid(), str);
            int size = list == null ? 0 : list.size();
            // A null result is treated by onPostExecute as no matches: contacts is simply cleared.
            if (size == 0) {
                return null;
            }
            ArrayList<ItemContactsVm> arrayList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                FriendModel friendModel = list.get(i);
                if (friendModel.getFriend() == null) {
                    continue;
                }
                // Only entries whose relation type is "both" are kept. Entries without a loaded
                // friend user were already skipped just above.
                if (!"both".equals(friendModel.getType()) && !"both".equals(friendModel.getType())) {
                    continue;
                }
                arrayList.add(new ItemContactsVm(mContext, friendModel.getFriend(), friendModel.getMemoName(), list.get(i), str));
                if (mMaxSize != -1 && arrayList.size() >= mMaxSize) {
                    return arrayList;
                }
            }
            return arrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<ItemContactsVm> arrayList) {
            super.onPostExecute(arrayList);
            contacts.clear();
            if (arrayList != null) {
                contacts.addAll(arrayList);
            }
            mView.contactNotifyData();
        }
    }
}
