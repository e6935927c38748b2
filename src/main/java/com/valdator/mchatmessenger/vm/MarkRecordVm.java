/*
 * Searches the collected records of every conversation that was loaded when the object was built,
 * on a background AsyncTask, then publishes the matches into markRecords and asks the view to
 * redraw. The two query methods share one task field, so starting either one cancels a search that
 * is still running. queryMarkRecord keeps only conversations with one to three hits, while
 * queryMoreMarkRecord keeps every conversation that has any hit. Empty input clears the results at
 * once and starts no task.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.view.MarkRecordView;

import java.util.ArrayList;
import java.util.List;

public class MarkRecordVm extends BaseVm {

    private Context mContext;
    private  MarkRecordView mView;
    /**
     * Loaded once in the constructor for the current jid, so conversations added later are not
     * searched until a new instance is built.
     */
    private final List<NewsModel> newsList;
    public final ObservableArrayList<ItemMarkRecordVm> markRecords = new ObservableArrayList<>();
    /**
     * Holds the latest search so the next query can cancel it; it is shared by both query methods.
     */
    private AsyncTask asyncTask;

    public MarkRecordVm(Context mContext,MarkRecordView mView) {
        this.mContext = mContext;
        this.mView = mView;
        newsList = NewsSql.queryAll(Variables.getInstance().getJid());
    }

    //查询某个字符串
    public void queryMarkRecord(String str){
        String searchContent = str;
        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so results from an
        // older search never overwrite a newer one.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            //取消一个正在执行的任务,onCancelled方法将会被调用
            asyncTask.cancel(true);
        }
        // Null or "" clears the results and returns before any task is created.
        if (TextUtils.isEmpty(searchContent)) {
            markRecords.clear();
            mView.markRecordNotifyData();
            return;
        }
        asyncTask = new AsyncTask<Void,Void,List<ItemMarkRecordVm>>(){
            @Override
            protected List<ItemMarkRecordVm> doInBackground(Void... voids) {
                int size = newsList == null ? 0 : newsList.size();
                // A null result means no conversations; onPostExecute treats it as an empty list.
                if (size == 0) return null;
                List<ItemMarkRecordVm> records = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    List<CollectModel> models =
                            CollectSql.queryMarkRecordLike(newsList.get(i).getUserJid(),newsList.get(i).getChatJid(), searchContent);
                    int size2 = models == null ? 0 : models.size();
                    // Only conversations with one to three matches are kept: 2 hits is added,
                    // while 0 or 5 hits are skipped.
                    if (size2 > 0 && size2 < 4) {
                        records.add(new ItemMarkRecordVm(mContext,newsList.get(i),
                                models, searchContent));
                    }
                }
                return records;
            }

            @Override
            protected void onPostExecute(List<ItemMarkRecordVm> records) {
                // Runs on the main thread and replaces the whole list rather than merging, so
                // stale rows from the last query are removed.
                markRecords.clear();
                if (records != null) markRecords.addAll(records);
                mView.markRecordNotifyData();
            }
        }.execute();
    }

    //查询所有匹配的数据记录
    public void queryMoreMarkRecord(String str){
        String searchContent = str;
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            //取消一个正在执行的任务,onCancelled方法将会被调用
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(searchContent)) {
            markRecords.clear();
            mView.markRecordNotifyData();
            return;
        }
         asyncTask = new AsyncTask<Void,Void,List<ItemMarkRecordVm>>(){
            @Override
            protected List<ItemMarkRecordVm> doInBackground(Void... voids) {
                int size = newsList == null ? 0 : newsList.size();
                if (size == 0) return null;
                List<ItemMarkRecordVm> records = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    List<CollectModel> models =
                            CollectSql.queryMarkRecordLike(newsList.get(i).getUserJid(),newsList.get(i).getChatJid(), searchContent);
                    int size2 = models == null ? 0 : models.size();
                    // Unlike queryMarkRecord there is no upper bound here, so a conversation with
                    // 5 hits is included.
                    if (size2 > 0) {
                        records.add(new ItemMarkRecordVm(mContext,newsList.get(i),
                                models, searchContent));
                    }
                }
                return records;
            }

            @Override
            protected void onPostExecute(List<ItemMarkRecordVm> records) {
                markRecords.clear();
                if (records != null) markRecords.addAll(records);
                mView.markRecordNotifyData();
            }
        }.execute();
    }
}
