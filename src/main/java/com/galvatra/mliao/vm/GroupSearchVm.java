/*
 * Searches the current user's groups, loaded once at construction, by group name or member
 * nickname, with a pinyin fallback, on a background thread. queryGroupRelated cancels a running
 * search, clears the results for an empty keyword, and otherwise starts SearchTask on the shared
 * pool. onPostExecute then replaces the observable list and notifies the view.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.view.GroupSearchView;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchVm extends BaseVm {
    private final List<GroupModel> groupList;// 群组列表
    private Context mContext;
    private AsyncTask asyncTask;
    private GroupSearchView mView;
    public final ObservableArrayList<ItemGroupSearchVm> groups = new ObservableArrayList<>();

    public GroupSearchVm(Context context, GroupSearchView view) {
        this.mContext = context;
        this.mView = view;
        // A snapshot taken once; groups joined later are not searched by this instance.
        groupList = GroupSql.queryUserGroup(Variables.getInstance().getJid());
    }

    public void queryGroupRelated(String keyword) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so its stale results
        // never reach the list.
        if(null != asyncTask && asyncTask.getStatus() == AsyncTask.Status.RUNNING){
            asyncTask.cancel(true);
        }
        if(TextUtils.isEmpty(keyword)){
            groups.clear();
            mView.groupSearchNotifyData();
        } else {
            asyncTask = new SearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
        }
    }

    private class SearchTask extends AsyncTask<String, Void, List<ItemGroupSearchVm>> {
        @Override
        public List<ItemGroupSearchVm> doInBackground(String... params) {
            String searchContent = params[0];
            if (TextUtils.isEmpty(searchContent)) {
                return null;
            }
            int count = groupList == null ? 0 : groupList.size();
            if (count == 0) {
                return null;
            }
            // 按群名或群成员昵称匹配
            List<ItemGroupSearchVm> searchGroups = new ArrayList<>();
            for (int i=0; i<count; i++) {
                GroupModel groupModel = groupList.get(i);
                // Group names match case-insensitively by uppercasing both sides, and a name match
                // skips the member check for that group.
                if (isContains(groupModel.getGroupName().toUpperCase(), searchContent.toUpperCase())) {
                    searchGroups.add(new ItemGroupSearchVm(mContext, null, groupModel, searchContent));
                } else {
                    List<GroupMemberModel> members = groupModel.getMembers();
                    int num = members == null ? 0 : members.size();
                    for (int j=0; j<num; j++) {
                        // Runs one database lookup per member, which is why the search stays off
                        // the main thread.
                        UserModel user = UserSql.queryUser(members.get(j).getUserJid());
                        // Nickname matching keeps the original case; the first matching member is
                        // attached and the loop breaks, so each group appears at most once.
                        if (user != null && isContains(user.getNickName(), searchContent)) {
                            searchGroups.add(new ItemGroupSearchVm(mContext, user, groupModel, searchContent));
                            break;
                        }
                    }
                }
            }
            return searchGroups;
        }

        private boolean isContains(String beSearch, String keyword) {
            if(TextUtils.isEmpty(beSearch) || TextUtils.isEmpty(keyword)){
                return false;
            }
            // Tries three checks in order: a plain substring, then the text's pinyin containing
            // the raw keyword, then the text's pinyin containing the keyword's pinyin.
            if(beSearch.contains(keyword)){
                return true;
            } else {
                beSearch = PinYinUtils.getPingYin(beSearch);
                if(!TextUtils.isEmpty(beSearch)){
                    if(beSearch.contains(keyword)){
                        return true;
                    } else {
                        String pinYIn = PinYinUtils.getPingYin(keyword);
                        if(!TextUtils.isEmpty(pinYIn) && beSearch.contains(pinYIn)){
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(List<ItemGroupSearchVm> searchVms) {
            // A null result, from an empty keyword or no groups, leaves the list empty.
            groups.clear();
            if (searchVms != null) {
                groups.addAll(searchVms);
            }
            mView.groupSearchNotifyData();
        }
    }
}
