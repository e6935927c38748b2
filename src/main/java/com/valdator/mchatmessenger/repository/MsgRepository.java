/*
 * Keeps the rows of one conversation in memory, in step with the message database, and publishes
 * copies of that list through LiveData. The conversation is fixed by the user jid, chat jid and
 * chat type given to the constructor. Pages of stored messages are read on a background task,
 * sorted oldest first, turned into row objects with date separators between them, and added at the
 * top or bottom of the list. EventBus handlers for new, changed, recalled and file-progress
 * messages then patch single rows, and a one-second timer counts down self-destructing messages
 * and deletes the expired ones. Rows whose sender, reply target or contact card is not in the
 * local user table wait in maps until a user search response fills them in, and most list access
 * is synchronized on the repository instance.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.AnnouncementBean;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.ForwardMsgDataBean;
import com.valdator.mchatmessenger.bean.RemindBean;
import com.valdator.mchatmessenger.bean.RobotMessageBean;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.data.MsgAudioData;
import com.valdator.mchatmessenger.data.MsgContentData;
import com.valdator.mchatmessenger.data.MsgData;
import com.valdator.mchatmessenger.data.MsgFileData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.data.MsgLocationData;
import com.valdator.mchatmessenger.data.MsgMergeForwardData;
import com.valdator.mchatmessenger.data.MsgPersonalData;
import com.valdator.mchatmessenger.data.MsgRecFileData;
import com.valdator.mchatmessenger.data.MsgReplyData;
import com.valdator.mchatmessenger.data.MsgRobotData;
import com.valdator.mchatmessenger.data.MsgSendFileData;
import com.valdator.mchatmessenger.data.MsgServiceData;
import com.valdator.mchatmessenger.data.MsgTextData;
import com.valdator.mchatmessenger.event.UpMsgFileEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.OfflineModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.OfflineSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.util.MsgUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.vo.MessageData;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.analysis.AnalysisXml;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.log.BLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载、更新会话消息
 */
public class MsgRepository extends XmppRepository {

