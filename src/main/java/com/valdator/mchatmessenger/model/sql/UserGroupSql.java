/*
 * Manages the links between a user and the groups they belong to. The list lookup by user passes
 * through filterUserGroup, which hides entries according to the privacy-space and camouflage flags
 * of AdvanceFunctionManager, while the single-link lookup, the name search and the deletes query
 * the table directly. queryLike matches a group's name or its GroupNamePY field by substring.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.UserGroupModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

public class UserGroupSql {

    private static List<UserGroupModel> filterUserGroup(List<UserGroupModel> list){
        // Null or empty input gives a fresh empty list rather than null.
        if (list==null||list.size()==0)return new ArrayList<>();
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){//没有私密空间权限返回全部
            return list;
        } else {//是否是真实状态，是不是要排除隐私空间的联系人
            List<UserGroupModel> newList=new ArrayList<>();

            // With the privacy right, high camouflage mode drops every entry, so the result is
            // empty; camouflage mode drops only entries whose group has isSecurity set, keeping
            // those with no group; with neither mode, all entries are kept.
            for (UserGroupModel group :list) {
                if (!(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()&&(AdvanceFunctionManager.getInstance().isHighCamouflageMode()
                        ||AdvanceFunctionManager.getInstance().isCamouflageMode()&&group.getGroup()!=null&&group.getGroup().getIsSecurity()))) {
                    newList.add(group);
                }
            }
            return newList;
        }
    }
    public static List<UserGroupModel> query(String userJid) {
        return filterUserGroup(BaseApp.getDaoSession().getUserGroupModelDao().queryBuilder()
                .where(UserGroupModelDao.Properties.UserJid.eq(userJid))
                .list());
    }

    /**
     * The user's link to one group, or null. No privacy filter applies.
     */
    public static UserGroupModel query(String userJid, String gid) {
        List<UserGroupModel> list = BaseApp.getDaoSession().getUserGroupModelDao().queryBuilder()
                .where(UserGroupModelDao.Properties.UserJid.eq(userJid))
                .where(UserGroupModelDao.Properties.Gid.eq(gid))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<GroupModel> queryLike(String userJid, String txt) {

        if (TextUtils.isEmpty(userJid)) return null;
        String user = JidFactory.deleteResource(userJid);
        List<UserGroupModel> journalModels = BaseApp.getDaoSession().getUserGroupModelDao().queryBuilder()
                .where(UserGroupModelDao.Properties.UserJid.eq(user))
                .list();

        // Stays null when the user has no group links, so callers get null in that case but an
        // empty list when links exist and none match.
        ArrayList<GroupModel> returnModels = null;
        if (journalModels != null && !journalModels.isEmpty()) {
            returnModels = new ArrayList<>();
            int size = journalModels.size();
            for (int i = 0; i < size; i++) {
                GroupModel groupModel = journalModels.get(i).getGroup();
                if (groupModel != null) {
                    String groupName = groupModel.getGroupName();
                    String groupNamePY = groupModel.getGroupNamePY();
                    // && binds tighter than ||, so each name is tested on its own; txt must be
                    // non-null because it is passed to contains. Example: txt "dev" matches a
                    // group named "devops".
                    if (!TextUtils.isEmpty(groupName) && groupName.contains(txt) || (!TextUtils.isEmpty(groupNamePY) && groupNamePY.contains(txt))) {
                        returnModels.add(groupModel);
                    }
                }
            }
        }
        return returnModels;
    }

    public static void delete(String userJid) {
        // Removes all of the user's group links; loaded entities are not detached from the
        // session.
        BaseApp.getDaoSession().getUserGroupModelDao().queryBuilder().
                where(UserGroupModelDao.Properties.UserJid.eq(userJid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void delete(String userJid, String gid)  {
        BaseApp.getDaoSession().getUserGroupModelDao().queryBuilder().
                where(UserGroupModelDao.Properties.UserJid.eq(userJid))
                .where(UserGroupModelDao.Properties.Gid.eq(gid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void save(String userJid, String gid) {
        UserGroupModel userGroupModel = new UserGroupModel(userJid, gid);
        userGroupModel.save();
    }


}
