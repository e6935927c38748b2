/*
 * Runs the state behind one chat screen, single or group: the message list shown to the user,
 * sending and receiving, burn-after-reading countdowns, the long-press action menu, the album
 * picker and voice recording. Pages of stored messages are loaded on a background AsyncTask and
 * put into msgList. Sends are saved to storage first, added to msgList, then handed to XmppManager
 * by id, and every change is pushed to the ChatView. A one-second Timer posts to a main-looper
 * Handler, which deletes expired burn messages and updates the visible countdown. The nested
 * AudioVm turns touch down, move and up into start, lock, cancel or send of a voice clip; it has
 * its own timer and handler.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.bean.RevertBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.task.CompressedPictureTask;
import com.valdator.mchatmessenger.task.TakeChatAlbumTask;
import com.valdator.mchatmessenger.task.UpVideoTask;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.ChineseStringUtils;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MediaManager;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.AudioView;
import com.valdator.mchatmessenger.view.ChatView;
import com.valdator.mchatmessenger.vo.MessageData;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatVm extends BaseVm {

    private static final String TAG = "ChatVm";

    /**
     * Page size for history loading; the row offset is page times this value.
     */
    public static final int QUERY_COUNT = 15;//每次请求数量

    protected MessageDao messageDao;
    /**
     * mChatType "0" is treated as a one-to-one chat by setTitle; any other value is treated as a
     * group.
     */
    protected String mChatType, mUserJid, mChatJid;
    protected ChatView mChatView;

    public final ObservableField<String> title = new ObservableField<>("标题");
    public final ObservableField<ChatState> state = new ObservableField<>(ChatState.normal);
    public final ObservableBoolean isSpeak = new ObservableBoolean();
    public final ObservableBoolean pressSpeak = new ObservableBoolean();
    public ObservableBoolean showFunctionOne = new ObservableBoolean(true);
    public ObservableBoolean showFunctionTwo = new ObservableBoolean(false);
    public ObservableBoolean showEdit = new ObservableBoolean(true);

    /**
     * When true, sendMsg stamps each outgoing message with the stored burn time; saveBurnTime sets
     * it from a positive time.
     */
    public ObservableBoolean isBurn = new ObservableBoolean(false);
    /**
     * Held oldest first, with the newest at the end; the view scrolls to size minus 1 after each
     * append. It is changed on the main thread and read by SendReadTask on a pool thread.
     */
    public final ArrayList<MessageModel> msgList = new ArrayList<>();

    /**
     * mSelectAlbums holds the same LocalMedia objects as mAlbums, so the checked flag and number
     * set on one are seen through the other.
     */
    private ArrayList<LocalMedia> mAlbums = new ArrayList<>();
    private ArrayList<LocalMedia> mSelectAlbums = new ArrayList<>();
    private Timer mTimer;

    protected String mEditContent;

    /**
     * Id of the burn message whose countdown the view shows, or -1 for none; set by showCountTime
     * and read on every timer tick.
     */
    private long showCountDownMsgId = -1;

    /**
     * Next page to load; queryMsgList uses it and then increments it, and initMsg resets it to 0.
     */
    protected int page;
    /**
     * Non-null while a history query runs, so initMsg and loadMoreMsg start no second query;
     * onPostExecute sets it back to null.
     */
    private QueryMsgTask mQueryTask;

    public boolean canSendVoice;

    /**
     * These codes serve both as action ids in the long-press menu built by getListHandleBean and
     * as what codes for mHandler, where only 1 and 2 have their own branches.
     */
    public static final int MSG_HANDEL_DELETE = 1;//删除
    public static final int MSG_HANDEL_COPY = 2;//复制
    public static final int MSG_HANDEL_FORWARD = 3;//转发
    public static final int MSG_HANDEL_CANCEL = 4;//撤回
    public static final int MSG_HANDEL_COLLECT = 5;//收藏
    public static final int MSG_HANDEL_REVERT = 6;//回复
    public static final int MSG_HANDEL_CANCEL_SEND = 7;//取消发送
    public static final int MSG_HANDEL_MORE = 8;//更多

    /**
     * Set by getRevertContent and read by sendRevert, so the quoted message must be chosen before
     * the reply is sent.
     */
    private RevertBean revertBean;

    /**
     * Id of the message whose action dialog is open, or -1; the tick closes that dialog once the
     * message's burn time runs out.
     */
    private long mShowHandleId = -1;

    /**
     * Runs on the main looper, so the timer ticks and other posts change msgList on the same
     * thread that the adapter reads it from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HANDEL_DELETE:
                    // obj is a list of expired messages when the tick batches them, or null for
                    // the empty MSG_HANDEL_DELETE sends; with null, only the album and list
                    // refresh take place.
                    ArrayList<MessageModel> modelList = (ArrayList) msg.obj;
                    if (modelList != null && modelList.size() > 0) {
                        msgList.removeAll(modelList);
                    }
                    mChatView.refreshAlbum();
                    mChatView.notifyData();
                    break;
                case MSG_HANDEL_COPY:
                    mChatView.dismissHandleDialog();
                    break;
                default:
                    // Any other what value carries a message id in obj; if that stored message is
                    // still SEND_LOADING it is marked SEND_FAIL, saved, and redrawn through
                    // refreshMsg.
                    long id = (long) msg.obj;
                    MessageModel msgModel = MessageSql.queryFromId(id);
                    if (msgModel != null && msgModel.getSendState() == MessageModel.SEND_LOADING) {
                        msgModel.setSendState(MessageModel.SEND_FAIL);
                        msgModel.update();
                        refreshMsg(msgModel.getId());
                    }
                    break;
            }
        }
    };

    public void setMessageDao(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    /**
     * The countdown timer starts here and keeps running until clear() is called.
     */
    public ChatVm(ChatView chatView, String chatType, String userJid, String chatJid) {
        mChatType = chatType;
        mUserJid = userJid;
        mChatJid = chatJid;
        this.mChatView = chatView;
        setTitle();
        startCountDown();
    }

    /**
     * The Timer ticks once a second, from construction until clear(), and posts each tick to
     * mHandler, so it runs on the main looper, where msgList is changed. Messages that are not
     * burn messages are skipped.
     */
    private void startCountDown() {
        mTimer = new Timer();
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                int length = msgList.size();
                ArrayList<MessageModel> burnList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    MessageModel messageModel = msgList.get(i);
                    if (!messageModel.getBurn()) continue;
                    // A read time of 0 means the message has not been read, so its countdown has
                    // not started and the full burn duration is shown.
                    if (messageModel.getReadTime() == 0) {
                        if (showCountDownMsgId != -1 && showCountDownMsgId == messageModel.getId())
                            mChatView.showCountDownTime(TimeUtils.secondToTime(messageModel.getBurnTime() / 1000));
                    } else {
                        //更新阅后即焚
                        long burnTime = (messageModel.getReadTime() + messageModel.getBurnTime() - System.currentTimeMillis()) / 1000;
                        // burnTime is the whole seconds left, with integer division truncating
                        // toward zero: readTime T, burn duration 10000 ms and now T+10400 give
                        // (10000-10400)/1000 = 0.
                        if (burnTime == 0 && !messageModel.getIsAdvanceBurn()) {
                            mHandler.sendEmptyMessage(MSG_HANDEL_DELETE);
                        }
                        // Every read burn message posts one empty MSG_HANDEL_DELETE on each tick,
                        // so the list and album are redrawn once a second for each one.
                        mHandler.sendEmptyMessage(MSG_HANDEL_DELETE);
                        // From zero seconds left onward, an action dialog still open on this
                        // message is closed through MSG_HANDEL_COPY.
                        if (burnTime <= 0) {
                            if (mShowHandleId != -1 && mShowHandleId == messageModel.getId()) {
                                mHandler.sendEmptyMessage(MSG_HANDEL_COPY);
                            }
                        }
                        // Removal waits until below -1: at now T+12500 with a 10000 ms burn,
                        // (10000-12500)/1000 = -2, so the row is deleted; at T+11500 the value is
                        // -1 and the message stays for one more tick.
                        if (burnTime < -1) {
                            burnList.add(messageModel);
                            // The row is deleted from storage here. Removal from msgList is left
                            // to the handler below.
                            messageModel.delete();
                        }
                        if (showCountDownMsgId != -1 && showCountDownMsgId == messageModel.getId())
                            mChatView.showCountDownTime(TimeUtils.secondToTime(burnTime));
                    }
                }
                // Expired messages are sent as one list, so the handler removes them from msgList
                // in a single pass.
                if (burnList.size() > 0) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = burnList;
                    msg.what = MSG_HANDEL_DELETE;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // Each Timer thread tick only posts the Runnable, so msgList is never walked on the Timer
        // thread; the first tick comes at once, then one per 1000 ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(tick);
            }
        }, 0, 1000);
    }

    public void turnSpeak() {
        setState(ChatState.speak);
    }

    public void turnEmoji(View view) {
        setState(ChatState.emoji);
    }

    public void turnPicture() {
        if (mAlbums.isEmpty()) {
            initAlbum();
        }
        setState(ChatState.picture);
    }

    public void turnBurn(View view) {
        setState(ChatState.burn);
    }

    public void turnFunction(View view) {
        setState(ChatState.function);
    }

    public void turnMore() {
        setState(ChatState.moer);
    }

    public boolean turnShowSoft() {
        setState(ChatState.showSoft);
        return false;
    }

    public void toggleFunction(View view) {
        setState(ChatState.moer);
    }

    private void setState(ChatState newState) {
        // Choosing the panel that is already open switches to showSoft; for example, with state
        // emoji, a second turnEmoji brings up the keyboard. normal is never toggled.
        if (newState != ChatState.normal && state.get() == newState) newState = ChatState.showSoft;
        state.set(newState);
        if (newState == ChatState.showSoft) mChatView.showSoftInput();
        else mChatView.hideSoftInput();
        isSpeak.set(newState == ChatState.speak);
        // Only these three states collapse the chooser panels; any state other than normal also
        // scrolls the list to its end.
        if (state.get() == ChatState.burn || state.get() == ChatState.normal || state.get() == ChatState.showSoft) {
            mChatView.hideAllChoose(state.get());
        }
        if (state.get() != ChatState.normal) mChatView.showMessageEnd();
    }

    public boolean isShowNormal() {
        return state.get() == ChatState.normal;
    }

    public void hintFunction() {
        setState(ChatState.normal);
    }

    public void sendText() {
        // The edit text is cleared before the send, so a failure in sending does not leave the
        // text in the box.
        MessageModel msg = SendMsgUtils.sendText(mUserJid, mChatJid, "0", mChatType, mEditContent);
        setContent("");
        sendMsg(msg);
    }

    /**
     * Uses the revertBean stored by the last getRevertContent call.
     */
    public void sendRevert() {
        MessageModel msg = SendMsgUtils.sendRevert(mUserJid, mChatJid, mChatType, mEditContent, revertBean);
        setContent("");
        sendMsg(msg);
    }

    public void sendImage(ImgModel imgBean) {
        sendMsg(SendMsgUtils.sendImg(mUserJid, mChatJid, mChatType, imgBean));
    }

    public void sendVoice(AudioBean audioBean) {
        MessageModel msg = SendMsgUtils.sendAudio(mUserJid, mChatJid, mChatType, audioBean);
        msg.setIsUp(false);
        sendMsg(msg);
    }

    public void sendLocation(AddressBean addressBean) {
        sendMsg(SendMsgUtils.sendText(mUserJid, mChatJid, "3", mChatType, JSON.toJSONString(addressBean)));
    }

    public void sendSnapchatText(String textContent) {
        sendMsg(SendMsgUtils.sendText(mUserJid, mChatJid, "9", mChatType, textContent));
    }

    public void sendSnapchatImg(ImgModel imgBean) {
        sendMsg(SendMsgUtils.sendSnapchatImg(mUserJid, mChatJid, mChatType, imgBean));
    }

    /**
     * Sends the card first, then the friend's comment as a separate text message when the comment
     * is not empty.
     */
    public void sendPersonCard(SelectFriendItem item) {
        MessageData msgData = new MessageData();
        msgData.setJid(item.getJid());
        String data = JsonUtil.object2JsonString(msgData);
        sendMsg(SendMsgUtils.sendMsgWithData(mUserJid, mChatJid, mChatType, "24", data));
        if (!TextUtils.isEmpty(item.getComment()))
            sendMsg(SendMsgUtils.sendText(mUserJid, mChatJid, "0", mChatType, item.getComment()));
    }

    /**
     * Sent with chat type "0" whatever mChatType is, and with the given string as the body.
     */
    public void setBurnTime(String burnTime) {
        sendMsg(SendMsgUtils.sendText(mUserJid, mChatJid, "50", "0", burnTime));
    }

    /**
     * Stores the burn time with 0 as the last value and turns the burn flag on only for a positive
     * time.
     */
    public void saveBurnTime(long burntime) {
        saveBurnTimeDao(burntime);
        isBurn.set(burntime > 0);
    }

    protected void saveBurnTimeDao(long burnTime) {
        BurnSql.save(mUserJid, mChatJid, mChatType, burnTime, 0);
    }

    /**
     * Cancels, with interrupt, the upload task stored under fileName; a name that is not in the
     * map does nothing.
     */
    public void cancleTaks(String fileName) {
        BLog.e(TAG, "--------------------cancleTaks");
        if (taskHashMap.containsKey(fileName)) {
            UpVideoTask upVideoTask = taskHashMap.get(fileName);
            if (upVideoTask != null)
                upVideoTask.cancel(true);
        }
    }

    /**
     * The message is stamped, saved, appended and then sent or marked failed, in that order;
     * XmppManager gets only the id, so the saved row must exist before the send.
     */
    protected void sendMsg(MessageModel msg) {
        if (isBurn.get()) {
            BurnModel burnModel = queryBurn();
            if (GlobalMsgConfigUtils.hasOpenCertainMsgHint(Variables.getInstance().getJid(), msg.getChatJid(), GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL)) {
                msg.setIsAdvanceBurn(true);
            }
            // burnTimeEx is in seconds and is stored in ms, so 30 becomes 30000; a BODY_BURN_TIME
            // message carries the time but is not marked burn itself.
            if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
                msg.setBurnTime(burnModel.getBurnTimeEx() * 1000L);
                msg.setBurn(!MessageModel.BODY_BURN_TIME.equals(msg.getBodyType()));
            } else {
                msg.setBurn(false);
                msg.setBurnTime(0);
            }
        }
        msg.save();
        msgList.add(msg);
        // Offline, the message stays saved and is marked SEND_FAIL with no network send.
        if (!Variables.getInstance().isNetWork().get()) {
            msg.setSendState(MessageModel.SEND_FAIL);
            msg.update();
        }
        else XmppManager.getInstance().sendMsg(msg.getId());
        // The new message is the last row, so the view is told to show index size minus 1.
        mChatView.notifyDataToPosition(msgList.size() - 1);
    }

    public BurnModel queryBurn() {
        return BurnSql.query(mUserJid, mChatJid, mChatType);
    }

    public void setShowHandleMsgId(long msgId) {
        this.mShowHandleId = msgId;
    }

    /**
     * Page is reset to 0 only for the first load; the call is ignored while a query is running.
     */
    public void initMsg() {
        if (mQueryTask == null) {
            page = 0;
            mQueryTask = new QueryMsgTask(QueryMsgTask.TYPE_INIT);
            mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads the page after the last loaded one, because page already points past it; ignored while
     * a query is running.
     */
    public void loadMoreMsg() {
        if (mQueryTask == null) {
            mQueryTask = new QueryMsgTask(QueryMsgTask.TYPE_MORE);
            mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Replaces the whole list with every stored room message for privateCircle and scrolls to the
     * end; an empty or null result leaves the list as it was.
     */
    public void loadAllMoreMsg(int privateCircle) {
        List<MessageModel> list = MessageSql.queryChatRoomMessages(mUserJid, mChatJid, privateCircle);
        int length;
        if (list == null) {
            length = 0;
        } else length = list.size();

        if (length > 0) {
            msgList.clear();
            msgList.addAll(list);
            mChatView.notifyDataToPosition(length - 1);
        }
    }

    public List<MessageModel> queryMsgList() {
        // Page 0 reads rows 0 to 14 and page 2 reads from offset 30; page is incremented even when
        // the result is empty.
        return MessageSql.queryMessages(mUserJid, mChatJid, QUERY_COUNT, (page++) * QUERY_COUNT, mChatType);
    }

    public MessageModel queryMsg(long id) {
        return MessageSql.queryFromId(id);
    }

    @Bindable
    public String getContent() {
        return mEditContent;
    }

    /**
     * The call raises a data-binding property change with the fixed id 28 so bound views read the
     * new content.
     */
    public void setContent(String content) {
        this.mEditContent = content;
        notifyPropertyChanged(28);
    }

    /**
     * Single chat shows the friend's memo name and group chat shows the group name with a member
     * count; names longer than 8 characters are cut to 8 plus "...", so a 10-character name shows
     * as 8 characters and "...".
     */
    public void setTitle() {
        if ("0".equals(mChatType)) {
            if (FriendSql.queryMenoName(mUserJid, mChatJid).length() > 8)
                this.title.set(FriendSql.queryMenoName(mUserJid, mChatJid).substring(0, 8) + "...");
            else this.title.set(FriendSql.queryMenoName(mUserJid, mChatJid));
        } else {
            GroupModel group = GroupSql.queryGroup(mChatJid);
            if (group != null) {
                StringBuilder builder = new StringBuilder(32);
                if (group.getGroupName().length() > 8) {
                    builder.append(group.getGroupName().substring(0, 8));
                    builder.append("...");
                } else builder.append(group.getGroupName());
                // When the group's member list is null, the number shown in brackets is 3.
                builder.append("(").append(group.getMembers() == null ? 3 : group.getMembers().size()).append(")");
                this.title.set(builder.toString());
            }
        }
    }

    /**
     * Builds the long-press menu for msgList[position]: collect goes first and "more" goes last,
     * with copy, forward, reply, withdraw and delete between them in that order when allowed. A
     * text message of your own gets all seven entries.
     */
    public List<ListHandleBean> getListHandleBean(int position) {
        MessageModel msg = msgList.get(position);
        List<ListHandleBean> beanList = new ArrayList<>();
        if (hasCollect(msg)) {
            // messageDao must be set through setMessageDao before this runs; a text message
            // already marked shows the cancel-collection label with the same action code.
            if (messageDao.fetchMark(msg.getTrackId()) == null)
                beanList.add(0, new ListHandleBean(LanguageUtils.getString(R.string.collection), MSG_HANDEL_COLLECT));
            else
                beanList.add(0, new ListHandleBean(LanguageUtils.getString(R.string.cancel_collection), MSG_HANDEL_COLLECT));
        }
        if (hasCopy(msg)) beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.copy), MSG_HANDEL_COPY));
        if (hasForward(msg)) beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.forward), MSG_HANDEL_FORWARD));
        if (hasRevert(msg)) beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.revert), MSG_HANDEL_REVERT));
        if (hasCancel(msg)) beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.withdraw), MSG_HANDEL_CANCEL));
        if (hasDelete(msg)) {
            // A message of your own that is still sending offers cancel-send in place of delete.
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND && msg.getSendState() == MessageModel.SEND_LOADING
                    && msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.cancel), MSG_HANDEL_CANCEL_SEND));
            } else {
                beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.delete), MSG_HANDEL_DELETE));
            }
        }
        beanList.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_vm_more), MSG_HANDEL_MORE));
        return beanList;
    }

    private boolean hasCollect(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCollect,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasCollect,msg body is null");
            return false;
        }
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * A file message can be forwarded only when its save path is set and the file exists on disk.
     */
    protected boolean hasForward(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasForward,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasForward,msg body is null");
            return false;
        }
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_PERSONAL_CARD:
                return true;
            case MessageModel.BODY_FILE:
                if (TextUtils.isEmpty(msg.getSavePath()))
                    return false;
                return new File(msg.getSavePath()).exists();
            default:
                return false;
        }
    }

    protected boolean hasDelete(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasDelete,msg is null");
            return false;
        }
        return true;
    }

    protected boolean hasCopy(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCopy,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasCopy,msg body is null");
            return false;
        }
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
                return true;
            default:
                return false;
        }
    }

    protected boolean hasRevert(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasRevert,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasRevert,msg body is null");
            return false;
        }
        switch (bodyType) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_REVERT:
                return true;
            default:
                return false;
        }
    }

    /**
     * msg must not be null. Your own messages always qualify for the time-limited withdraw check;
     * a message with a title never does, and in a group, someone else's message qualifies only for
     * the group owner or a super VIP account.
     */
    protected boolean hasCancel(MessageModel msg) {
        if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) return true;
        if (!TextUtils.isEmpty(msg.getTitle())) return false;
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
            GroupModel model = GroupSql.queryGroup(msg.getChatJid());
            return (model != null && Variables.getInstance().getJid().equals(model.getOwnerJid())) || AdvanceFunctionManager.getInstance().hasSuperVip();
        }
        return false;
    }

    /**
     * 根据消息主键更新消息状态
     *
     * @param id 消息主键
     */
    public void refreshMsg(long id) {
        MessageModel msg = queryMsg(id);
        if (msg == null) return;
        BLog.e("---", "status" + msg.getSendState() + "type" + msg.getMsgType());
        if (msg.getPrivateMsg()) return;
        // The match uses MessageModel.equals; a match is moved to the end of the list and the
        // whole list is redrawn, while a new message is appended and scrolled to.
        if (msgList.contains(msg)) {
            msgList.remove(msg);
            msgList.add(msg);
            mChatView.notifyData();
        } else {
            msgList.add(msg);
            mChatView.notifyDataToPosition(msgList.size() - 1);
        }
    }

    /***
     * 设置显示倒计时
     * @param position
     ***/
    public void showCountTime(int position) {
        // -1 turns off the countdown display; the timer tick stops updating the view once no id
        // matches.
        if (position == -1) {
            showCountDownMsgId = -1;
            return;
        }
        MessageModel messageModel = msgList.get(position);
        if (messageModel != null) {
            showCountDownMsgId = messageModel.getId();
            long burnTime;
            //是否是首次显示
            if (messageModel.getReadTime() == 0) {
                // Unread messages show their full duration in seconds, as the tick does.
                burnTime = messageModel.getBurnTime() / 1000;
                mChatView.showCountDownTime(TimeUtils.secondToTime(messageModel.getBurnTime() / 1000));
            } else burnTime = (messageModel.getBurnTime() - (System.currentTimeMillis() - messageModel.getReadTime())) / 1000;
            // For read messages the seconds left are computed the same way as in the tick:
            // duration minus the time since reading, in whole seconds.
            mChatView.showCountDownTime(TimeUtils.secondToTime(burnTime));
        }
    }

    /***
     * 接收消息
     * @param msgId
     ***/
    public void recMsg(long msgId) {
        // Any copy already in the list is removed first, so a message received again appears once,
        // at the end.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgId == msgList.get(i).getId()) {
                msgList.remove(i);
                break;
            }
        }
        MessageModel msg = queryMsg(msgId);
        if (msg == null) return;
        if (msg.getPrivateMsg()) return;
        msgList.add(msg);
        // Marking it read sets its read time, which starts its burn countdown on the next tick.
        sendRead(msg);
        mChatView.notifyDataToPosition(msgList.size() - 1);
    }

    /**
     * 通过消息ID获取聊天会话列表指定的消息数据
     *
     * @param msgId 消息ID
     * @return
     */
    public MessageModel getListMsg(long msgId) {
        for (int i = 0, size = msgList.size(); i < size; i++) {
            if (msgList.get(i).getId() == msgId) {
                return msgList.get(i);
            }
        }
        return null;
    }

    /**
     * 删除消息
     *
     * @param msgId
     */
    public boolean deleteMsg(long msgId) {
        // Only messages present in msgList are deleted from storage; returns false when the id is
        // not in the list.
        MessageModel msg = getListMsg(msgId);
        if (msg == null) return false;
        msgList.remove(msg);
        msg.delete();
        mChatView.notifyData();
        return true;
    }

    /**
     * 删除指定的消息
     *
     * @param msgIDList 消息ID
     */
    public boolean deleteMsg(List<Long> msgIDList) {
        // Ids not found in msgList are skipped; the result is true for any non-empty input, even
        // if nothing matched.
        if (msgIDList == null || msgIDList.isEmpty()) return false;
        for (int i = 0, size = msgIDList.size(); i < size; i++) {
            MessageModel msg = getListMsg(msgIDList.get(i));
            if (msg == null) continue;
            msgList.remove(msg);
            msg.delete();
        }
        mChatView.notifyData();
        return true;
    }

    /**
     * 复制信息
     *
     * @param msgId
     */
    public void copyMsgContent(long msgId) {
        MessageModel msg = getListMsg(msgId);
        if (msg == null) return;
        mChatView.copy(msg.getText());
    }

    /**
     * 获取被回复消息的用户名
     */
    public String getRevertNickName(long msgId) throws UnsupportedEncodingException {
        // Returns "" when the id is not in the list and null when no stored message has its track
        // id; names over 10 characters are cut by ChineseStringUtils.substring to 10, followed by
        // "...:".
        MessageModel msg = getListMsg(msgId);
        if (msg == null) return "";
        MessageModel model = MessageSql.queryTrackId(msg.getTrackId());
        if (model == null) {
            return null;
        }
        if (getNickName(model).length() > 10) {
            return ChineseStringUtils.substring(getNickName(model), 10) + "...:";
        } else return getNickName(model) + ":";
    }

    /******************************************************************
     * 通过消息ID获取被回复的内容，并构造回复消息
     *
     * @param msgId
     * @return 被回复的消息内容
     ******************************************************************/
    public String getRevertContent(long msgId) {
        MessageModel msg = getListMsg(msgId);
        if (msg == null) return "";

        MessageModel model = MessageSql.queryTrackId(msg.getTrackId());
        if (model == null) return "";
        String jid;
        // The quoted author is you for your own messages, the sender in a group, and the chat
        // partner otherwise.
        if (model.getMsgType() == MessageModel.MSG_TYPE_SEND) jid = model.getUserJid();
        else if (MessageModel.CHAT_GROUP.equals(model.getChatType()))
            jid = model.getSender();
        else jid = model.getChatJid();
        // Each case stores a RevertBean with its own body code and returns the text to show as the
        // quote; unknown types return "" and leave revertBean as it was.
        switch (model.getBodyType()) {
            case MessageModel.BODY_TEXT:
                getRevertBean(model.getTrackId(), jid, "0", model.getText());
                return model.getText();
            case MessageModel.BODY_AUDIO:
                getRevertBean(model.getTrackId(), jid, "1", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_audio);
            case MessageModel.BODY_VIDEO:
                getRevertBean(model.getTrackId(), jid, "2", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_video);
            case MessageModel.BODY_IMAGE:
                getRevertBean(model.getTrackId(), jid, "4", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_image);
            case MessageModel.BODY_FILE:
                getRevertBean(model.getTrackId(), jid, "5", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_file);
            case MessageModel.BODY_REVERT:
                getRevertBean(model.getTrackId(), jid, "0", model.getText());
                return model.getText();
            default:
                return "";
        }
    }

    private void getRevertBean(String trackId, String jid, String bodyType, String content) {
        revertBean = new RevertBean(trackId, jid, bodyType, content);
    }

    /**
     * 撤回信息
     *
     * @param msgId
     */
    public void takeBack(long msgId) {
        // Inside the withdraw window it shows loading and sends the withdraw request; outside it
        // only shows a toast.
        final MessageModel msg = getListMsg(msgId);
        if (msg == null) return;
        if (cancelMsg(msg)) {
            mChatView.showLoading();
            String sender = MsgModelUtils.getSender(msg).getJid();
            XmppManager.getInstance().sendCancelMsg(msg.getTrackId(), msg.getUserJid(), sender, msg.getUserJid(), msg.getChatJid(), msg.getChatType(), true);
        } else ToastUtils.toast(LanguageUtils.getString(R.string.irrevocable));
    }

    /******************************************************************
     * 判断是否可撤回
     *
     * @param msg
     * @return true 可以撤回 ； false 不能撤回
     ******************************************************************/
    protected boolean cancelMsg(MessageModel msg) {
        // The window is 480000 ms, eight minutes: a message 479 seconds old can be withdrawn, one
        // 481 seconds old cannot.
        return System.currentTimeMillis() - msg.getTime() < 480000;
    }

    /******************************************************************
     * 查询当前消息是否已经被收藏
     *
     * @param msg
     * @return true 已收藏，false 未收藏
     ******************************************************************/
    public boolean isCollect(MessageModel msg) {
        return CollectSql.queryTrackId(msg.getTrackId()) != null;
    }

    /******************************************************************
     * 收藏消息，并播放收藏动画
     *
     * @param msg
     ******************************************************************/
    public void collectMsg(MessageModel msg) {
        // The animation is posted to the main looper, so this can be called off the main thread.
        collect(msg);
        mHandler.post(() -> mChatView.startCollectAnim());
    }

    public void collect(MessageModel msg) {
        CollectBean collectBean = new CollectBean();
        collectBean.setBody(msg.getText());
        collectBean.setBody_type(msg.getBodyType());
        collectBean.setSend_time(String.valueOf(msg.getTime()));
        collectBean.setChat_jid(msg.getChatJid());
        collectBean.setUser_jid(msg.getUserJid());
        // The target is your own jid for your group messages, the sender for others' group
        // messages, and the chat partner in a single chat.
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                collectBean.setTarget_jid(msg.getUserJid());
            } else {
                collectBean.setTarget_jid(msg.getSender());
            }
        } else {
            collectBean.setTarget_jid(msg.getChatJid());
        }
        // Burn messages are sent with type "2", all others with "1".
        if (msg.getBurn()) {
            collectBean.setType("2");
        } else {
            collectBean.setType("1");
        }
        collectBean.setMsg_id(msg.getTrackId());
        XmppManager.getInstance().collection("add", collectBean);
    }

    public void collectAnim() {
        mChatView.startCollectAnim();
    }

    /**
     * Looked up by file name in cancleTaks.
     */
    private HashMap<String, UpVideoTask> taskHashMap = new HashMap<>();

    @Override
    public void clear() {
        super.clear();
        // Stops the countdown Timer; without this call the tick keeps posting to the handler after
        // the screen is gone.
        mTimer.cancel();
    }

    private String getNickName(MessageModel msg) {
        // Group lookup order: group-member nickname, then your memo name for that person, then
        // their user nickname, then the raw jid.
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
            String friendJid;
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                friendJid = msg.getUserJid();
            } else {
                friendJid = msg.getSender();
            }

            String NickName;
            if (GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), friendJid).getNickName() == null || TextUtils.isEmpty(GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), friendJid).getNickName())) {
                if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), friendJid)) {
                    NickName = FriendSql.query(Variables.getInstance().getJid(), friendJid).getMemoName();
                } else {
                    UserModel userModel = UserSql.queryUser(friendJid);
                    if (userModel != null) {
                        NickName = userModel.getNickName();
                    } else {
                        NickName = friendJid;
                    }
                }
            } else {
                NickName = GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), friendJid).getNickName();
            }
            return NickName;
        } else {
            String NickName;
            if (msg.getMsgType() == MessageModel.MSG_TYPE_SEND) {
                String userJid = msg.getUserJid();
                UserModel userModel = UserSql.queryUser(userJid);
                if (userModel != null) {
                    NickName = userModel.getNickName();
                } else {
                    NickName = userJid;
                }
            } else {
                // In a single chat your memo name for the partner comes before their user
                // nickname, and the jid is the last fallback; for your own messages only your user
                // nickname or jid is used.
                String chatJid = msg.getChatJid();

                UserModel userModel = UserSql.queryUser(chatJid);

                if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), chatJid)) {
                    NickName = FriendSql.query(Variables.getInstance().getJid(), chatJid).getMemoName();
                } else {
                    if (userModel != null) {
                        NickName = userModel.getNickName();
                    } else {
                        NickName = chatJid;
                    }
                }
            }
            return NickName;
        }
    }

    /**
     * Loads the device album on a pool thread; the callback replaces mAlbums and redraws the
     * picker.
     */
    public void initAlbum() {
        TakeChatAlbumTask takeAlbumTask = new TakeChatAlbumTask();
        takeAlbumTask.setTakeAlbumCallBack(new TakeChatAlbumTask.TakeAlbumCallBack() {
            @Override
            public void onResult(List<LocalMedia> albumList) {
                mAlbums.clear();
                if (albumList != null && !albumList.isEmpty())
                    mAlbums.addAll(albumList);
                mChatView.refreshAlbum();
            }
        });
        takeAlbumTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Selecting more than one item also closes the panel. Paths are copied into imgUrls first, so
     * clearing mSelectAlbums after sendAlbum does not change what is sent.
     */
    public void sendCheckAlbum() {
        mChatView.showLoading();
        if (mSelectAlbums.size() > 1) hintFunction();
        ArrayList<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < mSelectAlbums.size(); i++) {
            imgUrls.add(mSelectAlbums.get(i).getPath());
        }
        //恢复状态
        for (int i = 0; i < mAlbums.size(); i++) {
            // The checked marks are cleared on the shared objects, so the picker shows nothing
            // selected after the send.
            mAlbums.get(i).setChecked(false);
        }
        sendAlbum(imgUrls);
        mSelectAlbums.clear();
        mChatView.refreshAlbum();
        notifyPropertyChanged(112);
    }

    /**
     * Resets the picker the same way sendCheckAlbum does, with nothing sent.
     */
    public void sendVideoEnd() {
        for (int i = 0; i < mAlbums.size(); i++) {
            mAlbums.get(i).setChecked(false);
        }
        mSelectAlbums.clear();
        mChatView.refreshAlbum();
        notifyPropertyChanged(112);
    }

    /**
     * Toggles mAlbums[position] in the selection; a single selected item of mime type 2 can only
     * be toggled off, and selections that mix types are refused.
     */
    public void clickAlbum(int position) {
        String path = mAlbums.get(position).getPath();
        int mimeType = mAlbums.get(position).getMimeType();
        // The existing comments mark mime type 2 as video; with one of these selected, tapping it
        // removes it, and tapping any other item shows a toast.
        if (mSelectAlbums.size() == 1 && mSelectAlbums.get(0).getMimeType() == 2) {
            if (mSelectAlbums.get(0).getPath().contains(path)) {//取消选中
                mAlbums.get(position).setChecked(false);
                mSelectAlbums.remove(0);
                notifyPropertyChanged(112);
                mChatView.refreshAlbum();
            } else {//只能选择一个视频
                ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_send_video));
                mChatView.refreshAlbum();
            }
            return;
        } else if (mSelectAlbums.size() >= 1 && mimeType != mSelectAlbums.get(0).getMimeType()) {
            ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_choose_video_picture));
            mChatView.refreshAlbum();
            return;
        }

        // Finds the tapped item in the selection, comparing getPath for type 1 and getCompressPath
        // for type 2 by substring; entries with an empty path are skipped.
        int currentSelectPosition = -1;
        for (int i = 0; i < mSelectAlbums.size(); i++) {
            if (mSelectAlbums.get(i).getMimeType() == 1) {//是图片
                String selectPath = mSelectAlbums.get(i).getPath();
                if (TextUtils.isEmpty(selectPath))
                    continue;
                if (selectPath.contains(path)) {//判断是否选中图片
                    currentSelectPosition = i;
                }
            } else if (mSelectAlbums.get(i).getMimeType() == 2) {//是视频
                String selectVideo = mSelectAlbums.get(i).getCompressPath();
                if (TextUtils.isEmpty(selectVideo))
                    continue;
                if (selectVideo.contains(path)) {//判断是否选中视频
                    currentSelectPosition = i;
                }
            }
        }

        if (currentSelectPosition == -1) {//当前没有被选中，进行加入
            // At most 9 items can be selected; the tenth tap shows a toast and changes nothing.
            if (mSelectAlbums.size() >= 9) {
                ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_vm_toast_must));
            } else {
                mAlbums.get(position).setChecked(true);
                // The number shown on an item is its 1-based place in the selection.
                mAlbums.get(position).setNum(mSelectAlbums.size() + 1);
                mSelectAlbums.add(mAlbums.get(position));
            }
        } else {//当前被选中,进行移出
            mAlbums.get(position).setChecked(false);
            mSelectAlbums.remove(currentSelectPosition);
            // Numbers are rebuilt after a removal: with items numbered 1, 2 and 3, removing 2
            // leaves the others as 1 and 2.
            for (int i = 0; i < mSelectAlbums.size(); i++) {
                mSelectAlbums.get(i).setNum(i + 1);
                if (mSelectAlbums.get(i).getNum() == 0) {
                    mSelectAlbums.get(i).setNum(1);
                }
            }
        }
        notifyPropertyChanged(112);
        mChatView.refreshAlbum();
    }

    public ArrayList<LocalMedia> getAlbums() {
        return mAlbums;
    }

    @Bindable
    public ArrayList<LocalMedia> getSelectAlbums() {
        return mSelectAlbums;
    }

    /**
     * Replaces the selection with selectList, or empties it for null; the checked flags in mAlbums
     * are not changed here.
     */
    public void setSelectAlbums(List<LocalMedia> selectList) {
        mSelectAlbums.clear();
        if (selectList != null) mSelectAlbums.addAll(selectList);
        mChatView.refreshAlbum();
    }

    /**
     * An empty or null list returns at once; otherwise the images are compressed on a pool thread.
     */
    private void sendAlbum(List<String> imgUrls) {
        if (imgUrls == null || imgUrls.size() == 0)
            return;
        // Each compressed image is sent as its own message, in the order returned, and loading is
        // dismissed after the last one.
        new CompressedPictureTask(resultList -> {
            int size = resultList == null ? 0 : resultList.size();
            for (int i = 0; i < size; i++) {
                sendImage(resultList.get(i));//发送消息
            }
            mChatView.dismissLoading();
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imgUrls.toArray(new String[imgUrls.size()]));
    }

    /**
     * Marks every loaded message as read on a pool thread.
     */
    protected void sendReadList() {
        new SendReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public enum ChatState {
        burn, picture, speak, emoji, function, normal, showSoft, moer
    }

    private AudioVm mAudioVm;

    /**
     * Created lazily and then reused; mChatView also serves as the AudioView.
     */
    public AudioVm getAudioVm() {
        if (mAudioVm == null) mAudioVm = new AudioVm(mChatView);
        return mAudioVm;
    }

    /**
     * Voice recording runs through one cycle: down starts it, move previews lock or cancel, and up
     * stops, locks, discards or sends; clearState returns it to idle.
     */
    public class AudioVm extends BaseVm {
        private static final int STATE_NO = 0;
        private static final int STATE_ING = 1;
        private AudioView mView;
        private MediaManager mManager;

        public final ObservableBoolean preLockAudio = new ObservableBoolean();
        public final ObservableBoolean preCancelAudio = new ObservableBoolean();
        public final ObservableInt audioTime = new ObservableInt(0);
        public final ObservableFloat translationX = new ObservableFloat();

        /**
         * STATE_NO when idle and STATE_ING while a down has started recording.
         */
        private int mRecordingState;
        private float mDownX;
        private boolean mCancelAudio;
        private boolean mLockAudio;
        private Timer mTimer;

        /**
         * Holds the time of the last accepted down; it blocks repeat taps and also measures clip
         * length in up.
         */
        private long mLastDownTime;

        private AudioVm(AudioView view) {
            mView = view;
            mManager = new MediaManager();
        }

        /**
         * Starts only when idle and not within 500 ms of the last accepted down; returns true when
         * recording began.
         */
        public boolean down(float downX) {
            if (noRecording() && !isPreventRepClick()) {
                mRecordingState = STATE_ING;
                mDownX = downX;
                audioTime.set(0);
                turnSpeak();
                startRecording();
                return true;
            }
            return false;
        }

        /**
         * As a side effect, it records the current time when the tap is accepted; a second down
         * 300 ms after the first is refused.
         */
        private boolean isPreventRepClick() {
            if (System.currentTimeMillis() - mLastDownTime > 500)
                mLastDownTime = System.currentTimeMillis();
            else return true;
            return false;
        }

        /**
         * Any timer left over is cancelled first, so only one counter runs.
         */
        private void startRecording() {
            if (mTimer != null) mTimer.cancel();
            mTimer = new Timer();
            // If the recorder fails to start, a toast is shown and the counter is not scheduled.
            if (!mManager.radioStart()) {
                if (BaseApp.getInstance().getCurrentActivity() != null)
                    ToastUtil.showShort(BaseApp.getInstance().getCurrentActivity(), BaseApp.getInstance().getCurrentActivity().getString(R.string.tip_recording_failed));
                return;
            }
            mTimer.schedule(new CountDownTime(), 0, 1000);
        }

        private boolean noRecording() {
            return mRecordingState == STATE_NO;
        }

        /**
         * Ignored once locked; translationX follows the finger relative to the down point.
         */
        public void move(float moveX, float moveY) {
            if (isRecording() && !mLockAudio) {
                preLockAudio.set(isPreLockAudio(moveX, moveY));
                preCancelAudio.set(isPreCancel(moveX, moveY));
                translationX.set(moveX - mDownX);
            }
        }

        private boolean isRecording() {
            return mRecordingState == STATE_ING;
        }

        /**
         * Cancel takes priority over lock. A lock leaves recording running and returns, so
         * sendAudio or cancelAudio must end the clip later.
         */
        public void up() {
            if (isRecording() && !mLockAudio) {
                if (preCancelAudio.get()) mCancelAudio = true;
                else if (preLockAudio.get()) {
                    mLockAudio = true;
                    notifyPropertyChanged(74);
                    return;
                }
                AudioBean audioBean = mManager.radioStop();
                if (!mCancelAudio) {
                    // A clip shorter than 1000 ms from the accepted down is deleted with a hint;
                    // for example, down at t and up at t+800.
                    if (System.currentTimeMillis() - mLastDownTime < 1000) {//录音时长小于1秒，文件删除，并提示
                        try {
                            new File(audioBean.getPath()).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.toastHint(LanguageUtils.getString(R.string.chatActivity_vm_toast_hint));
                    } else if (audioBean != null) {
                        File file = new File(audioBean.getPath());
                        // A missing or empty file shows an error toast instead of being sent.
                        if (!file.exists() || file.length() == 0) {
                            ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_vm_toast_error));
                        } else sendVoice(audioBean);
                    }
                }
                clearState();
                mView.hideAudioView();
            }
        }

        /**
         * 释放录音资源并隐藏语音录制控件
         */
        public void cancelAudio() {
            // Stops the recorder and resets state, with nothing sent.
            if (mManager != null) {
                mManager.radioStop();
                clearState();
            }
            mView.hideAudioView();
        }

        /**
         * Ends a locked recording, or one that reached the limit, and sends it when the recorder
         * returned a clip.
         */
        public void sendAudio() {
            AudioBean audioBean = mManager.radioStop();
            if (audioBean == null) {
                mView.toastHint(LanguageUtils.getString(R.string.chatActivity_vm_toast_error));
            } else sendVoice(audioBean);
            clearState();
            mView.hideAudioView();
        }

        /**
         * Returns to idle and zeroes mLastDownTime, so the next down is never refused as a repeat.
         */
        private void clearState() {
            mRecordingState = STATE_NO;
            preCancelAudio.set(false);
            preLockAudio.set(false);
            mCancelAudio = false;
            mLockAudio = false;
            notifyPropertyChanged(74);
            mLastDownTime = 0;
            audioTime.set(0);
            if (mTimer != null) mTimer.cancel();
            mTimer = null;
        }

        @Bindable
        public boolean isLockAudio() {
            return mLockAudio;
        }

        /**
         * Runs on the Timer thread once a second, publishing 0, 1, 2 and so on as the elapsed
         * seconds.
         */
        private class CountDownTime extends TimerTask {
            private int time;

            @Override
            public void run() {
                // At 60 it stops counting and asks the main-looper handler to stop and send the
                // clip; sendAudio's clearState then cancels this timer.
                if (time == 60) {
                    mHandler.sendEmptyMessage(MEG_MAX_LENGTH);
                } else audioTime.set(time++);
            }
        }

        /**
         * A cancel needs a move below -200 in X that is also smaller than the Y value; (-250, -50)
         * qualifies, (-250, -300) does not.
         */
        private boolean isPreCancel(float moveX, float moveY) {
            return moveX < -200 && moveX < moveY;
        }

        /**
         * A lock needs a move below -100 in Y that is also smaller than the X value; (-20, -150)
         * qualifies.
         */
        private boolean isPreLockAudio(float moveX, float moveY) {
            return moveY < -100 && moveY < moveX;
        }

        private final int MEG_MAX_LENGTH = 1;

        /**
         * Its own handler, separate from the outer mHandler; any message it receives ends and
         * sends the recording on the main thread.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                sendAudio();
            }
        };
    }

    /**
     * TYPE_INIT replaces the list with the newest page, and TYPE_MORE puts an older page in front
     * of it.
     */
    private class QueryMsgTask extends AsyncTask<Void, Void, List<MessageModel>> {
        private static final int TYPE_INIT = 0;
        private static final int TYPE_MORE = 1;
        private int type;

        public QueryMsgTask(int type) {
            this.type = type;
        }

        @Override
        protected List<MessageModel> doInBackground(Void... voids) {
            // Runs on a pool thread and advances page through queryMsgList.
            return queryMsgList();
        }

        @Override
        protected void onPostExecute(List<MessageModel> list) {
            // Clearing happens here on the main thread, so the old list stays visible until the
            // first page arrives.
            if (type == TYPE_INIT) msgList.clear();
            int oldMsgNum = msgList.size();
            // A page comes newest first; reversed, older pages go on top of the list.
            Collections.reverse(list);
            msgList.addAll(0, list);
            sendReadList();
            // On init it scrolls to the end. When more is loaded it keeps the first old message in
            // place: with 15 old and 15 new messages it goes to position 30 - 15 = 15.
            if (type == TYPE_INIT && msgList.size() > 0)
                mChatView.notifyDataToPosition(msgList.size() - 1);
            else if (msgList.size() > QUERY_COUNT)
                mChatView.notifyDataToPosition(msgList.size() - oldMsgNum);
            else mChatView.notifyData();
            // Releasing the guard here lets the next init or load-more start.
            mQueryTask = null;
        }
    }

    /**
     * Skips null messages, decryption failures, your own messages and messages already read; the
     * read time set here starts any burn countdown.
     */
    public void sendRead(MessageModel msg) {
        if (msg == null || msg.getDecryptErr() || msg.getMsgType() == MessageModel.MSG_TYPE_SEND || msg.getIsRead() == MessageModel.READ)
            return;
        // Only these body types are marked read and acknowledged over XMPP; others stay unread.
        switch (msg.getBodyType()) {
            case MessageModel.BODY_TEXT:
            case MessageModel.BODY_AUDIO:
            case MessageModel.BODY_VIDEO:
            case MessageModel.BODY_LOCATION:
            case MessageModel.BODY_IMAGE:
            case MessageModel.BODY_FILE:
            case MessageModel.BODY_VOICE_TALK:
            case MessageModel.BODY_VIDEO_TALK:
            case MessageModel.BODY_SNAPCHAT_TEXT:
            case MessageModel.BODY_SNAPCHAT_IMG:
            case MessageModel.BODY_REVERT:
            case MessageModel.BODY_PERSONAL_CARD:
            case MessageModel.BODY_MERGE_FORWARD:
            case MessageModel.BODY_FRIENDS:
                msg.setIsRead(MessageModel.READ);
                msg.setReadTime(System.currentTimeMillis());
                msg.update();
                XmppManager.getInstance().sendReadMsg(msg.getTrackId());
                break;
            default:
                break;
        }
    }

    /**
     * Walks msgList on a pool thread and calls sendRead for each message that has a track id.
     */
    private class SendReadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            List<MessageModel> list = msgList;
            for (int i = 0; i < list.size(); i++) {
                MessageModel msg = list.get(i);
                if (msg == null || TextUtils.isEmpty(msg.getTrackId())) continue;
                sendRead(msg);
            }
            return null;
        }
    }
}
