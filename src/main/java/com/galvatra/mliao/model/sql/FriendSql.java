/*
 * Stores, looks up and deletes an account's friend rows in the greenDAO FriendModel table, reached
 * through BaseApp.getDaoSession(). Each row pairs an account (UserJid) with a contact (FriendJid)
 * and holds a relationship type, memo and nick names with their pinyin and initial-letter forms,
 * special and blacklist flags, and an IsSecurity flag. The save methods write rows and mirror each
 * one into FriendCacheManager, and deleteFriend drops the cached entry again. Most list and yes/no
 * queries count only rows whose type is "both" or "to", and filter on IsSecurity by the
 * AdvanceFunctionManager privacy right and mode. Methods marked as not filtering ignore that mode.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.FriendCacheManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.FriendModelDao;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds only static methods, so every call shares the single DAO session and the
 * FriendCacheManager singleton.
 */
public class FriendSql {
    /**
     * 查询所有好友，不进行私密过滤
     */
    public static final int QUERY_TYPE_ALL = 0x00;
    /**
     * 查询不需要保持在隐私的好友
     */
    public static final int QUERY_NO_PRIVACY = 0x01;

    private static final String TAG = FriendSql.class.getSimpleName();

    /**
     * Inserts or updates the row for this account/contact pair and leaves IsSecurity as stored.
     * Names, their pinyin and both flags are always overwritten, so passing null for a flag clears
     * it. Returns the row id.
     */
    public static long save(@NonNull String jid, @NonNull String friendJid,
                            @NonNull String type, String memoName, String nickName,
                            String isSpecialFriend, String isBlack) {
        Log.e("FriendModel", "save: type:" + type);
        // Matches jid and friendJid exactly as passed, without deleteResource. The query methods
        // below match deleteResource output, so callers must pass the same form that those lookups
        // build.
        List<FriendModel> friends = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(jid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        FriendModel friendModel;
        if (friends.size() > 0) {
            // Only the first matching row is updated if duplicates exist.
            friendModel = friends.get(0);
            if (!type.equals(friendModel.getType())) {
                friendModel.setType(type);
            }
            if (isSpecialFriend != null) {
                if (!isSpecialFriend.equals(friendModel.getIsSpecialFriend())) {
                }
            }
            if (isBlack != null) {
                if (!isBlack.equals(friendModel.getIsBlack())) {
                }
            }
            // The pinyin and initial-letter columns are rebuilt from the new names here, because
            // the search methods match against them.
            friendModel.setMemoName(memoName);
            friendModel.setNickName(nickName);
            friendModel.setMemoNamePY(PinYinUtils.getPingYin(memoName));
            friendModel.setNickNamePY(PinYinUtils.getPingYin(nickName));
            friendModel.setMemoNameLetter(PinYinUtils.getPinYinHeadChar(memoName));
            friendModel.setNickNameLetter(PinYinUtils.getPinYinHeadChar(nickName));
            friendModel.setIsSpecialFriend(isSpecialFriend);
            friendModel.setIsBlack(isBlack);
            friendModel.update();
        } else {
            // New rows go through the constructor without an IsSecurity argument, so this path
            // never sets that flag.
            friendModel = new FriendModel(jid, friendJid, type, memoName, nickName,
                    PinYinUtils.getPingYin(memoName), PinYinUtils.getPingYin(nickName), isSpecialFriend,
                    isBlack, PinYinUtils.getPinYinHeadChar(memoName), PinYinUtils.getPinYinHeadChar(nickName));
            friendModel.save();
        }
        // The cache is keyed by the stored FriendJid, and the same model instance is shared with
        // the cache.
        FriendCacheManager.getInstance().putFriend(friendModel.getFriendJid(), friendModel);
        // After save() or update() greenDAO has filled the primary key, so this is the row id for
        // both branches.
        return friendModel.getId();
    }

    /**
     * Same insert-or-update as the overload above, but it also writes IsSecurity. On an existing
     * row the names and their pinyin are rewritten only when the type changes.
     */
    public static long save(@NonNull String jid, @NonNull String friendJid,
                            @NonNull String type, String memoName, String nickName, String isSpecialFriend,
                            String isBlack, boolean isSecurity) {
        Log.e("FriendModel", "save1: type:" + type);
        List<FriendModel> friends = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(jid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        FriendModel friendModel;
        if (friends.size() > 0) {
            friendModel = friends.get(0);
            // With an unchanged type, for example "both" stored and "both" passed, the memo and
            // nick names passed in are ignored and the stored names stay.
            if (!type.equals(friendModel.getType())) {
                friendModel.setType(type);
                friendModel.setMemoName(memoName);
                friendModel.setNickName(nickName);
                friendModel.setMemoNamePY(PinYinUtils.getPingYin(memoName));
                friendModel.setNickNamePY(PinYinUtils.getPingYin(nickName));
                friendModel.setMemoNameLetter(PinYinUtils.getPinYinHeadChar(memoName));
                friendModel.setNickNameLetter(PinYinUtils.getPinYinHeadChar(nickName));
            }
            // The special, blacklist and security flags are overwritten on every update, whether
            // or not the type changed.
            friendModel.setIsSpecialFriend(isSpecialFriend);
            friendModel.setIsBlack(isBlack);
            friendModel.setIsSecurity(isSecurity);
            friendModel.update();
        } else {
            friendModel = new FriendModel(jid, friendJid, type, memoName, nickName,
                    PinYinUtils.getPingYin(memoName), PinYinUtils.getPingYin(nickName), isSpecialFriend,
                    isBlack, PinYinUtils.getPinYinHeadChar(memoName), PinYinUtils.getPinYinHeadChar(nickName), isSecurity);
            friendModel.save();
        }
        FriendCacheManager.getInstance().putFriend(friendModel.getFriendJid(), friendModel);
        return friendModel.getId();
    }

    /**
     * Changes only the memo name and its derived pinyin and initials. Nothing happens if query
     * finds no row, and the cache entry is not refreshed.
     */
    public static void saveMenoName(@NonNull String jid, @NonNull String friendJid, String menoName) {
        FriendModel friendModel = query(jid, friendJid);
        if (friendModel != null) {
            friendModel.setMemoName(menoName);
            friendModel.setMemoNamePY(PinYinUtils.getPingYin(menoName));
            friendModel.setMemoNameLetter(PinYinUtils.getPinYinHeadChar(menoName));
            friendModel.update();
        }

    }


    /**
     * 按条件查询好友
     * 不进行隐私隔离
     */
    public static FriendModel query(@NonNull String jid, @NonNull String friendJid) {
        // Both ids go through deleteResource before matching, so callers can pass either form that
        // this call accepts.
        String userJid = JidFactory.deleteResource(jid);
        String id = JidFactory.deleteResource(friendJid);
        // greenDAO's unique() returns null when no row matches and throws if more than one row
        // matches.
        return BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(AppUtils.checkNull(userJid)))
                .where(FriendModelDao.Properties.FriendJid.eq(AppUtils.checkNull(id)))
                .unique();
    }

    /**
     * 查询所有的好友
     */
    public static List<FriendModel> query(@NonNull String userJid) {
        // Lists the contacts the privacy mode allows, with no name filter.
        String userJidClean = JidFactory.deleteResource(userJid);
        // The where and whereOr conditions are ANDed together, giving UserJid = x AND (Type =
        // "both" OR Type = "to").
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));
        // Without the privacy right, or in a mode other than 0 or 2, no IsSecurity condition is
        // added, so private and public friends are both returned.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int manager = AdvanceFunctionManager.getInstance().getMode();
            if (manager == 0) {//只保留非隐私好友
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            } else if (manager == 2) {//两个条件同时成立时不返回任何好友
                // In SQL both comparisons are unknown for a NULL IsSecurity, so even rows with no
                // flag are dropped.
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 获取不需要隐私空间的好友列表
     */
    public static List<FriendModel> queryNoPrivacyFriend(@NonNull String userJid) {
        String userJidClean = JidFactory.deleteResource(userJid);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));
        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
        return queryBuilder.list();
    }

    /**
     * 获取好友列表
     */
    public static List<FriendModel> queryEx(String userJid) {
        // Picks the list by the privacy right and mode: no right or an unrecognised mode gives the
        // unfiltered-by-mode query result, mode 0 gives the public friends, and mode 2 gives an
        // empty list without touching the database.
        List<FriendModel> friendsDate = null;
        int manager = AdvanceFunctionManager.getInstance().getMode();
        if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            friendsDate = FriendSql.query(userJid);
        } else {
            if (manager == 0) {
                friendsDate = FriendSql.queryPrivacyFriend(userJid, false);
            } else if (manager == 2) {
                friendsDate = new ArrayList<>();
            } else {
                friendsDate = FriendSql.query(userJid);
            }
        }
        return friendsDate;
    }

    /**
     * 获取隐私空间的好友列表
     * true :隐私空间好友 false:公共好友
     */
    public static List<FriendModel> queryPrivacyFriend(@NonNull String userJid, boolean isSecurity) {
        String userJidClean = JidFactory.deleteResource(userJid);
        userJidClean = AppUtils.checkNull(userJidClean);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));
        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(isSecurity));
        return queryBuilder.list();
    }

    /**
     * 根据id判断好友是否处于隐私空间
     *
     * @param userJid   用户jid
     * @param friendJid 好友id
     */
    public static boolean queryIsPrivacyFriendById(@NonNull String userJid, String friendJid) {
        // Only userJid goes through deleteResource. friendJid is compared as given, so it must
        // already be in the stored form.
        String userJidClean = JidFactory.deleteResource(userJid);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));
        // True only for a row that is both a "both"/"to" friend and flagged IsSecurity = true. A
        // blocked type or a false flag gives false.
        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(true));
        queryBuilder.where(FriendModelDao.Properties.FriendJid.eq(friendJid));
        List<FriendModel> models = queryBuilder.list();
        if (models != null && models.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 根据关键字模糊查询好友
     * 从好友数据库中查询
     */
    public static List<FriendModel> queryLike(@NonNull String jid, String keyword) {
        String userJid = JidFactory.deleteResource(jid);
        String like = "%" + keyword + "%";

        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"))
                .whereOr(FriendModelDao.Properties.NickName.like(like),
                        FriendModelDao.Properties.NickNamePY.like(like),
                        FriendModelDao.Properties.MemoName.like(like),
                        FriendModelDao.Properties.MemoNamePY.like(like)).orderDesc();
        // The same mode filter as query(String), applied after the name match.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int manager = AdvanceFunctionManager.getInstance().getMode();
            if (manager == 0) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            } else if (manager == 2) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 按关键字搜索好友
     */
    public static List<FriendModel> queryFriendsBySearch(@NonNull String userJid,
                                                         @NonNull String searchContext) {
        String from = JidFactory.deleteResource(userJid);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(from))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"))
                .whereOr(FriendModelDao.Properties.NickName.like("%" + searchContext + "%"),
                        FriendModelDao.Properties.NickNameLetter.like("%" + searchContext + "%"),
                        FriendModelDao.Properties.NickNamePY.like("%" + searchContext + "%"),
                        FriendModelDao.Properties.MemoName.like("%" + searchContext + "%"),
                        FriendModelDao.Properties.MemoNamePY.like("%" + searchContext + "%"),
                        FriendModelDao.Properties.MemoNameLetter.like("%" + searchContext + "%"));
        // Mode 0 keeps only public friends, and mode 2 yields an empty list, as in query(String).
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int manager = AdvanceFunctionManager.getInstance().getMode();
            if (manager == 0) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            } else if (manager == 2) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }

        List<FriendModel> users = queryBuilder.list();
        return users;
    }

    /**
     * 要闻
     */
    public static List<FriendModel> querySpecial(@NonNull String userJid) {
        String userJidClean = JidFactory.deleteResource(userJid);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .where(FriendModelDao.Properties.IsSpecialFriend.eq("1"))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));

        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            // The high-camouflage check runs first, so when both checks are true the list is
            // empty. Camouflage alone keeps only public friends, and neither check adds no
            // IsSecurity filter.
            if (AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            } else if (AdvanceFunctionManager.getInstance().isCamouflageMode()) {
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 不带隐私空间的要闻
     */
    public static List<FriendModel> queryNoPrivacySpecial(@NonNull String userJid) {
        String userJidClean = JidFactory.deleteResource(userJid);
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJidClean))
                .where(FriendModelDao.Properties.IsSpecialFriend.eq("1"))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"));

        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
        return queryBuilder.list();
    }

    /**
     * 按条件查询好友，主键查询
     */
    public static FriendModel query(@NonNull Long id) {
        return BaseApp.getDaoSession().getFriendModelDao().load(id);
    }


    /**
     * Empty ids short-circuit to "". Otherwise the contact's user row is fetched and the overload
     * below decides the name.
     */
    public static String queryMenoName(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return "";
        }
        return queryMenoName(userJid, UserSql.queryUser(friendJid));
    }

    /**
     * Chooses between memo and nick name. Mode 0 shows the nick name for a private friend, and
     * mode 2 always shows the nick name. Otherwise the memo wins when it is non-empty: memo ""
     * with nick "Tom" gives "Tom", and memo "Boss" gives "Boss".
     */
    public static String queryMenoName(String userJid, UserModel user) {
        if (user == null) {
            return "";
        }
        // A missing friend row is not an error here. It falls through to the nick name at the end.
        FriendModel friendModel = query(userJid, user.getJid());
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int manager = AdvanceFunctionManager.getInstance().getMode();
            if (manager == 0) {
                if (friendModel != null && friendModel.getIsSecurity()) {
                    return user.getNickName();
                }
            } else if (manager == 2) {
                return user.getNickName();
            }
        }
        String name = friendModel == null ? "" : friendModel.getMemoName();
        return TextUtils.isEmpty(name) ? user.getNickName() : name;
    }

    /**
     * True only when a row exists and its memo name is non-empty. Type and privacy mode are not
     * checked.
     */
    public static boolean exsitMenoName(String userJid, String friendJid) {
        FriendModel friendModel = query(userJid, friendJid);
        if (friendModel == null) {
            return false;
        }
        boolean isOk = TextUtils.isEmpty(friendModel.getMemoName());
        return !isOk;
    }


    /**
     * Returns null, not an empty list, for an empty jid or when no "both"/"to" rows exist. No
     * privacy filter is applied.
     */
    public static List<UserModel> queryUserFriends(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return null;
        }
        String userJid = JidFactory.deleteResource(jid);
        List<FriendModel> friends = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"), FriendModelDao.Properties.Type.eq("to"))
                .list();
        ArrayList<UserModel> userList;
        if (friends != null && friends.size() > 0) {
            userList = new ArrayList<>();
        } else {
            return null;
        }
        int length = friends.size();
        UserModel model;
        // Contacts that UserSql.queryUser cannot find are skipped, so the result can be shorter
        // than the friend list, or even empty.
        for (int i = 0; i < length; i++) {
            model = UserSql.queryUser(friends.get(i).getFriendJid());
            if (model != null) {
                userList.add(model);
            }
        }
        return userList;
    }

    /**
     * 判断好友是否存在
     */
    public static boolean isExist(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> friend = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        return friend.size() <= 0 ? false : true;
    }

    /**
     * 根据条件判断是不是好友，不进行隐私空间判断
     */
    public static boolean isFriendNoFilterPrivacy(String userJid, String friendJid) {
        Log.e(TAG, "userJid:" + userJid + "   friendJid:" + friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return false;
        }
        // A substring test against the current account's jid, so passing the account's own jid, or
        // any part of it, returns true without a lookup.
        if (Variables.getInstance().getJid().contains(friendJid)) {
            return true;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> friend = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        // Only the first matching row's type decides the result, and IsSecurity is never
        // consulted.
        if (friend != null && friend.size() != 0) {
            String type = friend.get(0).getType();
            Log.e(TAG, "type:" + type);
            if ("both".equals(type) || "to".equals(type)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 根据条件判断是不是好友
     */
    public static boolean isFriend(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> friend = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if (friend != null && friend.size() != 0) {
            String type = friend.get(0).getType();
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                int manager = AdvanceFunctionManager.getInstance().getMode();
                // Mode 2 reports every contact as not a friend, even one with type "both".
                if (manager == 2) {
                    return false;
                } else if (manager == 0) {
                    // In mode 0 a private contact reads as not a friend, which hides it from
                    // callers that gate on this check.
                    if (friend.get(0).getIsSecurity()) {
                        return false;
                    }
                }
            }
            if ("both".equals(type) || "to".equals(type)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 判断是不是双向好友
     */
    public static boolean isBothFriend(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> friend = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if (friend != null && friend.size() != 0) {
            String type = friend.get(0).getType();
            if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                int manager = AdvanceFunctionManager.getInstance().getMode();
                if (manager == 2) {
                    return false;
                } else if (manager == 0) {
                    if (friend.get(0).getIsSecurity()) {
                        return false;
                    }
                }
            }
            if ("both".equals(type)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 判断好友是否在黑名单中
     */
    public static boolean isBlack(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> friend = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if (friend != null && friend.size() != 0) {
            return "1".equals(friend.get(0).getIsBlack()) ? true : false;
        }
        return false;
    }


    /**
     * 根据条件删除好友,根据jid删除所有的此人的好友列表
     */
    public static void delete(String userJid) {
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        userJid = JidFactory.deleteResource(userJid);
        BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        Log.i(TAG, "删除好友成功：" + userJid);
    }

    /**
     * 根据条件删除好友
     */
    public static void deleteFriend(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return;
        }

        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);

        BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        // The cache key here is the deleteResource form, while save caches under the FriendJid it
        // stored, so both forms must match for the entry to be removed.
        FriendCacheManager.getInstance().removeFriend(friendJid);
        Log.i(TAG, userJid + "删除好友成功：" + friendJid);
    }

    /**
     * 根据MemoName|MemoNamePY|NickName|NickNamePY查询相应的Friend列表
     */
    public static List<FriendModel> queryNoteNickNameIdLike(@NonNull String userJid, String searchStr) {
        if (TextUtils.isEmpty(searchStr)) {
            return null;
        }
        List<FriendModel> items = null;
        QueryBuilder qb = BaseApp.getDaoSession().getFriendModelDao().queryBuilder();
        // userJid is matched as given, without deleteResource, and results are sorted by memo name
        // ascending.
        qb.where(FriendModelDao.Properties.UserJid.eq(userJid))
                .whereOr(FriendModelDao.Properties.MemoName.like("%" + searchStr + "%"),
                        FriendModelDao.Properties.MemoNamePY.like("%" + searchStr + "%"),
                        FriendModelDao.Properties.NickName.like("%" + searchStr + "%"),
                        FriendModelDao.Properties.NickNamePY.like("%" + searchStr + "%"))
                .orderAsc(FriendModelDao.Properties.MemoName);
        // Same privacy-mode filter as query(String). Mode 2 leaves nothing.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int manager = AdvanceFunctionManager.getInstance().getMode();
            if (manager == 0) {
                qb.where(FriendModelDao.Properties.IsSecurity.eq(false));
            } else if (manager == 2) {
                qb.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                qb.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        items = qb.list();
        return items;
    }

    /**
     * 清空数据
     */
    public static void deleteAll() {
        QueryBuilder<FriendModel> queryBuilder = BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder();
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
