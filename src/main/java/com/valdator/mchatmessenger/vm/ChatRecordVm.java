/*
 * Searches the text of stored messages in every conversation listed in the news table and exposes
 * the matches, one item per conversation, in an observable list for the view. The conversation
 * list is read once in the constructor, so conversations added later are not searched until a new
 * instance is built. Each search runs on an AsyncTask, a running one is cancelled before the next
 * starts, and results replace the list on the main thread before the view is told to refresh.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.view.ChatRecordView;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordVm extends BaseVm {

    public final ObservableArrayList<ItemChatRecordVm> chatRecords = new ObservableArrayList<>();
    /**
     * Conversations of the current user, loaded once; may be null, which both searches treat as no
     * conversations.
     */
    private final List<NewsModel> newsList;
    private Context mContext;
    private ChatRecordView mView;
    /**
     * The last search started, kept so a newer search can cancel it while it is still running.
     */
    private AsyncTask asyncTask;

    public ChatRecordVm(Context context, ChatRecordView view) {
        mContext = context;
        mView = view;
        newsList = NewsSql.queryAll(Variables.getInstance().getJid());
    }

    /**
     * query chat record according the search content
     */
    public void queryChatRecord(final String searchContent) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a slower older
        // search cannot overwrite the results of this one.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        // A null or empty query clears the results at once without starting a task.
        if (TextUtils.isEmpty(searchContent)) {
            chatRecords.clear();
            mView.chatRecordNotifyData();
            return;
        }
        asyncTask = new AsyncTask<Void, Void, List<ItemChatRecordVm>>() {
            @Override
            protected List<ItemChatRecordVm> doInBackground(Void... voids) {
                long searchTime = System.currentTimeMillis();
                int newsSize = newsList == null ? 0 : newsList.size();
                BLog.d("search", "do search newsList size:" + newsSize);
                // Returning null makes onPostExecute clear the list, so the view shows no results.
                if (newsSize == 0) {
                    return null;
                }
                List<ItemChatRecordVm> records = new ArrayList<>();
                for (int i = 0; i < newsSize; i++) {
                    List<MessageModel> messages = MessageSql.queryChatRecordLike(
                            newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), searchContent);
                    int msgSize = messages == null ? 0 : messages.size();
                    // Only conversations with one to three matches are listed; for example 2 hits
                    // are shown while 5 are left out. queryMoreChatRecord has no upper bound.
                    if (msgSize > 0 && msgSize<4) {
                        ItemChatRecordVm itemChatRecordVm = new ItemChatRecordVm(mContext, newsList.get(i),
                                messages, searchContent);
                        records.add(itemChatRecordVm);
                    }
                }
                BLog.d("search", "do search list：" + records.size());
                BLog.d("search", "do search time:" + (System.currentTimeMillis() - searchTime));
                return records;
            }

            @Override
            protected void onPostExecute(List<ItemChatRecordVm> itemChatRecordVms) {
                // Runs on the main thread, so the observable list is only changed there.
                chatRecords.clear();
                if (itemChatRecordVms != null) {
                    chatRecords.addAll(itemChatRecordVms);
                }
                mView.chatRecordNotifyData();
            }
        }.execute();
    }

    /**
     * query more chat record according the search content
     */
    public void queryMoreChatRecord(final String searchContent) {
        // Same cancel and empty-query handling as queryChatRecord, and both share the asyncTask
        // field, so starting either search cancels the other.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(searchContent)) {
            chatRecords.clear();
            mView.chatRecordNotifyData();
            return;
        }
        asyncTask = new AsyncTask<Void, Void, List<ItemChatRecordVm>>() {
            @Override
            protected List<ItemChatRecordVm> doInBackground(Void... voids) {
                int newsSize = newsList == null ? 0 : newsList.size();
                if (newsSize == 0) {
                    return null;
                }
                List<ItemChatRecordVm> records = new ArrayList<>();
                for (int i = 0; i < newsSize; i++) {
                    List<MessageModel> messages = MessageSql.queryChatRecordLike(
                            newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), searchContent);
                    int msgSize = messages == null ? 0 : messages.size();
                    // Every conversation with at least one match is kept, however many matches it
                    // has.
                    if (msgSize > 0) {
                        ItemChatRecordVm itemChatRecordVm = new ItemChatRecordVm(mContext, newsList.get(i),
                                messages, searchContent);
                        records.add(itemChatRecordVm);
                    }
                }
                return records;
            }

            @Override
            protected void onPostExecute(List<ItemChatRecordVm> itemChatRecordVms) {
                chatRecords.clear();
                if (itemChatRecordVms != null) {
                    chatRecords.addAll(itemChatRecordVms);
                }
                mView.chatRecordNotifyData();
            }
        }.execute();
    }
}
