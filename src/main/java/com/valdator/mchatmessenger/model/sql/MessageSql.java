/*
 * Static greenDAO helpers that read, update and delete MessageModel rows through the DAO from
 * BaseApp.getDaoSession(). Most chat queries first pass both JIDs through
 * JidFactory.deleteResource and return null when either result is empty. They then AND together
 * owner, chat, visibility and body-type conditions before listing. Many list queries end with the
 * same privacy step, which can narrow results by the Fake column depending on
 * AdvanceFunctionManager. The receipt updates look up an anchor message by track id through
 * queryTrackId and then rewrite send states of rows up to it in the same chat.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.MessageModelDao;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class MessageSql {
    /**
     * Keyword search inside one conversation over the half-open window startTime <= Time <
     * endTime, newest first. For example, startTime 100 and endTime 200 include a row at Time 100
     * but not one at 200. keywords is wrapped as %keywords% for a SQL LIKE, so it matches anywhere
     * in Text.
     */
    public static List<MessageModel> queryMessageByKeywords(String keywords, String userJid, String friendJid, String type, long startTime, long endTime) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        // Null rather than an empty list signals an unusable JID, so callers must null-check the
        // result.
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // Each where() call is ANDed with the others, and rows with NeedHide true are left out.
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(AppUtils.checkNull(userJid)))
                .where(MessageModelDao.Properties.ChatJid.eq(AppUtils.checkNull(friendJid)))
                .where(MessageModelDao.Properties.NeedHide.eq(false))
                .where(MessageModelDao.Properties.ChatType.eq(type))
                .where(MessageModelDao.Properties.Time.ge(startTime))
                .where(MessageModelDao.Properties.Time.lt(endTime))
                .where(MessageModelDao.Properties.Text.like("%" + keywords + "%"))
                .orderDesc(MessageModelDao.Properties.Time);
        // Privacy narrowing is appended after ordering, and that works because greenDAO only
        // assembles the SQL when list() runs. With the privacy right, mode 0 adds Fake = 1 only
        // when this pair is a privacy friend, and mode 2 always adds Fake = 2. Any other mode, or
        // no right, adds nothing.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userJid, friendJid);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * 查询消息记录
     *
     * @param userJid   登录用户Jid
     * @param friendJid 跟Ta聊天的Jid
     * @param limit     当前页总条数
     * @param offset    起始位置
     */
    public static List<MessageModel> queryMessages(String userJid, String friendJid, int limit, int offset, String chatType) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        // Paging skips offset rows from the newest end, so limit 20 with offset 40 returns the
        // third page of 20, newest first. Only PrivateMsg 0 rows are listed, and body types "12",
        // "15" and "16" are excluded.
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(AppUtils.checkNull(userJid)))
                .where(MessageModelDao.Properties.ChatJid.eq(AppUtils.checkNull(friendJid)))
                .where(MessageModelDao.Properties.NeedHide.eq(false))
                .where(MessageModelDao.Properties.PrivateMsg.eq(0))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .where(MessageModelDao.Properties.BodyType.notEq("15"))
                .where(MessageModelDao.Properties.BodyType.notEq("16"))
                .where(MessageModelDao.Properties.ChatType.eq(chatType))
                .limit(limit)
                .offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userJid, friendJid);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Lists one conversation's messages in the window curTime <= Time < endTime, newest first,
     * with no paging. It applies the same hide and privacy rules as the keyword search but has no
     * text filter.
     */
    public static List<MessageModel> queryMessages(String userId, String
            friendId, String type, long curTime, long endTime) {
        userId = JidFactory.deleteResource(userId);
        friendId = JidFactory.deleteResource(friendId);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(friendId)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(AppUtils.checkNull(userId)))
                .where(MessageModelDao.Properties.ChatJid.eq(AppUtils.checkNull(friendId)))
                .where(MessageModelDao.Properties.NeedHide.eq(false))
                .where(MessageModelDao.Properties.ChatType.eq(type))
                .where(MessageModelDao.Properties.Time.ge(curTime))
                .where(MessageModelDao.Properties.Time.lt(endTime))
                .orderDesc(MessageModelDao.Properties.Time);
        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userId, friendId);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Cursor-style page of up to limit messages around a timestamp. No PrivateMsg filter applies
     * here, and the normalized JIDs are compared without AppUtils.checkNull.
     */
    public static List<MessageModel> queryMessages(String userId, String friendId, String
            type, int limit, long time, boolean isContinue) {
        userId = JidFactory.deleteResource(userId);
        friendId = JidFactory.deleteResource(friendId);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(friendId)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userId))
                .where(MessageModelDao.Properties.ChatJid.eq(friendId))
                .where(MessageModelDao.Properties.NeedHide.eq(false))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .where(MessageModelDao.Properties.BodyType.notEq("15"))
                .where(MessageModelDao.Properties.BodyType.notEq("16"))
                .limit(limit);
        // A time above 0 picks a direction. With isContinue set, rows older than time come newest
        // first: time 5000 and limit 20 give the 20 latest rows before 5000. Otherwise rows newer
        // than time come oldest first, so the list starts right after the cursor. A time of 0 or
        // less just returns the latest limit rows.
        if (time > 0) {
            if (isContinue) {
                queryBuilder.where(MessageModelDao.Properties.Time.lt(time))
                        .orderDesc(MessageModelDao.Properties.Time);
            } else {
                queryBuilder.where(MessageModelDao.Properties.Time.gt(time))
                        .orderAsc(MessageModelDao.Properties.Time);
            }
        } else {
            queryBuilder.orderDesc(MessageModelDao.Properties.Time);
        }
        // Chat types "0" and "4" are matched together through an OR group, which is ANDed with the
        // other conditions. Any other type must match exactly.
        if (!type.equals("0") && !type.equals("4")) {
            queryBuilder.where(MessageModelDao.Properties.ChatType.eq(type));
        } else {
            queryBuilder.whereOr(MessageModelDao.Properties.ChatType.eq("4"), MessageModelDao.Properties.ChatType.eq("0"));
        }

        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userId, friendId);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Pages by limit and offset across every chat type of the pair, newest first. It keeps
     * PrivateMsg 0 and excludes body type "26" on top of "12", "15" and "16".
     */
    public static List<MessageModel> queryMessages(String userJid, String
            friendJid, int limit, int offset) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.NeedHide.eq(false))
                .where(MessageModelDao.Properties.PrivateMsg.eq(0))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .where(MessageModelDao.Properties.BodyType.notEq("15"))
                .where(MessageModelDao.Properties.BodyType.notEq("16"))
                .where(MessageModelDao.Properties.BodyType.notEq("26"))
                .limit(limit)
                .offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userJid, friendJid);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Returns every matching row without paging, ordered by descending Id rather than Time. Unlike
     * the other conversation lists, it keeps NeedHide rows, and privacyMsg selects the exact
     * PrivateMsg value.
     */
    public static List<MessageModel> queryChatRoomMessages(String userJid, String
            friendJid, int privacyMsg) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.PrivateMsg.eq(privacyMsg))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .where(MessageModelDao.Properties.BodyType.notEq("15"))
                .where(MessageModelDao.Properties.BodyType.notEq("16"))
                .orderDesc(MessageModelDao.Properties.Id);
        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userJid, friendJid);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Lists rows that are PrivateMsg 1 or of ChatType "3", with that OR group ANDed with owner and
     * chat, paged newest first. Only body type "12" is excluded, and hidden rows are kept.
     */
    public static List<MessageModel> queryPrivateMessages(String userJid, String
            friendJid, int limit, int offset) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .whereOr(MessageModelDao.Properties.PrivateMsg.eq(1), MessageModelDao.Properties.ChatType.eq("3"))
                .where(MessageModelDao.Properties.BodyType.notEq("12"))
                .limit(limit)
                .offset(offset)
                .orderDesc(MessageModelDao.Properties.Time);
        // Same privacy narrowing as in the keyword search.
        int modelType = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (modelType == 0) {
                boolean b = AdvanceFunctionManager.getInstance().isPrivacyFriend(userJid, friendJid);
                if (b) {
                    queryBuilder.where(MessageModelDao.Properties.Fake.eq(1));
                }
            } else if (modelType == 2) {
                queryBuilder.where(MessageModelDao.Properties.Fake.eq(2));
            }
        }
        return queryBuilder.list();
    }

    /**
     * Returns the pair's latest message by Time, with no hide, type or privacy filters. It returns
     * null when either JID is empty or no row matches.
     */
    public static MessageModel queryPrivateMessagesLast(String userJid, String friendJid) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid))
            return null;
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .orderDesc(MessageModelDao.Properties.Time)
                .limit(1);

        List<MessageModel> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the latest message owned by userJid across all chats, or null when none is stored.
     */
    public static MessageModel queryMessagesLast(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        if (TextUtils.isEmpty(userJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .orderDesc(MessageModelDao.Properties.Time).limit(1);
        List<MessageModel> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Loads the whole matching list only to test whether at least one row carries this track id.
     */
    public static boolean isExist(String trackId) {
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.TrackId.eq(trackId));
        List<MessageModel> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the conversation's unread rows (IsRead 0) with no ordering, hide or privacy filter.
     */
    public static List<MessageModel> queryUnReadMessages(String userJid, String
            friendJid) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(friendJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid));
        queryBuilder.where(MessageModelDao.Properties.ChatJid.eq(friendJid));
        queryBuilder.where(MessageModelDao.Properties.IsRead.eq(0));
        return queryBuilder.list();
    }

    /**
     * Loads by SQLite row id through the DAO and yields null when no row has that id.
     */
    public static MessageModel queryFromId(long id) {
        return BaseApp.getDaoSession().getMessageModelDao().loadByRowId(id);
    }

    /**
     * Runs on AsyncManager and returns at once, so the rows may not be updated yet when the call
     * returns. It marks every MsgType 1 row of this user still at SendState 0 as SEND_FAIL. userId
     * is used as given, without deleteResource.
     */
    public static void setLoadingToFail(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        AsyncManager.runTask(() -> {
            QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
            queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userId));
            queryBuilder.where(MessageModelDao.Properties.MsgType.eq(1));
            queryBuilder.where(MessageModelDao.Properties.SendState.eq(0));
            List<MessageModel> models = queryBuilder.list();
            if (models != null && !models.isEmpty()) {
                // All updates share one transaction, so a failure midway does not leave only some
                // rows changed.
                BaseApp.getDaoSession().runInTx(() -> {
                    MessageModel model;
                    int count = models.size();
                    for (int i = 0; i < count; i++) {
                        model = models.get(i);
                        model.setSendState(MessageModel.SEND_FAIL);
                        model.update();
                    }
                });
            }
        });
    }

    public static void updateMessageAftype() {
    }

    /**
     * Returns every BodyType "5" row of the user across all chats, unordered.
     */
    public static List<MessageModel> queryFile(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        if (TextUtils.isEmpty(userJid)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.BodyType.eq("5"));
        return queryBuilder.list();
    }

    /**
     * Applies a read receipt using the tracked message as the anchor. Every MsgType 1 row of the
     * same user and chat with Id between 0 and the anchor's Id inclusive, and state other than 3,
     * is a candidate for SEND_CHAT_READ.
     */
    public static void updateRead(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return;
        }
        MessageModel model = queryTrackId(trackId);
        if (model == null) {
            return;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(model.getUserJid()))
                .where(MessageModelDao.Properties.ChatJid.eq(model.getChatJid()))
                .where(MessageModelDao.Properties.MsgType.eq(1))
                .where(MessageModelDao.Properties.SendState.notEq(3))
                .where(MessageModelDao.Properties.Id.between(0, model.getId()));
        // Each row is saved by its own update() call, outside a transaction.
        List<MessageModel> models = queryBuilder.list();
        MessageModel message;
        int count = models.size();
        for (int i = 0; i < count; i++) {
            message = models.get(i);
            // Failed and loading rows keep their state, so a receipt never overrides them. For
            // example, with anchor Id 50, row 48 still loading stays as is, while row 49 in
            // another state becomes read.
            if (message.getSendState() == MessageModel.SEND_FAIL) {
                continue;
            } else if (message.getSendState() == MessageModel.SEND_LOADING) {
                continue;
            }
            message.setSendState(MessageModel.SEND_CHAT_READ);
            message.update();
        }
    }

    /**
     * Walks back from the anchor like updateRead, but for delivery. The query already excludes
     * states 2 and 3, and the remaining rows, except failed or loading ones, become
     * SEND_CHAT_RECEIVE.
     */
    public static void updateDeliver(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return;
        }
        MessageModel model = queryTrackId(trackId);
        if (model == null) {
            return;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.UserJid.eq(model.getUserJid()))
                .where(MessageModelDao.Properties.ChatJid.eq(model.getChatJid()))
                .where(MessageModelDao.Properties.MsgType.eq(1))
                .where(MessageModelDao.Properties.SendState.notEq(2))
                .where(MessageModelDao.Properties.SendState.notEq(3))
                .where(MessageModelDao.Properties.Id.between(0, model.getId()));
        List<MessageModel> models = queryBuilder.list();
        MessageModel message;
        int count = models.size();
        for (int i = 0; i < count; i++) {
            message = models.get(i);
            if (message.getSendState() == MessageModel.SEND_FAIL) {
                continue;
            } else if (message.getSendState() == MessageModel.SEND_LOADING) {
                continue;
            }
            message.setSendState(MessageModel.SEND_CHAT_RECEIVE);
            message.update();
        }
    }

    /**
     * Deletes the whole conversation regardless of read state.
     */
    public static void delete(String userJid, String friendJid) {
        delete(userJid, friendJid, null);
    }

    /**
     * Deletes one conversation's rows of a single chat type, matching the JIDs as given rather
     * than normalized.
     */
    public static void deleteChat(String userJid, String friendJid, String chatType) {
        DeleteQuery<MessageModel> del = BaseApp.getDaoSession().getMessageModelDao().queryBuilder()
                .where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid))
                .where(MessageModelDao.Properties.ChatType.eq(chatType)).buildDelete();
        // Deletes straight in SQL without detaching entities, so MessageModel objects already in
        // the session's identity scope can still be returned from it.
        del.executeDeleteWithoutDetachingEntities();
    }

    /**
     * read narrows the delete: null removes all of the pair's rows, true only IsRead 1 rows, and
     * false only IsRead 0 rows. The JIDs are used as given.
     */
    public static void delete(String userJid, String friendJid, Boolean read) {
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder()
                .where(MessageModelDao.Properties.UserJid.eq(userJid))
                .where(MessageModelDao.Properties.ChatJid.eq(friendJid));
        if (read != null) {
            if (read) {
                queryBuilder.where(MessageModelDao.Properties.IsRead.eq(1));
            } else {
                queryBuilder.where(MessageModelDao.Properties.IsRead.eq(0));
            }
        }
        DeleteQuery<MessageModel> del = queryBuilder.buildDelete();
        del.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes every row with this track id.
     */
    public static void delete(String trackId) {
        DeleteQuery<MessageModel> del = BaseApp.getDaoSession().getMessageModelDao().queryBuilder()
                .where(MessageModelDao.Properties.TrackId.eq(trackId)).buildDelete();
        del.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Text search across the whole conversation with no ordering, hide or privacy filter. It
     * returns null only for empty content, and the JIDs are not checked for emptiness here.
     */
    public static List<MessageModel> queryChatRecordLike(String userJid, String friendJid, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        QueryBuilder<MessageModel> builder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        builder.where(MessageModelDao.Properties.UserJid.eq(userJid));
        builder.where(MessageModelDao.Properties.ChatJid.eq(friendJid));
        builder.where(MessageModelDao.Properties.Text.like("%" + content + "%"));
        return builder.list();
    }

    /**
     * isFileType true lists BodyType "5" rows, and false lists BodyType "4" or "2" rows, newest
     * first in both cases.
     */
    public static List<MessageModel> queryChatRecordByType(String userJid, String friendJid, boolean isFileType) {
        userJid = JidFactory.deleteResource(userJid);
        friendJid = JidFactory.deleteResource(friendJid);
        QueryBuilder<MessageModel> builder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        builder.where(MessageModelDao.Properties.UserJid.eq(userJid));
        builder.where(MessageModelDao.Properties.ChatJid.eq(friendJid));
        if (isFileType) {
            builder.where(MessageModelDao.Properties.BodyType.eq("5"));
        } else {
            builder.whereOr(MessageModelDao.Properties.BodyType.eq("4"),
                    (MessageModelDao.Properties.BodyType.eq("2")));
        }
        builder.orderDesc(MessageModelDao.Properties.Time);
        return builder.list();
    }

    /**
     * Returns the first row carrying the track id, or null for an empty id or no match. When
     * several rows share an id, which comes first is left to the database, since no order is set.
     */
    public static MessageModel queryTrackId(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return null;
        }
        QueryBuilder<MessageModel> queryBuilder = BaseApp.getDaoSession().getMessageModelDao().queryBuilder();
        queryBuilder.where(MessageModelDao.Properties.TrackId.eq(trackId));
        List<MessageModel> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Removes every message row for all users, again without detaching entities from the session.
     */
    public static void deleteAll() {
        DeleteQuery<MessageModel> del = BaseApp.getDaoSession().getMessageModelDao().queryBuilder().buildDelete();
        del.executeDeleteWithoutDetachingEntities();
    }
}
