/*
 * Builds an observable list of group items for one user from the local user-group table. The
 * constructor fills it, and initGroups can be called again to rebuild it.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableArrayList;

import com.galvatra.mliao.model.UserGroupModel;
import com.galvatra.mliao.model.sql.UserGroupSql;

import java.util.List;

public class GroupListVm extends BaseVm {
    private String mUserJid;
    public final ObservableArrayList<ItemGroupVm> groups = new ObservableArrayList<>();

    public GroupListVm(String userJid) {
        this.mUserJid = userJid;
        initGroups();
    }

    public void initGroups() {
        // Clearing first means a second call replaces entries instead of duplicating them.
        groups.clear();
        List<UserGroupModel> groups_old = UserGroupSql.query(mUserJid);
        int count = groups_old.size();
        for (int i=0; i<count; i++) {
            // Every item is created with its second flag false.
            groups.add(new ItemGroupVm(groups_old.get(i).getGroup(), false));
        }
    }
}
