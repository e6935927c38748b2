/*
 * Searches chat history across the current user's conversations for a keyword and publishes
 * matching conversations as ItemChatRecordVm entries for a ChatRecordView. The conversation list
 * is read once from NewsSql at construction. Each query cancels a previous search that is still
 * running, then runs one MessageSql LIKE lookup per conversation inside an AsyncTask. When the
 * task finishes, it replaces chatRecords and notifies the view. queryChatRecord keeps
 * conversations with one to three hits, queryMoreChatRecord keeps any conversation with at least
 * one, and an empty keyword clears the results at once.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.view.ChatRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordVm extends BaseVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Observable so bound lists see changes. It is written from onPostExecute on the main thread
     * and from the empty-keyword branch on the caller's thread.
     */
    public final ObservableArrayList<ItemChatRecordVm> chatRecords = new ObservableArrayList<>();
    /**
     * A snapshot taken at construction; conversations added later are not searched by this
     * instance.
     */
    private final List<NewsModel> newsList;
    /**
     * The most recent search task, kept so the next query can cancel it.
     */
    private AsyncTask asyncTask;
    private Context mContext;
    private ChatRecordView mView;

    public ChatRecordVm(Context context, ChatRecordView v) {
        mContext = context;
        mView = v;
        // The database query runs in the constructor, on whatever thread builds this object.
        newsList = NewsSql.queryAll(Variables.getInstance().getJid());
    }

    public void queryChatRecord(String searchContent) {
        if (PatchProxy.proxy(new Object[]{searchContent}, this, changeQuickRedirect, false, 7839, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Only a RUNNING task is cancelled. cancel(true) interrupts its thread, and AsyncTask then
        // skips onPostExecute, so a cancelled search does not overwrite newer results.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }

        // An empty or null keyword clears the results synchronously and starts no task.
        if (TextUtils.isEmpty(searchContent)) {
            chatRecords.clear();
            mView.chatRecordNotifyData();
        } else {
            // execute() uses AsyncTask's default serial executor, so searches run one after
            // another.
            asyncTask = new AsyncTask<Void, Void, List<ItemChatRecordVm>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public List<ItemChatRecordVm> doInBackground(Void... params) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 7841, new Class[]{Void[].class}, List.class);
                    if (result.isSupported) {
                        return (List) result.result;
                    }

                    long timeStart = System.currentTimeMillis();
                    int newSize = newsList == null ? 0 : newsList.size();
                    BLog.d("search", "do search newsList size:" + newSize);
                    // Returning null here makes onPostExecute just clear the results.
                    if (newSize == 0) return null;
                    ArrayList<ItemChatRecordVm> list = new ArrayList<>();
                    for (int i = 0; i < newSize; i++) {
                        // One LIKE query per conversation, so search time grows with the number of
                        // conversations.
                        List<MessageModel> messageList = MessageSql.queryChatRecordLike(newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), searchContent);
                        int messageSize = messageList == null ? 0 : messageList.size();
                        // only conversations with one to three matches are listed here
                        if (messageSize > 0 && messageSize < 4) {
                            // Example: two hits in one chat and five in another list only the
                            // first chat; the second appears only through queryMoreChatRecord.
                            list.add(new ItemChatRecordVm(mContext, newsList.get(i), messageList, searchContent));
                        }
                    }
                    BLog.d("search", "do search list：" + list.size());
                    long timeEnd = System.currentTimeMillis();
                    // Logs the elapsed wall time of the whole scan.
                    BLog.d("search", "do search time:" + (timeEnd - timeStart));
                    return list;
                }

                @Override
                public void onPostExecute(List<ItemChatRecordVm> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7842, new Class[]{List.class}, void.class).isSupported) {
                        return;
                    }

                    // Results are replaced, not appended, so each search shows only its own hits.
                    chatRecords.clear();
                    // A null list means there were no conversations, so the results stay empty.
                    if (list != null) chatRecords.addAll(list);
                    mView.chatRecordNotifyData();
                }
            }.execute();
        }
    }

    public void queryMoreChatRecord(String searchContent) {
        if (PatchProxy.proxy(new Object[]{searchContent}, this, changeQuickRedirect, false, 7840, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Shares asyncTask with queryChatRecord, so either kind of search cancels the other's
        // running task.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(searchContent)) {
            chatRecords.clear();
            mView.chatRecordNotifyData();
        } else {

            asyncTask = new AsyncTask<Void, Void, List<ItemChatRecordVm>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public List<ItemChatRecordVm> doInBackground(Void... params) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 7843, new Class[]{Void[].class}, List.class);
                    if (result.isSupported) {
                        return (List) result.result;
                    }

                    int newSize = newsList == null ? 0 : newsList.size();
                    if (newSize == 0) return null;
                    ArrayList<ItemChatRecordVm> list = new ArrayList<>();
                    for (int i = 0; i < newSize; i++) {
                        List<MessageModel> messageList = MessageSql.queryChatRecordLike(newsList.get(i).getUserJid(), newsList.get(i).getChatJid(), searchContent);
                        int messageSize = messageList == null ? 0 : messageList.size();
                        // Keeps every conversation with any match, so the chat with five hits that
                        // queryChatRecord skips is listed here.
                        if (messageSize > 0) {
                            list.add(new ItemChatRecordVm(mContext, newsList.get(i), messageList, searchContent));
                        }
                    }
                    return list;
                }

                @Override
                public void onPostExecute(List<ItemChatRecordVm> list) {
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7844, new Class[]{List.class}, void.class).isSupported) {
                        return;
                    }

                    // Same replace-then-notify step as queryChatRecord, run on the main thread.
                    chatRecords.clear();
                    if (list != null) chatRecords.addAll(list);
                    mView.chatRecordNotifyData();
                }
            }.execute();
        }
    }
}
