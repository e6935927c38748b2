/*
 * Stores and reads group membership rows, each pairing a group id with a member's jid and a
 * nickname, through the app-wide greenDAO session from BaseApp. The delete helpers remove rows
 * matching a group, a user, both, or every row, using bulk delete queries that leave already
 * loaded entities attached in the session. Lookups return whole lists or the first match.
 * saveMembers reuses queryMember, so saving the same group and jid again edits the existing row
 * instead of adding a new one.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupMemberModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.teltano.bxlib.log.BLog;

import java.util.List;

public class GroupMemberSql {

    private static final String TAG = "GroupMemberSql";

    public static void deleteGroupMember(String gid, String userJid){
        // Empty ids return without touching the database, so a blank argument never widens the
        // delete to more rows.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(userJid)) return;
        BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteGroup(String gid){
        BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteUserGroup(String userJid){
        BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<GroupMemberModel> queryFromUser(String userJid){
        return BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .orderDesc().list();
    }


    public static List<GroupMemberModel> queryMembers(String gid){
        return BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .list();
    }

    public static boolean contains(String gid, String userJid){
        List<GroupMemberModel> list = BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .list();
        // True when at least one row matches both gid and userJid; duplicate rows still give true.
        return !list.isEmpty();
    }

    public static GroupMemberModel queryMember(String gid, String userJid){
        // Empty arguments give null without a query; otherwise the first matching row is returned
        // and any further duplicates are ignored.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(userJid)) return null;
        List<GroupMemberModel> list = BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .where(GroupMemberModelDao.Properties.UserJid.eq(userJid))
                .list();
        if (list == null || list.size() <= 0){
            return null;
        }else{
            return list.get(0);
        }
    }

    public static List<GroupMemberModel> queryMemberForName(String gid, String name){
        return BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .where(GroupMemberModelDao.Properties.Gid.eq(gid))
                .whereOr(GroupMemberModelDao.Properties.UserJid.like("%"+name+"%"),
                        GroupMemberModelDao.Properties.NickName.like("%"+name+"%"))
                .list();
    }



    public static void saveMembers(String gid, String memberJid, String nickName){
        // The lookup first makes this an upsert: an existing row keeps its ids and only its
        // nickname is replaced.
        GroupMemberModel model = queryMember(gid, memberJid);
        if (model == null){
            model = new GroupMemberModel();
            model.setGid(gid);
            model.setUserJid(memberJid);
        }
        model.setNickName(nickName);
        model.save();
    }

    public static void saveMembers(String gid, List<String> members, String nickName){
        // A null or empty list only logs the gid and stores nothing; otherwise every jid in the
        // list gets the same nickname.
        if (members == null || members.size() == 0) {
            BLog.i(TAG, "该群没有群成员:" + gid);
            return;
        }
        int len = members.size();
        for(int i = 0;i < len;i++){
            saveMembers(gid, members.get(i), nickName);
        }
    }

    public static void deleteAll() {
        // No where clause, so every membership row is removed.
        BaseApp.getDaoSession().getGroupMemberModelDao().queryBuilder()
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
