/*
 * Searches stored collected records across every conversation of the current user and exposes the
 * matches as item view models for a list. Conversations are loaded once in the constructor. Each
 * query cancels an earlier task that is still running and clears the list on an empty key.
 * Otherwise it scans each conversation on a background thread, then replaces the list and notifies
 * the view on the main thread. The two query methods differ only in which match counts qualify a
 * conversation.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.view.MarkRecordView;

import java.util.ArrayList;
import java.util.List;

public class MarkRecordVm extends BaseVm {
    public final ObservableArrayList<ItemMarkRecordVm> markRecords = new ObservableArrayList<>();
    /**
     * Snapshot of the user's conversations taken at construction; conversations added later are
     * not searched until a new instance is made.
     */
    private final List<NewsModel> newsList;
    private Context mContext;
    private MarkRecordView mView;
    /**
     * Last started search task, kept so the next query can cancel it.
     */
    private AsyncTask asyncTask;

    public MarkRecordVm(Context context, MarkRecordView view) {
        mContext = context;
        mView = view;
        newsList = NewsSql.queryAll(Variables.getInstance().getJid());
    }


    public void queryMoreMarkRecord(final String searchKey) {
        // A cancelled AsyncTask does not deliver onPostExecute, so an older search cannot
        // overwrite the results of a newer one.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        // An empty key skips the database and just empties the list.
        if (TextUtils.isEmpty(searchKey)) {
            markRecords.clear();
            mView.markRecordNotifyData();
            return;
        }
        asyncTask = new AsyncTask<Void, Void, List<ItemMarkRecordVm>>() {
            @Override
            public List<ItemMarkRecordVm> doInBackground(Void... voids) {
                int size = newsList == null ? 0 : newsList.size();
                // Returning null here makes onPostExecute clear the list without adding anything.
                if (size == 0) {
                    return null;
                }
                List<ItemMarkRecordVm> records = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    List<CollectModel> markRecord = CollectSql.queryMarkRecordLike(newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), searchKey);
                    int size1 = markRecord == null ? 0 : markRecord.size();
                    // Any conversation with at least one matching record becomes one list item
                    // that carries all of its matches.
                    if (size1 > 0) {
                        records.add(new ItemMarkRecordVm(mContext, newsList.get(i), markRecord, searchKey));
                    }
                }
                return records;
            }

            @Override
            public void onPostExecute(List<ItemMarkRecordVm> itemMarkRecordVms) {
                markRecords.clear();
                if (itemMarkRecordVms != null) {
                    markRecords.addAll(itemMarkRecordVms);
                }
                mView.markRecordNotifyData();
            }
        }.execute();
    }

    public void queryMarkRecord(String som) {

        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(som)) {
            markRecords.clear();
            mView.markRecordNotifyData();
            return;
        }

        asyncTask = new AsyncTask<Void, Void, List<ItemMarkRecordVm>>() {
            @Override
            public List<ItemMarkRecordVm> doInBackground(Void... voids) {
                int size = newsList == null ? 0 : newsList.size();
                if (size == 0) {
                    return null;
                }
                List<ItemMarkRecordVm> records = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    List<CollectModel> markRecord = CollectSql.queryMarkRecordLike(newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), som);
                    int size1 = markRecord == null ? 0 : markRecord.size();
                    // Only conversations with one to three matches qualify; for example 2 matches
                    // adds an item, while 0 or 4 skip that conversation.
                    if (size1 > 0 && size1 < 4) {
                        records.add(new ItemMarkRecordVm(mContext, newsList.get(i), markRecord, som));
                    }
                }
                return records;
            }

            @Override
            public void onPostExecute(List<ItemMarkRecordVm> itemMarkRecordVms) {
                markRecords.clear();
                if (itemMarkRecordVms != null) {
                    markRecords.addAll(itemMarkRecordVms);
                }
                mView.markRecordNotifyData();
            }
        }.execute();
    }
}
