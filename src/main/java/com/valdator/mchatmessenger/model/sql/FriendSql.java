/*
 * Keeps the local friend table up to date, keyed by the pair of current-user JID and friend JID,
 * and answers the questions the rest of the app asks about friends: who is listed, what name to
 * show, whether two users are friends, and which friends match a search. Writes go through the two
 * save overloads. They also update the related friend-request rows, the friend cache and, when a
 * friendship ends, the message, news and request tables, and they notify listeners by broadcast.
 * Most reads run through greenDAO query builders and filter on relationship type. When
 * privacy-space rights are held, the current mode from AdvanceFunctionManager also decides whether
 * rows flagged IsSecurity are included, hidden, or whether names fall back to nicknames.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;
import android.util.Log;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.FriendCacheManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.FriendModelDao;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.SpecialFriendResponse;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FriendSql {
    private static final String TAG = "FriendSql";
    public static final int QUERY_TYPE_ALL = 0;
    public static final int QUERY_NO_PRIVACY = 1;
    /**
     * 保存好友信息
     */
    public static long save(String userJid, String friendJid, String rgId, String friendGroupName, String type, String memoName, String nickName, String isSpecialFriend, String isBlack) {
        // Upserts one friend row for the (userJid, friendJid) pair. An existing row is changed in
        // place and written back; otherwise a new row is inserted. Either way the resulting entity
        // is put in FriendCacheManager and its row id is returned.
        FriendModel friendModel = null;
        Log.e("FriendModel", "save: type:" + type);
        // Both JIDs are matched exactly as passed, without deleteResource, so callers must pass
        // the same form the rows were stored under. Only the first match is used if several exist.
        List<FriendModel> temp = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if (temp.size() > 0) {
            Log.e("FriendListener","save update");
            // type must be non-null, because type.equals is called on it here and again below when
            // checking for "both".
            if (!type.equals(temp.get(0).getType())) {//好友关系类型有变化时更新
                temp.get(0)
                        .setType(type);
            }
            if (isSpecialFriend != null && !isSpecialFriend.equals(temp.get(0).getIsSpecialFriend())) {
            }
            if (isBlack != null && !isBlack.equals(temp.get(0).getIsBlack())) {
            }
            // Unlike type, these fields are overwritten on every update, including with null. The
            // pinyin and initial-letter columns are recomputed from the new names so the search
            // queries further down match them.
            temp.get(0)
                    .setMemoName(memoName);
            temp.get(0)
                    .setNickName(nickName);
            temp.get(0)
                    .setRgId(rgId);
            temp.get(0)
                    .setFriendGroupName(friendGroupName);
            temp.get(0)
                    .setMemoNamePY(PinYinUtils.getPingYin(memoName));
            temp.get(0)
                    .setNickNamePY(PinYinUtils.getPingYin(nickName));
            temp.get(0)
                    .setMemoNameLetter(PinYinUtils.getPinYinHeadChar(memoName));
            temp.get(0)
                    .setNickNameLetter(PinYinUtils.getPinYinHeadChar(nickName));
            temp.get(0)
                    .setIsSpecialFriend(isSpecialFriend);
            temp.get(0)
                    .setIsBlack(isBlack);

            // Writes the loaded entity back by its key. This must happen before the request
            // handling below so the row already holds the new type.
            temp.get(0)
                    .update();

            /**
             * 保存完好友信息，如果型是both 需要改变对应新朋友请求消息的处理状态，改为已处理
             */
            if (type.equals("both")) {
                FriendRequestModel friendRequestModel = FriendRequestSql.query(friendJid, userJid, "subscribe");
                if (friendRequestModel != null) {
                    friendRequestModel.setIsRead(0);
                    friendRequestModel.setType("subscribed");
                    friendRequestModel.update();

                    BaseResponse baseResponse = new BaseResponse("friend_request_pass", true);
                    ResponseTransferBroadcast.sendBroadcast(baseResponse);
                }
            }

            friendModel = temp.get(0);
        } else {
            Log.e("FriendListener","save add");
            // The insert path only stores the row. No friend-request handling runs here, even when
            // type is "both".
            friendModel = new FriendModel(userJid, friendJid, type, memoName,
                    nickName, PinYinUtils.getPingYin(memoName), PinYinUtils.getPingYin(nickName), isSpecialFriend,
                    isBlack, PinYinUtils.getPinYinHeadChar(memoName), PinYinUtils.getPinYinHeadChar(nickName));
            friendModel.setRgId(rgId);
            friendModel.setFriendGroupName(friendGroupName);
            friendModel.save();
        }
        // The cache entry is keyed by the friend JID alone.
        FriendCacheManager.getInstance().putFriend(friendModel.getFriendJid(),friendModel);
        // After save() or update() the entity holds its database id, which is what the caller
        // receives.
        return friendModel.getId();
    }

    /**
     * 保存好友信息
     */
    public static long save(String userJid, String friendJid, String rgId, String friendGroupName, String type, String memoName, String nickName, String isSpecialFriend, String isBlack,boolean isSecurity) {
        // Same upsert as the overload above, with three differences: it also stores isSecurity, it
        // refreshes the name fields only when the type changes, and a type of "none" clears all
        // local data about the friend.
        FriendModel friendModel = null;
        Log.e("FriendModel", "save1: type:" + type);
        List<FriendModel> temp = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if (temp.size() > 0) {
            Log.e("FriendListener","save update");
            // Memo name, nickname and their pinyin and initial-letter columns are rewritten only
            // inside this branch. An update that keeps the same type leaves the stored names
            // untouched. For example, "to" to "both" refreshes the names, while "both" to "both"
            // does not.
            if (!type.equals(temp.get(0).getType())) {//好友关系类型有变化时更新
                temp.get(0)
                        .setType(type);
                temp.get(0).setMemoName(memoName);
                temp.get(0).setNickName(nickName);
                temp.get(0).setMemoNamePY(PinYinUtils.getPingYin(memoName));
                temp.get(0).setNickNamePY(PinYinUtils.getPingYin(nickName));
                temp.get(0).setMemoNameLetter(PinYinUtils.getPinYinHeadChar(memoName));
                temp.get(0).setNickNameLetter(PinYinUtils.getPinYinHeadChar(nickName));
            }

            temp.get(0).setRgId(rgId);
            temp.get(0).setFriendGroupName(friendGroupName);
            temp.get(0).setIsSpecialFriend(isSpecialFriend);
            temp.get(0).setIsBlack(isBlack);
            // isSecurity, rgId, group name and the special and black flags are overwritten on
            // every update, whether or not the type changed.
            temp.get(0).setIsSecurity(isSecurity);
            temp.get(0).update();
            /**
             * 保存完好友信息，如果型是both 需要改变对应新朋友请求消息的处理状态，改为已处理
             */
            if (type.equals("both")) {
                FriendRequestModel friendRequestModel = FriendRequestSql.query(friendJid, userJid, "subscribe");
                if (friendRequestModel != null) {
                    friendRequestModel.setIsRead(0);
                    friendRequestModel.setType("subscribed");
                    friendRequestModel.update();

                    BaseResponse baseResponse = new BaseResponse("friend_request_pass", true);
                    ResponseTransferBroadcast.sendBroadcast(baseResponse);
                }
            } else if (type.equals("none")) {
                BLog.e(TAG,"解除好友关系， 删除所有聊天 会话信息信息");
                try {
                    // Blocks the calling thread for 1000 ms before any delete runs.
                    Thread.sleep(1000);
                    // The steps run in this order. Any exception stops the rest, is logged and
                    // swallowed, so some tables may already be cleared while others are not. The
                    // method still returns normally.
                    FriendSql.deleteFriend(userJid, friendJid);
                    MessageSql.delete(userJid, friendJid);
                    NewsSql.delete(userJid, friendJid);
                    FriendRequestSql.delete(userJid, friendJid);
                    ResponseTransferBroadcast.sendBroadcast(new SpecialFriendResponse("get_special_friends", true));
                } catch (Exception e) {
                    BLog.e(TAG,"解除好友关系， 删除所有聊天信息  异常异常异常");
                }
            }

            friendModel = temp.get(0);
        } else {
            Log.e("FriendListener","save add");
            // New rows take isSecurity from the caller. No type-specific handling runs on insert,
            // so a first save with "none" just stores that row.
            friendModel = new FriendModel(userJid, friendJid, type, memoName,
                    nickName, PinYinUtils.getPingYin(memoName), PinYinUtils.getPingYin(nickName), isSpecialFriend,
                    isBlack, PinYinUtils.getPinYinHeadChar(memoName), PinYinUtils.getPinYinHeadChar(nickName),isSecurity);
            friendModel.setRgId(rgId);
            friendModel.setFriendGroupName(friendGroupName);
            friendModel.save();
        }
        FriendCacheManager.getInstance().putFriend(friendModel.getFriendJid(),friendModel);
        return friendModel.getId();
    }
    /**
     * 保存好友备注
     */
    public static void saveMenoName(String userJid, String friendJid, String memoName) {
        FriendModel friendModel = query(userJid, friendJid);
        // A missing row is ignored. The pinyin and initial-letter fields are recomputed from the
        // new memo, so searches by those columns see it.
        if (friendModel != null) {
            friendModel.setMemoName(memoName);
            friendModel.setMemoNamePY(PinYinUtils.getPingYin(memoName));
            friendModel.setMemoNameLetter(PinYinUtils.getPinYinHeadChar(memoName));
            friendModel.update();
        }
    }

    /**
     * 查询好友
     */
    public static FriendModel query(String userJid, String friendJid) {
        // Both JIDs have their resource stripped before matching. greenDAO's unique() returns null
        // when no row matches and throws if more than one does.
        String tempUserJid = AppUtils.checkNull(JidFactory.deleteResource(userJid));
        String tempFriendJid = AppUtils.checkNull(JidFactory.deleteResource(friendJid));

        FriendModel friendModel = BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .where(FriendModelDao.Properties.FriendJid.eq(tempFriendJid))
                .unique();
        return friendModel;

    }

    /**
     * 查詢所有好友
     */
    public static List<FriendModel> query(String userJid){
        // Lists the user's friends whose type is "both" or "to". Top-level where and whereOr
        // clauses are ANDed, so the OR covers only the two types. With privacy rights, mode 0
        // hides rows flagged IsSecurity. Mode 2 adds two conditions that together leave out rows
        // whose flag is false or true. Any other mode adds no filter.
        String tempUserJid = JidFactory.deleteResource(userJid);

        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"));
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 0){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }else if (mode == 2){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 查詢所有正常好友
     */
    public static List<FriendModel> queryNoPrivacyFriend(String userJid){
        // Always hides IsSecurity rows, whether or not privacy-space rights are held.
        String tempUserJid = JidFactory.deleteResource(userJid);

        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"));

        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));

        return queryBuilder.list();
    }

    /**
     * 根据当前模式查询好友
     */
    public static List<FriendModel> queryEx(String userId){
        // Without privacy rights, this gives the full list from query(userId). With them, mode 0
        // returns only non-privacy friends, mode 2 returns an empty list, and every other mode
        // returns the full list.
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if(!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            return query(userId);
        }
        if (mode == 0) {
            return queryPrivacyFriend(userId,false);
        } else if (mode == 2) {
            return new ArrayList<>();
        } else  {
            return query(userId);
        }
    }

    /**
     * 查询隐私空间好友
     */
    public static List<FriendModel> queryPrivacyFriend(String userJid,boolean isPrivacy){
        // isPrivacy picks one side of the flag: true returns only privacy-space friends, false
        // only the normal ones. Both still require type "both" or "to".
        String tempUserJid = JidFactory.deleteResource(userJid);

        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(AppUtils.checkNull(tempUserJid)))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"));
        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(isPrivacy));
        return queryBuilder.list();
    }

    /**
     * 是否是双向好友
     *
     * @param userJid
     *            当前用户Jid
     * @param friendJid
     *            被查询的用户Jid
     * @return true：双方的好友   false: 单向也不是双向好友
     */
    public static boolean queryIsRemoveFriendById(String userJid, String friendJid) {
        // Returns true only when the stored type is exactly "both". It returns false for empty
        // input, no row, or any other type. The privacy mode is not consulted.
        if (!TextUtils.isEmpty(userJid) && !TextUtils.isEmpty(friendJid)){
            userJid = JidFactory.deleteResource(userJid);
            friendJid = JidFactory.deleteResource(friendJid);
            List<FriendModel> temp = BaseApp
                    .getDaoSession()
                    .getFriendModelDao()
                    .queryBuilder()
                    .where(FriendModelDao.Properties.UserJid.eq(userJid))
                    .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                    .list();
            if(temp == null || temp.size() == 0){
                return false;
            }else{
                if ("both".equals(temp.get(0).getType())) {
                    return true;
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 查询私密空间好友
     */
    public static boolean queryIsPrivacyFriendById(String userJid, String friendId) {
        // Only userJid is stripped of its resource. friendId is compared as given. The row must be
        // a "both" or "to" friend flagged IsSecurity true.
        userJid = JidFactory.deleteResource(userJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"))
                .where(FriendModelDao.Properties.IsSecurity.eq(true))
                .where(FriendModelDao.Properties.FriendJid.eq(friendId))
                .list();
        if(temp != null && temp.size() > 0){
            return true;
        }
        return false;
    }

    /**
     * 搜索好友数据
     */
    public static List<FriendModel> queryLike(String userJid, String content) {
        String tempUserJid = JidFactory.deleteResource(userJid);
        // Wraps the search text for a substring LIKE match, so "li" becomes "%li%". Any % or _ the
        // user types also acts as a wildcard. The four name columns are ORed together, then ANDed
        // with the user and type conditions.
        content = "%" + content + "%";
        QueryBuilder<FriendModel> queryBuilder =BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"))
                .whereOr(FriendModelDao.Properties.NickName.like(content),FriendModelDao.Properties.NickNamePY.like(content),
                        FriendModelDao.Properties.MemoName.like(content), FriendModelDao.Properties.MemoNamePY.like(content))
                .orderDesc();
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 0){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }else if (mode == 2){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 根据拼音关键字搜索好友
     */
    public static List<FriendModel> queryFriendsBySearch(String userJid, String letter) {
        String tempUserJid = JidFactory.deleteResource(userJid);
        // Matches the same text against names, their pinyin and their initial letters, so an
        // initials query matches through the initial-letter columns as well. The privacy filtering
        // is the same as in query(userJid).
        String lowerLetter = "%" + letter + "%";
        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"))
                .whereOr(FriendModelDao.Properties.NickName.like(lowerLetter),
                        FriendModelDao.Properties.NickNameLetter.like(lowerLetter),
                        FriendModelDao.Properties.NickNamePY.like(lowerLetter),
                        FriendModelDao.Properties.MemoName.like(lowerLetter),
                        FriendModelDao.Properties.MemoNamePY.like(lowerLetter),
                        FriendModelDao.Properties.MemoNameLetter.like(lowerLetter)
                        );
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 0){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }else if (mode == 2){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        return queryBuilder.list();
    }


    /**
     * 查詢所有特殊关注
     */
    public static List<FriendModel> querySpecial(String userJid){
        String tempUserJid = JidFactory.deleteResource(userJid);

        // Special follows are stored as IsSpecialFriend "1"; any other value is not special.
        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .where(FriendModelDao.Properties.IsSpecialFriend.eq("1"))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"));
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            // Chooses the privacy filter from the camouflage flags instead of the numeric mode.
            // High camouflage gets the same two-condition filter as mode 2, ordinary camouflage
            // hides IsSecurity rows, and otherwise nothing is filtered.
            if (AdvanceFunctionManager.getInstance().isHighCamouflageMode()) { //高级伪装模式
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }else if (AdvanceFunctionManager.getInstance().isCamouflageMode()) {// 普通伪装模式
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 查詢所有非隐私特殊关注
     */
    public static List<FriendModel> queryNoPrivacySpecial(String userJid){
        String tempUserJid = JidFactory.deleteResource(userJid);

        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(tempUserJid))
                .where(FriendModelDao.Properties.IsSpecialFriend.eq("1"))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"));
        // Always hides privacy-space rows, whatever the current mode.
        queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
        return queryBuilder.list();
    }


    /**
     * 根据ID查询好友
     */
    public static FriendModel query(Long id) {
        // Loads by primary key. greenDAO returns null when no row has this id.
        return BaseApp.getDaoSession().getFriendModelDao().load(id);
    }

    /**
     * 查询好友备注
     */
    public static String queryMenoName(String userJid, String friendJid) {
        // An empty or null JID on either side yields "" without touching the database.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid))
            return "";

        // The friend's user record supplies the fallback nickname. If it is missing, the overload
        // below returns "".
        UserModel friend = UserSql.queryUser(friendJid);
        return queryMenoName(userJid,friend);
    }

    /**
     * Resolves the display name for a user inside a group, checking in this order: privacy rules,
     * then the friend memo, then the member's nickname in this group, then the user's own
     * nickname. For example, a friend with no memo who set the group nickname "Team Lead" shows as
     * "Team Lead". A null friend yields "".
     */
    public static  String queryGroupFriendMenoName(String groupJid,String userJid,UserModel friend){
        String memoName = "";
        if(friend != null){
            FriendModel friendModel = query(userJid, friend.getJid());
            // In mode 0 a privacy-space friend shows only by nickname, and in mode 2 every user
            // does, so memo names never leak while these modes are active.
            if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
                int mode = AdvanceFunctionManager.getInstance().getMode();

                if(mode == 0){
                    if(friendModel != null && friendModel.getIsSecurity()){
                        return friend.getNickName();
                    }
                }else if(mode == 2){
                    return friend.getNickName();
                }

            }
            memoName = friendModel == null ? "" : friendModel.getMemoName();
            if(TextUtils.isEmpty(memoName) && !TextUtils.isEmpty(groupJid)){
                // The group JID has its service part removed before the member lookup, which keys
                // members by that form.
                GroupMemberModel model = GroupMemberSql.queryMember(JidFactory.deleteService(groupJid),friend.getJid());
                memoName = model == null ? "" : model.getNickName();
            }

            if(TextUtils.isEmpty(memoName)){
                memoName = friend.getNickName();
            }
        }
        return memoName;
    }

    /**
     * Same resolution as the group version without the group step: privacy rules, then the memo
     * name, then the user's nickname. It returns "" when friend is null. If there is no friend
     * row, the nickname is used.
     */
    public static String queryMenoName(String userJid, UserModel friend) {
        String memoName = "";
        if(friend == null){
            return memoName ;
        }
        FriendModel friendModel = query(userJid, friend.getJid());
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();

            if(mode == 0){
                if(friendModel != null && friendModel.getIsSecurity()){
                    return friend.getNickName();
                }
            }else if(mode == 2){
                return friend.getNickName();
            }

        }

        memoName = friendModel == null ? "" : friendModel.getMemoName();
        if(TextUtils.isEmpty(memoName)){
            memoName = friend.getNickName();
        }
        return memoName;
    }


    /**
     * 判断好友是否有备注
     */
    public static boolean exsitMenoName(String userJid, String friendJid) {
        // True only when a friend row exists and its memo name is non-empty. The privacy mode is
        // not consulted.
        FriendModel friendModel = query(userJid, friendJid);
        if(friendModel == null || TextUtils.isEmpty(friendModel.getMemoName())){
            return  false;
        }
        return true;
    }


    /**
     * 好友列表
     */
    public static List<UserModel> queryUserFriends(String userJid) {
        // Returns null for an empty JID and also when the user has no "both" or "to" rows, so
        // callers must handle null. An empty list is returned only when rows exist but none has a
        // user record.
        if(TextUtils.isEmpty(userJid)){
            return null;
        }
        userJid = JidFactory.deleteResource(userJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .whereOr(FriendModelDao.Properties.Type.eq("both"),FriendModelDao.Properties.Type.eq("to"))
                .list();
        List<UserModel> userModels = null;
        if(temp != null && temp.size() > 0){
            userModels = new ArrayList<>();
            UserModel userModel;

            for(FriendModel friendModel : temp){
                // Friends without a stored user record are skipped, so the result can be shorter
                // than the friend rows. The order follows the query result.
                userModel = UserSql.queryUser(friendModel.getFriendJid());
                if(userModel != null){
                    userModels.add(userModel);
                }
            }

        }

        return userModels;
    }

    /**
     * 判断是否存在好友记录
     *
     * @param userJid
     *            当前用户Jid
     * @param friendJid
     *            被查询的用户Jid
     * @return true：存在好友记录   false: 不存在
     */
    public static boolean isExist(String userJid, String friendJid) {
        // True whenever any row exists for the pair, whatever its type, so "none" or "from" rows
        // also count. The privacy mode is ignored.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)){
            return false;
        }

        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();

        if(temp != null && temp.size() > 0){
            return true;
        }else{
            return false;
        }
    }


    public static boolean isFriendNoFilterPrivacy(String userJid, String friendJid){
        Log.e(TAG,"userJid:"+userJid+"   friendJid:"+friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)){
            return false;
        }
        // The current user counts as their own friend. This is a substring test on the current
        // JID, so a bare JID such as "a@host" matches "a@host/phone".
        if (Variables.getInstance().getJid().contains(friendJid)){
            return true;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if(temp == null || temp.size() == 0){
            return false;
        }
        // Only the first row's type decides: "both" or "to" is a friend. IsSecurity and the
        // privacy mode are not checked here.
        String type = temp.get(0).getType();
        Log.e(TAG,"type:"+type);

        if ("both".equals(type) || "to".equals(type)) {
            return  true;
        }else {
            return  false;
        }
    }
    /**
     * 判断两位是否是好友
     *
     * @param userJid
     *            当前用户Jid
     * @param friendJid
     *            被查询的用户Jid
     * @return true：是好友（both 或 to）   false: 不是好友
     */
    public static boolean isFriend(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)){
            return false;
        }

        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if(temp == null || temp.size() == 0){
            return false;
        }
        String type = temp.get(0).getType();

        // With privacy rights, mode 2 reports nobody as a friend and mode 0 hides privacy-space
        // friends. These checks come before the type test, so a "both" friend flagged IsSecurity
        // in mode 0 returns false.
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 2){
                return false;
            }else if (mode == 0){
                boolean isSecrity = temp.get(0).getIsSecurity();
                if(isSecrity){
                    return false;
                }
            }
        }

        if ("both".equals(type) || "to".equals(type)) {
            return  true;
        }else {
            return  false;
        }
    }

    /**
     * 判断两位是否是双向好友
     *
     * @param userJid
     *            当前用户Jid
     * @param friendJid
     *            被查询的用户Jid
     * @return true：双方的好友   false: 单向也不是双向好友
     */
    public static boolean isBothFriend(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)){
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if(temp == null || temp.size() == 0){
            return false;
        }
        String type = temp.get(0).getType();
        // The same privacy checks as isFriend, but only type "both" passes. A one-way "to" friend
        // returns false.
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 2){
                return false;
            }else if (mode == 0){
                boolean isSecrity = temp.get(0).getIsSecurity();
                if(isSecrity){
                    return false;
                }
            }
        }
        return "both".equals(type);
    }

    /**
     * 是否在黑名单
     */
    public static boolean isBlack(String userJid, String friendJid) {
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)){
            return false;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        List<FriendModel> temp = BaseApp
                .getDaoSession()
                .getFriendModelDao()
                .queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid))
                .list();
        if(temp == null || temp.size() == 0){
            return false;
        }
        // Blacklisted rows store IsBlack as "1". No row, or any other value, counts as not
        // blocked.
        return "1".equals(temp.get(0).getIsBlack());
    }

    /**
     * 删除用户所有好友
     */
    public static void delete(String userJid) {
        // Removes every friend row of this user in one delete statement. The friend cache is not
        // touched here.
        if (TextUtils.isEmpty(userJid))
            return;
        userJid = JidFactory.deleteResource(userJid);
        // greenDAO deletes the rows in SQL without detaching them from its identity scope, so
        // entity objects already loaded stay in memory.
        BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        Log.i(TAG, "删除好友成功：" + userJid);
    }

    /**
     * 删除用户好友
     */
    public static void deleteFriend(String userJid, String friendJid) {
        // The empty-input guard returns without deleting anything. Both JIDs are stripped of their
        // resource before matching, and the friend's cache entry is removed after the row is gone.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid))
            return;
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .where(FriendModelDao.Properties.UserJid.eq(userJid))
                .where(FriendModelDao.Properties.FriendJid.eq(friendJid)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        FriendCacheManager.getInstance().removeFriend(friendJid);
        Log.i(TAG, userJid + "删除好友成功：" + friendJid);
    }

    public static  List<FriendModel> queryNoteNickNameIdLike(String userId,String content){
        // Returns null for empty search text. userId is matched as given, without deleteResource.
        // No type filter is applied, so rows of any relationship type can match. Results are
        // sorted by memo name ascending, then pass the same privacy-mode filter as query(userJid).
        if(TextUtils.isEmpty(content)){
            return null;
        }
        QueryBuilder<FriendModel> queryBuilder =  BaseApp.getDaoSession().getFriendModelDao()
                .queryBuilder();
        queryBuilder.where(FriendModelDao.Properties.UserJid.eq(userId))
                .whereOr(
                FriendModelDao.Properties.MemoName.like("%"+content+"%"),
                FriendModelDao.Properties.MemoNamePY.like("%"+content+"%"),
                FriendModelDao.Properties.NickName.like("%"+content+"%"),
                FriendModelDao.Properties.NickNamePY.like("%"+content+"%")
        ).orderAsc(FriendModelDao.Properties.MemoName);
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()){
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if(mode == 0){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.eq(false));
            }else if (mode == 2){
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(false));
                queryBuilder.where(FriendModelDao.Properties.IsSecurity.notEq(true));
            }
        }
        List<FriendModel> friendModels = queryBuilder.list();

        return friendModels;
    }


    /**
     * 删除所有好友
     */
    public static void deleteAll() {
        // Deletes every row of the friend table for every user.
        BaseApp.getDaoSession().getFriendModelDao().queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