    private final static String TAG = "MsgRepository";

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000); a date separator row goes in when a
     * message is further than this from the last separator time.
     */
    private final static long SHOW_TIME_INTERVAL = 5 *60 * 1000L;

    // max number of messages read by query
    private final static int MSG_QUERY_LIMIT = 20;

    /**
     * Holds the constructor's username argument; together with mChatJid and mChatType it scopes
     * every message query and the unread count to one conversation.
     */
    private String mUserJid;
    private String mChatJid;
    private String mChatType;

    /** msg数据 */
    private MutableLiveData<MsgData> mMsgLiveData = new MutableLiveData<>();
    /** unread count 数据 */
    private MutableLiveData<Integer> mUnReadCountData = new MutableLiveData<>();

    /** 当前 show time */
    private long lastShowTime;

    /**
     * Reply rows whose replied-to user is not stored locally, keyed by the id that
     * XmppManager.search returned; the SearchUserResponse handler removes the entry and fills in
     * the name.
     */
    private HashMap<String, MsgReplyData> mRequestReply = new HashMap<>();
    /**
     * Contact-card rows waiting for user data, keyed by search id; an entry is dropped when its
     * search fails or is filled once it succeeds.
     */
    private HashMap<String, MsgPersonalData> mPersonCardSet = new HashMap<>();
    /**
     * Content rows whose sender is not stored locally, grouped under the sender jid so one
     * successful search response fills every waiting row from that sender.
     */
    private HashMap<String, Set<ItemMsgContentData>> mRequestSenderInfo = new HashMap<>();

    /**
     * The displayed rows, oldest first, with date separator rows (msgId -2) mixed in; observers
     * only ever receive clones of this list.
     */
    private ArrayList<ItemMsgData> mMsgData = new ArrayList<>();

    /**
     * 在这个界面，sql里的消息按时间顺序增加
     */
    private final Comparator<MessageModel> mMsgComparator = (o1, o2) -> (o1.getTime() - o2.getTime()) > 0 ? 1 : -1;

    /**
     * Runs once a second on the Timer thread. It works on a clone taken under the repository lock,
     * so event handlers can change mMsgData while it iterates. For each eligible row it reads the
     * database record, starts the countdown if needed, stores the time left on the row, marks rows
     * within a second of expiry and deletes those more than a second past it.
     */
    private TimerTask mBurnTask = new TimerTask() {
        @Override
        public void run() {
            // A quick exit before taking the lock; the clone below is the step that needs it.
            if (mMsgData.isEmpty())
                return;

            ArrayList<ItemMsgData> mList;
            synchronized (MsgRepository.this) {
                mList = (ArrayList<ItemMsgData>) mMsgData.clone();
            }
            Iterator<ItemMsgData> iterator = mList.iterator();
            ArrayList<ItemMsgData> burnMsgs = new ArrayList<>();

            while (iterator.hasNext()) {
                ItemMsgData msgData = iterator.next();
                // Type 14 rows are date separators and plain hint rows, which never burn; type 2
                // rows are skipped as well.
                if (msgData.getItemType() == 14
                        || msgData.getItemType() == 2) {
                    continue;
                }

                // Past this point only content rows and type 4 rows remain; getItemMsgData builds
                // type 4 rows for burn-time notices.
                if (!((msgData instanceof ItemMsgContentData) || 4 == msgData.getItemType())) {
                    continue;
                }

                ItemMsgContentData mItemMsgContentData = null;
                if (msgData instanceof ItemMsgContentData) {
                    mItemMsgContentData = (ItemMsgContentData) msgData;
                    // Content rows without a burn time, or whose isShow() is false, get no
                    // countdown.
                    if (mItemMsgContentData.burnTime == 0
                            || !mItemMsgContentData.isShow()) continue;
                }

                // The database record holds the burn time and read time that count; a row whose
                // record is gone is left alone.
                MessageModel msgModel = MessageSql.queryFromId(msgData.msgId);
                if (msgModel == null) {
                    continue;
                }

                // A type 4 row only counts down if its record carries a burn time.
                if (mItemMsgContentData == null && msgModel.getBurnTime() == 0)
                    continue;

                long currentTimeMillis = System.currentTimeMillis();

                // The first pass that sees an unread-time record stamps the current time and saves
                // it, so the countdown survives reloading the chat.
                if (msgModel.getReadTime() == 0L) {
                    msgModel.setReadTime(currentTimeMillis);
                    msgModel.update();
                }
                // calculate rest burn time
                long restTime = msgModel.getBurnTime() - (currentTimeMillis - msgModel.getReadTime());
                if (mItemMsgContentData != null) {
                    mItemMsgContentData.setRestBurnTime(restTime);
                }

                // Advance-burn records still get their remaining time shown but are never marked
                // or deleted by this task.
                if (msgModel.getIsAdvanceBurn())
                    continue;

                // Two thresholds: less than -1000 ms left deletes the row, from -1000 up to 1000
                // ms marks it as burning. For example 500 ms left calls setBurn(true), while -1500
                // ms puts the row in the delete batch.
                if (restTime < -1000L) {
                    if (mItemMsgContentData != null) {
                        burnMsgs.add(mItemMsgContentData);
                    } else {
                        burnMsgs.add(msgData);
                    }
                } else if (restTime < 1000L) {
                    if (mItemMsgContentData != null) {
                        mItemMsgContentData.setBurn(true);
                    }
                }
            }

            mList.clear();

            if (burnMsgs.isEmpty())
                return;

            // Removes all expired rows in one pass, posts one snapshot with action 4 and then
            // deletes their records; the call takes the repository lock.
            deleteMsg(burnMsgs);
        }
    };
    private Timer mBurnTimer;

    /**
     * Shared with the caller; the only value posted here is the FILE_EXPIRY pair when a manual
     * voice download reports a 404.
     */
    private final MutableLiveData<Pair<String, String>> showToast;

    /**
     * Starts the burn timer at once with a 1000 ms period; it keeps running until onCleared
     * cancels it.
     */
    public MsgRepository(String username, String jid, String chatType, MutableLiveData<Pair<String, String>> mShowToast) {
        this.mUserJid = username;
        this.mChatJid = jid;
        this.mChatType = chatType;
        this.showToast = mShowToast;

        mBurnTimer = new Timer();
        mBurnTimer.schedule(mBurnTask, 0, 1000L);
        // Queries the unread count on the constructing thread and posts it, so observers get a
        // value before any message loads.
        this.setUnreadCount();
    }

    public LiveData<MsgData> getMsgLiveData() {
        return mMsgLiveData;
    }

    public LiveData<Integer> getUnReadCount() {
        return mUnReadCountData;
    }

    /**
     * With an empty list the query starts at the given time and posts action 0. Otherwise the time
     * argument is ignored and paging starts at the first row's time (isUp, action 1) or the last
     * row's time (action 9). A snapshot is posted even when the query finds nothing, so every call
     * gets an answer.
     */
    public void loadMsg(long time, boolean isUp) {
        AsyncManager.runTask(() -> {
            synchronized (this) {

                byte action = 0;
                long startTime = time;
                // 如果不是第一次加载消息
                if (!mMsgData.isEmpty()) {
                    if (isUp) {
                        action = 1;
                        // The first row is often a date separator, whose time is one millisecond
                        // before the message under it.
                        startTime = mMsgData.get(0).getMsgTime();
                    } else {
                        action = 9;
                        startTime = mMsgData.get(mMsgData.size() - 1).getMsgTime();
                    }
                }

                String myJid = JidFactory.deleteService(Variables.getInstance().getJid()); // 自己jid
                // The peer's offline record carries read and deliver timestamps; itemMsgTrans uses
                // them to raise the send states of loaded messages.
                OfflineModel mOfflineModel = OfflineSql.fetchOfflineModelByPid(myJid, mChatJid);

                // Reads at most MSG_QUERY_LIMIT (20) messages, in the direction given by isUp.
                List<MessageModel> msgModels = MessageSql.queryMessages(mUserJid, mChatJid, mChatType, MSG_QUERY_LIMIT, startTime, isUp);
                if (msgModels != null && !msgModels.isEmpty()) {
                    // Ascending time order is required, because itemMsgTrans decides where date
                    // separators go by comparing each message with the one before it.
                    Collections.sort(msgModels, mMsgComparator);
                    List<ItemMsgData> itemMsgDatas = itemMsgTrans(msgModels, mOfflineModel);
                    if (isUp) {
                        mMsgData.addAll(0, itemMsgDatas);
                    } else {
                        mMsgData.addAll(itemMsgDatas);
                    }
                }

                // Posts a clone so observers never iterate the list this class keeps changing.
                mMsgLiveData.postValue(new MsgData(action, (ArrayList<ItemMsgData>) mMsgData.clone()));
            }
        });
    }

    /**
     * Loads every message between the replied-to message and the earliest loaded one, so the view
     * can scroll to the quoted message. Each call returns its own LiveData: action 8 with a
     * snapshot on success, or action 7 with null when the target record is missing or the range
     * holds nothing.
     */
    public LiveData<MsgData> loadRepliedMsg(MsgReplyData replyData) {
        MutableLiveData<MsgData> mLiveData = new MutableLiveData<>();
        AsyncManager.runTask(() -> {
            synchronized (this) {
                MessageModel msgModelReferenced = MessageSql.queryTrackId(replyData.repliedMsgTrackId);
                if (msgModelReferenced == null) {
                    mLiveData.postValue(new MsgData((byte) 7, null));
                    return;
                }
                int size = mMsgData.size();
                long firstModelTime = -1;
                // Skips type 14 rows (separators and hints) to find the earliest real message
                // time; this stays -1 when only such rows are loaded.
                for (int i = 0; i < size; i++) {
                    if (mMsgData.get(i).getItemType() != 14) {
                        firstModelTime = mMsgData.get(i).getMsgTime();
                        break;
                    }
                }

                String myJid = JidFactory.deleteService(Variables.getInstance().getJid()); // 自己jid
                OfflineModel mOfflineModel = OfflineSql.fetchOfflineModelByPid(myJid, mChatJid);
                List<MessageModel> msgModels = MessageSql.queryMessages(mUserJid, mChatJid, mChatType, msgModelReferenced.getTime(), firstModelTime);
                if (msgModels != null && !msgModels.isEmpty()) {
                    Collections.sort(msgModels, mMsgComparator);
                    List<ItemMsgData> itemMsgDatas = itemMsgTrans(msgModels, mOfflineModel);
                    // Older rows go in front of the current list, with new separators wherever
                    // itemMsgTrans found a gap.
                    mMsgData.addAll(0, itemMsgDatas);
                    mLiveData.postValue(new MsgData((byte) 8, (ArrayList<ItemMsgData>) mMsgData.clone()));
                } else {
                    mLiveData.postValue(new MsgData((byte) 7, null));
                }
            }
        });
        return mLiveData;
    }

    /**
     * Reads the unread count from the news table, mapping the chat type to a news type; postValue
     * lets this run on any thread.
     */
    private void setUnreadCount() {
        int unreadCount = NewsSql.queryUnReadCount(mUserJid, mChatJid,
                MsgUtils.toNewsType(mChatType));
        mUnReadCountData.postValue(unreadCount);
    }

    /**
     * Runs on the main thread under the repository lock. Events for other chats only refresh the
     * unread count; otherwise the message record is looked up and the action string picks how the
     * row list changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(MessageResponse response) {
        BLog.i("MessageResponse", "MsgRepository onEvent!");
        BLog.d(TAG, "onEvent AddSendMsg");
        if (!mChatJid.equals(response.getChatJid())) {
            BLog.i(TAG, "jid不符合，不予处理。");
            BLog.i(TAG, "当前ChatJid：" + mChatJid);
            BLog.i(TAG, "response ChatJid：" + response.getChatJid());
            this.setUnreadCount();
            return;
        }
        if ("ReceiveMessage".equals(response.getAction())) {
            BLog.i("FetchOfflineMsg", "== Start == msg response>>> " + response.toString());
        }
        // The record may already be gone, for example after a burn deletion; the next two checks
        // depend on that.
        MessageModel mMessageModel = MessageSql.queryFromId(response.getMsgId());
        if (mMessageModel != null) {
            BLog.i("RECEIVE_MSG", "Msg Repository receive message model: " + mMessageModel.toString());
            if ("ReceiveMessage".equals(response.getAction())) {
                BLog.i("FetchOfflineMsg", "== End == msg message model response>>> " + mMessageModel.toString());
            }
        }

        // When the record no longer exists but a row with body type "8" is still shown, that row
        // is removed. deleteMsg finds no record to delete, so only the list removal and the action
        // 4 post take place.
        if (mMessageModel == null && response.getBodyType() != null && response.getMessage() != null
                && response.getBodyType().equals("8") && getItemMsgData(response.getMsgId()) != null) {
            if (mMsgData != null) {
                Iterator<ItemMsgData> iterator = mMsgData.iterator();
                ItemMsgData data = null;
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        ItemMsgData msg = iterator.next();
                        // The loop keeps the last match; ids are expected to be unique in the
                        // list.
                        if (msg.msgId == response.getMsgId()) {
                            data = msg;
                        }
                    }
                }
                if (data != null) {
                    deleteMsg(data);
                    return;
                }
            }
        }

        // Stops when the record is missing or belongs to a different chat type under the same jid;
        // the unread count is still refreshed.
        if (mMessageModel == null || !mChatType.equals(mMessageModel.getChatType())) {
            BLog.i(TAG, "查不到消息，或者ChatType不一致");
            this.setUnreadCount();
            return;
        }
        ItemMsgData msgData;
        switch (response.getAction()) {
            // Marks the message read and sends a read receipt, then falls through into the shared
            // handling below.
            case "ReceiveMessage":
                sendRead(mMessageModel);
            case "burn_time":
            case "sendMessageNotFriend":
            case "sendMessageBlack":
            case "removedGroup":
            case "userUnregistered":
            case "addMemberUnregistered":
            case "securityReminder":
            case "CLOSE_GROUP_IN":
            case "CLOSE_GROUP_OUT":
            case "leave_group":
            case "TRANSFER_OWNER":
                // Three outcomes. A new message is converted, appended and posted with action 3.
                // An existing content row (other than a type 27 decrypt-error row) only takes the
                // new send state in place. Any other existing row is rebuilt from the record and
                // put back at the same place.
                msgData = getItemMsgData(mMessageModel.getId());
                if (msgData == null) {
                    ArrayList<MessageModel> msgModels = new ArrayList<>();
                    msgModels.add(mMessageModel);
                    // The converted list may be empty: an expired burn message is deleted during
                    // conversion, and unknown body types give no row.
                    List<ItemMsgData> itemMsgDatas = itemMsgTrans(msgModels);
                    if (itemMsgDatas == null || itemMsgDatas.isEmpty()) {
                        return;
                    }
                    mMsgData.addAll(itemMsgDatas);
                    mMsgLiveData.postValue(new MsgData((byte) 3, (ArrayList<ItemMsgData>) mMsgData.clone()));
                } else if (msgData instanceof ItemMsgContentData && msgData.getItemType() != 27) {
                    ((ItemMsgContentData) msgData).setSendState(mMessageModel.getSendState());
                    msgData.notifyChange();
                } else {
                    ArrayList<MessageModel> msgModels = new ArrayList<>();
                    msgModels.add(mMessageModel);
                    List<ItemMsgData> itemMsgDatas = itemMsgTrans(msgModels);
                    if (itemMsgDatas == null || itemMsgDatas.isEmpty()) {
                        return;
                    }
                    // Keeps the position of the old row; the new list can also carry a date
                    // separator, so the list may grow by one.
                    int index = mMsgData.indexOf(msgData);
                    mMsgData.remove(msgData);
                    mMsgData.addAll(index, itemMsgDatas);
                    mMsgLiveData.postValue(new MsgData((byte) 3, (ArrayList<ItemMsgData>) mMsgData.clone()));
                }
                break;
            // Walks the content rows oldest first. Older rows (smaller id or earlier time) whose
            // send state is not 3 are refreshed from their records. The walk stops at the changed
            // message's row, which takes the event's send state, so rows after it are left as they
            // are.
            case "ChangeMessage":
                Iterator<ItemMsgData> it = mMsgData.iterator();
                long msgId = mMessageModel.getId();
                while (it.hasNext()) {
                    ItemMsgData data = it.next();
                    if (!(data instanceof ItemMsgContentData)) {
                        continue;
                    }
                    ItemMsgContentData contentData = (ItemMsgContentData) data;
                    // Long.compare returning -1 means the row's time is earlier than the changed
                    // message's time.
                    if (data.msgId < msgId || Long.compare(data.getMsgTime(), mMessageModel.getTime()) == -1) {
                        if (contentData.getSendState() != 3) {
                            MessageModel msgModel = MessageSql.queryFromId(data.msgId);
                            if (msgModel != null) {
                                contentData.setSendState(msgModel.getSendState());
                                contentData.notifyChange();
                            }
                            continue;
                        }
                    }
                    if (data.msgId == msgId) {
                        contentData.setSendState(mMessageModel.getSendState());
                        contentData.notifyChange();
                        break;
                    }
                }
                break;
            case "sendMessage":
                // Updates the row in place if it exists, otherwise appends it with action 5.
                addSendMsg(mMessageModel);
                break;
            case "recCancelMessage":
            case "sendCancelMessage":
                // The recall record's text is a JSON CancelBean whose idStamp is the track id of
                // the recalled message.
                CancelBean mCancelBean = JSON.parseObject(mMessageModel.getText(), CancelBean.class);
                BLog.d("DBug", "MsgRes: cancelBean ->" + mCancelBean.toString());

                MessageModel mQueryMsg = MessageSql.queryTrackId(mCancelBean.getIdStamp()); // 根据id查询被撤回的消息
                if (mQueryMsg == null) {
                    return;
                }

                BLog.d("DBug", "MsgRes: cancel MessageModel ->" + new Gson().toJson(mQueryMsg));

                // A needShow of "0" means a silent recall: the row is removed only when the
                // response asks for local deletion, and otherwise nothing changes. If no row
                // matched, the loop below finds none either and the handler ends.
                boolean needShow = !mCancelBean.getNeedShow().equals("0");
                if (!needShow) {
                    ItemMsgData mDelData = null;
                    for (ItemMsgData msgData1 : mMsgData) {
                        if (msgData1.msgId == mQueryMsg.getId()) {
                            mDelData = msgData1;
                        }
                    }
                    if (!response.isDeleteLocalMsg()) {
                        return;
                    }
                    if (mDelData != null) {
                        deleteMsg(mDelData);
                        return;
                    }
                }
                // A shown recall turns the recalled row into a type 14 hint row whose text comes
                // from the recall record, and posts action 6; the row object keeps its class.
                for (ItemMsgData msgData1 : mMsgData) {
                    if (msgData1.msgId == mQueryMsg.getId()) {
                        msgData1.setItemType(14);
                        msgData1.setItemName(MsgModelUtils.getMessageContent(mMessageModel));
                        mMsgLiveData.postValue(new MsgData((byte) 6, (ArrayList<ItemMsgData>) mMsgData.clone()));
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Removes each row and then posts one snapshot with action 4; null or empty input posts
     * nothing.
     */
    private synchronized void removeMsg(List<ItemMsgData> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0, size = datas.size(); i < size; i++) {
            removeMsgList(datas.get(i));
        }
        mMsgLiveData.postValue(new MsgData((byte) 4, (ArrayList<ItemMsgData>) mMsgData.clone()));
    }

    /**
     * Removes the row from the list only; the database record stays. deleteMsg removes both.
     */
    public synchronized void removeMsg(ItemMsgData data) {
        removeMsgList(data);
        mMsgLiveData.postValue(new MsgData((byte) 4, (ArrayList<ItemMsgData>) mMsgData.clone()));
    }

    /**
     * Removes the row plus any date separator (msgId -2) that would be left with no message under
     * it. Example: with [sep, A, sep, B], removing B (the last row) also drops the separator above
     * it, giving [sep, A]; removing A, which sits between two separators, drops the upper one and
     * A, giving [sep, B].
     */
    private void removeMsgList(ItemMsgData data) {
        int index = mMsgData.indexOf(data);
        BLog.i("ChatActivity", "select delete item index: " + index);
        if (index == -1) {
            return;
        }
        // An item at index 0 has nothing above it and is removed alone.
        if (index == 0) {
            mMsgData.remove(index);
        } else {
            // The last row also takes the separator directly above it, because nothing follows to
            // keep that separator in use.
            if (index == mMsgData.size() - 1) {
                if (mMsgData.get(index - 1).msgId == -2) {
                    mMsgData.remove(index - 1);
                }
                // 移除自己
                mMsgData.remove(mMsgData.size() - 1);
            } else if (mMsgData.get(index - 1).msgId == -2 && mMsgData.get(index + 1).msgId == -2) { // 前后都是Time时，删除前一个Time和自己
                // The same index is removed twice: first the separator, then the row that moved
                // into its place.
                mMsgData.remove(index - 1);
                mMsgData.remove(index - 1);
            } else { // 删除自己
                mMsgData.remove(index);
            }
        }
    }

    /**
     * Clears the rows first, then deletes each record by id; datas must not be null, since its
     * size is read after removeMsg.
     */
    public synchronized void deleteMsg(List<ItemMsgData> datas) {
        removeMsg(datas);
        for (int i = 0, size = datas.size(); i < size; i++) {
            MessageModel mm = MessageSql.queryFromId(datas.get(i).msgId);
            if (mm != null) {
                mm.delete();
            }
        }
    }

    /**
     * Deletes the record first, then removes the row and posts action 4.
     */
    public synchronized void deleteMsg(ItemMsgData data) {
        MessageModel mm = MessageSql.queryFromId(data.msgId);
        if (mm != null) {
            mm.delete();
        }
        removeMsg(data);
    }

    /**
     * Updates the shown row's send state and, for a file being sent, clears its progress flags. No
     * snapshot is posted; the row's notifyChange carries the update, and nothing happens if the
     * row is not loaded.
     */
    public synchronized void refreshSendMsg(MessageModel msg) {
        ItemMsgData msgData = getItemMsgData(msg.getId());
        if (msgData != null && msgData instanceof ItemMsgContentData) {
            ItemMsgContentData data = (ItemMsgContentData) msgData;
            data.setSendState(msg.getSendState());
            MsgContentData cd = data.getContent();
            if (cd instanceof MsgSendFileData) {
                MsgSendFileData cdf = (MsgSendFileData) cd;
                cdf.setDoing(false);
                cdf.setDoingType(-1);
            }
            msgData.notifyChange();
        }
    }

    /**
     * An existing row is updated the same way as in refreshSendMsg, and an existing non-content
     * row is left alone. A new message is converted and appended with action 5, so a repeated
     * event for the same id never adds a second row.
     */
    public synchronized void addSendMsg(MessageModel msg) {
        long id = msg.getId();
        ItemMsgData msgData = getItemMsgData(id);
        if (msgData != null) {
            if (msgData instanceof ItemMsgContentData) {
                ItemMsgContentData data = (ItemMsgContentData) msgData;
                data.setSendState(msg.getSendState());
                MsgContentData cd = data.getContent();
                if (cd instanceof MsgSendFileData) {
                    MsgSendFileData cdf = (MsgSendFileData) cd;
                    cdf.setDoing(false);
                    cdf.setDoingType(-1);
                }
                msgData.notifyChange();
            }
            return;
        }
        ArrayList<MessageModel> msgModels = new ArrayList<>();
        msgModels.add(msg);
        List<ItemMsgData> itemMsgDatas = itemMsgTrans(msgModels);
        if (itemMsgDatas == null || itemMsgDatas.isEmpty()) {
            return;
        }
        mMsgData.addAll(itemMsgDatas);
        mMsgLiveData.postValue(new MsgData((byte) 5, (ArrayList<ItemMsgData>) mMsgData.clone()));
    }

    /**
     * Matches rows by msgId and casts the match to ItemMsgContentData, so the event id must belong
     * to a content row. State 1 stores progress and a doing type of 1, 2 or -1; state 0 sets doing
     * with no type; state 2 ends the transfer and resets progress; states 3 and 4 end it and set
     * the send state to -1. Other states are ignored, and only a row with file content is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(UpMsgFileEvent event) {
        for (int i = 0, size = mMsgData.size(); i < size; i++) {
            ItemMsgData msgData = mMsgData.get(i);
            if (msgData.msgId == event.msgId) {
                ItemMsgContentData cd = (ItemMsgContentData) msgData;
                if (cd.getContent() instanceof MsgFileData) {
                    MsgFileData cdf = (MsgFileData) cd.getContent();
                    switch (event.state) {
                        case 1:
                            if (1 == event.doingType) {
                                cdf.setDoingType(1);
                            } else if (2 == event.doingType) {
                                cdf.setDoingType(2);
                            } else {
                                cdf.setDoingType(-1);
                            }
                            cdf.setDoing(true);
                            cdf.setProgress(event.currentSize);
                            break;
                        case 0:
                            cdf.setDoingType(-1);
                            cdf.setDoing(true);
                            break;
                        case 2:
                            cdf.setDoingType(-1);
                            cdf.setDoing(false);
                            cdf.setProgress(0);
                            break;
                        case 3:
                        case 4:
                            cdf.setDoingType(-1);
                            cdf.setDoing(false);
                            cd.setSendState(-1);
                            break;
                    }
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(SearchUserResponse response) {
        // A failed or empty search drops the pending reply and card entries for this uuid; sender
        // rows waiting under a jid stay queued.
        if(!response.isState() || TextUtils.isEmpty(response.getJid())) {
            mRequestReply.remove(response.getUuid());
            mPersonCardSet.remove(response.getUuid());
            return;
        }

        // The user is read back from the local table; if it is not there, every pending entry
        // stays in place.
        final UserModel user = UserSql.queryUser(response.getJid());
        if (user == null) return;

        // Sender rows are found by jid, while reply and card entries are found by the search uuid;
        // each entry is removed, so it is filled only once.
        Set<ItemMsgContentData> sets = mRequestSenderInfo.remove(response.getJid());
        if (sets != null && !sets.isEmpty()) {
            for (ItemMsgContentData data : sets) {
                // Uses the original head image when the head field is empty, the same fallback as
                // in createMsgContentData.
                String url = TextUtils.isEmpty(user.getHead()) ? user.getHeadOriginal() : user.getHead();
                data.setSenderHead(url);
                data.setSenderName(user.getNickName());
                data.setSenderBgColor(user.getBackground());
                data.notifyChange();
            }
        }

        MsgReplyData replyData = mRequestReply.remove(response.getUuid());
        if (replyData != null) {
            replyData.setRepliedName(user.getNickName());
            replyData.notifyChange();
        }

        MsgPersonalData personalData = mPersonCardSet.remove(response.getUuid());
        if (personalData != null) {
            personalData.name = user.getNickName();
            personalData.userId = user.getUser_id();
            personalData.headUrl = TextUtils.isEmpty(user.getHead()) ? user.getHeadOriginal() : user.getHead();
            personalData.bgColor = user.getBackground();
            personalData.notifyChange();
        }
    }

    /**
     * Conversion without an offline record, used for single messages from events.
     */
    private List<ItemMsgData> itemMsgTrans(List<MessageModel> msgModels) {
        return itemMsgTrans(msgModels, null);
    }

    /**
     * Turns sorted records into rows. Along the way it raises send states from the peer's offline
     * timestamps, deletes expired burn messages and skips them, marks each kept message read and
     * inserts date separators. Null or empty input returns null; otherwise the result may still be
     * empty.
     */
    private List<ItemMsgData> itemMsgTrans(List<MessageModel> msgModels, OfflineModel offlineModel) {
        if (msgModels == null || msgModels.isEmpty()) {
            return null;
        }
        int size = msgModels.size();
        MessageModel msgData;
        List<ItemMsgData> itemMsgDatas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            msgData = msgModels.get(i);
            // update send state from the offline read/deliver timestamps
            if(offlineModel != null && !offlineModel.getRead_timestamp().isEmpty()) {
                // When diffTimestampFromStr of the peer's read timestamp against the message time
                // is not negative, the state becomes SEND_CHAT_READ; failing that, the deliver
                // timestamp can raise it to SEND_CHAT_RECEIVE unless it is already read. A record
                // is saved only when its state actually changes.
                if(CommonUtils.diffTimestampFromStr(offlineModel.getRead_timestamp(), String.valueOf(msgData.getTime())) >= 0) {
                    if(MessageModel.SEND_CHAT_READ != msgData.getSendState()) {
                        msgData.setSendState(MessageModel.SEND_CHAT_READ);
                        msgData.update();
                    }
                } else if (!offlineModel.getDeliver_timestamp().isEmpty()){
                    if(MessageModel.SEND_CHAT_READ != msgData.getSendState()
                            && CommonUtils.diffTimestampFromStr(offlineModel.getDeliver_timestamp(),
                            String.valueOf(msgData.getTime())) >= 0
                            && MessageModel.SEND_CHAT_RECEIVE != msgData.getSendState()) {
                        msgData.setSendState(MessageModel.SEND_CHAT_RECEIVE);
                        msgData.update();
                    }
                }
            }

            // 筛选过期的阅后即焚消息
            if (!msgData.getIsAdvanceBurn()
                    && msgData.getBurnTime() > 0L
                    && !MessageModel.BODY_BURN_TIME.equals(msgData.getBodyType())
                    && msgData.getReadTime() != 0
                    && (msgData.getBurnTime() - (System.currentTimeMillis() - msgData.getReadTime()) <= 0)) {
                // Expired means not advance-burn, burn time above zero, not a burn-time notice,
                // already read, and no time left. For example a 5000 ms burn time read 6000 ms ago
                // gives -1000 ms, so the record is deleted and gives no row; unread messages are
                // kept because their countdown has not started.
                msgData.delete();
                continue;
            }
            // Every kept message is marked read here, which also saves it; a receipt goes out only
            // for messages that were not yet read.
            sendRead(msgData);
            // lastShowTime is shared across calls and starts at zero, so the first message
            // converted always gets a separator. The separator's time is one millisecond before
            // its message. abs counts gaps in both directions, since pages loaded upward are older
            // than the last separator. Example: after a separator for 10:00, a message at 10:04
            // gets none, and one at 10:06 gets a new separator.
            if (Math.abs(msgData.getTime() - lastShowTime) > SHOW_TIME_INTERVAL) {
                lastShowTime = msgData.getTime() - 1;
                itemMsgDatas.add(getShowTimeData(lastShowTime));
            }

            ItemMsgData data = getItemMsgData(msgData);
            if (data == null)
                continue;

            // These two fields are copied onto every row, whatever its type.
            data.setFake(msgData.getFake());
            data.setChatJid(msgData.getChatJid());

            if (data instanceof ItemMsgContentData) {
                ItemMsgContentData contentData = (ItemMsgContentData) data;
                BLog.i("BurnMsgTest", "contentData>>> " + contentData.toString());
                // Only a from value of 1 is copied; other rows keep their default fromType.
                if (msgData.getFrom() == 1) {
                    contentData.setFromType(1);
                }
            }

            itemMsgDatas.add(data);
        }

        return itemMsgDatas;
    }

    /**
     * A message already read is just saved, which keeps changes made earlier such as a new send
     * state. Otherwise it is marked read and saved before the read receipt goes out by track id.
     */
    private void sendRead(MessageModel msgData) {
        if (msgData.getIsRead() == MessageModel.READ) {
            msgData.update();
            return;
        }
        msgData.setIsRead(MessageModel.READ);
        msgData.update();
        XmppManager.getInstance().sendReadMsg(msgData.getTrackId());
    }

    /**
     * Decrypt errors come first and give a type 27 row with no content. Otherwise the body type
     * picks a builder: notices become plain ItemMsgData hint rows (type 14, or type 4 for the
     * burn-time notice). Unknown body types and quit-mosaic notices sent by this user return null,
     * and callers skip them.
     */
    private ItemMsgData getItemMsgData(MessageModel msgModel) {

        if (msgModel.getDecryptErr()) {
            return createMsgErrorData(msgModel);
        }
        BLog.i("MessageItem", "MsgRepository>>> model: " + msgModel.toString());
        String bodyType = msgModel.getBodyType();
        switch (bodyType) {
            case MessageModel.BODY_TEXT: // 普通文本消息
            case MessageModel.BODY_PUBLIC_TEXT:
                return createMsgTextData(msgModel, 15);
            case MessageModel.BODY_AUDIO:
                return createMsgAudioData(msgModel);
            case MessageModel.BODY_VIDEO: // 视频
                return createMsgVideoData(msgModel);
            case MessageModel.BODY_LOCATION: // 地址消息
                return createMsgLocationData(msgModel);
            case MessageModel.BODY_IMAGE: // 图片
                return createMsgImageData(msgModel);
            case MessageModel.BODY_FILE: // 文件消息
                return createMsgFileData(msgModel);
            case MessageModel.BODY_VOICE_TALK:
                return createMsgTextData(msgModel, 21);
            case MessageModel.BODY_VIDEO_TALK:
                return createMsgTextData(msgModel, 22);
            case MessageModel.BODY_CANCEL: // 事件消息-撤回消息
                return createMsgHintData(msgModel.getId(),
                        msgModel.getTime(),
                        MsgModelUtils.getCancel(msgModel));
            case MessageModel.BODY_REVERT: // 回复消息
                return createMsgReplyData(msgModel);
            case MessageModel.BODY_ROBOT_TEXT:// 机器人
            case MessageModel.BODY_ROBOT_IMG:
                return createMsgRobotData(msgModel);
            case MessageModel.BODY_SCREEN: //SCREENSHOT
                return createMsgHintData(msgModel.getId(),
                        msgModel.getTime(),
                        MsgModelUtils.getScreenText(msgModel));
            case MessageModel.BODY_PERSONAL_CARD: // 个人名片
                return createMsgPersonal(msgModel);
            case MessageModel.BODY_OFFICIAL_ACCOUNT: // 客服类型
                return createMsgServiceData(msgModel);
            case MessageModel.BODY_MERGE_FORWARD:
                return createMsgMergeForward(msgModel);
            case MessageModel.BODY_REMIND:
                return createMsgRemind(msgModel);
            case MessageModel.BODY_ANNOUNCEMENT:
                return createMsgAnnouncement(msgModel);
            case MessageModel.BODY_BURN_TIME: // 阅后即焚
                return createMsgHintData(msgModel.getId(),
                        msgModel.getTime(),
                        MsgModelUtils.burnTimeHint(msgModel),
                        4);
            case MessageModel.BODY_QUIT_MOSAIC:
                // The quit-mosaic notice is shown only for messages this user did not send.
                if (msgModel.getMsgType() == MessageModel.MSG_TYPE_SEND) {

                    return null;
                } else {
                    return createMsgHintData(msgModel.getId(),
                            msgModel.getTime(),
                            MsgModelUtils.quitMosaicHint(msgModel));
                }
            case MessageModel.BODY_SECURITY_REMINDER:
            case MessageModel.BODY_NOTICE_BLACK:
            case MessageModel.BODY_NOT_FRIENDS:
            case MessageModel.BODY_FRIENDS:
            case MessageModel.BODY_USER_UNREGISTERED:
            case MessageModel.BODY_ADD_MEMBER_FAILED_UNREGISTERED:
                return createMsgHintData(msgModel.getId(),
                        msgModel.getTime(),
                        msgModel.getText());
            case MessageModel.BODY_NOTICE:
            case MessageModel.BODY_AGORA_GROUP:
                return createMsgHintData(msgModel.getId(),
                        msgModel.getTime(),
                        MsgModelUtils.getGroupNotify(msgModel));

            default:
                BLog.w(TAG, "在生成ItemMsgData时，没有找到对应类型");
        }
        return null;
    }

    private ItemMsgData createMsgServiceData(MessageModel msgModel) {
        MsgServiceData serviceData = new MsgServiceData(msgModel.getTitle(), msgModel.getText(), msgModel.getThumbnail(), msgModel.getFileUrl());
        return createMsgContentData(msgModel, 28, serviceData);
    }

    /**
     * A type 27 row has no content; onEvent(MessageResponse) rebuilds such rows from the record
     * rather than only updating their send state.
     */
    private ItemMsgData createMsgErrorData(MessageModel msgModel) {
        return createMsgContentData(msgModel, 27, null);
    }

    private ItemMsgData createMsgHintData(long id, long time, String text) {
        return createMsgHintData(id, time, text, 14);
    }

    /**
     * Hint rows carry their text as the item name and have no sender, burn time or content.
     */
    private ItemMsgData createMsgHintData(long id, long time, String text, int type) {
        return new ItemMsgData(id, type, text, time);
    }

    private ItemMsgData createMsgPersonal(MessageModel msg) {
        MessageData messageData = JsonUtil.toBean(msg.getData(), MessageData.class);
        if (messageData == null) {
            return null;
        }
        if (TextUtils.isEmpty(messageData.getJid()))
            return null;

        String jid = messageData.getJid();
        if (!jid.contains("@mc")) {
            jid += "@mc";
        }

        UserModel user = UserSql.queryUser(jid);
        MsgPersonalData personalData;
        if (user == null) {
            personalData = new MsgPersonalData(jid,
                    null, null, null, null);

            String search = XmppManager.getInstance().search("jid", jid);
            mPersonCardSet.put(search, personalData);
        } else {
            String headUrl = TextUtils.isEmpty(user.getHead()) ? user.getHeadOriginal() : user.getHead();
            personalData = new MsgPersonalData(user.getJid(),
                    user.getNickName(),
                    user.getUser_id(),
                    headUrl,
                    user.getBackground());

            if (TextUtils.isEmpty(user.getUser_id())) {
                String search = XmppManager.getInstance().search("jid", jid);
                mPersonCardSet.put(search, personalData);
            }
        }
        return createMsgContentData(msg, 25, personalData);
    }

    // 根据合并转发类型的消息创建ItemMsgData对象
    private ItemMsgData createMsgMergeForward(MessageModel msg) {
        String data = msg.getData();
        // AnalysisXml turns the stored data into the forwarded bundle; if that fails, no row is
        // shown.
        ForwardMsgDataBean forwardMsgDataBean = AnalysisXml.mergeForwardAnalysis(data);
        if (forwardMsgDataBean == null) {
            return null;
        } else {
            // 聊天记录如果不带以下标题，则在展示时加字
            ForwardMsgDataBean.BodyBean body = forwardMsgDataBean.getBody();
            String title;
            // A title equal to the chat-history start string is kept as it is; any other title
            // gets the chat-history end string appended.
            if(LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_start).equals(body.getTitle())){
                title = body.getTitle();
            } else {
                title = body.getTitle() + LanguageUtils.getString(R.string.forwardMergeSendRep_chat_history_end);
            }
            // 根据获取规则显示内容
            StringBuilder builder = new StringBuilder(60);
            List<String> messages = body.getContent();
            int size = messages.size();
            for (int i = 0; i < size; i++) {
                String message = messages.get(i);
                // 对每行消息长度做限制，超过则固定长度+"..."
                try {
                    // Each line is cut just after the full-width colon that separates a speaker
                    // from the text. Starting from 9 characters past the colon, the
                    // getNumAndEngCounts count n of those 9 characters changes the limit to iQuo +
                    // 7 + n when n > 0. Example: colon at index 4 and n = 0 keeps 13 characters
                    // plus "..."; n = 3 keeps 14. A line with no colon, or too short for the
                    // 9-character window, throws and is appended whole.
                    int iQuo = message.indexOf("：");
                    int length = 9 + iQuo;
                    String temp = message.substring(iQuo, length);
                    if (message.length() > length) {
                        int nums = StringUtils.getNumAndEngCounts(temp);
                        length = length - iQuo -nums;
                        if(nums > 0){
                            // 加入到间距中的字符长度按照汉字占两个字符计算
                            length = length + nums*2-2;
                        }
                        length += iQuo;
                        if (message.length() > length){
                            builder.append(message.substring(0,length)).append("...");
                        } else {
                            builder.append(message);
                        }
                    } else {
                        builder.append(message);
                    }
                    if (i != size-1){
                        builder.append("\n");
                    }
                } catch (StringIndexOutOfBoundsException e){
                    // 长度不足时直接追加
                    builder.append(message);
                    if(i != size-1){
                        builder.append("\n");
                    }
                }
            }
            String contentStr = builder.toString();
            return createMsgContentData(msg, 26, new MsgMergeForwardData(title, contentStr, msg.getData()));
        }
    }

    private ItemMsgData createMsgRobotData(MessageModel msg) {
        // A payload that parses to null gives no row.
        RobotMessageBean robotMsg = JSON.parseObject(msg.getData(), RobotMessageBean.class);
        if (robotMsg == null) {
            BLog.w(TAG, "机器人消息，解析不到内容");
            return null;
        }
        // Type 24 makes createMsgContentData return before its user lookup, so the sender name and
        // head come only from the robot payload.
        ItemMsgContentData contentData = (ItemMsgContentData) createMsgContentData(msg, 24,
                new MsgRobotData(robotMsg.getTitle(), robotMsg.getText(), robotMsg.getImage()));

        // 机器人名、机器人头像
        contentData.setSenderName(robotMsg.getRobot_name());
        contentData.setSenderHead(robotMsg.getRobot_photo());
        return contentData;
    }

    private ItemMsgData createMsgRemind(MessageModel msg) {
        RemindBean robotMsg = JSON.parseObject(msg.getData(), RemindBean.class);
        if (robotMsg == null) {
            BLog.e(TAG, "消息提醒，解析不到内容");
            return null;
        }
        // Type 290 reuses the robot content model with the remind fields. The lookup in
        // createMsgContentData used the record's sender jid; the name set next, the head (when the
        // assistant user is found locally) and senderJid then overwrite the fields it set.
        ItemMsgContentData contentData = (ItemMsgContentData) createMsgContentData(msg, 290,
                new MsgRobotData(robotMsg.getFrom_nickname(), robotMsg.getContent(), robotMsg.getHeader_image()));

        // 助手名、助手头像
        contentData.setSenderName(robotMsg.getAssistant_nickname());
        UserModel queryUser = UserSql.queryUser(robotMsg.getAssistant_jid());
        if(queryUser != null){
            String headOriginal = queryUser.getHeadOriginal();
            if(TextUtils.isEmpty(headOriginal)){
                headOriginal = queryUser.getHead();
            }
            // Head priority is the assistant's original image, then its head, then the payload's
            // header image.
            headOriginal = TextUtils.isEmpty(headOriginal) ? robotMsg.getHeader_image(): headOriginal;
            contentData.setSenderHead(headOriginal);
        }
        contentData.senderJid = robotMsg.getFrom_jid();
        return contentData;
    }

    private ItemMsgData createMsgAnnouncement(MessageModel msg) {
        AnnouncementBean announcementBean = JSON.parseObject(msg.getData(), AnnouncementBean.class);
        if (announcementBean == null) {
            BLog.e(TAG, "群公告，解析不到内容");
            return null;
        }
        // Type 30 builds an announcement row; the name and head from the payload replace whatever
        // the sender lookup set.
        ItemMsgContentData contentData = (ItemMsgContentData) createMsgContentData(msg, 30,
                new MsgRobotData(announcementBean.getTitle(), announcementBean.getContent(),
                announcementBean.getHeader_image(), announcementBean.getAnnouncement_id()));
        // 助手名、头像
        contentData.setSenderName(announcementBean.getAssistant_nickname());
        contentData.setSenderHead(announcementBean.getHeader_image());
        return contentData;
    }

    private ItemMsgData createMsgTextData(MessageModel msg, int type) {
        final String text = msg.getText();
        if (!TextUtils.isEmpty(text)) {
            // A call record containing "Line busy" shows a localized busy text, worded by whether
            // this user sent it. setText changes only the model object; this method does not save
            // it.
            if (text.contains("Line busy")) {
                // 占线
                String changedName = LanguageUtils.getString(R.string.agoraActivity_line_busy);
                if (msg.getMsgType() != MessageModel.MSG_TYPE_SEND) {
                    changedName = LanguageUtils.getString(R.string.agoraActivity_line_other_busy);
                }
                msg.setText(changedName);
            }
        }

        return createMsgContentData(msg, type, new MsgTextData(msg.getText()));
    }

    private ItemMsgData createMsgImageData(MessageModel msg) {
        return createMsgContentData(msg, 19,
                new MsgImageData(msg.getThumbUrl(), msg.getThuWidth(), msg.getThuHeight()));
    }

    private ItemMsgData createMsgFileData(MessageModel msg) {
        String fileName = msg.getFileName();
        String fileType = "";
        // The file type is the text after the last dot, in upper case: "report.pdf" gives "PDF",
        // and a name with no dot gives the whole name.
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            fileType = fileName.substring(index + 1).toUpperCase();
        }
        long fileSize = 0L;
        // A missing or non-numeric size leaves 0.
        try {
            fileSize = Long.valueOf(msg.getFileSize());
        } catch (Exception e) {}
        MsgContentData fileData;
        // Sent files point at their local save path, received files at their remote URL.
        if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
            fileData = new MsgSendFileData(fileSize, fileName, fileType, msg.getAesKey(), msg.getSavePath());
        } else {
            fileData = new MsgRecFileData(fileSize, fileName, fileType, msg.getAesKey(), msg.getFileUrl());
        }
        return createMsgContentData(msg, 20, fileData);
    }

    private ItemMsgData createMsgReplyData(MessageModel msg) {
        String referencedContent = "";
        // The type picks the quoted text: four types get localized labels, "0" and "13" use the
        // stored reference text, and any other type leaves it empty.
        switch (msg.getType()) {
            case "1":
                referencedContent = LanguageUtils.getString(R.string.chatActivity_vm_audio);
                break;
            case "2":
                referencedContent = LanguageUtils.getString(R.string.chatActivity_vm_video);
                break;
            case "5":
                referencedContent = LanguageUtils.getString(R.string.chatActivity_vm_file);
                break;
            case "4":
                referencedContent = LanguageUtils.getString(R.string.chatActivity_vm_image);
                break;
            case "0":
            case "13":
                referencedContent = msg.getReferenceContent();
                break;
        }

        // A known user shows the remark name from FriendSql. An unknown user gets an empty name
        // and a search whose id maps to this reply, so SearchUserResponse can fill it in.
        UserModel user = UserSql.queryUser(msg.getUser());
        MsgReplyData replyData;
        if (user != null) {
            // 查询备注名
            String nickName = FriendSql.queryMenoName(mUserJid, user);
            replyData = new MsgReplyData(msg.getTargetid(),
                    nickName,
                    referencedContent, msg.getText());
        } else {
            replyData = new MsgReplyData(msg.getTargetid(), "",
                    referencedContent, msg.getText());

            String search = XmppManager.getInstance().search("jid", msg.getUser());
            mRequestReply.put(search, replyData);
        }

        return createMsgContentData(msg, 23, replyData);
    }

    private ItemMsgData createMsgAudioData(MessageModel msg) {
        MsgAudioData audioData = new MsgAudioData(msg.getVoice(), msg.getVoiceTime(), msg.getIsPlay(), "1".equals(msg.getTranspond()));

        // With no local voice file a download starts at once in automatic mode, so a 404 shows no
        // toast.
        if (TextUtils.isEmpty(msg.getVoice())) {
            downAudio(msg, audioData);
        }

        return createMsgContentData(msg, 16, audioData);
    }

    private ItemMsgData createMsgVideoData(MessageModel msg) {
        return createMsgContentData(msg, 17,
                new MsgImageData(msg.getThumbUrl(), msg.getThuWidth(), msg.getThuHeight()));
    }

    private ItemMsgData createMsgLocationData(MessageModel msg) {
        AddressBean addressBean;
        try {
            // Text that fails to parse gives no row.
            addressBean = JSON.parseObject(msg.getText(), AddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return createMsgContentData(msg, 18,
                new MsgLocationData(addressBean.getName(), addressBean.getStreet(), addressBean));
    }

    /**
     * Sent rows take the record's send state; received rows always get state 1. Type 24 rows
     * return before the sender lookup. A known sender supplies background colour, name and head.
     * An unknown sender triggers a search, and the row is queued under its jid for
     * SearchUserResponse; the returned search id is not used here.
     */
    private ItemMsgData createMsgContentData(MessageModel msg, int itemType, MsgContentData cd) {
        String jid = MsgModelUtils.getSenderJid(msg); // 从mUser或者body中获取用户消息
        BLog.i(TAG, "create msg content data: " + msg.toString());
        ItemMsgContentData data;

        if (MessageModel.MSG_TYPE_SEND == msg.getMsgType()) {
            data = new ItemMsgContentData(msg.getId(), msg.getTrackId(), jid, itemType, "",
                    msg.getTime(), msg.getBurnTime(), true,
                    msg.getSendState(),
                    cd);
        } else {
            data = new ItemMsgContentData(msg.getId(), msg.getTrackId(), jid, itemType, "", msg.getTime(),
                    msg.getBurnTime(), false, 1, cd);
        }

        // robot messages set their own sender info
        if (24 == itemType) {
            return data;
        }

        UserModel user = UserSql.queryUser(jid);

        if (user != null) {
            BLog.i("MCService", "user model>>> " + user.toString());
            data.setSenderBgColor(user.getBackground());
            // mUser > body > database
            String friendName = MsgModelUtils.getNickName(jid, "", msg.getChatType(), msg.getChatJid());
            if(!TextUtils.isEmpty(friendName)){
                data.setSenderName(friendName);
            } else {
                data.setSenderName(FriendSql.queryMenoName(mUserJid, user));
            }

            String url = TextUtils.isEmpty(user.getHead()) ? user.getHeadOriginal() : user.getHead();
            data.setSenderHead(url);
        } else {
            // Each unknown-sender row starts its own search, but all such rows share one set per
            // jid, so the first successful response fills them all.
            XmppManager.getInstance().search("jid", jid);
            Set<ItemMsgContentData> set = mRequestSenderInfo.get(jid);
            if (set == null) {
                set = new HashSet<>();
                set.add(data);
                mRequestSenderInfo.put(jid, set);
            } else {
                set.add(data);
            }
        }
        return data;
    }

    /**
     * Separator rows use id -2 and type 14, show the date as yyyy-MM-dd in the device locale, and
     * removeMsgList recognizes them by that id.
     */
    private ItemMsgData getShowTimeData(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(time);
        return new ItemMsgData(-2, 14, simpleDateFormat.format(date), time);
    }

    /**
     * Manual download from a row: the record is reloaded by id and the download runs in
     * non-automatic mode, so a 404 posts the FILE_EXPIRY toast.
     */
    public void downAudio(ItemMsgContentData data) {
        MsgAudioData content = (MsgAudioData) data.getContent();
        MessageModel model = MessageSql.queryFromId(data.msgId);
        if (model != null) {
            downAudio(model, content, false);
        }
    }

    private void downAudio(MessageModel msgModel, MsgAudioData contentData) {
        downAudio(msgModel, contentData, true);
    }

    /**
     * Sets downing before the request starts; both callbacks clear it, except a success on a model
     * flagged cancelled, which changes nothing.
     */
    private void downAudio(final MessageModel model, final MsgAudioData contentData, boolean isAutomode) {

        contentData.setDowning(true);

        DownloadHelper.download(model.getVoiceUrl(),
                model.getAesKey(),
                model.getFileName(),
                AbsOssStorage.OssFileFrom.MSG_FILE,
                "audio/amr", new DownloadHelper.DownloadListener() {
                    @Override
                    public void downloadSucceed(String s) {
                        // The record and row take the new path only when the model is not flagged
                        // cancelled.
                        if (!model.isCancel()) {
                            model.setDownload(true);
                            model.setVoice(s);
                            model.update();
                            contentData.setVoicePath(s);
                            contentData.setDowning(false);
                        }
                    }

                    @Override
                    public void downloadError(Exception e) {
                        String message = e.getMessage();
                        // Only a "service" error whose cause is a MyServerObjectException with
                        // code "404" can post the expiry toast, and only for manual downloads;
                        // every error marks the record not downloaded and cancelled.
                        if ("service".equals(message)) {
                            Throwable cause = e.getCause();
                            if (cause instanceof MyServerObjectException) {
                                MyServerObjectException serviceException = (MyServerObjectException) cause;
                                String errorCode = serviceException.getErrorCode();
                                if ("404".equals(errorCode)) {
                                    if (showToast != null && !isAutomode) {
                                        showToast.postValue(new Pair<>("FILE_EXPIRY", ""));
                                    }
                                }
                            }
                        }

                        model.setDownload(false);
                        model.setCancel(true);
                        model.update();
                        contentData.setDowning(false);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onProgress(long l, long l1) {

                    }
                });
    }


    @Override
    public synchronized void onCleared() {
        super.onCleared();
        mBurnTimer.cancel();
        mMsgData.clear();
    }

    /**
     * Returns the loaded content row with this id, or null when the row is missing or is a hint or
     * separator.
     */
    public synchronized ItemMsgContentData findItemMsgContentData(long id) {
        ItemMsgData itemMsgData = getItemMsgData(id);
        if (itemMsgData instanceof ItemMsgContentData) {
            return (ItemMsgContentData) itemMsgData;
        }
        return null;
    }

    /**
     * Linear scan returning the first row with the id; every caller in this class already holds
     * the repository lock.
     */
    private ItemMsgData getItemMsgData(long id) {
        for (int i = 0, size = mMsgData.size(); i < size; i++) {
            ItemMsgData data = mMsgData.get(i);
            if (data.msgId == id) {
                return data;
            }
        }
        return null;
    }
}
