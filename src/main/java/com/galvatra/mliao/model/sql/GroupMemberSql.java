/*
 * Reads and writes group membership rows, each linking a group id (Gid) to a user jid (UserJid)
 * with a nickname, through greenDAO queries built on BaseApp's DaoSession. Deletes can target one
 * member, a whole group, or all of one user's memberships. The list form of saveMembers delegates
 * to the single form, which calls queryMember first so an existing row is updated instead of a
 * second one being added.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupMemberModelDao;
import com.galvatra.mliao.ui.BaseApp;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 群成员表操作帮助类.
 */
public class GroupMemberSql {

    private static final String TAG = "GroupMemberSql";

    /**
     * 删除群成员.
     *
     * @param jid     the gid
     * @param userJid the user jid
     */
    public static void deleteGroupMember(@NonNull String jid, @NonNull
            String userJid) {
        // If either id is empty, nothing is deleted; the other delete methods have no such check.
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(userJid)) {
            return;
        }
        QueryBuilder<GroupMemberModel> queryBuilder = BaseApp.getDaoSession()
                .getGroupMemberModelDao().queryBuilder().where(GroupMemberModelDao.Properties.Gid
                        .eq(jid)).where(GroupMemberModelDao.Properties.UserJid.eq(userJid));
        // Runs as one SQL DELETE on rows matching both conditions; entities already loaded in the
        // session's identity scope are not detached, so cached objects can outlive the rows.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除群所有成员.
     *
     * @param gid the gid
     */
    public static void deleteGroup(String gid) {
        QueryBuilder<GroupMemberModel> queryBuilder = BaseApp.getDaoSession()
                .getGroupMemberModelDao().queryBuilder().where(GroupMemberModelDao.Properties.Gid
                        .eq(gid));
        // Removes only this group's member rows; the group record itself stays and is deleted
        // through GroupSql.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除用户所有群信息.
     *
     * @param jid the jid
     */
    public static void deleteUserGroup(String jid) {
        QueryBuilder<GroupMemberModel> queryBuilder = BaseApp.getDaoSession()
                .getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.UserJid.eq(jid));
        // Removes this user's membership in every group at once.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 查找用户的所有群.
     *
     * @param userJid user jid
     * @return 该用户所在群的成员记录
     */
    public static List<GroupMemberModel> queryFromUser(String userJid) {
        // Each returned row is one group the user belongs to; GroupSql.queryUserGroup and
        // queryUserPrivacyGroup turn their Gid values into group records.
        return BaseApp.getDaoSession().getGroupMemberModelDao()
                .queryBuilder().where(GroupMemberModelDao.Properties
                        .UserJid.eq(userJid)).orderDesc().list();
    }

    /**
     * 查找群里的成员.
     *
     * @param gid the gid
     * @return 如果该群没有成员 返回空集合
     */
    public static List<GroupMemberModel> queryMembers(String gid) {
        // Gives an empty list, not null, when the group has no members.
        return BaseApp.getDaoSession().getGroupMemberModelDao()
                .queryBuilder().where(GroupMemberModelDao.Properties
                        .Gid.eq(gid)).list();
    }

    /**
     * 群里是否有某人.
     *
     * @param gid     the gid
     * @param userJid the user jid
     * @return boolean boolean
     */
    public static boolean contains(String gid, String userJid) {
        List<GroupMemberModel> models = BaseApp.getDaoSession().getGroupMemberModelDao()
                .queryBuilder().where(GroupMemberModelDao.Properties
                        .Gid.eq(gid)).where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .list();
        // Loads every matching row just to test for at least one.
        return !models.isEmpty();
    }

    /**
     * 查找群成员.
     *
     * @return 如果没有或者不存在, 返回null
     */
    public static GroupMemberModel queryMember(String gid, String userJid) {
        // Returns null before querying when either id is empty; saveMembers then treats that null
        // as "not stored yet" and builds a new row.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(userJid)) {
            return null;
        }
        List<GroupMemberModel> list = BaseApp.getDaoSession().getGroupMemberModelDao()
                .queryBuilder().where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .where(GroupMemberModelDao.Properties.UserJid.like("%" + userJid + "%") == null
                        ? null : GroupMemberModelDao.Properties.UserJid.eq(userJid)).list();
        // When several rows match, only the first is returned.
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 按名称模糊查找群成员.
     *
     * @param gid  the gid
     * @param name the name
     * @return 查询结果, 没有匹配时为空集合
     */
    public static List<GroupMemberModel> queryMemberForName(String gid, String name) {
        // Matches rows of the group whose UserJid or NickName contains name anywhere, for example
        // name "li" matches nickname "Ali"; the percent signs are added here, so callers pass
        // plain text.
        return BaseApp.getDaoSession().getGroupMemberModelDao()
                .queryBuilder().where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .whereOr(GroupMemberModelDao.Properties.UserJid.like("%" + name + "%"),
                        GroupMemberModelDao.Properties.NickName.like("%" + name + "%")).list();
    }

    /**
     * 插入成员.
     *
     * @param jid      the jid
     * @param item     the item
     * @param nickName the nick name
     */
    public static void saveMembers(String jid, String item, String nickName) {
        // Reusing the stored row by group and user lets repeated saves refresh the nickname
        // without creating duplicates.
        GroupMemberModel member = queryMember(jid, item);
        if (member == null) {
            member = new GroupMemberModel();
            member.setGid(jid);
            member.setUserJid(item);
        }
        // The nickname is overwritten on existing rows too, even when null is passed.
        member.setNickName(nickName);
        member.save();
    }

    /**
     * 插入该群所有成员.
     *
     * @param gid         the gid
     * @param memberInfos 该群成员的jid列表
     * @param nickName    the nick name
     */
    public static void saveMembers(String gid, List<String> memberInfos, String nickName) {
        // A null or empty list only logs the group id and writes nothing.
        if (memberInfos == null || memberInfos.size() == 0) {
            BLog.i(TAG, "该群没有群成员:" + gid);
            return;
        }
        int count = memberInfos.size();
        for (int i = 0; i < count; i++) {
            // Every jid in the list gets the same nickName, and each one costs its own lookup and
            // save.
            saveMembers(gid, memberInfos.get(i), nickName);
        }
    }
}
