/*
 * Searches the signed-in user's groups, loaded once at construction, by matching a key against
 * group names or, failing that, against members' nicknames, including their pinyin forms. Each new
 * query cancels a running search and starts SearchTask on the thread pool. On the main thread its
 * result replaces the contents of the bound groups list, and the view is then told to refresh.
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

/**
 *  Searches the user's groups by group name or member nickname
 */

public class FileRecordVm extends BaseVm {

    private Context mContext;
    private GroupSearchView mView;

    public final ObservableArrayList<ItemGroupSearchVm> groups = new ObservableArrayList<>();

    /**
     * Loaded once in the constructor, so groups joined or changed later are not searched until a
     * new instance is made.
     */
    private final List<GroupModel> groupList;

    private AsyncTask asyncTask;

    public FileRecordVm(Context mContext, GroupSearchView mView) {
        this.mContext = mContext;
        this.mView = mView;
        groupList = GroupSql.queryUserGroup(Variables.getInstance().getJid());
    }

    public void queryGroupRelated(String newText) {
        // Only a task that is still running is cancelled. AsyncTask then skips onPostExecute for
        // it, so an older search cannot overwrite newer results.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING){
            asyncTask.cancel(true);
        }
        // An empty query clears the results at once without starting a task.
        if (TextUtils.isEmpty(newText)){
            groups.clear();
            mView.groupSearchNotifyData();
            return;
        }
        asyncTask = new SearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,newText);

    }

    private class SearchTask extends AsyncTask<String,Void,List<ItemGroupSearchVm>>{

        @Override
        protected List<ItemGroupSearchVm> doInBackground(String[] keys) {
            String key = keys[0];
            if (TextUtils.isEmpty(key)){
                return null;
            }

            int size = groupList == null ? 0 : groupList.size();
            if (size == 0){
                return null;
            }
            GroupModel bean;
            String temp;
            List<GroupMemberModel> members;
            int memersize;
            ArrayList<ItemGroupSearchVm> modelArrayList = new ArrayList<>();
            for (int i = 0; i < size; i++){
                bean = groupList.get(i);

                // Group names are compared in upper case on both sides, while member nicknames
                // below are compared as typed.
                temp = bean.getGroupName().toUpperCase();
                if (isContains(temp,key.toUpperCase())){
                    modelArrayList.add(new ItemGroupSearchVm(mContext,null,bean,key));
                }else {
                    members = bean.getMembers();
                    memersize = members == null ? 0 : members.size();
                    // A group is added at most once: the loop stops at the first member whose
                    // nickname matches, and that user is passed to the item.
                    for (int j = 0; j < memersize; j++){
                        UserModel userBean = UserSql.queryUser(members.get(j).getUserJid());
                        if (userBean != null && isContains(userBean.getNickName(),key)){
                            modelArrayList.add(new ItemGroupSearchVm(mContext,userBean,bean,key));
                            break;
                        }
                    }
                }
            }
            return modelArrayList;
        }
        /**
         * Tries three checks in order: target contains key, pinyin of target contains key, and
         * pinyin of target contains pinyin of key. If either string is empty, it returns false.
         */
        private boolean isContains(String target,String key){
            if(TextUtils.isEmpty(target) || TextUtils.isEmpty(key)){
                return false;
            }
            boolean isContains = target.contains(key);
            if (isContains){
                return true;
            }else {
                String chinese = PinYinUtils.getPingYin(target);
                if (TextUtils.isEmpty(chinese))return false;
                isContains = chinese.contains(key);
                if(isContains){
                    return true;
                }else {
                    String pingyin = PinYinUtils.getPingYin(key);
                    return !TextUtils.isEmpty(pingyin) && chinese.contains(pingyin);
                }
            }
        }

        @Override
        protected void onPostExecute(List<ItemGroupSearchVm> friendSearches) {
            // A null result, from an empty key or no groups, leaves the list empty.
            groups.clear();
            if (friendSearches != null){
                groups.addAll(friendSearches);
            }
            mView.groupSearchNotifyData();
        }
    }
}
