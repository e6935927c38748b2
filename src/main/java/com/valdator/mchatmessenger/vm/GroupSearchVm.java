/*
 * Searches the signed-in user's groups by keyword. The group list is read once at construction.
 * Each query runs a SearchTask on the thread pool that matches group names or member nicknames,
 * ignoring case and also by pinyin. The results replace the observable list on the main thread,
 * and the view is then told to refresh. A new query cancels a task still running, and an empty
 * query clears the list at once.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.view.GroupSearchView;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchVm extends BaseVm {

    private GroupSearchView mView;
    private final List<GroupModel> groupList;
    private Context mContext;
    private AsyncTask asyncTask;

    public final ObservableArrayList<ItemGroupSearchVm> groups = new ObservableArrayList<>();

    public GroupSearchVm(Context mContext, GroupSearchView mView) {
        this.mContext = mContext;
        this.mView = mView;
        // A snapshot: groups joined later are only searched by a new instance.
        groupList = GroupSql.queryUserGroup(Variables.getInstance().getJid());
    }

    public void queryGroupRelated(String content) {
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            // A cancelled AsyncTask skips onPostExecute, so its stale results cannot overwrite
            // newer ones.
            asyncTask.cancel(true);
        }
        if (TextUtils.isEmpty(content)) {
            groups.clear();
            mView.groupSearchNotifyData();
            return;
        }

        asyncTask = new SearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content);
    }

    private class SearchTask extends AsyncTask<String, Void, List<ItemGroupSearchVm>> {

        @Override
        protected List<ItemGroupSearchVm> doInBackground(String... strings) {
            String keyWord = strings[0];
            if (TextUtils.isEmpty(keyWord)) return null;

            int groupCount = groupList == null ? 0 : groupList.size();
            if (groupCount == 0) return null;

            List<ItemGroupSearchVm> result = new ArrayList<>();

            for (int i = 0; i < groupCount; i++) {
                GroupModel group = groupList.get(i);
                // A group matching by name is added once with a null user; only otherwise are
                // members scanned. The break stops at the first matching member, so each group
                // appears at most once.
                if (isContains(group.getGroupName().toUpperCase(), keyWord.toUpperCase())) {
                    result.add(new ItemGroupSearchVm(mContext, null, group, keyWord));
                } else {
                    List<GroupMemberModel> memberBeanList = group.getMembers();
                    int memberBeanCount = memberBeanList == null ? 0 : memberBeanList.size();
                    for (int t = 0; t < memberBeanCount; t++) {
                        // Each member lookup queries local storage, which is why the search runs
                        // off the main thread.
                        UserModel user = UserSql.queryUser(memberBeanList.get(t).getUserJid());

                        if (user == null || user.getNickName() == null) continue;

                        // Member nicknames are compared upper-cased, as group names are.
                        if (isContains(user.getNickName().toUpperCase(), keyWord.toUpperCase())) {
                            result.add(new ItemGroupSearchVm(mContext, user, group, keyWord));
                            break;
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Tries, in order: direct substring, keyword within the source's pinyin, then the
         * keyword's pinyin within the source's pinyin. An empty source, keyword or source pinyin
         * gives false.
         */
        private boolean isContains(String source, String child) {
            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(child)) return false;

            if (source.contains(child)) return true;

            String sourcePy = PinYinUtils.getPingYin(source);
            if (TextUtils.isEmpty(sourcePy)) return false;

            if (sourcePy.contains(child)) return true;

            child = PinYinUtils.getPingYin(child);

            if (TextUtils.isEmpty(child)) return false;

            return sourcePy.contains((child));

        }

        @Override
        protected void onPostExecute(List<ItemGroupSearchVm> itemFriendSearchVms) {
            groups.clear();
            // A null result, as when there are no groups, still clears the list and notifies the
            // view.
            if (itemFriendSearchVms != null) groups.addAll(itemFriendSearchVms);
            mView.groupSearchNotifyData();
        }
    }
}
