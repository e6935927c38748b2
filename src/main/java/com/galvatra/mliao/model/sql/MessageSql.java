/*
 * Static greenDAO helpers read, update and delete rows of the MessageModel table through the
 * session from BaseApp.getDaoSession(). Most reads pass both jids through
 * JidFactory.deleteResource and return null when either result is empty. They then chain where
 * clauses, which greenDAO ANDs together. Several then add a Fake condition taken from
 * AdvanceFunctionManager. The class keeps no state of its own, and only setLoadingToFail works off
 * the calling thread. updateRead and updateDeliver first find the acknowledged row with
 * queryTrackId, then sweep the older rows of the same chat.
 */
package com.galvatra.mliao.model.sql;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MessageModelDao;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 本地数据库查询语句封装
 */
public class MessageSql {

    /**
     * 查询聊天消息
     */
    public static List<MessageModel> queryMessages(String myJid, String friendJid, int limit, int offset, String chatType) {
        // Both jids are replaced by what JidFactory.deleteResource returns, so the stored UserJid
        // and ChatJid must match that form. The emptiness check below tests the returned values.
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);

        // Returns null rather than an empty list, so callers must check for null before iterating.
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // A row must belong to this user and chat, have PrivateMsg 0, have a BodyType other than
        // "12", "15" and "16", and match chatType. Paging example: limit 20 with offset 40 skips
        // the 40 newest rows by Time and returns the next 20, newest first.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(AppUtils.checkNull(myJid)))
                .where(MessageModelDao.Properties.ChatJid.eq(AppUtils.checkNull(friendJid)))
                .where(MessageModelDao.Properties.PrivateMsg.eq(0))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .where(MessageModelDao.Properties.BodyType.notEq("15"))
                .where(MessageModelDao.Properties.BodyType.notEq("16"))
                .where(MessageModelDao.Properties.ChatType.eq(chatType))
                .limit(limit).offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        // This filter applies only when hasPrivacySpaceRight is true. In mode 0 it narrows to Fake
        // 1, and only for a privacy friend. In mode 2 it always narrows to Fake 2. Any other mode
        // adds nothing. It can be added after limit and offset because the SQL is built only when
        // list() runs.
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(myJid, friendJid)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        // list() runs the query synchronously on the calling thread and returns an empty list when
        // nothing matches.
        List<MessageModel> models = messageModels.list();


