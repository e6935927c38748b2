/*
 * Looks up group records, either directly or through a user's membership rows from GroupMemberSql,
 * and applies the privacy-space rules from AdvanceFunctionManager to the lookups used for listing.
 * queryOriginalGroup, queryIsPrivacyGroup and queryUserPrivacyGroup skip those rules, so security
 * groups stay reachable through them. The rules read AdvanceFunctionManager state at call time, so
 * the same call can return different groups after its mode changes.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.GroupModelDao;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.ui.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 群列表操作帮助类.
 */
public class GroupSql {

    /**
     * 查询群
     *
     * @param jid 群id
     * @return 查询结果
     */
    public static GroupModel queryGroup(String jid) {
        // An empty jid returns null without querying.
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        QueryBuilder<GroupModel> builder = BaseApp.getDaoSession().getGroupModelDao()
                .queryBuilder().where(GroupModelDao.Properties.GroupJid.eq(jid));
        // Extra conditions apply only when the user has the privacy-space right; without it, every
        // group with this jid can be returned.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int mode = AdvanceFunctionManager.getInstance().getMode();
            // Mode 0 hides groups flagged IsSecurity; modes other than 0 and 2 add no condition.
            if (mode == 0) {
                builder.where(GroupModelDao.Properties.IsSecurity.eq(false));
            } else if (mode == 2) {
                builder.where(GroupModelDao.Properties.IsSecurity.notEq(false));
                builder.where(GroupModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        List<GroupModel> groups = builder.list();

        // Returns the first match, or null when the filters leave none.
        return groups != null && groups.size() > 0 ? groups.get(0) : null;
    }


    /**
     * 查询群, 不受隐私模式过滤
     *
     * @param jid 群id
     * @return 查询结果
     */
    public static GroupModel queryOriginalGroup(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        // Same lookup as queryGroup but with no privacy conditions.
        QueryBuilder<GroupModel> builder = BaseApp.getDaoSession().getGroupModelDao()
                .queryBuilder().where(GroupModelDao.Properties.GroupJid.eq(jid));

        List<GroupModel> groups = builder.list();

        return groups != null && groups.size() > 0 ? groups.get(0) : null;
    }

    /**
     * Query group group model.
     *
     * @param id the id
     * @return the group model
     */
    public static GroupModel queryGroupFromId(String id) {
        // Loads by primary key; callers pass a member row's Gid, so this relies on the group's key
        // being that Gid, and gives null when no row has it.
        return BaseApp.getDaoSession().getGroupModelDao()
                .load(id);
    }


    /**
     * Query user group list.
     *
     * @param userJid the user jid
     * @return 如果没有该用户的群 返回null
     */
    @Nullable
    public static List<GroupModel> queryUserGroup(String userJid) {
        List<GroupMemberModel> memberModels = GroupMemberSql.queryFromUser(userJid);
        if (memberModels == null || memberModels.size() == 0) {
            // Null only when the user has no membership rows; if every group is filtered out or
            // missing, the result is an empty list.
            return null;
        }
        List<GroupModel> result = new ArrayList<>();
        int count = memberModels.size();
        for (int i = 0; i < count; i++) {
            GroupModel model = queryGroupFromId(memberModels.get(i).getGid());
            // Membership rows whose group record is gone are dropped.
            if (model != null) {
                // A group is left out when the privacy-space right is held and either high
                // camouflage mode is on, or camouflage mode is on and the group is a security
                // group; so with the right and high camouflage the list is empty.
                if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                        (AdvanceFunctionManager.getInstance().isHighCamouflageMode() || (AdvanceFunctionManager.getInstance().isCamouflageMode() && model.getIsSecurity()))) {
                } else
                    result.add(model);
            }
        }
        return result;
    }


    /**
     * @param userJid 当前的用户账号
     * @param name    查询的群的名字
     * @return 查询当前用户 某些群的结果.返回模糊查询的结果
     */
    @Nullable
    public static List<GroupModel> queryGroupNameLike(String userJid, String name) {
        // An empty user or search text returns null, as does a user with no groups.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(name)) {
            return null;
        }
        List<GroupModel> groups = queryUserGroup(userJid);
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        List<GroupModel> groupModels = new ArrayList<>();
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            GroupModel model = groups.get(i);
            // Applies the same privacy rule as queryUserGroup to each group before matching.
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                    (AdvanceFunctionManager.getInstance().isHighCamouflageMode() || (AdvanceFunctionManager.getInstance().isCamouflageMode() && model.getIsSecurity())))
                continue;
            // Case-sensitive substring match on GroupName or GroupNamePY, for example name "ab"
            // matches a group named "lab".
            if (model.getGroupName().contains(name) || model.getGroupNamePY().contains(name)) {
                groupModels.add(model);
            }
        }
        return groupModels;
    }


    /**
     * Query is Privacy group boolean.
     *
     * @return boolean boolean
     * 查询是否为隐私群
     */
    public static boolean queryIsPrivacyGroup(String userJid, String groupJid) {
        // Uses the unfiltered lookup so the check still works while privacy mode hides the group.
        GroupModel groupModel = queryOriginalGroup(groupJid);
        //隐私群的模式
        if (groupModel == null || !groupModel.getIsSecurity()) {
            return false;
        }
        // Members come from the group's own relation, not from GroupMemberSql.
        List<GroupMemberModel> memberModels = groupModel.getMembers();
        if (memberModels == null || memberModels.size() == 0) {
            return false;
        }
        for (GroupMemberModel model :
                memberModels) {
            // Exact string comparison; the first equal jid returns true.
            if (model.getUserJid().equals(userJid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Query is user Privacy group list.
     *
     * @param userJid the user jid
     * @return 如果没有该用户的隐私模式群 返回null
     */
    public static List<GroupModel> queryUserPrivacyGroup(String userJid) {
        // Unlike queryUserGroup, no privacy mode rule applies; only the IsSecurity flag decides.
        List<GroupMemberModel> memberModels = GroupMemberSql.queryFromUser(userJid);
        if (memberModels == null || memberModels.size() == 0) {
            return null;
        }
        List<GroupModel> result = new ArrayList<>();
        int count = memberModels.size();
        for (int i = 0; i < count; i++) {
            GroupModel model = queryGroupFromId(memberModels.get(i).getGid());
            if (model != null && model.getIsSecurity()) {
                result.add(model);
            }
        }
        // An empty list, not null, when the user has groups but none is a security group.
        return result;
    }

    /**
     * Deletes every group row but leaves member rows, which GroupMemberSql removes separately.
     */
    public static void deleteAll() {
        QueryBuilder<GroupModel> queryBuilder = BaseApp.getDaoSession()
                .getGroupModelDao().queryBuilder();
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
