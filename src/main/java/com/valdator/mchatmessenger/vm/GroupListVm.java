/*
 * Fills an observable list with one ItemGroupVm per group stored locally for the given user, once
 * in the constructor and again on each initGroups call.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;

import java.util.List;

public class GroupListVm extends BaseVm{

    private String mUserJid;

    public final ObservableArrayList<ItemGroupVm> groups = new ObservableArrayList<>();

    public GroupListVm(String userJid) {
        this.mUserJid = userJid;
        initGroups();
    }

    /**
     * Clearing first makes each call replace the list rather than append, and every item starts
     * with the flag false.
     */
    public void initGroups() {
        groups.clear();
        List<UserGroupModel> beanList = UserGroupSql.query(mUserJid);
        int groupBeanCount = beanList.size();
        for (int i = 0; i < groupBeanCount; i++) {
            groups.add(new ItemGroupVm(beanList.get(i).getGroup(), false));
        }

    }
}
