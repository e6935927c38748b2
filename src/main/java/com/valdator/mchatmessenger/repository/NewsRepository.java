package com.valdator.mchatmessenger.repository;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.api.CrmReturn;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.OfficialAccountInfoBean;
import com.valdator.mchatmessenger.data.ItemNewsData;
import com.valdator.mchatmessenger.event.NewsTopEvent;
import com.valdator.mchatmessenger.event.OfflineMsgEvent;
import com.valdator.mchatmessenger.event.ReadNewsEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.manager.ChatDraftManager;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MChatServiceModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MChatServiceSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.vo.CrmOrder;
import com.valdator.mchatmessenger.vo.OfficialAccount;
import com.valdator.mchatmessenger.vo.OfficialAccountsList;
import com.valdator.mchatmessenger.vo.OfficialAccountsRequest;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.BindCrmAccountResponse;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.OfficialAccountsResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.UpdateCrmAccountResponse;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class NewsRepository extends XmppRepository {
    private final static String TAG = "NewsRepository";
    /**
     * 所有，正常和私密
     */
    public static final byte TYPE_ALL = 0;
    /**
     * 正常，就是普通的列表
     */
    public static final byte TYPE_NORMAL = 1;
    /**
     * 私密
     */
    public static final byte TYPE_PRI = 2;
    private static final long DELAY_NOTICE_TIME = 1000;

    private MutableLiveData<ArrayList<ItemNewsData>> data;
    private ArrayList<ItemNewsData> normalNewsList;
    private ArrayList<ItemNewsData> priNewsList;
    private long lastNoticeTime;
    private boolean updating;
    private byte newsType;
    private String userJid;
    private final Map<String, ItemNewsData> chatSessionMap = new HashMap<>();

    /**
     * 请求的uuid对应等待设置头像和名字的ItemNewsData
     */
    private HashMap<String, ItemNewsData> requestUuid = new HashMap<>(10);

    private Handler handler = new NoticeHandle(this);
    private static final int NOTICE = 1;
    private static final Lock queryLock = new ReentrantLock();
    // 公众号uuid
    private String officialUUID;
    private HashMap<String, ItemNewsData> officialRequest = new HashMap<>();
    /**
     * Static handler holding an explicit repository reference. NOTICE runs the delayed half of the
     * throttled notify.
     */
    private static class NoticeHandle extends Handler {
        NewsRepository mRep;

        private NoticeHandle(NewsRepository rep) {
            this.mRep = rep;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOTICE:
                    mRep.notifyData();
                    break;
            }
        }
    }

    /**
     * Loads current drafts before any list is built, so items get their draft on first load.
     */
    public NewsRepository(String userJid) {
        this.userJid = userJid;
        initDraftManager();
        XmppManager.getInstance().fetchOfficialAccountsToken();
    }

    private final Map<String, String> chatDraft = new HashMap<>();

    private void initDraftManager() {
        ChatDraftManager manager = ChatDraftManager.getInstance();
        chatDraft.putAll(manager.getAll());
        // Runs on every draft change. It updates the visible item found under the same key and
        // keeps chatDraft in step. An empty draft removes the entry instead of storing "".
        manager.setUpdateListener((jid, draft) -> {
            ItemNewsData itemNewsData = chatSessionMap.get(jid);
            if (itemNewsData != null) {
                itemNewsData.setDraft(getDraftPrefix(), draft);
                itemNewsData.notifyPropertyChanged(132);
            }
            if (draft.equals("")) {
                chatDraft.remove(jid);
            } else {
                chatDraft.put(jid, draft);
            }
        });
    }

    /**
     * With privacy space rights, modes 0 and 2 leave out privacy rows. Any other mode, or no
     * rights, returns every row.
     */
    private List<NewsModel> queryNews(String userJid) {
        int mode = AdvanceFunctionManager.getInstance().getMode();
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (mode == 0) {
                return NewsSql.queryAllNoPrivacy(userJid);
            } else if (mode == 2) {
                return NewsSql.queryAllNoPrivacy(userJid);
            } else {
                return NewsSql.queryAll(userJid);
            }
        } else {
            return NewsSql.queryAll(userJid);
        }
    }

    /**
     * 查询自己账户的所有聊天
     */
    public LiveData<ArrayList<ItemNewsData>> queryNews() {
        // The lists and LiveData are created once. Later calls reload into the same objects and
        // return the same LiveData.
        if (data == null) {
            data = new MutableLiveData<>();
            normalNewsList = new ArrayList<>();
            priNewsList = new ArrayList<>();
        }
        AsyncManager.runTask(() -> {
            List<NewsModel> newsModels;
            // queryLock is static, so clear-and-reload runs one at a time across all instances.
            // Overlapping reloads would otherwise interleave clear and add on the shared lists.
            queryLock.lock();
            try {
                removeAllSession();
                newsModels = queryNews(userJid);
                // An empty result still posts, so observers receive the now cleared list.
                if (newsModels == null || newsModels.isEmpty()) {
                    notifyData();
                    return;
                }
                int newsModelsSize = newsModels.size();
                for (int i = 0; i < newsModelsSize; i++) {
                    NewsModel newsModel = newsModels.get(i);
                    ItemNewsData itemNewsData = getItemData(newsModel);
                    // In camouflage modes, a privacy group, or a privacy friend of type 1 or 3, is
                    // still listed but shows no unread count.
                    boolean disguise = false;
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                        if (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                            if (newsModel.getType() == NewsModel.TYPE_GROUP_MESSAGE) {
                                disguise = AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), newsModel.getChatJid());
                            } else if (newsModel.getType() == NewsModel.TYPE_SINGLE_MESSAGE || newsModel.getType() == NewsModel.TYPE_PRIVATE_MESSAGE) {
                                boolean trueFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), newsModel.getChatJid());
                                if (trueFriend) {
                                    disguise = true;
                                }
                            }
                        }
                    }
                    if (disguise) {
                        itemNewsData.setUnreadCount(0);
                    }
                    // Type 3 goes to the private list. Every other type goes to the normal list,
                    // but only once per chatJid.
                    if (newsModel.getType() == NewsModel.TYPE_PRIVATE_MESSAGE) {
                        addSession(itemNewsData, true);
                    } else {
                        // 普通会话列表
                        boolean isDuplicate = false;
                        String chatJid = itemNewsData.chatJid;

                        // 避免重复添加同一会话
                        for (int j = 0, size = normalNewsList.size(); j < size; j++) {
                            ItemNewsData item = normalNewsList.get(j);
                            if (!TextUtils.isEmpty(item.chatJid)) {
                                if (item.chatJid.equals(chatJid)) {
                                    isDuplicate = true;
                                }
                            }
                        }
                        if (!isDuplicate) addSession(itemNewsData, false);
                    }
                }
                notifyData();
            } finally {
                queryLock.unlock();
            }
        });
        return data;
    }

    /**
     * Unknown types throw IllegalStateException. Types 7 to 12 are fixed prompt cards built from
     * string resources.
     */
    private ItemNewsData getItemData(NewsModel newsModel) {
        ItemNewsData itemNewsData;
        switch (newsModel.getType()) {
            case NewsModel.TYPE_SINGLE_MESSAGE:
                itemNewsData = getUserData(newsModel, 1);
                break;
            case NewsModel.TYPE_PRIVATE_MESSAGE:
                itemNewsData = getUserData(newsModel, 3);
                break;
            case NewsModel.TYPE_GROUP_MESSAGE:
                itemNewsData = getGroupData(newsModel);
                break;
            case NewsModel.TYPE_STRANGER_MESSAGE:
                itemNewsData = getUserData(newsModel, 6);
                break;
            case NewsModel.TYPE_CRM_ORDER:
                itemNewsData = new ItemNewsData("", "", 4, LanguageUtils.getString(R.string.itemNewsVm_crm), "", newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(), newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_MM_SERVICE:
                itemNewsData = new ItemNewsData("", "", 5, LanguageUtils.getString(R.string.itemNewsVm_mm), "", newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(), newsModel.getGroupJid(), newsModel.getId(), newsModel.getType()
                );
                break;
            // Official account: name, head and type come from MChatServiceSql when present.
            // Otherwise they are parsed from groupJid. A name that is empty, "null" or "null@mc"
            // is shown as "".
            case NewsModel.TYPE_MCHAT_SERVICE:
                MChatServiceModel accountModel = MChatServiceSql.query(JidFactory.deleteService(newsModel.getChatJid()));
                String groupJid = newsModel.getGroupJid();
                String head = "";
                String name = "";
                int publicType = 0;
                if (accountModel != null) {
                    name = accountModel.getName();
                    if (TextUtils.isEmpty(name) || "null@mc".equals(name) || "null".equals(name)) {
                        name = "";
                    } else {
                        name = accountModel.getName();
                    }
                    head = accountModel.getImage();
                    publicType = accountModel.getType();
                } else {
                    // groupJid 保存为 "名称-头像"
                    try {
                        // Only values[0] and values[1] are read. A name or image that contains "-"
                        // is therefore cut at its first "-".
                        String[] values = groupJid.split("-");
                        name = values[0];
                        if (TextUtils.isEmpty(name) || "null@mc".equals(name) || "null".equals(name)) {
                            name = "";
                        }
                        head = values[1];
                        publicType = newsModel.getPublicType();
                    } catch (Exception e) {
                        // 格式不对时保留已取得的值
                    }
                }
                // 公众号item特殊处理
                itemNewsData = new ItemNewsData(head, "", 100,
                        name, getLastMessageContent(newsModel.getChatJid(), 100),
                        newsModel.getUnRead(), newsModel.getTime(), newsModel.getTopTime(), false, newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), publicType);
                // Accounts not found locally are queued by chatJid until the
                // OfficialAccountsResponse handler fills them. Only one token request is in flight
                // while officialUUID is set.
                if (accountModel == null) {
                    // 公众号名称没有的话，请求没有查询到的公众号
                    officialRequest.put(itemNewsData.chatJid, itemNewsData);
                    if (TextUtils.isEmpty(officialUUID)) {
                        officialUUID = XmppManager.getInstance().fetchOfficialAccountsToken();
                    }
                }
                break;
            case NewsModel.TYPE_SET_PSW:
                itemNewsData = new ItemNewsData("", "", 12,
                        LanguageUtils.getString(R.string.chat_set_psw_title), LanguageUtils.getString(R.string.chat_set_psw_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_SET_ID:
                itemNewsData = new ItemNewsData("", "", 11,
                        LanguageUtils.getString(R.string.chat_set_id_title), LanguageUtils.getString(R.string.chat_set_id_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_SET_NAME:
                itemNewsData = new ItemNewsData("", "", 10,
                        LanguageUtils.getString(R.string.chat_set_name_title), LanguageUtils.getString(R.string.chat_set_name_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_SET_HEAD:
                itemNewsData = new ItemNewsData("", "", 9,
                        LanguageUtils.getString(R.string.chat_set_head_title), LanguageUtils.getString(R.string.chat_set_head_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_ADD_FRIEND:
                itemNewsData = new ItemNewsData("", "", 8,
                        LanguageUtils.getString(R.string.chat_add_friend_title), LanguageUtils.getString(R.string.chat_add_friend_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            case NewsModel.TYPE_BIND:
                itemNewsData = new ItemNewsData("", "", 7,
                        LanguageUtils.getString(R.string.chat_bind_phone_title), LanguageUtils.getString(R.string.chat_bind_phone_content),
                        newsModel.getTime(), newsModel.getTopTime(), newsModel.getChatJid(),
                        newsModel.getGroupJid(), newsModel.getId(), newsModel.getType());
                break;
            default:
                throw new IllegalStateException("没有这种会话类型");
        }
        return itemNewsData;
    }

    public void setNewsType(byte newsType) {
        this.newsType = newsType;
        notifyData();
    }

    /**
     * Memory is updated first so the list reacts at once. The row follows, then a "readNews"
     * broadcast.
     */
    public void readNews(ItemNewsData itemNewsData) {
        itemNewsData.setUnreadCount(0);
        itemNewsData.setAt(false);
        itemNewsData.notifyChange();
        NewsModel newsModel = NewsSql.query(itemNewsData.newsId);
        if (newsModel != null) {
            newsModel.setUnRead(0);
            newsModel.setIsAt(false);
            newsModel.update();
        }
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    /**
     * Removes the row but keeps its messages.
     */
    public void deleteNewsNotMsg(ItemNewsData itemNewsData) {
        removeSession(itemNewsData);
        notifyData();
        NewsModel newsModel = NewsSql.query(itemNewsData.newsId);
        if (newsModel != null) {
            newsModel.delete();
        }
    }

    /**
     * Deletes the row and its message history. Row types map to chat type codes: 1 to "0", 2 to
     * "1", 3 to "3", 4 to "100" and 6 to "4". For any other type only the row is deleted.
     */
    public void deleteNews(ItemNewsData itemNewsData) {
        removeSession(itemNewsData);
        notifyData();
        NewsModel newsModel = NewsSql.query(itemNewsData.newsId);
        if (newsModel != null) {
            newsModel.delete();
            switch (newsModel.getType()) {
                case NewsModel.TYPE_SINGLE_MESSAGE:
                    MessageSql.deleteChat(userJid, newsModel.getChatJid(), "0");
                    break;
                case NewsModel.TYPE_GROUP_MESSAGE:
                    MessageSql.deleteChat(userJid, newsModel.getChatJid(), "1");
                    break;
                case NewsModel.TYPE_PRIVATE_MESSAGE:
                    MessageSql.deleteChat(userJid, newsModel.getChatJid(), "3");
                    break;
                case NewsModel.TYPE_CRM_ORDER:
                    MessageSql.deleteChat(userJid, newsModel.getChatJid(), "100");
                    break;
                case NewsModel.TYPE_STRANGER_MESSAGE:
                    MessageSql.deleteChat(userJid, newsModel.getChatJid(), "4");
                    break;
            }
        }
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    public void cancelTop(ItemNewsData itemNewsData) {
        itemNewsData.setTopTime(0);
        notifyData();
        NewsModel newsModel = NewsSql.query(itemNewsData.newsId);
        if (newsModel != null) {
            newsModel.setTopTime(0);
            newsModel.update();
        }
    }

    /**
     * The current time becomes topTime, so the latest pin sorts above older pins unless their time
     * is newer. A topTime of 0 means not pinned.
     */
    public void top(ItemNewsData itemNewsData) {
        long currentTimeMillis = System.currentTimeMillis();
        itemNewsData.setTopTime(currentTimeMillis);
        notifyData();
        NewsModel newsModel = NewsSql.query(itemNewsData.newsId);
        if (newsModel != null) {
            newsModel.setTopTime(currentTimeMillis);
            newsModel.update();
        }
    }

    /**
     * 获取私聊数据
     *
     * @param newsModel 会话列表的数据
     * @return ItemNewsData
     */
    private ItemNewsData getUserData(NewsModel newsModel, int itemStype) {
        String jid = newsModel.getChatJid();
        String content = getLastMessageContent(jid, itemStype);
        String draft = getDraft(jid, itemStype);
        UserModel user = UserSql.queryUser(jid);
        String head = "";
        String backgroundColor = "";
        String userName = "";
        if (user != null) {
            head = user.getHead();
            backgroundColor = user.getBackground();
            userName = FriendSql.queryMenoName(userJid, user);
        }
        ItemNewsData itemNewsData = new ItemNewsData(head, backgroundColor,
                itemStype, userName, content, newsModel.getUnRead(), newsModel.getTime(),
                newsModel.getTopTime(), newsModel.getIsAt(), jid, newsModel.getGroupJid(), newsModel.getId(),
                newsModel.getIsVipNoDisturbState(), newsModel.getIsNoDisturbState(), newsModel.getType());
        itemNewsData.setDraft(getDraftPrefix(), draft);
        if (user == null) {
            // An unknown user is shown with empty fields. A search is started, and its uuid maps
            // back to this item for the SearchUserResponse handler.
            String searchUuid = XmppManager.getInstance().search("jid", jid);
            requestUuid.put(searchUuid, itemNewsData);
        }
        return itemNewsData;
    }

    /**
     * 获取群聊数据
     *
     * @param newsModel 会话列表的数据
     * @return ItemNewsData
     */
    private ItemNewsData getGroupData(NewsModel newsModel) {
        String jid = newsModel.getChatJid();
        String content = getLastMessageContent(jid, 2);
        // Group drafts are keyed using the row's publicType, not the item type.
        String draft = getDraft(jid, newsModel.getPublicType());
        GroupModel group = GroupSql.queryGroup(jid);
        String head = "";
        String groupName = "";
        if (group != null) {
            head = group.getGroupHead();
            groupName = group.getGroupName();
        }
        ItemNewsData itemNewsData = new ItemNewsData(head, "", 2, groupName,
                content, newsModel.getUnRead(), newsModel.getTime(), newsModel.getTopTime(), newsModel.getIsAt(),
                jid, newsModel.getGroupJid(), newsModel.getId(), newsModel.getIsNoDisturbState(), newsModel.getType());
        itemNewsData.setDraft(getDraftPrefix(), draft);
        if (group == null) {
            // An unknown group is looked up the same way. The reply is handled by the
            // GroupResponse handler through requestUuid.
            String s = XmppManager.getInstance().getGroupInformationV3(JidFactory.deleteService(jid), "");
            requestUuid.put(s, itemNewsData);
        }
        return itemNewsData;
    }

    /**
     * Only the first message returned is used. Item types map to chat type codes: 1 to "0", 2 to
     * "1", 6 to "4" and 100 to "100". Type 3 uses the private query. Any other type throws.
     */
    private String getLastMessageContent(String jid, int itemType) {
        List<MessageModel> messageModels;
        switch (itemType) {
            case 1:
                messageModels = MessageSql.queryMessages(userJid, jid,
                        1, 0, "0");
                break;
            case 100:
                messageModels = MessageSql.queryMessages(userJid, jid,
                        1, 0, "100");
                break;
            case 2:
                messageModels = MessageSql.queryMessages(userJid, jid,
                        1, 0, "1");
                break;
            case 3:
                messageModels = MessageSql.queryPrivateMessages(userJid, jid,
                        1, 0);
                break;
            case 6:
                messageModels = MessageSql.queryMessages(userJid, jid,
                        1, 0, "4");
                break;
            default:
                throw new IllegalStateException("没有这种消息类型，请检查");
        }
        MessageModel messageModel = null;
        if (messageModels != null && !messageModels.isEmpty()) {
            messageModel = messageModels.get(0);
        }
        if (messageModel == null) {
            return "";
        } else {
            // Messages with a burn time show a fixed placeholder instead of their content, except
            // body type "50".
            if (!messageModel.getBodyType().equals(MessageModel.BODY_BURN_TIME) && messageModel.getBurnTime() > 0) {
                return "[" + LanguageUtils.getString(R.string.burn_after_reading) + "]";
            } else {
                return MsgModelUtils.getMessageContent(messageModel);
            }
        }
    }

    /**
     * 搜索到用户昵称，更新会话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchUserResponse response) {
        // If the uuid is unknown, the reply is matched by jid against chatJid or groupJid in the
        // normal list, then in the private list. A user missing from UserSql ends the handler.
        ItemNewsData itemNewsData = requestUuid.remove(response.getUuid());
        if (itemNewsData == null) {
            // map中可能没有，但是还是在数据中
            ItemNewsData willUpdate = null;
            for (int i = 0, size = normalNewsList.size(); i < size; i++) {
                ItemNewsData item = normalNewsList.get(i);
                if (item.chatJid != null && item.chatJid.equals(response.getJid())) {
                    willUpdate = item;
                    break;
                }
                if (item.groupJid != null && item.groupJid.equals(response.getJid())) {
                    willUpdate = item;
                    break;
                }
            }
            if (willUpdate != null) {
                UserModel user = UserSql.queryUser(willUpdate.chatJid);
                if (user == null)
                    return;
                willUpdate.setItemName(FriendSql.queryMenoName(userJid, user));
                willUpdate.setBgColor(user.getBackground());
                willUpdate.setHeadUrl(user.getHead());
                willUpdate.notifyChange();
            }
            for (int i = 0, size = priNewsList.size(); i < size; i++) {
                ItemNewsData item = priNewsList.get(i);
                if (item.chatJid.equals(response.getJid()) || item.groupJid.equals(response.getJid())) {
                    willUpdate = item;
                    break;
                }
            }
            if (willUpdate != null) {
                UserModel user = UserSql.queryUser(willUpdate.chatJid);
                if (user == null)
                    return;
                willUpdate.setItemName(FriendSql.queryMenoName(userJid, user));
                willUpdate.setBgColor(user.getBackground());
                willUpdate.setHeadUrl(user.getHead());
                willUpdate.notifyChange();
            }
            return;
        }
        UserModel user = UserSql.queryUser(itemNewsData.chatJid);
        if (user == null)
            return;
        itemNewsData.setItemName(FriendSql.queryMenoName(userJid, user));
        itemNewsData.setBgColor(user.getBackground());
        itemNewsData.setHeadUrl(user.getHead());
        itemNewsData.notifyChange();
    }

    /**
     * 搜索到群聊后的返回，会话列表进行更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupResponse response) {
        // If the uuid is unknown, only group items (type 2) whose chatJid equals the reply's group
        // jid are refreshed.
        ItemNewsData itemNewsData = requestUuid.remove(response.getUuid());
        if (itemNewsData == null) {
            ItemNewsData willUpdate = null;
            for (int i = 0, size = normalNewsList.size(); i < size; i++) {
                ItemNewsData data = normalNewsList.get(i);
                if (data.getItemType() != 2)
                    continue;
                if (data.chatJid.equals(response.getGroupJid())) {
                    willUpdate = data;
                    break;
                }
            }
            if (willUpdate == null)
                return;
            itemNewsData = willUpdate;
        }
        GroupModel groupModel = GroupSql.queryGroup(itemNewsData.chatJid);
        if (groupModel == null)
            return;
        itemNewsData.setHeadUrl(groupModel.getGroupHead());
        itemNewsData.setItemName(groupModel.getGroupName());
        itemNewsData.notifyChange();
    }

    /**
     * 收到消息的时候，会话列表进行更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(MessageResponse response) {
        // The lists exist only after queryNews, so messages arriving earlier are ignored.
        if (normalNewsList == null || priNewsList == null)
            return;
        MessageModel messageModel = MessageSql.queryFromId(response.getMsgId());
        // For body type "8", the message carried in the response is used instead of the stored
        // one.
        if (response.getBodyType() != null && response.getMessage() != null && response.getBodyType().equals("8")) {
            messageModel = response.getMessage();
        }
        if (messageModel == null)
            return;
        // An order (body type 17) belongs to the order row of its crm user, the order's sender,
        // which MessageHandle updates (NewsSql.update).
        CrmOrder order = MessageModel.BODY_ORDER.equals(messageModel.getBodyType()) ? JSON.parseObject(messageModel.getOrder(), CrmOrder.class) : null;
        String rowJid = order != null ? order.getSender() : messageModel.getChatJid();
        // Works out which NewsSql row the message belongs to. An order maps to 4. Chat type "1"
        // maps to 2. A private flag or chat type "3" maps to 3. "100" maps to 100. A friend or
        // friend request maps to 1, or to 6 when the chat type is "4". Anything else maps to 6.
        // This must match the type the row was stored under, or the lookup below returns null and
        // the event is dropped.
        int newsType = 1;
        if (order != null) {
            newsType = 4;
        } else if (MessageModel.CHAT_GROUP.equals(messageModel.getChatType())) {
            newsType = 2;
        } else if (messageModel.getPrivateMsg() || MessageModel.CHAT_PRI.equals(messageModel.getChatType())) {
            newsType = 3;
        } else if (MessageModel.CHAT_OFFICIAL_ACCOUNT.equals(messageModel.getChatType())) {
            newsType = 100;
        } else if (FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), messageModel.getChatJid())
                || messageModel.getIsFriendReq()) {
            newsType = 1;
            if (MessageModel.CHAT_STRANGER.equals(messageModel.getChatType())) {
                newsType = 6;
            }
        } else {
            newsType = 6;
        }
        NewsModel newsModel = NewsSql.query(userJid, rowJid, newsType);
        if (newsModel == null)
            return;
        ItemNewsData willUpdate;
        if (MessageModel.CHAT_PRI.equals(messageModel.getChatType()) || messageModel.getPrivateMsg()) {
            willUpdate = getPrivateData(rowJid);
        } else {
            willUpdate = getNormalData(rowJid, newsModel.getType());
        }
        // Privacy space decides whether this message may touch the list. Mode 2 hides everything.
        // Any other non-zero mode shows everything. Mode 0 hides privacy groups, and hides privacy
        // friends' messages with msgType 0, or urgent ones with msgType 1. Hidden messages neither
        // add nor refresh an item, but the throttled notify below still runs.
        boolean showContent = true;
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            int mode = AdvanceFunctionManager.getInstance().getMode();
            if (mode == 2) {
                // 此模式下消息列表什么都不显示
                showContent = false;
            } else if (mode != 0) {
                showContent = true;
            } else {
                if (messageModel.getChatType().equals(MessageModel.CHAT_GROUP)) { // 群聊
                    showContent = !AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), messageModel.getChatJid());
                } else if (messageModel.getChatType().equals(MessageModel.CHAT_SINGLE) || messageModel.getChatType().equals(MessageModel.CHAT_PRI)) {
                    boolean trueFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), messageModel.getChatJid());
                    if (trueFriend && messageModel.getMsgType() == MessageModel.MSG_TYPE_RECEIVE) {
                        // 普通消息
                        showContent = false;
                    } else if (trueFriend && messageModel.getIsUgent() && messageModel.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                        // 加急消息
                        showContent = false;
                    }
                }
            }
        }
        if (willUpdate == null) {
            ItemNewsData itemNewsData = getItemData(newsModel);
            // 在会话列表中找不到，添加
            if (showContent){
                if (NewsModel.TYPE_PRIVATE_MESSAGE == newsModel.getType()) {
                    addSession(itemNewsData, true);
                } else {
                    boolean isDuplicate = false;
                    String chatJid = itemNewsData.chatJid;

                    // 避免重复添加同一会话
                    for (int i = 0, size = normalNewsList.size(); i < size; i++) {
                        ItemNewsData item = normalNewsList.get(i);
                        if (!TextUtils.isEmpty(item.chatJid)) {
                            if (item.chatJid.equals(chatJid)) {
                                isDuplicate = true;
                            }
                        }
                    }
                    if (!isDuplicate) addSession(itemNewsData, false);
                }
            }
        } else if (messageModel.getBodyType() != null && messageModel.getBodyType().equals(MessageModel.BODY_CANCEL)) {
            CancelBean cancelBean = JSON.parseObject(messageModel.getText(), CancelBean.class);
            // 如果是撤销消息
            if (cancelBean.getNeedShow().equals("0")) {
                ItemNewsData itemNewsData = getItemData(newsModel);
                willUpdate.setTime(itemNewsData.getTime());
                willUpdate.setAt(newsModel.getIsAt());
                willUpdate.setContent(itemNewsData.getContent());
                willUpdate.setUnreadCount(itemNewsData.getUnreadCount() > 0 ? itemNewsData.getUnreadCount() - 1 : 0);
                willUpdate.notifyChange();
            } else {
                if (showContent){
                    // 在会话列表中找到，刷新
                    willUpdate.setTime(newsModel.getTime());
                    willUpdate.setAt(newsModel.getIsAt());
                    setMessageContent(messageModel, willUpdate);
                    willUpdate.setUnreadCount(newsModel.getUnRead());
                    willUpdate.notifyChange();
                }
            }
        } else {
            if (showContent){
                willUpdate.setTime(newsModel.getTime());
                willUpdate.setAt(newsModel.getIsAt());
                setMessageContent(messageModel, willUpdate);
                willUpdate.setUnreadCount(newsModel.getUnRead());
                willUpdate.notifyChange();
            }
        }
        // Throttles list posts to one per DELAY_NOTICE_TIME (1000 ms). If the last post is older
        // than that, it posts now. Otherwise it schedules a single delayed NOTICE, and the
        // updating flag stops more messages from being queued. notifyData clears updating and
        // stamps lastNoticeTime. Example: events at 0, 300 and 600 ms post at 0, then once at
        // about 1300 ms.
        if (System.currentTimeMillis() - lastNoticeTime > DELAY_NOTICE_TIME) {
            updating = true;
            notifyData();
        } else {
            //通过标记限制固定频率更新数据，在指定时间间隔内，
            //第一次指定间隔通知，后面的指定间隔的只记录更新，不通知更新,避免在短时间内，多次更新列表。
            if (!updating) {
                updating = true;
                handler.sendEmptyMessageDelayed(NOTICE, DELAY_NOTICE_TIME);
            }
        }
    }

    /**
     * The draft is refreshed together with the content, so a new message keeps any pending draft
     * prefix.
     */
    private void setMessageContent(final MessageModel messageModel, final ItemNewsData willUpdate) {
        String draft = getDraft(willUpdate.chatJid, willUpdate.getPublicType());
        willUpdate.setDraft(getDraftPrefix(), draft);
        if (messageModel.getBurnTime() > 0 && !messageModel.getBodyType().equals(MessageModel.BODY_BURN_TIME)) {
            willUpdate.setContent("[" + LanguageUtils.getString(R.string.burn_after_reading) + "]");
        } else {
            willUpdate.setContent(MsgModelUtils.getMessageContent(messageModel));
        }
    }

    /**
     * 公众号获取到返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfficialAccountsResponse response) {
        // Ignores replies to token requests this instance did not start through officialUUID.
        if (!response.getUuid().equals(officialUUID)) return;
        if (response.isState() && !TextUtils.isEmpty(response.getResult())) {
            OfficialAccountsRequest request = new OfficialAccountsRequest();
            request.setType("get_service");
            request.setToken(response.getResult());
            // The HTTP call runs off the main thread. finally clears officialUUID on every
            // outcome, so a later unresolved account can start a new request.
            AsyncManager.runTask(() -> {
                try {
                    Response<ResponseBody> execute = RetrofitConfig.getOfficialAccount()
                            .fetchOfficialAccount(request).execute();
                    ResponseBody body = execute.body();
                    if (execute.code() > 300 || body == null) return;
                    String result = body.string();
                    if (TextUtils.isEmpty(result)) return;
                    CrmReturn<OfficialAccountsList> crmReturn = JSON.parseObject(result,
                            new TypeReference<CrmReturn<OfficialAccountsList>>() {
                            });
                    if (crmReturn == null) return;
                    OfficialAccountsList data = crmReturn.getData();
                    if (data == null) return;
                    List<OfficialAccount> accounts = data.getSubscribe_service();
                    if (accounts == null || accounts.isEmpty()) return;
                    for (int i = 0, size = accounts.size(); i < size; i++) {
                        OfficialAccount account = accounts.get(i);
                        MChatServiceSql.save(account.getAccount(), account.getName(),
                                account.getImage(), account.getIntroduce(), account.getType());
                        // This jid must equal the chatJid key stored in officialRequest, or the
                        // waiting item is never updated.
                        String jid = JidFactory.createJidNoResource(account.getAccount());
                        ItemNewsData newsData = officialRequest.remove(jid);
                        if (newsData != null) {
                            newsData.setItemName(account.getName());
                            newsData.setHeadUrl(account.getImage());
                            newsData.setPublicType(account.getType());
                            newsData.notifyChange();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // 拿到返回结果重置掉标志位
                    officialUUID = null;
                }
            });
        }
    }

    /**
     * crm绑定公众号的返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindCrmAccountResponse response) {
        BLog.i(TAG, "BindCrmAccountResponse");
        if (TextUtils.isEmpty(response.getResult())) return;
        OfficialAccountInfoBean accountInfo = null;
        try {
            Gson gson = new Gson();
            accountInfo = gson.fromJson(response.getResult(), OfficialAccountInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (accountInfo == null) return;
        if (accountInfo.data == null || TextUtils.isEmpty(accountInfo.data.name)
                || TextUtils.isEmpty(accountInfo.data.image)) return;
        String jid = Variables.getInstance().getJid();
        // The chatJid is the account plus "@mc". groupJid stores "name-image", which getItemData
        // case 100 splits when the account is not in MChatServiceSql.
        String chatJid = accountInfo.data.account + "@mc";
        NewsModel model = NewsSql.query(jid, chatJid, 100);
        // setTop is true when the row already exists, and it picks update over save.
        boolean setTop = model != null;
        if (model == null) {
            model = new NewsModel();
            model.setUserJid(jid);
            model.setChatJid(chatJid);
            model.setType(NewsModel.TYPE_MCHAT_SERVICE);
            model.setPublicType(accountInfo.data.publicType);
        }
        model.setGroupJid(accountInfo.data.name + "-" + accountInfo.data.image);
        model.setTime(System.currentTimeMillis());
        if (setTop) {
            model.update();
        } else {
            model.save();
        }
        // Before the first queryNews the lists are null, so the change is only persisted.
        if (normalNewsList == null) return;
        ItemNewsData itemNewsData = getItemData(model);
        boolean disguise = false;
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (AdvanceFunctionManager.getInstance().getMode() == 2) {
                disguise = true;
            } else {
                if (model.getType() == NewsModel.TYPE_GROUP_MESSAGE) {
                    disguise = AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), model.getChatJid());
                } else if (model.getType() == NewsModel.TYPE_SINGLE_MESSAGE) {
                    boolean trueFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid());
                    if (trueFriend) {
                        disguise = true;
                    }
                }
            }
        }
        if (disguise) {
            itemNewsData.setUnreadCount(0);
        }
        boolean isDuplicate = false;
        String newChatJid = itemNewsData.chatJid;
        for (int i = 0, size = normalNewsList.size(); i < size; i++) {
            ItemNewsData item = normalNewsList.get(i);
            if (!TextUtils.isEmpty(item.chatJid)) {
                if (item.chatJid.equals(newChatJid)) {
                    isDuplicate = true;
                }
            }
        }
        if (!isDuplicate) {
            // publicType 3 places the account in the private list.
            addSession(itemNewsData, model.getPublicType() == 3);
        }
        notifyData();
    }

    /**
     * crm更新公众号信息的返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCrmAccountResponse response) {
        BLog.i(TAG, "UpdateCrmAccountResponse");
        if (response == null) return;
        if (response.account == null || TextUtils.isEmpty(response.account.getName())
                || TextUtils.isEmpty(response.account.getImage())) return;
        String jid = Variables.getInstance().getJid();
        String chatJid = response.account.getAccount() + "@mc";
        NewsModel model = NewsSql.query(jid, chatJid, 100);
        boolean setTop = model != null;
        if (model == null) {
            model = new NewsModel();
            model.setUserJid(jid);
            model.setChatJid(chatJid);
            model.setType(NewsModel.TYPE_MCHAT_SERVICE);
            model.setPublicType(response.account.getType());
        }
        model.setGroupJid(response.account.getName() + "-" + response.account.getImage());
        model.setTime(System.currentTimeMillis());
        if (setTop) {
            model.update();
        } else {
            model.save();
        }
        if (normalNewsList == null) return;
        ItemNewsData itemNewsData = getItemData(model);
        boolean disguise = false;
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
            if (AdvanceFunctionManager.getInstance().getMode() == 2) {
                disguise = true;
            } else {
                if (model.getType() == NewsModel.TYPE_GROUP_MESSAGE) {
                    disguise = AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), model.getChatJid());
                } else if (model.getType() == NewsModel.TYPE_SINGLE_MESSAGE) {
                    boolean trueFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid());
                    if (trueFriend) {
                        disguise = true;
                    }
                }
            }
        }
        if (disguise) {
            itemNewsData.setUnreadCount(0);
        }

        for (int i = 0, size = normalNewsList.size(); i < size; i++) {
            ItemNewsData item = normalNewsList.get(i);
            if (!TextUtils.isEmpty(item.chatJid)) {
                item.chatJid.contains(itemNewsData.chatJid);
            }
        }
        addSession(itemNewsData, model.getPublicType() == 3);
        notifyData();
    }

    /**
     * 重新查询会话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsTopEvent newsTopEvent) {
        queryNews();
    }

    /**
     * 阅读消息的时候，会话列表进行更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadNewsEvent readNewsEvent) {
        if (userJid.equals(readNewsEvent.userJid) && !TextUtils.isEmpty(readNewsEvent.chatJid)) {
            if (normalNewsList == null || priNewsList == null)
                return;
            ItemNewsData willUpdate = null;
            // newsType 3 searches the private list and keeps its last match. In the normal list,
            // types 1 and 6 match each other for the same chatJid, as in getNormalData.
            if (3 != readNewsEvent.newsType) {
                for (int i = 0, size = normalNewsList.size(); i < size; i++) {
                    ItemNewsData item = normalNewsList.get(i);
                    if ((readNewsEvent.chatJid.equals(item.chatJid) && readNewsEvent.newsType == item.getItemType())
                            || (readNewsEvent.chatJid.equals(item.chatJid) && (readNewsEvent.newsType == 6 || readNewsEvent.newsType == 1)
                            && (item.getItemType() == 6 || item.getItemType() == 1))) {
                        willUpdate = item;
                        break;
                    }
                }
            } else {
                for (int i = 0, size = priNewsList.size(); i < size; i++) {
                    ItemNewsData item = priNewsList.get(i);
                    if (readNewsEvent.chatJid.equals(item.chatJid)) {
                        willUpdate = priNewsList.get(i);
                    }
                }
            }
            if (willUpdate != null) {
                willUpdate.setUnreadCount(0);
                willUpdate.setAt(false);
                willUpdate.notifyChange();
            }
        }
    }

    /**
     * 收到离线消息通知后更新会话
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfflineMsgEvent event) {
        BLog.i(TAG, "收到离线消息通知，更新会话,this:" + this);
        queryNews();
    }

    /**
     * 通用广播传递
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse baseResponse) {
        // Only these actions change which sessions exist, and each triggers a full reload.
        switch (baseResponse.getAction()) {
            case "requestDeleteFriend":
            case "deleteFriend":
            case "leave_group":
            case "removedGroup":
            case "addFriend":
            case "deleteMessage":
            case "confirmAdd":
                queryNews();
        }
    }

    /**
     * 通知数据改变
     */
    private void notifyData() {
        // Nothing is posted until queryNews has created the lists.
        if (normalNewsList == null || priNewsList == null)
            return;
        // TYPE_ALL posts both lists, TYPE_NORMAL only the normal one and TYPE_PRI only the private
        // one. A new ArrayList is posted on each call. postValue lets this run from the background
        // reload as well.
        ArrayList<ItemNewsData> needNotifyData = new ArrayList<>();
        if (newsType != TYPE_PRI && !normalNewsList.isEmpty()) {
            needNotifyData.addAll(normalNewsList);
        }
        if (newsType != TYPE_NORMAL && !priNewsList.isEmpty()) {
            needNotifyData.addAll(priNewsList);
        }
        if (!needNotifyData.isEmpty())
            Collections.sort(needNotifyData, newsComparator);
        data.postValue(needNotifyData);
        // Resets the throttle used by the MessageResponse handler.
        updating = false;
        lastNoticeTime = System.currentTimeMillis();
    }

    /**
     * Pinned items (topTime > 0) sort before unpinned ones. Unpinned items sort by time, newest
     * first. Pinned items sort by the larger of time and topTime. Example: A(top 500, time 900)
     * has key 900 and B(top 800, time 100) has key 800, so A comes first.
     */
    private Comparator<ItemNewsData> newsComparator = (o1, o2) -> {
        if (o1.getTopTime() == 0 && o2.getTopTime() > 0)
            return 1;
        else if (o1.getTopTime() > 0 && o2.getTopTime() == 0)
            return -1;
        else if (o1.getTopTime() == 0 && o2.getTopTime() == 0)
            return Long.compare(o2.getTime(), o1.getTime());
        else {
            long data1 = Math.max(o1.getTime(), o1.getTopTime());
            long data2 = Math.max(o2.getTime(), o2.getTopTime());
            return Long.compare(data2, data1);
        }
    };

    /**
     * Types 1 and 6 are treated as one session for the same chatJid. Other types must match
     * exactly. Items with an empty chatJid are skipped.
     */
    private ItemNewsData getNormalData(String chatJid, int newsType) {
        if (normalNewsList == null || normalNewsList.isEmpty())
            return null;
        for (int i = 0, size = normalNewsList.size(); i < size; i++) {
            ItemNewsData itemNewsData = normalNewsList.get(i);
            if (TextUtils.isEmpty(itemNewsData.chatJid))
                continue;
            if (itemNewsData.chatJid.equals(chatJid)) {
                if (newsType == 1 || newsType == 6) {
                    if (itemNewsData.getItemType() == 1 || itemNewsData.getItemType() == 6) {
                        return itemNewsData;
                    }
                } else {
                    if (itemNewsData.getItemType() == newsType) {
                        return itemNewsData;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first private item with this chatJid, or null.
     */
    private ItemNewsData getPrivateData(String chatJid) {
        if (priNewsList == null || priNewsList.isEmpty())
            return null;
        for (int i = 0, size = priNewsList.size(); i < size; i++) {
            if (priNewsList.get(i).chatJid.equals(chatJid)) {
                return priNewsList.get(i);
            }
        }
        return null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BLog.i(TAG, "onCleared");
        removeAllSession();
        officialRequest.clear();
    }

    private String getDraftPrefix() {
        return LanguageUtils.getString(R.string.draft_prefix);
    }

    /**
     * Draft keys are the jid, with "private_" in front for publicType 3. For example, private chat
     * a@mc uses "private_a@mc". addSession and removeSession build the same keys, so the draft
     * listener finds the matching item in chatSessionMap.
     */
    private String getDraft(String jid, int publicType) {
        if (publicType == 3) {
            jid = "private_" + jid;
        }
        if (chatDraft.containsKey(jid)) {
            String s = chatDraft.get(jid);
            return s == null ? "" : s;
        }
        return "";
    }


    /**
     * Private sessions are keyed with "private_" in chatSessionMap, matching the draft keys.
     */
    private void addSession(ItemNewsData s, boolean isPri) {
        String chatJid = s.chatJid;
        if (isPri) {
            priNewsList.add(s);
            chatJid = "private_" + chatJid;
        } else {
            normalNewsList.add(s);
        }
        chatSessionMap.put(chatJid, s);
    }

    /**
     * Only the two lists are cleared. chatSessionMap entries are overwritten as sessions are added
     * again.
     */
    private void removeAllSession() {
        if (priNewsList != null) {
            priNewsList.clear();
        }
        if (normalNewsList != null) {
            normalNewsList.clear();
        }
    }

    /**
     * The private or normal list is chosen by item type 3. The draft stored under the same key is
     * removed.
     */
    private void removeSession(ItemNewsData s) {
        String chatJid = s.chatJid;
        if (3 == s.getItemType()) {
            priNewsList.remove(s);
            chatJid = "private_" + chatJid;
        } else {
            normalNewsList.remove(s);
        }
        chatSessionMap.remove(chatJid);
        ChatDraftManager.getInstance().removeDraft(chatJid);
    }
}
