/*
 * Keeps the on-screen message list for one conversation, identified by user jid, chat jid and chat
 * type, and publishes it to observers through LiveData. Database rows from MessageSql are
 * converted by body type into display items. Date separator items are inserted between messages
 * more than five minutes apart, and read receipts go out for unread rows. Paging prepends older
 * rows, while XMPP events append, update, replace or remove items and fill in user details that
 * arrive later. A one-second timer counts down burn-after-read messages and deletes expired ones.
 * List changes lock the repository instance, and each post carries a byte code plus a shallow
 * clone of the list.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.bean.AnnouncementBean;
import com.galvatra.mliao.bean.CancelBean;
import com.galvatra.mliao.bean.ForwardMsgDataBean;
import com.galvatra.mliao.bean.RemindBean;
import com.galvatra.mliao.bean.RobotMessageBean;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.data.MsgAudioData;
import com.galvatra.mliao.data.MsgContentData;
import com.galvatra.mliao.data.MsgData;
import com.galvatra.mliao.data.MsgFileData;
import com.galvatra.mliao.data.MsgImageData;
import com.galvatra.mliao.data.MsgLocationData;
import com.galvatra.mliao.data.MsgMergeForwardData;
import com.galvatra.mliao.data.MsgPersonalData;
import com.galvatra.mliao.data.MsgRecFileData;
import com.galvatra.mliao.data.MsgReplyData;
import com.galvatra.mliao.data.MsgRobotData;
import com.galvatra.mliao.data.MsgSendFileData;
import com.galvatra.mliao.data.MsgServiceData;
import com.galvatra.mliao.data.MsgTextData;
import com.galvatra.mliao.event.UpMsgFileEvent;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.http.callback.DownFileCallBack;
import com.galvatra.mliao.http.callback.HttpCallBack;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MsgModelUtils;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.vo.MessageData;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.analysis.AnalysisXml;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;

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

public class MsgRepository extends XmppRepository {
    private static final String TAG = MsgRepository.class.getSimpleName();
    /**
     * Page size passed to MessageSql.queryMessages by loadMoreMsg, together with the time of the
     * earliest item already shown.
     */
    private static final int MSG_QUERY_LIMIT = 20; // 单次查询消息最大量
    /**
     * 5 * 60 * 1000 = 300000 ms; itemMsgTrans inserts a date separator when two converted messages
     * are further apart than this.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000; // 显示时间间隔
    /**
     * Together with mChatJid and mChatType, this selects the rows loaded from MessageSql; events
     * whose chat jid differs from mChatJid are not applied to the list.
     */
    private String mUserJid;
    private String mChatJid;
    private String mChatType;
    /**
     * Every post here is a new MsgData holding a byte code and an ArrayList clone, so observers
     * get a new list object whose items are still the same objects as in mMsgData.
     */
    private MutableLiveData<MsgData> mMsgLiveData = new MutableLiveData<>();
    /**
     * Filled from NewsSql by setUnreadCount, both at construction and whenever an incoming event
     * is not applied to this chat.
     */
    private MutableLiveData<Integer> mUnReadCountData = new MutableLiveData<>();
    /**
     * Time of the most recently created date separator, starting at 0. Because it is never reset
     * and older pages are converted after newer ones, itemMsgTrans compares the absolute
     * difference. For example, last 10:00 and next converted 9:50 gives 10 minutes, which is more
     * than 5, so a separator is added.
     */
    private long lastShowTime;
    /**
     * Runs mBurnTask every 1000 ms from the constructor until onCleared cancels it; the task runs
     * on the timer's own thread, not on the caller's thread.
     */
    private Timer mBurnTimer;
    /**
     * Reply items waiting for a user lookup, keyed by the uuid returned from XmppManager.search;
     * onEvent(SearchUserResponse) removes the entry and fills in the replied name.
     */
    private HashMap<String, MsgReplyData> mRequestReply = new HashMap<>();
    /**
     * Personal-card items waiting for a user lookup, keyed by search uuid in the same way as
     * mRequestReply.
     */
    private HashMap<String, MsgPersonalData> mPersonCardSet = new HashMap<>();
    /**
     * Content items waiting for sender details, keyed by sender jid rather than search uuid, so
     * one response updates every item from that sender.
     */
    private HashMap<String, Set<ItemMsgContentData>> mRequestSenderInfo = new HashMap<>();
    /**
     * Display list ordered oldest first; besides message items it holds date separators built by
     * getShowTimeData with msgId -2 and item type 14.
     */
    private ArrayList<ItemMsgData> mMsgData = new ArrayList<>();
    /**
     * Orders models by ascending time; it returns 1 only when o1 is later and -1 otherwise, so
     * equal times are never reported as equal.
     */
    private Comparator<MessageModel> mMsgComparator = (o1, o2) -> o1.getTime() - o2.getTime() > 0 ? 1 : -1;
    /**
     * Each tick updates the remaining burn time of shown burn-after-read items, flags those about
     * to expire and deletes expired ones.
     */
    private TimerTask mBurnTask = new TimerTask() {
        @Override
        public void run() {
            // Checked without the lock as a cheap early exit; the real work uses the clone taken
            // below.
            if (mMsgData.isEmpty()) {
                return;
            }
            ArrayList<ItemMsgData> tempData;
            // The list is cloned under the repository lock so that iterating here cannot clash
            // with adds and removes made by event handlers on other threads. The cloned items are
            // the live display objects, so setRestBurnTime and setBurn act on what observers hold.
            synchronized (MsgRepository.this) {
                tempData = (ArrayList<ItemMsgData>) mMsgData.clone();
            }
            Iterator<ItemMsgData> it = tempData.iterator();
            ArrayList<ItemMsgData> deleteTemp = new ArrayList<>();
            while (it.hasNext()) {
                ItemMsgData data = it.next();
                // Type 14 covers date separators and hint items, and plain ItemMsgData carries no
                // burn time, so both are skipped.
                if (14 == data.getItemType()
                        || !(data instanceof ItemMsgContentData)) {//提示消息
                    continue;
                }

                ItemMsgContentData contentData = (ItemMsgContentData) data;
                // A burnTime of 0 means the message does not burn; items not currently shown do
                // not start or advance a countdown here.
                if (contentData.burnTime == 0 || !contentData.isShow()) {
                    continue;
                }

                // The row is re-read every tick because the read time that drives the countdown is
                // stored on the model, not on the item.
                MessageModel model = MessageSql.queryFromId(contentData.msgId);
                if (model == null) {
                    continue;
                }
                long currentTime = System.currentTimeMillis();
                // The first tick that sees a shown burn message stamps the read time and persists
                // it, so the countdown starts from first display even if itemMsgTrans saw no read
                // time.
                if (model.getReadTime() == 0) {
                    model.setReadTime(currentTime);
                    model.update();
                }
                // Example: burnTime 10000 and readTime 3000 ms ago gives 10000 - 3000 = 7000 ms
                // left.
                long restBurnTime = contentData.burnTime - (currentTime - model.getReadTime());
                contentData.setRestBurnTime(restBurnTime);
                // Advance-burn messages still get their remaining time updated, but this task
                // never flags or deletes them.
                if (model.getIsAdvanceBurn()) {
                    continue;
                }

                // With burnTime 10000, an elapsed time of 10500 gives -500, so the item is flagged
                // as burning. An elapsed time of 11500 gives -1500, below -1000, so the item is
                // deleted. A message is therefore flagged for about two ticks before removal.
                if (restBurnTime < -1000) {
                    deleteTemp.add(contentData);
                } else if (restBurnTime < 1000) {
                    contentData.setBurn(true);
                }
            }
            tempData.clear();
            if (!deleteTemp.isEmpty()) {
                // deleteMsg takes the repository lock, removes the items and any orphaned
                // separators, posts code 4 and deletes the matching rows.
                deleteMsg(deleteTemp);
            }
        }
    };

    /**
     * The timer starts with zero delay before any page is loaded, so early ticks simply find an
     * empty list.
     */
    public MsgRepository(String userJid, String chatJid, String chatType) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = chatType;
        mBurnTimer = new Timer();
        mBurnTimer.schedule(mBurnTask, 0, 1000);
        // Reads the unread count on the constructing thread; postValue lets it be delivered from
        // any thread.
        setUnreadCount();
    }

    /**
     * Codes posted on this LiveData are 0 or 1 (page load), 3 (received or replaced), 4 (removed),
     * 5 (sent) and 6 (recalled message turned into a hint).
     */
    public LiveData<MsgData> getMsgLiveData() {
        return mMsgLiveData;
    }

    public LiveData<Integer> getUnReadCount() {
        return mUnReadCountData;
    }

    /**
     * 加载更多消息
     */
    public void loadMoreMsg() {
        // Runs on AsyncManager's pool under the repository lock, so a page insert cannot
        // interleave with event handlers changing mMsgData.
        AsyncManager.runTask(() -> {
            synchronized (MsgRepository.this) {
                // Code 0 marks a load into an empty list and 1 a load of an older page; the choice
                // is made before the new items are added.
                int type = mMsgData.size() > 0 ? 1 : 0;
                long firstMsgTime = 0;
                if (!mMsgData.isEmpty()) {
                    // The first item is often a date separator, whose time is its message time
                    // minus 1, so the bound lies 1 ms before the earliest shown message.
                    firstMsgTime = mMsgData.get(0).getMsgTime();
                }
                List<MessageModel> list = MessageSql.queryMessages(mUserJid, mChatJid, mChatType, MSG_QUERY_LIMIT, firstMsgTime);
                if (null != list && !list.isEmpty()) {
                    // Sorted ascending so that prepending keeps mMsgData oldest first, whatever
                    // order the query returned.
                    Collections.sort(list, mMsgComparator);
                    List<ItemMsgData> temp = itemMsgTrans(list);
                    // itemMsgTrans returns null only for empty input, which the check above
                    // already excludes, so addAll gets a list here.
                    mMsgData.addAll(0, temp);
                }
                // Posted even when the page came back empty, so observers still receive the type
                // code with an unchanged list.
                mMsgLiveData.postValue(new MsgData((byte) type, (ArrayList<ItemMsgData>) mMsgData.clone()));
            }
        });
    }

    /**
     * 加载引用消息
     */
    public LiveData<MsgData> loadRepliedMsg(@NonNull MsgReplyData data) {
        // Each call gets its own LiveData, posted once with code 8 and the full list, or with code
        // 7 and a null list when nothing could be loaded.
        MutableLiveData<MsgData> liveData = new MutableLiveData<>();
        AsyncManager.runTask(() -> {
            synchronized (MsgRepository.this) {
                // The replied-to message is found by the track id stored in the reply data;
                // without a local row, nothing is loaded.
                MessageModel model = MessageSql.queryTrackId(data.repliedMsgTrackId);
                if (model != null) {
                    long endMsgTime = -1;
                    int size = mMsgData.size();
                    // endMsgTime stays -1 when the list is empty or holds only type-14 items.
                    for (int i = 0; i < size; i++) { //第一个非时间条目消息
                        if (mMsgData.get(i).getItemType() != 14) {
                            endMsgTime = mMsgData.get(i).getMsgTime();
                            break;
                        }
                    }
                    // Uses the range overload to fetch everything from the replied message's time
                    // up to the earliest shown message, so the list can scroll back to it in one
                    // step.
                    List<MessageModel> list = MessageSql.queryMessages(mUserJid, mChatJid, mChatType, model.getTime(), endMsgTime);
                    if (null != list && !list.isEmpty()) {
                        Collections.sort(list, mMsgComparator);
                        List<ItemMsgData> temp = itemMsgTrans(list);
                        // The whole range is prepended at once; unlike loadMoreMsg, the result
                        // goes only to the returned LiveData and not to mMsgLiveData.
                        mMsgData.addAll(0, temp);
                        liveData.postValue(new MsgData((byte) 8, (ArrayList<ItemMsgData>) mMsgData.clone()));
                    } else {
                        liveData.postValue(new MsgData((byte) 7, null));
                    }
                } else {
                    liveData.postValue(new MsgData((byte) 7, null));
                }
            }
        });
        return liveData;
    }

    /**
     * 查询未读条目
     */
    private void setUnreadCount() {
        // The news type is derived from the chat type by MsgUtils.toNewsType before querying the
        // unread count for this user and chat.
        int count = NewsSql.queryUnReadCount(mUserJid, mChatJid, MsgUtils.toNewsType(mChatType));
        mUnReadCountData.postValue(count);
    }

    /**
     * 接受到新消息的情况下
     */
    public synchronized void onEvent(MessageResponse response) {
        // Messages for other chats are not shown here but can change this chat's unread count, so
        // that count is refreshed.
        if (!mChatJid.equals(response.getChatJid())) {
            BLog.i(TAG, "jid不符合，不予处理。");
            BLog.i(TAG, "当前ChatJid：" + mChatJid);
            BLog.i(TAG, "response ChatJid：" + response.getChatJid());
            setUnreadCount();
            return;
        }
        // The database row is looked up by the event's message id; later branches depend on
        // whether it still exists.
        MessageModel model = MessageSql.queryFromId(response.getMsgId());
        /* 消息被撤回 */
        if(model == null && response.getBodyType() != null && response.getMessage() != null) {
            if (response.getBodyType().equals("8")) {
                ItemMsgData data = getItemMsgData(response.getMsgId());
                if(data != null && mMsgData != null) {
                    Iterator<ItemMsgData> it = mMsgData.iterator();
                    ItemMsgData oldData = null;
                    if(it != null) {
                        while (it.hasNext()) {
                            ItemMsgData old = it.next();
                            if (old.msgId == response.getMsgId()) {
                                oldData = old;
                            }
                        }
                    }
                    if(oldData != null) {
                        deleteMsg(oldData);
                        return;
                    }
                }
            }
        }
        // Without a row or with a different chat type there is nothing to show, so only the unread
        // count is refreshed.
        if (model == null || !mChatType.equals(model.getChatType())) {
            BLog.i(TAG, "查不到消息，或者ChatType不一致");
            setUnreadCount();
            return;
        }
        switch (response.getAction()) {
            case "sendMessage"://发送消息
                addSendMsg(model);
                break;
            case "ReceiveMessage"://收到的消息
                // No break: a received message gets its read receipt and then goes through the
                // same add-or-update handling as the cases below.
                sendRead(model);
            case "sendMessageBlack":
            case "sendMessageNotFriend":
            case "burn_time":
            case "removedGroup":
            case "leave_group":
            case "CLOSE_GROUP_OUT":
            case "CLOSE_GROUP_IN":
            case "TRANSFER_OWNER": //群群主转让
                // Not yet on screen, so the message is converted and appended. Already shown as a
                // decrypt-error item (type 27), it is converted again and replaces that item. Any
                // other content item only gets its send state updated.
                ItemMsgData data = getItemMsgData(model.getId());
                if (null == data) {//不是显示的一个条目，加入显示队列
                    ArrayList<MessageModel> list = new ArrayList<>();
                    list.add(model);
                    List<ItemMsgData> itemMsgData = itemMsgTrans(list);
                    if (null != itemMsgData && !itemMsgData.isEmpty()) {
                        mMsgData.addAll(itemMsgData);
                        mMsgLiveData.postValue(new MsgData((byte) 3, (ArrayList<ItemMsgData>) mMsgData.clone()));
                    }
                } else if (27 == data.getItemType()) {//解密出错的消息，重新收取
                    ArrayList<MessageModel> list = new ArrayList<>();
                    list.add(model);
                    List<ItemMsgData> itemMsgData = itemMsgTrans(list);
                    if (null != itemMsgData && !itemMsgData.isEmpty()) {
                        // The index is taken before removal so the re-converted items, which may
                        // include a new date separator, go back into the same position.
                        int oldIndex = mMsgData.indexOf(data);
                        mMsgData.remove(data);
                        mMsgData.addAll(oldIndex, itemMsgData);
                        mMsgLiveData.postValue(new MsgData((byte) 3, (ArrayList<ItemMsgData>) mMsgData.clone()));
                    }
                } else if (data instanceof ItemMsgContentData) {
                    ItemMsgContentData contentData = (ItemMsgContentData) data;
                    contentData.setSendState(model.getSendState());
                    contentData.notifyChange();
                }
                break;
            case "sendCancelMessage"://撤回消息
            case "recCancelMessage":
                // The recall notice's text is a CancelBean JSON whose idStamp is the track id of
                // the recalled message.
                CancelBean cancelBean = JSON.parseObject(model.getText(), CancelBean.class);
                MessageModel cancelModel = MessageSql.queryTrackId(cancelBean.getIdStamp());
                if (cancelModel == null) {
                    break;
                }
                // needShow "0" means the recalled message disappears entirely through deleteMsg,
                // which also deletes its row. If it is not on screen, the loop below finds nothing
                // as well.
                if (cancelBean.getNeedShow().equals("0")) {
                    Iterator<ItemMsgData> it = mMsgData.iterator();
                    ItemMsgData oldData = null;
                    while (it.hasNext()) {
                        ItemMsgData old = it.next();
                        if (old.msgId == cancelModel.getId()) {
                            oldData = old;
                        }
                    }
                    if(oldData != null) {
                        deleteMsg(oldData);
                        return;
                    }
                }
                //界面上已存在的消息更新为提示类型
                Iterator<ItemMsgData> it = mMsgData.iterator();
                while (it.hasNext()) {
                    ItemMsgData oldData = it.next();
                    if (oldData.msgId == cancelModel.getId()) {
                        oldData.setItemType(14);
                        oldData.setItemName(MsgModelUtils.getMessageContent(model));
                        mMsgLiveData.postValue(new MsgData((byte) 6, (ArrayList<ItemMsgData>) mMsgData.clone()));
                        break;
                    }
                }
                break;
            case "ChangeMessage":
                // Walks the list oldest first and updates content items' send states from the
                // database. Once the item with the changed message's id is reached, it takes the
                // model's send state and the walk stops.
                Iterator<ItemMsgData> itChange = mMsgData.iterator();
                ItemMsgData changeData;
                long msgId = model.getId();
                while (itChange.hasNext()) {
                    changeData = itChange.next();
                    if (!(changeData instanceof ItemMsgContentData)) {
                        continue;
                    }
                    ItemMsgContentData changeContentData = (ItemMsgContentData) changeData;
                    if (changeData.msgId < msgId
                            && changeContentData.getSendState() != 3) {
                        //修改当前界面上未回执成功的消息状态
                        MessageModel tempModel = MessageSql.queryFromId(msgId);
                        if (tempModel != null) {
                            changeContentData.setSendState(tempModel.getSendState());
                            changeContentData.notifyChange();
                        }
                    } else if (changeData.msgId == msgId) {
                        changeContentData.setSendState(model.getSendState());
                        changeContentData.notifyChange();
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts code 4 once after all removals rather than once per item; a null or empty list posts
     * nothing.
     */
    private synchronized void removeMsg(List<ItemMsgData> list) {
        if (null != list && !list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                removeMsgList(list.get(i));
            }
            mMsgLiveData.postValue(new MsgData((byte) 4, (ArrayList<ItemMsgData>) mMsgData.clone()));
        }
    }

    /**
     * Public single-item removal from the display only; the database row is kept.
     */
    public synchronized void removeMsg(@NonNull ItemMsgData data) {
        removeMsgList(data);
        mMsgLiveData.postValue(new MsgData((byte) 4, (ArrayList<ItemMsgData>) mMsgData.clone()));
    }

    /**
     * Also removes the date separator just before the item when it would be left orphaned. For
     * [sep, A, sep, B], removing B (last, previous is a separator) leaves [sep, A]. Removing A
     * (between two separators) leaves [sep, B]. An item at index 0 never removes a separator.
     */
    private void removeMsgList(@NonNull ItemMsgData data) {
        int index = mMsgData.indexOf(data);
        if (index != -1) {
            if (index > 0) {
                if (index == mMsgData.size() - 1) {
                    if (mMsgData.get(index-1).msgId == -2) {
                        mMsgData.remove(index-1);
                    }
                } else {
                    if (mMsgData.get(index-1).msgId == -2 && mMsgData.get(index+1).msgId == -2) {
                        mMsgData.remove(index-1);
                    }
                }
            }
            // Removed by object after the separator, because removing index-1 first has shifted
            // the item's index.
            mMsgData.remove(data);
        }
    }
    /**
     * 删除消息记录
     */
    public synchronized void deleteMsg(List<ItemMsgData> list) {
        // Display removal comes first and posts code 4; rows are then deleted one by one by msgId,
        // skipping ids with no row.
        removeMsg(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MessageModel model = MessageSql.queryFromId(list.get(i).msgId);
            if (model != null) {
                model.delete();
            }
        }
    }
    /**
     * 删除消息记录
     */
    public synchronized void deleteMsg(@NonNull ItemMsgData data) {
        // Single-item counterpart of deleteMsg(List): removes from the display, posts code 4, then
        // deletes the row if it exists.
        removeMsg(data);
        MessageModel model = MessageSql.queryFromId(data.msgId);
        if (model != null) {
            model.delete();
        }
    }

    /**
     * 发送消息
     */
    public synchronized void addSendMsg(@NonNull MessageModel model) {
        // Repeated sendMessage events for one message only refresh the send state of the existing
        // item; the first one appends it and posts code 5.
        ItemMsgData data = getItemMsgData(model.getId());
        if (null != data) {
            if (data instanceof ItemMsgContentData) {
                ItemMsgContentData contentData = (ItemMsgContentData) data;
                contentData.setSendState(model.getSendState());
                contentData.notifyChange();
            }
        } else {
            //发送消息直接添加进显示队列
            ArrayList<MessageModel> list = new ArrayList<>();
            list.add(model);
            List<ItemMsgData> itemMsgData = itemMsgTrans(list);
            if (null != itemMsgData && !itemMsgData.isEmpty()) {
                mMsgData.addAll(itemMsgData);
                mMsgLiveData.postValue(new MsgData((byte) 5, (ArrayList<ItemMsgData>) mMsgData.clone()));
            }
        }
    }

    @Override
    public synchronized void onCleared() {
        super.onCleared();
        // Cancelling the timer stops further burn ticks; the list is cleared under the same lock
        // the task uses for its clone.
        mBurnTimer.cancel();
        mMsgData.clear();
    }

    /**
     * 文件进度更新
     */
    public synchronized void onEvent(UpMsgFileEvent event) {
        // Finds the first item with the event's msgId and updates its file data. State 0 marks the
        // transfer as running, 1 stores the current size, 2 marks it finished, and 3 or 4 stop it
        // and set send state -1. The casts assume the item is a file message.
        int size = mMsgData.size();
        for (int i = 0; i < size; i++) {
            ItemMsgData data = mMsgData.get(i);
            if (data.msgId == event.msgId) {
                ItemMsgContentData itemData = (ItemMsgContentData) data;
                MsgFileData fileData = (MsgFileData) itemData.getContent();
                switch (event.state) {
                    case 0:
                        fileData.setDoing(true);
                        break;
                    case 1:
                        fileData.setProgress(event.currentSize);
                        break;
                    case 2:
                        fileData.setDoing(false);
                        break;
                    case 3:
                    case 4:
                        fileData.setDoing(false);
                        itemData.setSendState(-1);
                        break;
                }
                break;
            }
        }
    }

    /**
     * 用户信息查询结果，更新等待中的发送者、引用和名片信息
     */
    public synchronized void onEvent(SearchUserResponse response) {
        // A successful lookup with a jid and a stored user fills every sender item waiting on that
        // jid, plus the reply and card waiting on the response uuid. A failed lookup drops only
        // the uuid-keyed reply and card, leaving sender entries in place.
        if (response.isState() && !TextUtils.isEmpty(response.getJid())) {
            UserModel user = UserSql.queryUser(response.getJid());
            if (user != null) {
                Set<ItemMsgContentData> itemMsg = mRequestSenderInfo.remove(response.getJid());
                if (null != itemMsg && !itemMsg.isEmpty()) {
                    Iterator<ItemMsgContentData> it = itemMsg.iterator();
                    while (it.hasNext()) {
                        ItemMsgContentData data = it.next();
                        data.setSenderHead(user.getHead());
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
                    personalData.headUrl = user.getHead();
                    personalData.bgColor = user.getBackground();
                    personalData.notifyChange();
                }
            }
        } else {
            mRequestReply.remove(response.getUuid());
            mPersonCardSet.remove(response.getUuid());
        }
    }

    /**
     * 使用数据库获取的数据，是没有界面的数据
     */
    private List<ItemMsgData> itemMsgTrans(List<MessageModel> list) {
        // Returns null for null or empty input; otherwise returns a new list, which can be empty
        // when every row was expired or unconvertible.
        if (null != list && !list.isEmpty()) {
            int size = list.size();
            ArrayList<ItemMsgData> tempItem = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                MessageModel model = list.get(i);
                // Expired burn messages are deleted from the database and skipped. They must not
                // be advance-burn or body type "50", must have a burn time and a read time, and
                // must have no time left. Example: burnTime 5000 read 6000 ms ago gives -1000,
                // which is at most 0, so the row is deleted.
                if (!model.getIsAdvanceBurn()
                        && model.getBurnTime() > 0
                        && !"50".equals(model.getBodyType())
                        && model.getReadTime() != 0
                        && model.getBurnTime() - (System.currentTimeMillis() - model.getReadTime()) <= 0) {
                    model.delete();
                } else {
                    // Every kept row is passed to sendRead, which acts only on rows not yet marked
                    // read.
                    sendRead(model);
                    //时间隔五分钟则加入显示时间
                    if (Math.abs(model.getTime() - lastShowTime) > SHOW_TIME_INTERVAL) {
                        // The separator is timed 1 ms before its message, so it sorts before it
                        // and, as the list's first item, gives loadMoreMsg a bound just before the
                        // earliest message.
                        lastShowTime = model.getTime() - 1;
                        tempItem.add(getShowTimeData(lastShowTime));
                    }
                    // getItemMsgData returns null for unknown body types, unparseable payloads and
                    // body "51" with msgType 1; such rows are skipped, though a separator already
                    // added for them stays.
                    ItemMsgData item = getItemMsgData(model);
                    if (null != item) {
                        item.setFake(model.getFake());
                        item.setChatJid(model.getChatJid());
                        if(item instanceof ItemMsgContentData) {
                            ItemMsgContentData contentData = (ItemMsgContentData) item;
                            // A model whose from value is 1 marks its content item with from type
                            // 1; other items keep the default.
                            if (model.getFrom() == 1) {
                                contentData.setFromType(1);
                            }
                        }
                        tempItem.add(item);
                    }
                }
            }
            return tempItem;
        }
        return null;
    }

    /**
     * 发送已读回执
     */
    private void sendRead(@NonNull MessageModel model) {
        // The row is marked read and persisted before the receipt goes out by track id, so
        // converting the same row again sends no second receipt.
        if (model.getIsRead() != 1) {//是未读的消息需要发送已读回执
            model.setIsRead(1);
            model.update();
            XmppManager.getInstance().sendReadMsg(model.getTrackId());
        }
    }

    private ItemMsgData getItemMsgData(@NonNull MessageModel model) {
        // Decrypt errors take priority over the body type and become type-27 items, which
        // onEvent(MessageResponse) later replaces when the message arrives again.
        if (model.getDecryptErr()) {//解密异常的消息
            return createMsgErrorData(model);
        }
        ItemMsgData itemMsgData;
        // Body types "0", "6" and "7" are all text, as item types 15, 21 and 22. Hint bodies ("8",
        // "23", "50", "51", "100", "105", "200", "1008", "1009") become plain type-14 items with
        // derived text.
        switch (model.getBodyType()) {
            case "0":
                itemMsgData = createMsgTextData(model, 15);
                break;
            case "1":
                itemMsgData = createMsgAudioData(model);
                break;
            case "2":
                itemMsgData = createMsgVideoData(model);
                break;
            case "3":
                itemMsgData = createMsgLocationData(model);
                break;
            case "4":
                itemMsgData = createMsgImageData(model);
                break;
            case "5":
                itemMsgData = createMsgFileData(model);
                break;
            case "6":
                itemMsgData = createMsgTextData(model, 21);
                break;
            case "7":
                itemMsgData = createMsgTextData(model, 22);
                break;
            case "8": //消息被撤回
                itemMsgData = createMsgHintData(model.getId(), model.getTime(), MsgModelUtils.getCancel(model));
                break;
            case "13": //引用消息
                itemMsgData = createMsgReplyData(model);
                break;
            case "21":
            case "22": //机器人（人工）
                itemMsgData = createMsgRobotData(model);
                break;
            case "23":
                itemMsgData = createMsgHintData(model.getId(), model.getTime(), MsgModelUtils.getScreenText(model));
                break;
            case "24": //个人名片
                itemMsgData = createMsgPersonal(model);
                break;
            case "26":
                itemMsgData = createMsgServiceData(model);
                break;
            case "27": //合并转发
                itemMsgData = createMsgMergeForward(model);
                break;
            case "29":
                itemMsgData = createMsgRemind(model);
                break;
            case "30": //群公告
                itemMsgData = createMsgAnnouncement(model);
                break;
            case "50": //消息销毁设置修改
                itemMsgData = createMsgHintData(model.getId(), model.getTime(), MsgModelUtils.burnTimeHint(model));
                break;
            case "51":
                if (model.getMsgType() == 1) {
                    itemMsgData = null;
                } else {
                    itemMsgData = createMsgHintData(model.getId(), model.getTime(), MsgModelUtils.quitMosaicHint(model));
                }
                break;
            case "100":
            case "105":
                itemMsgData = createMsgHintData(model.getId(), model.getTime(), MsgModelUtils.getGroupNotify(model));
                break;
            case "200":
            case "1008":
            case "1009":
                itemMsgData = createMsgHintData(model.getId(), model.getTime(), model.getText());
                break;
            default:
                itemMsgData = null;
                BLog.w(TAG, "在生成ItemMsgData时，没有找到对应类型");
                break;
        }
        return itemMsgData;
    }

    private ItemMsgData createMsgServiceData(MessageModel model) {
        // Service messages become type-28 items built from the model's title, text, thumbnail and
        // file URL.
        return createMsgContentData(model, 28,
                new MsgServiceData(model.getTitle(), model.getText(), model.getThumbnail(), model.getFileUrl()));
    }

    private ItemMsgData createMsgErrorData(MessageModel model) {
        // Error items carry no content data; sender details are still filled by
        // createMsgContentData.
        return createMsgContentData(model, 27, null);
    }

    /**
     * 提示消息
     */
    private ItemMsgData createMsgHintData(long msgId, long msgTime, String text) {
        // Hint items are plain ItemMsgData rather than content items, so the burn task and sender
        // lookups ignore them.
        return new ItemMsgData(msgId, 14, text, msgTime);
    }

    /**
     * 个人名片
     */
    private ItemMsgData createMsgPersonal(@NonNull MessageModel model) {
        // Cards whose data is unparseable or has no jid produce no item. The jid gets an "@mc"
        // suffix when it lacks one. For an unknown user, or one without a user id, a search is
        // sent and the card waits in mPersonCardSet under its uuid.
        MessageData messageData = JsonUtil.toBean(model.getData(), MessageData.class);
        if (messageData == null) {
            return null;
        }
        if (TextUtils.isEmpty(messageData.getJid())) {
            return null;
        }
        String jid = messageData.getJid();
        if (!jid.contains("@mc")) {
            jid = jid + "@mc";
        }
        UserModel userModel = UserSql.queryUser(jid);
        MsgPersonalData personalData;
        if (userModel == null) {
            personalData = new MsgPersonalData(jid, null, null, null, null);
            String uuid = XmppManager.getInstance().search("jid", jid);
            mPersonCardSet.put(uuid, personalData);
        } else {
            personalData = new MsgPersonalData(userModel.getJid(),
                    userModel.getNickName(),
                    userModel.getUser_id(),
                    userModel.getHead(),
                    userModel.getBackground());
            if (TextUtils.isEmpty(userModel.getUser_id())) {
                String uuid = XmppManager.getInstance().search("jid", jid);
                mPersonCardSet.put(uuid, personalData);
            }
        }

        return createMsgContentData(model, 25, personalData);
    }

    /**
     * 合并转发内容
     */
    private ItemMsgData createMsgMergeForward(@NonNull MessageModel model) {
        // The title is the body title followed by "的聊天记录". Content lines are joined with newlines
        // but no trailing one, so ["a", "b"] gives "a\nb" and an empty list gives "".
        ForwardMsgDataBean bean = AnalysisXml.mergeForwardAnalysis(model.getData());
        if (null == bean) {
            return null;
        }
        ForwardMsgDataBean.BodyBean bodyBean = bean.getBody();
        String title = bodyBean.getTitle() + "的聊天记录";
        StringBuilder sb = new StringBuilder(60);
        List<String> content = bodyBean.getContent();
        int size = content.size();
        for (int i = 0; i < size; i++) {
            sb.append(content.get(i));
            if(i != size - 1) {
                sb.append("\n");
            }
        }
        String contentText = sb.toString();
        return createMsgContentData(model, 26,
                new MsgMergeForwardData(title, contentText, model.getData()));
    }

    /**
     * 机器人消息 （人工）
     */
    private ItemMsgData createMsgRobotData(@NonNull MessageModel model) {
        // Robot items are type 24, which createMsgContentData leaves without a local user lookup,
        // so their name and head come only from the payload set below.
        RobotMessageBean robotBean = JSON.parseObject(model.getData(), RobotMessageBean.class);
        if (null == robotBean) {
            BLog.w(TAG, "机器人消息，解析不到内容");
            return null;
        }
        ItemMsgContentData itemData = (ItemMsgContentData) createMsgContentData(model, 24,
                new MsgRobotData(robotBean.getTitle(), robotBean.getText(), robotBean.getImage()));
        itemData.setSenderName(robotBean.getRobot_name());
        itemData.setSenderHead(robotBean.getRobot_photo());
        return itemData;
    }

    /**
     * 有人被@，群助手-群消息提醒
     */
    private ItemMsgData createMsgRemind(@NonNull MessageModel model) {
        // Reminder items are type 290. The head is taken from the stored assistant's original
        // head, then the assistant's head, then the payload image; with no stored assistant it
        // stays unset. senderJid is overwritten after creation, but any pending sender lookup was
        // registered under the model's sender.
        RemindBean remindBean = JSON.parseObject(model.getData(), RemindBean.class);
        if (null == remindBean) {
            BLog.e(TAG, "消息提醒，解析不到内容");
            return null;
        }
        ItemMsgContentData itemData = (ItemMsgContentData) createMsgContentData(model, 290,
                new MsgRobotData(remindBean.getFrom_nickname(), remindBean.getContent(), remindBean.getHeader_image()));
        itemData.setSenderName(remindBean.getAssistant_nickname());
        UserModel userModel = UserSql.queryUser(remindBean.getAssistant_jid());
        if (userModel != null) {
            String head = userModel.getHeadOriginal();
            if (TextUtils.isEmpty(head)) {
                head = userModel.getHead();
            }
            if (TextUtils.isEmpty(head)) {
                head = remindBean.getHeader_image();
            }
            itemData.setSenderHead(head);
        }
        itemData.senderJid = remindBean.getFrom_jid();
        return itemData;
    }

    /**
     * 群公告
     */
    private ItemMsgData createMsgAnnouncement(@NonNull MessageModel model) {
        // Announcement items are type 30 and use the payload for title, content, image and
        // announcement id, with the assistant nickname and header image as sender.
        AnnouncementBean announcementBean = JSON.parseObject(model.getData(), AnnouncementBean.class);
        if (null == announcementBean) {
            BLog.e(TAG, "群公告，解析不到内容");
            return null;
        }
        ItemMsgContentData itemData = (ItemMsgContentData) createMsgContentData(model, 30,
                new MsgRobotData(announcementBean.getTitle(), announcementBean.getContent(), announcementBean.getHeader_image(), announcementBean.getAnnouncement_id()));
        itemData.setSenderName(announcementBean.getAssistant_nickname());
        itemData.setSenderHead(announcementBean.getHeader_image());
        return itemData;
    }

    /**
     * 文字消息
     */
    private ItemMsgData createMsgTextData(@NonNull MessageModel model, int type) {
        // Call-status text containing "Line busy" is swapped for a localized string chosen by
        // msgType. The change is made only on the in-memory model, with no update() call.
        String txt = model.getText();
        if (!TextUtils.isEmpty(txt) && txt.contains("Line busy")) {
            if (model.getMsgType() == 1) {
                txt = LanguageUtils.getString(R.string.agoraActivity_line_busy);
            } else {
                txt = LanguageUtils.getString(R.string.agoraActivity_line_other_busy);
            }
            model.setText(txt);
        }
        return createMsgContentData(model, type, new MsgTextData(model.getText()));
    }

    /**
     * 图片消息
     */
    private ItemMsgData createMsgImageData(@NonNull MessageModel model) {
        return createMsgContentData(model, 19,
                new MsgImageData(model.getThumbUrl(), model.getThuWidth(), model.getThuHeight()));
    }

    /**
     * 文件消息
     */
    private ItemMsgData createMsgFileData(@NonNull MessageModel model) {
        // The suffix is the text after the last dot, uppercased, so "report.pdf" gives "PDF". With
        // no dot, lastIndexOf returns -1 and the whole name is used, so "readme" gives "README".
        String fileName = model.getFileName();
        String suffixName;
        if (TextUtils.isEmpty(fileName)) {
            suffixName = "";
        } else {
            suffixName = fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
        }
        long size = 0L;
        try {
            // An unparseable or missing size leaves 0 instead of failing the item.
            size = Long.valueOf(model.getFileSize());
        } catch (Exception e) {
        }
        MsgFileData fileData;
        // msgType 1 builds send-side file data with the local save path; any other value builds
        // receive-side data with the download URL.
        if (model.getMsgType() == 1) {
            fileData = new MsgSendFileData(size, fileName, suffixName, model.getAesKey(), model.getSavePath());
        } else {
            fileData = new MsgRecFileData(size, fileName, suffixName, model.getAesKey(), model.getFileUrl());
        }
        return createMsgContentData(model, 20, fileData);
    }

    /**
     * 引用消息
     */
    private ItemMsgData createMsgReplyData(@NonNull MessageModel model) {
        int type;
        // Maps the quoted message's type to an index, which then selects placeholder text: text
        // and nested reply (0, 1) use the reference content, media use localized labels, and
        // unknown types use "".
        switch (model.getType()) {
            case "0":
                type = 0;
                break;
            case "13":
                type = 1;
                break;
            case "4":
                type = 2;
                break;
            case "5":
                type = 3;
                break;
            case "1":
                type = 4;
                break;
            case "2":
                type = 5;
                break;
            default:
                type = -1;
                break;
        }
        String text;
        switch (type) {
            case 2:
                text = LanguageUtils.getString(R.string.chatActivity_vm_image);
                break;
            case 4:
                text = LanguageUtils.getString(R.string.chatActivity_vm_audio);
                break;
            case 3:
                text = LanguageUtils.getString(R.string.chatActivity_vm_file);
                break;
            case 5:
                text = LanguageUtils.getString(R.string.chatActivity_vm_video);
                break;
            case 0:
            case 1:
                text = model.getReferenceContent();
                break;
            default:
                text = "";
                break;
        }
        UserModel user = UserSql.queryUser(model.getUser());
        MsgReplyData replyData;
        // A known quoted user is named through FriendSql.queryMenoName. Otherwise the name starts
        // empty and the reply waits in mRequestReply under the search uuid.
        if (null != user) {
            replyData = new MsgReplyData(model.getTargetid(), FriendSql.queryMenoName(mUserJid, user),
                    text, model.getText());
        } else {
            replyData = new MsgReplyData(model.getTargetid(), "", text, model.getText());
            String uuid = XmppManager.getInstance().search("jid", model.getUser());
            mRequestReply.put(uuid, replyData);
        }
        return createMsgContentData(model, 23, replyData);
    }

    /**
     * 音频消息
     */
    private ItemMsgData createMsgAudioData(@NonNull MessageModel model) {
        // The transpond flag is true only for the exact string "1".
        MsgAudioData contentData = new MsgAudioData(model.getVoice(), model.getVoiceTime(),
                model.getIsPlay(), "1".equals(model.getTranspond()));
        // The download starts right away, and the item is returned while it is still running, with
        // the downloading flag set.
        if (TextUtils.isEmpty(model.getVoice())) {//没音频文件下载音频
            downAudio(model, contentData);
        }
        return createMsgContentData(model, 16, contentData);
    }

    /**
     * 视频消息
     */
    private ItemMsgData createMsgVideoData(@NonNull MessageModel model) {
        return createMsgContentData(model, 17,
                new MsgImageData(model.getThumbUrl(), model.getThuWidth(), model.getThuHeight()));
    }

    /**
     * 位置消息
     */
    private ItemMsgData createMsgLocationData(@NonNull MessageModel model) {
        // A location payload that fails to parse yields null, so itemMsgTrans skips the row.
        AddressBean bean;
        try {
            bean = JSON.parseObject(model.getText(), AddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return createMsgContentData(model, 18,
                new MsgLocationData(bean.getName(), bean.getStreet(), bean));
    }

    /**
     * 有内容数据的ItemMsgContentData
     */
    private ItemMsgData createMsgContentData(@NonNull MessageModel model, int itemType, MsgContentData content) {
        // Shared builder for all content items; it also fills sender details or queues a lookup.
        ItemMsgContentData itemData;
        String senderJid = MsgModelUtils.getSenderJid(model);

        // msgType 1 keeps the model's send state and passes true; any other type passes false with
        // send state fixed at 1.
        if (1 == model.getMsgType()) {
            itemData = new ItemMsgContentData(model.getId(), model.getTrackId(), senderJid,
                    itemType, "", model.getTime(), model.getBurnTime(), true, model.getSendState(), content);
        } else {
            itemData = new ItemMsgContentData(model.getId(), model.getTrackId(), senderJid,
                    itemType, "", model.getTime(), model.getBurnTime(), false, 1, content);
        }
        switch (itemType) { //机器人消息的头像和名称来自消息内容，不从本地用户数据中获取
            case 24:
                break;
            default:
                // A stored sender supplies color, memo name and head at once. Otherwise a search
                // by jid is sent, its uuid is not kept, and the item joins the set for that jid,
                // which one SearchUserResponse later fills.
                UserModel sender = UserSql.queryUser(senderJid);
                if (sender != null) {
                    itemData.setSenderBgColor(sender.getBackground());
                    itemData.setSenderName(FriendSql.queryMenoName(mUserJid, sender));
                    itemData.setSenderHead(sender.getHead());
                } else {
                    XmppManager.getInstance().search("jid", senderJid);
                    Set<ItemMsgContentData> set = mRequestSenderInfo.get(senderJid);
                    if (null == set) {
                        set = new HashSet<>();
                        set.add(itemData);
                        mRequestSenderInfo.put(senderJid, set);
                    } else {
                        set.add(itemData);
                    }
                }
                break;
        }
        return itemData;
    }

    /**
     * 显示时间消息内容
     */
    private ItemMsgData getShowTimeData(long time) {
        // The date label uses yyyy-MM-dd in the default locale; msgId -2 is the marker
        // removeMsgList checks for separators.
        SimpleDateFormat showFt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return new ItemMsgData(-2, 14, showFt.format(new Date(time)), time);
    }

    /**
     * 指定下载音频数据
     */
    public void downAudio(ItemMsgContentData data) {
        // Public retry for an audio item; it reloads the row by msgId and does nothing if the row
        // is gone. The cast assumes an audio item.
        MsgAudioData contentData = (MsgAudioData) data.getContent();
        MessageModel model = MessageSql.queryFromId(data.msgId);
        if (model != null) {
            downAudio(model, contentData);
        }
    }

    /**
     * 下载音频数据
     */
    private void downAudio(@NonNull MessageModel model, @NonNull MsgAudioData contentData) {
        // The downloading flag is set before the request is queued, and the callback resets it.
        contentData.setDowning(true);
        String url = model.getVoiceUrl();
        // The local file name comes from the URL, and DownFileCallBack is given the name, path and
        // AES key for saving the file.
        String audioFileName = PathUtils.urlNameSubstring(url);
        String audioSavePath = PathUtils.getVoicePath(audioFileName);
        RetrofitConfig.fileService().newDownFile(url)
                .enqueue(new DownFileCallBack(audioFileName, audioSavePath, model.getAesKey(), new HttpCallBack() {
            @Override
            public void success(Object tag) {
                // A model already marked cancelled is left unchanged on success; fail sets that
                // mark on this same model object.
                if (model.isCancel()) {
                    return;
                }
                model.setDownload(true);
                model.setVoice(audioSavePath);
                model.update();
                contentData.setVoicePath(audioSavePath);
                contentData.setDowning(false);
            }

            @Override
            public void fail(String info) {
                // A failed download marks the row as not downloaded and cancelled and persists
                // that before clearing the downloading flag.
                model.setDownload(false);
                model.setCancel(true);
                model.update();
                contentData.setDowning(false);
            }
        }));
    }

    /**
     * Linear search returning the first match; separators all share msgId -2, so looking up -2
     * returns the earliest separator.
     */
    private ItemMsgData getItemMsgData(long msgId) {
        int size = mMsgData.size();
        ItemMsgData data;
        for (int i = 0; i < size; i++) {
            data = mMsgData.get(i);
            if (data.msgId == msgId) {
                return data;
            }
        }
        return null;
    }

}
