package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.NewsModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The conversation list: one news row per user, chat and type (see the TYPE_ constants of
 * NewsModel). Lists come pinned first (larger topTime first), then newest first. Jids lose their
 * resource before they are stored or matched.
 */
public class NewsSql {

    /**
     * The row a message belongs to, created when missing. Incoming unread messages raise the
     * unread count and an @ of the user marks the row; the row's time becomes the message's.
     */
    public static NewsModel save(MessageModel message) {
        return save(message, false);
    }

    /**
     * isRead tells that the message was already read elsewhere (an offline message older than
     * the read mark), so it counts as neither unread nor @.
     */
    public static NewsModel save(MessageModel message, boolean isRead) {
        if (message == null) {
            return null;
        }
        String userJid = JidFactory.deleteResource(message.getUserJid());
        String chatJid = JidFactory.deleteResource(message.getChatJid());
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(chatJid)) {
            return null;
        }
        int type = newsType(message, userJid, chatJid);
        NewsModel news = query(userJid, chatJid, type);
        if (news == null) {
            news = new NewsModel();
            news.setUserJid(userJid);
            news.setChatJid(chatJid);
            news.setType(type);
        }
        if (!TextUtils.isEmpty(message.getGroup())) {
            news.setGroupJid(message.getGroup());
        }
        news.setTime(message.getTime() > 0 ? message.getTime() : System.currentTimeMillis());
        boolean incoming = message.getMsgType() == MessageModel.MSG_TYPE_RECEIVE && message.getIsRead() == MessageModel.UN_READ;
        if (incoming && !isRead) {
            news.setUnRead(news.getUnRead() + 1);
            if (message.getIsAt()) {
                news.setIsAt(true);
            }
        }
        news.setPrivacySessionFlag(isPrivacyChat(userJid, chatJid, type) ? 1 : 0);
        news.save();
        return news;
    }

    /**
     * Official accounts: order accounts (classify type 1) become a TYPE_CRM_ORDER row, service
     * accounts (3) a TYPE_MCHAT_SERVICE row named "name-image", the rest a TYPE_MM_SERVICE row;
     * all keyed by the account's crm user. Saving again moves the row to the top of the list.
     */
    public static NewsModel save(OfficialAccount account) {
        if (account == null || TextUtils.isEmpty(account.getCrm_user())) {
            return null;
        }
        String userJid = JidFactory.deleteResource(TextUtils.isEmpty(account.getJid())
                ? Variables.getInstance().getJid() : account.getJid());
        int type;
        if (account.getClassifyType() == OfficialAccount.CRM_ORDER) {
            type = NewsModel.TYPE_CRM_ORDER;
        } else if (account.getClassifyType() == OfficialAccount.CRM_SB) {
            type = NewsModel.TYPE_MCHAT_SERVICE;
        } else {
            type = NewsModel.TYPE_MM_SERVICE;
        }
        String chatJid = account.getCrm_user();
        NewsModel news = query(userJid, chatJid, type);
        if (news == null) {
            news = new NewsModel();
            news.setUserJid(userJid);
            news.setChatJid(chatJid);
            news.setType(type);
        }
        if (type == NewsModel.TYPE_MCHAT_SERVICE) {
            news.setGroupJid(account.getName() + "-" + account.getImage());
            news.setPublicType(account.getType());
        }
        news.setTime(System.currentTimeMillis());
        news.save();
        return news;
    }

    /**
     * Updates the order (TYPE_CRM_ORDER) row of a crm user, creating it when missing: a new order
     * adds one unread and moves the row up, an updated order only moves it up, and read clears
     * the unread count.
     */
    public static void update(String userJid, String chatJid, boolean newOrder, boolean read) {
        userJid = JidFactory.deleteResource(userJid);
        if (TextUtils.isEmpty(userJid) || TextUtils.isEmpty(chatJid)) {
            return;
        }
        NewsModel news = query(userJid, chatJid, NewsModel.TYPE_CRM_ORDER);
        if (news == null) {
            news = new NewsModel();
            news.setUserJid(userJid);
            news.setChatJid(chatJid);
            news.setType(NewsModel.TYPE_CRM_ORDER);
        }
        if (read) {
            news.setUnRead(0);
        } else {
            news.setTime(System.currentTimeMillis());
            if (newOrder) {
                news.setUnRead(news.getUnRead() + 1);
            }
        }
        news.save();
    }

    /**
     * The tips shown after registering with a user name: bind a phone, add friends, set a head
     * and a nickname.
     */
    public static void addRegisterUserTip(String userJid) {
        addTips(userJid, NewsModel.TYPE_BIND, NewsModel.TYPE_ADD_FRIEND, NewsModel.TYPE_SET_HEAD,
                NewsModel.TYPE_SET_NAME);
    }

    /**
     * The tips shown after registering with a phone: add friends, set a head, a nickname, an id
     * and a password.
     */
    public static void addRegisterPhoneTip(String userJid) {
        addTips(userJid, NewsModel.TYPE_ADD_FRIEND, NewsModel.TYPE_SET_HEAD, NewsModel.TYPE_SET_NAME,
                NewsModel.TYPE_SET_ID, NewsModel.TYPE_SET_PSW);
    }

    /**
     * Tips come one millisecond apart, the first one newest, so the list keeps their order.
     */
    private static void addTips(String userJid, int... types) {
        userJid = JidFactory.deleteResource(userJid);
        if (TextUtils.isEmpty(userJid)) {
            return;
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < types.length; i++) {
            if (query(userJid, types[i]) != null) {
                continue;
            }
            NewsModel news = new NewsModel();
            news.setUserJid(userJid);
            news.setType(types[i]);
            news.setTime(now - i);
            news.save();
        }
    }

    public static NewsModel query(long id) {
        return BaseApp.getDaoSession().getNewsModelDao().load(id);
    }

    /**
     * The first row of a type, used for the tip rows that have no chat.
     */
    public static NewsModel query(String userJid, int type) {
        List<NewsModel> list = userQuery(userJid)
                .where(NewsModelDao.Properties.Type.eq(type))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static NewsModel query(String userJid, String chatJid, int type) {
        chatJid = JidFactory.deleteResource(chatJid);
        if (TextUtils.isEmpty(chatJid)) {
            return null;
        }
        List<NewsModel> list = userQuery(userJid)
                .where(NewsModelDao.Properties.ChatJid.eq(chatJid))
                .where(NewsModelDao.Properties.Type.eq(type))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<NewsModel> queryAll(String userJid) {
        return ordered(userQuery(userJid)).list();
    }

    /**
     * Every row but the private chats (TYPE_PRIVATE_MESSAGE).
     */
    public static List<NewsModel> queryAllNormal(String userJid) {
        return ordered(userQuery(userJid)
                .where(NewsModelDao.Properties.Type.notEq(NewsModel.TYPE_PRIVATE_MESSAGE))).list();
    }

    public static List<NewsModel> queryAllPrivate(String userJid) {
        return ordered(userQuery(userJid)
                .where(NewsModelDao.Properties.Type.eq(NewsModel.TYPE_PRIVATE_MESSAGE))).list();
    }

    /**
     * The list a camouflaged user may see: rows of privacy friends and groups are left out, and
     * in the high camouflage mode, where every chat counts as private, all chats are.
     */
    public static List<NewsModel> queryAllNoPrivacy(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        List<NewsModel> result = new ArrayList<>();
        for (NewsModel news : queryAll(userJid)) {
            if (!isPrivacyNews(userJid, news)) {
                result.add(news);
            }
        }
        return result;
    }

    /**
     * The chats to forward to, most recent first.
     */
    public static List<NewsModel> queryRecent(String userJid) {
        return userQuery(userJid)
                .where(NewsModelDao.Properties.Type.in(NewsModel.TYPE_SINGLE_MESSAGE,
                        NewsModel.TYPE_GROUP_MESSAGE, NewsModel.TYPE_PRIVATE_MESSAGE))
                .orderDesc(NewsModelDao.Properties.Time)
                .list();
    }

    /**
     * The chats synced to the web client: single, group and stranger chats outside the privacy
     * space, most recent first.
     */
    public static List<NewsModel> queryWebAll(String userJid) {
        return userQuery(userJid)
                .where(NewsModelDao.Properties.Type.in(NewsModel.TYPE_SINGLE_MESSAGE,
                        NewsModel.TYPE_GROUP_MESSAGE, NewsModel.TYPE_STRANGER_MESSAGE))
                .where(NewsModelDao.Properties.PrivacySessionFlag.eq(0))
                .orderDesc(NewsModelDao.Properties.Time)
                .list();
    }

    /**
     * The unread count of the whole list; in a camouflage mode the rows of privacy chats, whose
     * count the list hides, are left out.
     */
    public static int queryUnReadCount(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        boolean camouflage = isCamouflage();
        int count = 0;
        for (NewsModel news : unreadRows(userJid)) {
            if (!camouflage || !isPrivacyNews(userJid, news)) {
                count += news.getUnRead();
            }
        }
        return count;
    }

    /**
     * The unread count of every other conversation, as shown beside the back button of a chat.
     */
    public static int queryUnReadCount(String userJid, String chatJid, int type) {
        userJid = JidFactory.deleteResource(userJid);
        chatJid = JidFactory.deleteResource(chatJid);
        boolean camouflage = isCamouflage();
        int count = 0;
        for (NewsModel news : unreadRows(userJid)) {
            if (news.getType() == type && TextUtils.equals(news.getChatJid(), chatJid)) {
                continue;
            }
            if (!camouflage || !isPrivacyNews(userJid, news)) {
                count += news.getUnRead();
            }
        }
        return count;
    }

    /**
     * The unread count of the chats with privacy friends and privacy groups only.
     */
    public static int queryPrivacyFriendUnReadCount(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        int count = 0;
        for (NewsModel news : unreadRows(userJid)) {
            if (isPrivacyNews(userJid, news)) {
                count += news.getUnRead();
            }
        }
        return count;
    }

    /**
     * Clears the unread count and the @ mark of a conversation.
     */
    public static void readNews(String userJid, String chatJid, int type) {
        QueryBuilder<NewsModel> qb = userQuery(userJid)
                .where(NewsModelDao.Properties.Type.eq(type));
        chatJid = JidFactory.deleteResource(chatJid);
        if (!TextUtils.isEmpty(chatJid)) {
            qb.where(NewsModelDao.Properties.ChatJid.eq(chatJid));
        }
        List<NewsModel> list = qb.list();
        for (NewsModel news : list) {
            news.setUnRead(0);
            news.setIsAt(false);
        }
        NewsModel.updateAll(list);
    }

    /**
     * Sets the privacy flag of every row of the current user anew from the privacy space, after a
     * friend or a group has left or joined it.
     */
    public static void updateNewsPrivacyFlag() {
        String userJid = JidFactory.deleteResource(Variables.getInstance().getJid());
        List<NewsModel> changed = new ArrayList<>();
        for (NewsModel news : queryAll(userJid)) {
            int flag = isPrivacyChat(userJid, news.getChatJid(), news.getType()) ? 1 : 0;
            if (flag != news.getPrivacySessionFlag()) {
                news.setPrivacySessionFlag(flag);
                changed.add(news);
            }
        }
        NewsModel.updateAll(changed);
    }

    /**
     * Every row of the chat, whatever its type.
     */
    public static void delete(String userJid, String chatJid) {
        chatJid = JidFactory.deleteResource(chatJid);
        if (TextUtils.isEmpty(chatJid)) {
            return;
        }
        userQuery(userJid)
                .where(NewsModelDao.Properties.ChatJid.eq(chatJid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void delete(String userJid, String chatJid, int type) {
        chatJid = JidFactory.deleteResource(chatJid);
        if (TextUtils.isEmpty(chatJid)) {
            return;
        }
        userQuery(userJid)
                .where(NewsModelDao.Properties.ChatJid.eq(chatJid))
                .where(NewsModelDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void delete(String userJid, int type) {
        userQuery(userJid)
                .where(NewsModelDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Every row of the user.
     */
    public static void delete(String userJid) {
        userQuery(userJid)
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Every row of every user.
     */
    public static void deleteAll() {
        BaseApp.getDaoSession().getNewsModelDao().deleteAll();
    }

    /**
     * Group messages go to a group row, private messages to a private row, official account
     * messages to a service row; chats with friends (and friend requests) to a single row, or a
     * stranger row for chat type "4"; any other chat to a stranger row.
     */
    private static int newsType(MessageModel message, String userJid, String chatJid) {
        String chatType = message.getChatType();
        if (MessageModel.CHAT_GROUP.equals(chatType)) {
            return NewsModel.TYPE_GROUP_MESSAGE;
        }
        if (message.getPrivateMsg() || MessageModel.CHAT_PRI.equals(chatType)) {
            return NewsModel.TYPE_PRIVATE_MESSAGE;
        }
        if (MessageModel.CHAT_OFFICIAL_ACCOUNT.equals(chatType)) {
            return NewsModel.TYPE_MCHAT_SERVICE;
        }
        if (FriendSql.isFriendNoFilterPrivacy(userJid, chatJid) || message.getIsFriendReq()) {
            return MessageModel.CHAT_STRANGER.equals(chatType) ? NewsModel.TYPE_STRANGER_MESSAGE : NewsModel.TYPE_SINGLE_MESSAGE;
        }
        return NewsModel.TYPE_STRANGER_MESSAGE;
    }

    /**
     * Whether the chat of a row is in the privacy space, whatever the current mode.
     */
    private static boolean isPrivacyChat(String userJid, String chatJid, int type) {
        if (TextUtils.isEmpty(chatJid)) {
            return false;
        }
        if (type == NewsModel.TYPE_GROUP_MESSAGE) {
            return GroupSql.queryIsPrivacyGroup(userJid, chatJid);
        }
        if (type == NewsModel.TYPE_SINGLE_MESSAGE || type == NewsModel.TYPE_PRIVATE_MESSAGE
                || type == NewsModel.TYPE_STRANGER_MESSAGE) {
            return FriendSql.queryIsPrivacyFriendById(userJid, chatJid);
        }
        return false;
    }

    /**
     * Whether a row is a privacy chat in the current mode (in the high camouflage mode every
     * chat is).
     */
    private static boolean isPrivacyNews(String userJid, NewsModel news) {
        AdvanceFunctionManager manager = AdvanceFunctionManager.getInstance();
        switch (news.getType()) {
            case NewsModel.TYPE_GROUP_MESSAGE:
                return manager.isPrivacyGroup(userJid, news.getChatJid());
            case NewsModel.TYPE_SINGLE_MESSAGE:
            case NewsModel.TYPE_PRIVATE_MESSAGE:
            case NewsModel.TYPE_STRANGER_MESSAGE:
                return manager.isPrivacyFriend(userJid, news.getChatJid());
            default:
                return false;
        }
    }

    private static boolean isCamouflage() {
        AdvanceFunctionManager manager = AdvanceFunctionManager.getInstance();
        return manager.hasPrivacySpaceRight() && (manager.isCamouflageMode() || manager.isHighCamouflageMode());
    }

    private static List<NewsModel> unreadRows(String userJid) {
        return userQuery(userJid)
                .where(NewsModelDao.Properties.UnRead.gt(0))
                .list();
    }

    private static QueryBuilder<NewsModel> userQuery(String userJid) {
        userJid = JidFactory.deleteResource(userJid);
        return BaseApp.getDaoSession().getNewsModelDao().queryBuilder()
                .where(NewsModelDao.Properties.UserJid.eq(userJid == null ? "" : userJid));
    }

    private static QueryBuilder<NewsModel> ordered(QueryBuilder<NewsModel> qb) {
        return qb.orderDesc(NewsModelDao.Properties.TopTime, NewsModelDao.Properties.Time);
    }
}