        return models;
    }


    /**
     * 根据聊天类型获取聊天记录
     *
     * @param startTime 起始时间（含）
     * @param endTime   结束时间（不含）
     */
    public static List<MessageModel> queryMessages(String myJid, String friendJid, String chatType, long startTime, long endTime) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // The time window is half-open: with startTime 1000 and endTime 2000, a row at 1000 is
        // returned and a row at 2000 is not. There is no limit and no PrivateMsg or BodyType
        // filter, so every row in the window comes back.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(AppUtils.checkNull(myJid)))
                .where(MessageModelDao.Properties.ChatJid.eq(AppUtils.checkNull(friendJid)))
                .where(MessageModelDao.Properties.ChatType.eq(chatType))
                .where(MessageModelDao.Properties.Time.ge(startTime))
                .where(MessageModelDao.Properties.Time.lt(endTime))
                .orderDesc(MessageModelDao.Properties.Time);
        // This repeats the privacy rule of the paged overload. The copies in this class have to be
        // changed together for the rule to stay the same everywhere.
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(myJid, friendJid)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        List<MessageModel> models = messageModels.list();
        return models;
    }

    /**
     * 根据会话id和时间查询消息
     *
     * @param fromId 当前用户id
     * @param toId   对方id
     */
    public static List<MessageModel> queryMessages(@NonNull String fromId,
                                                   @NonNull String toId,
                                                   @NonNull String chatType,
                                                   int limit,
                                                   long beforeTime) {
        // chatType is dereferenced below with equals, so a null value throws NullPointerException.
        fromId = JidFactory.deleteResource(fromId);
        toId = JidFactory.deleteResource(toId);
        if (TextUtils.isEmpty(fromId) || TextUtils.isEmpty(toId)) {
            return null;
        }
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // The ids are compared directly, without AppUtils.checkNull, and PrivateMsg is not
        // filtered. limit caps the page, newest first. Paging goes by a time cursor rather than an
        // offset.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(fromId))
                .where(MessageModelDao.Properties.ChatJid.eq(toId))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("12"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("15"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("16"))
                .orderDesc(MessageModelDao.Properties.Time)
                .limit(limit);
        // beforeTime is an exclusive cursor. Pass the Time of the oldest row already shown to load
        // the next older page. A value of 0 or less starts from the newest row.
        if (beforeTime > 0) {
            messageModels.where(MessageModelDao.Properties.Time.lt(beforeTime));
        }

        // 聊天类型 "0" 与 "4" 合并查询
        if (chatType.equals("0")
                || chatType.equals("4")) {
            // whereOr adds one parenthesised OR group that is still ANDed with the other
            // conditions. So chatType "4" returns rows of type "0" or "4", while "1" returns only
            // "1".
            messageModels.whereOr(MessageModelDao.Properties.ChatType
                            .eq("4"),
                    MessageModelDao.Properties.ChatType.eq("0"));
        } else {
            messageModels.where(MessageModelDao.Properties.ChatType.eq(chatType));
        }
        // Uses the same privacy rule as the other overloads, keyed on the stripped fromId and
        // toId.
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(fromId, toId)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }

        List<MessageModel> models = messageModels.list();
        return models;
    }

    /**
     * 查询聊天消息
     */
    public static List<MessageModel> queryMessages(String myJid, String friendJid, int limit, int offset) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }

        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // Like the first overload but with no chat type condition, so every chat type between the
        // pair is returned. BodyType "26" is also excluded.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.PrivateMsg.eq(0))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("12"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("15"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("16"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("26"))
                .limit(limit).offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(myJid, friendJid)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }

        List<MessageModel> models = messageModels.list();
        return models;
    }

    /**
     * Returns every row of the conversation whose PrivateMsg equals private_msg, with no limit.
     * They are ordered by Id descending rather than by Time, so the highest Id comes first even if
     * Time values disagree.
     */
    public static List<MessageModel> queryChatRoomMessages(String myJid, String friendJid, int private_msg) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }

        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.PrivateMsg.eq(private_msg))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("12"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("15"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("16"))
                .orderDesc(MessageModelDao.Properties.Id);
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(myJid, friendJid)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }

        List<MessageModel> models = messageModels.list();
        return models;
    }

    /**
     * 查询私密空间消息
     */
    public static List<MessageModel> queryPrivateMessages(String myJid, String friendJid, int limit, int offset) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // whereOr gives (PrivateMsg = 1 OR ChatType = "3"), ANDed with the user, chat and BodyType
        // conditions. Only BodyType "12" is excluded here.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .whereOr(MessageModelDao.Properties.PrivateMsg.eq(1), MessageModelDao.Properties.ChatType.eq("3"))
                .where(MessageModelDao.Properties.BodyType
                        .notEq("12"))
                .limit(limit).offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        // Same privacy rule as the other overloads, applied to this private-space page.
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                if (AdvanceFunctionManager.getInstance().isPrivacyFriend(myJid, friendJid)) {
                    messageModels.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (mode == 2) {
                messageModels.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }

        List<MessageModel> models = messageModels.list();
        return models;
    }

    /**
     * 查询与好友的最后一条消息
     */
    public static MessageModel queryPrivateMessagesLast(String myJid, String friendJid) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }

        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // No PrivateMsg, BodyType, chat type or privacy condition is applied, so the newest row by
        // Time of any kind in the conversation is returned. limit(1) keeps the list to at most one
        // entry, and null means the conversation is empty.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .orderDesc(MessageModelDao.Properties.Time)
                .limit(1);
        List<MessageModel> messageModel = messageModels.list();
        if (messageModel != null && messageModel.size() > 0)
            return messageModel.get(0);
        else
            return null;
    }

    /**
     * Returns null when the stripped jid is empty or the user has no rows. No privacy or BodyType
     * condition applies.
     */
    public static MessageModel queryMessagesLast(String myJid) {
        myJid = JidFactory.deleteResource(myJid);

        if (TextUtils.isEmpty(myJid)) {
            return null;
        }

        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // There is no chat condition: this user's rows are ordered by Time and one row is
        // taken.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .orderDesc(MessageModelDao.Properties.Time)
                .limit(1);
        List<MessageModel> messageModel = messageModels.list();
        if (messageModel != null && messageModel.size() > 0)
            return messageModel.get(0);
        else
            return null;
    }

    public static boolean isExist(String oppositeMessageId) {
        // True when at least one row carries this TrackId. All matching rows are loaded just to
        // test the count.
        boolean exist =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder()
                        .where(MessageModelDao.Properties.TrackId.eq(oppositeMessageId))
                        .list().size() > 0;
        return exist;
    }

    /**
     * 全部未读消息
     */
    public static List<MessageModel> queryUnReadMessages(String myJid, String friendJid) {
        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(myJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // Only IsRead 0 is tested, with no ordering, so the list comes back in whatever order
        // SQLite yields. No privacy condition is applied.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.IsRead.eq(0));
        List<MessageModel> models = messageModels.list();

        return models;
    }

    /**
     * @param id 数据库主键
     */
    public static MessageModel queryFromId(long id) {
        // loadByRowId looks the row up by its SQLite rowid and returns null when no row has that
        // id.
        MessageModel msgModel =
                BaseApp.getDaoSession().getMessageModelDao().loadByRowId(id);
        return msgModel;
    }

    /**
     * 设置将要发送消息设置为发送失败
     */
    public static void setLoadingToFail(final String myJid) {
        // An empty jid returns without scheduling any work. myJid is used as passed, without
        // deleteResource.
        if (TextUtils.isEmpty(myJid)) {
            return;
        }
        // The query and updates run as an AsyncManager task, so this method returns before any row
        // changes, and callers get no signal when it finishes.
        AsyncManager.runTask(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<MessageModel> messageModels =
                        BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
                // Selects this user's rows with MsgType 1 and SendState 0. Each of them is later
                // set to -1.
                messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                        .where(MessageModelDao.Properties.MsgType.eq(1))
                        .where(MessageModelDao.Properties.SendState.eq(0));
                final List<MessageModel> list = messageModels.list();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // runInTx wraps all the updates in one transaction, so an exception part way
                // leaves none of them applied. update() writes each entity back by its key.
                BaseApp.getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            MessageModel model = list.get(index);
                            model.setSendState(-1);
                            // 数据库持久化
                            model.update();
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询出所有的文件消息
     */
    public static List<MessageModel> queryFile(String myJid) {
        myJid = JidFactory.deleteResource(myJid);

        if (TextUtils.isEmpty(myJid)) {
            return null;
        }

        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.BodyType.eq("5"));

        return messageModels.list();
    }


    /**
     * 更新消息读取成功
     */
    public static void updateRead(final String oppositeMessageId) {
        if (TextUtils.isEmpty(oppositeMessageId)) {
            return;
        }

        // The acknowledged row is found by track id. If no row has it, nothing changes.
        MessageModel messageModel = queryTrackId(oppositeMessageId);
        if (messageModel != null) {
            // Runs synchronously and without a transaction. Every row in the same chat with
            // MsgType 1, SendState other than 3, and an Id from 0 up to and including the
            // acknowledged Id is set to 3. Example: acknowledged Id 57 updates matching rows with
            // Ids 0 to 57 and leaves 58 and later untouched.
            final List<MessageModel> list = BaseApp.getDaoSession().getMessageModelDao()
                    .queryBuilder()
                    .where(MessageModelDao.Properties.UserJid.eq(messageModel.getUserJid()))
                    .where(MessageModelDao.Properties.ChatJid.eq(messageModel.getChatJid()))
                    .where(MessageModelDao.Properties.MsgType.eq(1))
                    .where(MessageModelDao.Properties.SendState.notEq(3))
                    .where(MessageModelDao.Properties.Id.between(0, messageModel.getId()))
                    .list();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                MessageModel model = list.get(i);
                model.setSendState(3);
                model.update();
            }
        }
    }

    /**
     * 更新消息到达成功
     */
    public static void updateDeliver(final String oppositeMessageId) {
        if (TextUtils.isEmpty(oppositeMessageId)) {
            return;
        }
        MessageModel messageModel = queryTrackId(oppositeMessageId);
        if (messageModel != null) {
            // Same sweep as updateRead, but it sets 2 and skips rows already at 2 or 3. A row that
            // is already at 3 is therefore never moved back to 2.
            final List<MessageModel> list = BaseApp.getDaoSession().getMessageModelDao()
                    .queryBuilder()
                    .where(MessageModelDao.Properties.UserJid.eq(messageModel.getUserJid()))
                    .where(MessageModelDao.Properties.ChatJid.eq(messageModel.getChatJid()))
                    .where(MessageModelDao.Properties.MsgType.eq(1))
                    .where(MessageModelDao.Properties.SendState.notEq(2))
                    .where(MessageModelDao.Properties.SendState.notEq(3))
                    .where(MessageModelDao.Properties.Id.between(0, messageModel.getId()))
                    .list();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                MessageModel model = list.get(i);
                model.setSendState(2);
                // 数据库持久化
                model.update();
            }
        }
    }

    /**
     * 清除聊天消息
     */
    public static void delete(String myJid, String friendJid) {
        // A null flag adds no read condition, so every message of this chat is deleted.
        delete(myJid, friendJid, null);
    }

    /**
     * 删除指定聊天类型的聊天记录
     */
    public static void deleteChat(String myJid, String friendJid, String chatType) {
        // The jids are compared as given, without deleteResource, so callers must pass the stored
        // form. executeDeleteWithoutDetachingEntities deletes in SQL and leaves any already loaded
        // entities attached to the session cache.
        BaseApp.getDaoSession().getMessageModelDao().queryBuilder()
                .where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.ChatType.eq(chatType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清除聊天消息，flag 不为空时只删除已读（true）或未读（false）的消息
     */
    public static void delete(String myJid, String friendJid, Boolean flag) {
        QueryBuilder<MessageModel> messageModels = BaseApp.getDaoSession().getMessageModelDao()
                .queryBuilder().where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid));

        // A flag of true limits the delete to IsRead 1 rows and false to IsRead 0 rows. null
        // leaves read state out of the condition.
        if (flag != null) {
            if (flag) {
                messageModels.where(MessageModelDao.Properties.IsRead.eq(1));
            } else {
                messageModels.where(MessageModelDao.Properties.IsRead.eq(0));
            }
        }
        messageModels.buildDelete().executeDeleteWithoutDetachingEntities();

    }

    /**
     * 清除聊天消息
     */
    public static void delete(String trackId) {
        // Deletes every row carrying this TrackId, not just one.
        BaseApp.getDaoSession().getMessageModelDao()
                .queryBuilder().where(MessageModelDao.Properties.TrackId.eq(trackId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据聊天记录的关键字，搜索聊天记录
     */
    public static List<MessageModel> queryChatRecordLike(String myJid, String friendJid, String keyStr) {
        // An empty keyword returns null. The jids themselves are not checked for emptiness here.
        if (TextUtils.isEmpty(keyStr)) {
            return null;
        }

        myJid = JidFactory.deleteResource(myJid);
        friendJid = JidFactory.deleteResource(friendJid);
        QueryBuilder<MessageModel> messageModels =
                BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // keyStr is wrapped in % on both sides, so this is a substring match on Text: "ab" matches
        // "xaby". Any % or _ inside keyStr also acts as a LIKE wildcard.
        messageModels.where(MessageModelDao.Properties.UserJid.eq(myJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.Text.like("%" + keyStr + "%"));

        return messageModels.list();
    }

    public static void updateMessageAftype() {
    }

    /**
     * 根据trackid查询message
     */
    public static MessageModel queryTrackId(String trackId) {
        // An empty track id returns null without querying.
        if (TextUtils.isEmpty(trackId))
            return null;
        // The query has no ordering, so when several rows share a track id, get(0) returns
        // whichever row SQLite lists first.
        List<MessageModel> models = BaseApp.getDaoSession().getMessageModelDao()
                .queryBuilder()
                .where(MessageModelDao.Properties.TrackId.eq(trackId)).list();
        if (models == null || models.isEmpty())
            return null;
        else
            return models.get(0);
    }

    /**
     * 删除所有MessageModel
     */
    public static void deleteAll() {
        // No condition is added, so every MessageModel row for every user is deleted.
        QueryBuilder<MessageModel> messageModels = BaseApp.getDaoSession().getMessageModelDao()
                .queryBuilder();
        messageModels.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
