/*
 * Reads and deletes group records, joining them to membership rows from GroupMemberSql to list a
 * user's groups. When the privacy-space right is held, the results of queryGroup, queryUserGroup
 * and queryGroupNameLike pass through AdvanceFunctionManager, and the current mode or camouflage
 * state decides whether secure groups, or all groups, are left out. queryOriginalGroup,
 * queryGroupFromId and queryUserPrivacyGroup skip that filtering, which lets queryIsPrivacyGroup
 * inspect a group's secure flag even while such groups are hidden. queryGroupNameLike builds on
 * queryUserGroup.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.GroupModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupSql {

    public static GroupModel queryGroup(String groupJid) {
        if (TextUtils.isEmpty(groupJid)) return null;
        // The builder is kept so mode-specific conditions can be appended before the query runs;
        // each extra where is joined with AND to the jid match.
        QueryBuilder<GroupModel> queryBuilder = BaseApp.getDaoSession().getGroupModelDao().queryBuilder()
                .where(GroupModelDao.Properties.GroupJid.eq(groupJid));
        // Without the privacy-space right no security condition is added, and any group with this
        // jid may be returned.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int mode = AdvanceFunctionManager.getInstance().getMode();
            // filter by the security flag depending on the current privacy mode
            switch (mode) {
                // Mode 0 keeps only groups whose secure flag is false, so a secure group with this
                // jid yields null; modes other than 0 and 2 add no condition.
                case 0:
                    queryBuilder.where(GroupModelDao.Properties.IsSecurity.eq(false));
                    break;
                case 2:
                    queryBuilder.where(GroupModelDao.Properties.IsSecurity.notEq(false));
                    queryBuilder.where(GroupModelDao.Properties.IsSecurity.notEq(true));
                    break;
            }
        }
        List<GroupModel> list = queryBuilder.list();
        // Only the first matching row is returned.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Same jid lookup with no privacy filtering, so it can reach groups that queryGroup hides.
     */
    public static GroupModel queryOriginalGroup(String groupJid) {
        if (TextUtils.isEmpty(groupJid)) return null;
        QueryBuilder<GroupModel> queryBuilder = BaseApp.getDaoSession().getGroupModelDao().queryBuilder()
                .where(GroupModelDao.Properties.GroupJid.eq(groupJid));
        List<GroupModel> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static GroupModel queryGroupFromId(String gid){
        // Primary-key load by gid, returning the row under that key whatever the privacy state.
        return BaseApp.getDaoSession().getGroupModelDao().load(gid);
    }

    public static List<GroupModel> queryUserGroup(String userJid){
        List<GroupMemberModel> groupMemberModelList = GroupMemberSql.queryFromUser(userJid);
        // Returns null, not an empty list, when the user has no membership rows, yet filtering
        // below can still produce an empty list, so callers must handle both.
        if (groupMemberModelList == null || groupMemberModelList.size() == 0) return null;
        List<GroupModel> groupModelList = new ArrayList<>();
        int size = groupMemberModelList.size();
        for (int i = 0; i < size; i++) {
            // Membership rows whose group record is missing are dropped.
            GroupModel model = queryGroupFromId(groupMemberModelList.get(i).getGid());
            if (model != null) {
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                    // In high camouflage mode every group is skipped, leaving an empty list.
                    if (AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                        continue;
                    }
                    // In plain camouflage mode only secure groups are skipped.
                    if (AdvanceFunctionManager.getInstance().isCamouflageMode()
                            && model.getIsSecurity()) {
                        continue;
                    }
                }
                groupModelList.add(model);
            }
        }
        return groupModelList;
    }

    public static List<GroupModel> queryGroupNameLike(String account, String search){
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(search))
            return null;

        List<GroupModel> modelList = queryUserGroup(account);
        // An empty result from queryUserGroup is turned into null here, while a list filtered down
        // to nothing below is returned empty.
        if (modelList == null || modelList.isEmpty()) return null;
        List<GroupModel> list = new ArrayList<>();
        int size = modelList.size();
        for (int i = 0; i < size; i++) {
            GroupModel model = modelList.get(i);
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                if (AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                    continue;
                }
                if (AdvanceFunctionManager.getInstance().isCamouflageMode()
                        && model.getIsSecurity()) {
                    continue;
                }
            }
            // Case-sensitive substring test on getGroupName or getGroupNamePY; both must be
            // non-null or contains throws.
            if (model.getGroupName().contains(search) || model.getGroupNamePY().contains(search)) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 判断是否是隐秘群
     *
     * @param account  当前登录用户
     * @param groupJid 群Jid
     * @return boolean
     */
    public static boolean queryIsPrivacyGroup(String account, String groupJid) {
        // Uses the unfiltered lookup so a secure group hidden by the current mode is still found.
        GroupModel groupModel = queryOriginalGroup(groupJid);
        if (groupModel == null) {
            return false;
        }
        if (!groupModel.getIsSecurity()) {
            return false;
        }
        // True only when the account equals a member's jid exactly.
        List<GroupMemberModel> members = groupModel.getMembers();
        if (members != null && members.size() != 0) {
            int size = members.size();
            for (int i = 0; i < size; i++) {
                if (members.get(i).getUserJid().equals(account)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<GroupModel> queryUserPrivacyGroup(String account) {
        // No privacy-mode check here: the secure groups the account belongs to are returned even
        // in camouflage modes, and null comes back when the account has no membership rows.
        List<GroupMemberModel> groupMemberModelList = GroupMemberSql.queryFromUser(account);
        if (groupMemberModelList == null || groupMemberModelList.size() == 0) return null;
        List<GroupModel> groupModelList = new ArrayList<>();
        int size = groupMemberModelList.size();
        for (int i = 0; i < size; i++) {
            GroupModel model = queryGroupFromId(groupMemberModelList.get(i).getGid());
            if (model != null && model.getIsSecurity()) {
                groupModelList.add(model);
            }
        }
        return groupModelList;

    }

    public static void deleteAll() {
        BaseApp.getDaoSession().getGroupModelDao().queryBuilder()
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
