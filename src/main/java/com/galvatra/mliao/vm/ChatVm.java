/*
 * Drives one chat screen: it keeps the shown messages in msgList, oldest first, and reports each
 * change to the ChatView it was built with. Outgoing messages are built by SendMsgUtils or by
 * hand, saved to the local database and appended to msgList. Each is then handed to XmppManager by
 * row id, or marked failed when there is no network. History is read in pages of QUERY_COUNT on
 * background tasks. A one-second timer, started by the constructor and stopped by clear(), runs
 * burn-after-reading countdowns on the main thread through mHandler, and the inner AudioVm turns
 * press, move and release gestures into voice messages.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.bean.RevertBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.task.CompressedPictureTask;
import com.galvatra.mliao.task.TakeChatAlbumTask;
import com.galvatra.mliao.task.UpVideoTask;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.ChineseStringUtils;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MediaManager;
import com.galvatra.mliao.util.MsgModelUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.AudioView;
import com.galvatra.mliao.view.ChatView;
import com.galvatra.mliao.vo.MessageData;
import com.galvatra.mliao.vo.SelectFriendItem;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Each instance starts its burn timer on construction, so each one needs a matching clear().
 * Album, reply and action-menu state lives in fields shared by the methods below.
 */
public class ChatVm extends BaseVm {
    private static final String TAG = "ChatVm";
    protected ChatView mChatView;
    /**
     * Stays at this default when setTitle finds no group row for a group chat.
     */
    public final ObservableField<String> title = new ObservableField<>("标题");
    /**
     * Changed only through setState, which keeps the soft keyboard and isSpeak in step with it.
     */
    public final ObservableField<ChatState> state = new ObservableField<>(ChatState.normal);
    public final ObservableBoolean isSpeak = new ObservableBoolean();
    public final ObservableBoolean pressSpeak = new ObservableBoolean();
    public ObservableBoolean showFunctionOne = new ObservableBoolean(true);
    public ObservableBoolean showFunctionTwo = new ObservableBoolean(false);
    public boolean canSendVoice;//是否可发送语音
    public ObservableBoolean showEdit = new ObservableBoolean(true);
    public ObservableBoolean isBurn = new ObservableBoolean(false);
    /**
     * Text of the input box, bound through getContent and setContent. sendText and sendRevert read
     * it and then set it to an empty string.
     */
    protected String mEditContent;
    /**
     * Burn countdown timer created by startCountDown and cancelled only in clear().
     */
    private Timer mTimer;
    /**
     * Action codes carried by the ListHandleBean entries that getListHandleBean builds.
     */
    public static final int MSG_HANDEL_DELETE = 1;//删除
    public static final int MSG_HANDEL_COPY = 2;//复制
    public static final int MSG_HANDEL_FORWARD = 3;//转发
    public static final int MSG_HANDEL_CANCEL = 4;//撤回
    public static final int MSG_HANDEL_COLLECT = 5;//收藏
    public static final int MSG_HANDEL_REVERT = 6;//回复
    public static final int MSG_HANDEL_CANCEL_SEND = 7;//取消发送
    public static final int MSG_HANDEL_MORE = 8;//更多
    protected String mUserJid;//当前用户Jid
    protected String mChatJid;//聊天对象Jid
    /**
     * Zero-based page index for queryMsgList. initMsg resets it and each query advances it, so
     * with QUERY_COUNT 15 the offsets run 0, 15, 30.
     */
    protected int page;
    /**
     * Media found by TakeChatAlbumTask for the picture panel, replaced as a whole by initAlbum's
     * callback.
     */
    private ArrayList<LocalMedia> mAlbums = new ArrayList<>();
    /**
     * Picked media in pick order, at most 9 through clickAlbum. Each entry's num holds its 1-based
     * position.
     */
    private ArrayList<LocalMedia> mSelectAlbums = new ArrayList<>();
    /**
     * Non-null while a page query runs. initMsg and loadMoreMsg do nothing then, so two pages
     * never load at once.
     */
    private QueryMsgTask mQueryTask;
    /**
     * Quoted message for the next sendRevert. It is set as a side effect of getRevertContent and
     * kept until the next such call.
     */
    private RevertBean revertBean;
    /**
     * Shown messages, oldest first. The view, the burn timer tick and SendReadTask all read this
     * same list.
     */
    public final ArrayList<MessageModel> msgList = new ArrayList<>();
    public static final int QUERY_COUNT = 15;
    /**
     * Id of the burn message whose countdown is on screen, or -1 for none. showCountTime sets it
     * and each timer tick reads it.
     */
    private long showCountDownMsgId = -1;
    /**
     * Id of the message whose action dialog is open, or -1 for none. When that burn message runs
     * out, the tick posts what 2 to close the dialog.
     */
    private long mShowHandleId = -1;
    /**
     * Compared with "0" for single chat in setTitle and with "1" for group chat elsewhere.
     */
    protected String mChatType;
    private AudioVm mAudioVm;
    /**
     * Main-thread handler for work from the timer. what 1 removes the burn messages listed in obj;
     * with a null obj it only redraws. what 2 closes the action dialog. Any other what needs a
     * Long row id in obj and turns a still-sending row (state 0) into failed (-1).
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://删除阅后即焚
                    ArrayList<MessageModel> models = (ArrayList<MessageModel>) msg.obj;
                    if (models != null && models.size() > 0) {
                        msgList.removeAll(models);
                    }
                    mChatView.refreshAlbum();
                    mChatView.notifyData();
                    break;
                case 2:
                    mChatView.dismissHandleDialog();
                    break;
                default://仍在发送中的消息置为发送失败
                    MessageModel model = MessageSql.queryFromId((Long) msg.obj);
                    if (model != null && model.getSendState() == 0) {
                        model.setSendState(-1);
                        model.update();
                        ChatVm.this.refreshMsg(model.getId());
                    }
                    break;
            }
        }
    };
    /**
     * Video upload tasks keyed by video file name so cancleTaks can find one. A later upload with
     * the same file name replaces the entry.
     */
    private HashMap<String, UpVideoTask> taskHashMap = new HashMap<>();
    /**
     * Must be set through setMessageDao before getListHandleBean runs for a message that can be
     * collected.
     */
    protected MessageDao messageDao;

    public void setMessageDao(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    /**
     * Reads the title from the database and starts the one-second burn timer at once, so the
     * caller must later call clear().
     */
    public ChatVm(ChatView chatView, String mChatType, String mUserJid, String mChatJid) {
        this.mChatType = mChatType;
        this.mUserJid = mUserJid;
        this.mChatJid = mChatJid;
        this.mChatView = chatView;
        setTitle();
        startCountDown();
    }

    /**
     * Ticks on a Timer thread every 1000 ms, starting at once. Each tick is posted to mHandler and
     * runs on the main thread. Stop the timer with clear().
     */
    private void startCountDown() {
        mTimer = new Timer();
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread through mHandler.post, the same thread that handles
                // what 1, so removals from msgList never run during this loop.
                int count = msgList.size();
                ArrayList<MessageModel> temp = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    MessageModel model = msgList.get(i);
                    if (model.getBurn()) {//判断阅后即焚是否开启
                        if (model.getReadTime() == 0) {//判断消息是否已读
                            if (showCountDownMsgId != -1 && showCountDownMsgId == model.getId()) {
                                //没读之前显示倒计时时间
                                mChatView.showCountDownTime(TimeUtils.secondToTime(model.getBurnTime() / 1000));
                            }
                        } else {
                            // Whole seconds left after reading, truncated toward zero. Example:
                            // readTime 10,000, burnTime 30,000 and now 35,500 give (40,000 -
                            // 35,500) / 1000 = 4.
                            long countDown = (model.getReadTime() + model.getBurnTime() - System.currentTimeMillis()) / 1000;
                            if (countDown == 0 && !model.getIsAdvanceBurn()) {//没开启提前销毁提醒直接删除
                                mHandler.sendEmptyMessage(1);
                            }
                            // An empty what 1 is posted for every read burn message on every tick,
                            // so the list and album redraw once a second while such messages are
                            // loaded.
                            mHandler.sendEmptyMessage(1);
                            // Once no seconds are left, an open action dialog for this message is
                            // closed through what 2.
                            if (countDown <= 0) {
                                if (mShowHandleId != -1 && mShowHandleId == model.getId()) {
                                    //阅后即焚弹出框取消
                                    mHandler.sendEmptyMessage(2);
                                }
                            }
                            // countDown drops below -1 only at 2,000 ms or more past expiry,
                            // because -1,999 / 1000 is -1.
                            if (countDown < -1) {//阅后即焚，延迟删除
                                //从数据库删除
                                temp.add(model);
                                // Deleted from the database at once. It is removed from msgList
                                // later via what 1 with the collected list.
                                model.delete();
                            }
                            //显示倒计时
                            if (showCountDownMsgId != -1 && showCountDownMsgId == model.getId()) {
                                mChatView.showCountDownTime(TimeUtils.secondToTime(countDown));
                            }
                        }
                    }
                }
                // Removal from msgList is sent as a separate what 1 message instead of being done
                // here, so the list is not changed while this loop still indexes it.
                if (temp.size() > 0) {
                    Message handlerMsg = mHandler.obtainMessage();
                    handlerMsg.obj = temp;
                    handlerMsg.what = 1;
                    mHandler.sendMessage(handlerMsg);
                }
            }
        };
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(tick);
            }
        }, 0, 1000);
    }


    /**
     * Each turn method goes through setState, so calling one while its panel is already open
     * switches to the soft keyboard instead.
     */
    public void turnSpeak() {
        setState(ChatState.speak);
    }

    public void turnEmoji(View view) {
        setState(ChatState.emoji);
    }

    /**
     * The album loads only on the first opening. Later openings reuse mAlbums until initAlbum runs
     * again.
     */
    public void turnPicture() {
        if (mAlbums.isEmpty())
            initAlbum();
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

    /**
     * Always returns false. If showSoft is already the state, it stays showSoft.
     */
    public boolean turnShowSoft() {
        setState(ChatState.showSoft);
        return false;
    }

    /**
     * Same effect as turnMore; the view argument is not read.
     */
    public void toggleFunction(View view) {
        setState(ChatState.moer);
    }

    /**
     * Selecting the current state again, for any state other than normal, turns it into showSoft.
     * Example: in speak, turnSpeak gives showSoft, shows the keyboard and clears isSpeak.
     * Selecting normal again stays normal.
     */
    private void setState(ChatState newState) {
        if (newState != ChatState.normal && state.get() == newState) {
            newState = ChatState.showSoft;
        }
        state.set(newState);
        // Every state other than showSoft hides the keyboard, normal included.
        if (newState == ChatState.showSoft) {
            mChatView.showSoftInput();
        } else {
            mChatView.hideSoftInput();
        }
        isSpeak.set(newState == ChatState.speak);
        // Only burn, normal and showSoft make the view hide its pickers.
        if (state.get() == ChatState.burn || state.get() == ChatState.normal || state.get() == ChatState.showSoft) {
            mChatView.hideAllChoose(state.get());
        }
        // Any open panel or the keyboard scrolls the list to its last message.
        if (state.get() != ChatState.normal) {
            mChatView.showMessageEnd();
        }
    }

    public boolean isShowNormal() {
        if (state.get() == ChatState.normal) {
            return true;
        } else {
            return false;
        }
    }

    public void hintFunction() {
        setState(ChatState.normal);
    }

    /**
     * Body type "0" with the bound input text. The input is cleared before sendMsg runs, whatever
     * the network state.
     */
    public void sendText() {
        MessageModel model = SendMsgUtils.sendText(mUserJid, mChatJid, "0", mChatType, mEditContent);
        setContent("");
        sendMsg(model);
    }

    /**
     * Uses the revertBean set by the last getRevertContent call, so that call must come first.
     * revertBean is not cleared after sending.
     */
    public void sendRevert() {
        MessageModel model = SendMsgUtils.sendRevert(mUserJid, mChatJid, mChatType, mEditContent, revertBean);
        setContent("");
        sendMsg(model);


    }

    public void sendImage(ImgModel model) {
        MessageModel model1 = SendMsgUtils.sendImg(mUserJid, mChatJid, mChatType, model);
        sendMsg(model1);
    }

    public void sendVoice(AudioBean audioBean) {
        MessageModel model = SendMsgUtils.sendAudio(mUserJid, mChatJid, mChatType, audioBean);
        model.setIsUp(false);
        sendMsg(model);
    }

    /**
     * Takes the entry at position out and adds it again at the end, so it moves to the bottom.
     * Video rows, body type "2" as sendVideo sets it, are uploaded again. Every other row is
     * passed to SendMsgUtils.resend and then goes through sendMsg, which saves it and applies the
     * burn settings again.
     */
    public void resend(int position) {
        MessageModel model = msgList.remove(position);
        if ("2".equals(model.getBodyType())) {
            model.setIsRead(1);
            model.setSendState(0);
            model.setMsgType(1);
            model.setTime(System.currentTimeMillis());
            // With no network the row is marked failed, but the upload task below still starts.
            if (!Variables.getInstance().isNetWork().get()) {//判断网络状态
                model.setSendState(-1);
                model.update();
            }
            msgList.add(model);
            mChatView.notifyDataToPosition(msgList.size() - 1);
            UpVideoTask task = new UpVideoTask(model);
            // Registered under the video file name so cancleTaks can stop it.
            taskHashMap.put(model.getVideoName(), task);
            task.setUpFileStateListener(new UpVideoTask.UpVideoStateListener() {
                @Override
                public void onProgress(final long progerss) {
                }

                @Override
                public void onCancel() {
                    // Both cancel and failure set state -1, store it and redraw the list.
                    model.setSendState(-1);
                    model.update();
                    mChatView.notifyData();
                }

                @Override
                public void onSuccess() {
                    // The message row is sent over XMPP, by its id, only after a finished upload.
                    XmppManager.getInstance().sendMsg(model.getId());
                }

                @Override
                public void onFail() {
                    model.setSendState(-1);
                    model.update();
                    mChatView.notifyData();
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // SendMsgUtils.resend works on the row first; sendMsg then saves it, appends it and
            // sends it.
            SendMsgUtils.resend(model);
            model.setIsCancel(false);
            Timber.e("trackId = " + model.getTrackId() + "id" + model.getId());
            sendMsg(model);
        }
    }

    /**
     * A location goes as body type "3", with the AddressBean turned into JSON by fastjson as its
     * text.
     */
    public void sendLocation(AddressBean addressBean) {
        MessageModel model = SendMsgUtils.sendText(mUserJid, mChatJid, "3", mChatType, JSON.toJSONString(addressBean));
        sendMsg(model);
    }

    /**
     * Body type "9" with the given HTML as its text.
     */
    public void sendSnapchatText(String html) {
        MessageModel model = SendMsgUtils.sendText(mUserJid, mChatJid, "9", mChatType, html);
        sendMsg(model);
    }

    public void sendSnapchatImg(ImgModel imgModel) {
        MessageModel model = SendMsgUtils.sendSnapchatImg(mUserJid, mChatJid, mChatType, imgModel);
        sendMsg(model);
    }

    /**
     * A contact card is body type "24" whose data is JSON holding only the picked friend's jid. A
     * non-empty comment follows as a separate text message, so two rows are added.
     */
    public void sendPersonCard(SelectFriendItem bean) {
        MessageData messageData = new MessageData();
        messageData.setJid(bean.getJid());
        String data = JsonUtil.object2JsonString(messageData);
        MessageModel model = SendMsgUtils.sendMsgWithData(mUserJid, mChatJid, mChatType, "24", data);
        sendMsg(model);

        if (!TextUtils.isEmpty(bean.getComment())) {
            model = SendMsgUtils.sendText(mUserJid, mChatJid, "0", mChatType, bean.getComment());
            sendMsg(model);
        }
    }

    /**
     * Sends the new time as body type "50" with chat type "0", whatever mChatType is. sendMsg
     * never marks a "50" message itself as burn.
     */
    public void setBurnTime(String time) {
        MessageModel model = SendMsgUtils.sendText(mUserJid, mChatJid, "50", "0", time);
        sendMsg(model);
    }

    /**
     * Saves the setting, then turns burn mode on for any time above zero and off for 0 or less.
     */
    public void saveBurnTime(long burnTime) {
        saveBurnTimeDao(burnTime);
        isBurn.set(burnTime > 0);
    }

    /**
     * Stores the time through BurnSql for this user, chat and chat type, with 0L as the last
     * value.
     */
    public void saveBurnTimeDao(long burnTime) {
        BurnSql.save(mUserJid, mChatJid, mChatType, burnTime, 0L);
    }

    /**
     * Builds the video row by hand rather than through SendMsgUtils: fileName takes trackId,
     * savePath takes the time argument and videoTime takes sizeLong. The row is saved and shown
     * with state 0. UpVideoTask then uploads it, and only its success sends the row over XMPP.
     */
    public void sendVideo(File videoFile, String videoImgPath, String time, String trackId, ImgModel
            imgModel, int sizeLong) {
        MessageModel model = new MessageModel();
        model.setUserJid(mUserJid);
        model.setChatJid(mChatJid);
        model.setChatType(mChatType);
        model.setIsRead(1);
        model.setSendState(0);
        model.setMsgType(1);
        model.setTime(System.currentTimeMillis());
        model.setFileName(trackId);
        // A new value from TextTransferUtil.getUUID for each video.
        model.setAesKey(TextTransferUtil.getUUID());
        model.setVideoName(videoFile.getName());
        model.setVideoSize("" + videoFile.length());
        model.setVideoUrl("");
        model.setVideoSavePath(videoImgPath);
        model.setVideoTime("" + sizeLong);
        model.setIsUp(false);
        model.setBodyType("2");
        model.setThumbnail(imgModel.getThumbnail());
        model.setOriginal(imgModel.getOriginal());
        model.setThuWidth(imgModel.getThuWidth());
        model.setThuHeight(imgModel.getThuHeight());
        model.setSavePath(time);
        // Unlike sendMsg, any stored burn row is applied whatever its time, and the advance-burn
        // flag is not set.
        if (isBurn.get()) {
            BurnModel burnModel = queryBurn();
            if (burnModel != null) {
                // Seconds from the burn row become milliseconds: 10 gives 10,000 ms.
                model.setBurnTime(burnModel.getBurnTimeEx() * 1000L);
                model.setBurn(!"50".equals(model.getBodyType()));
            } else {
                model.setBurn(false);
                model.setBurnTime(0L);
            }
        }
        model.save();
        msgList.add(model);
        // The network is checked after saving, so an offline video shows as failed but its upload
        // still starts.
        if (!Variables.getInstance().isNetWork().get()) {
            model.setSendState(-1);
            model.update();
        }
        mChatView.notifyDataToPosition(msgList.size() - 1);
        //进行后台上传
        UpVideoTask task = new UpVideoTask(model);
        taskHashMap.put(model.getVideoName(), task);
        task.setUpFileStateListener(new UpVideoTask.UpVideoStateListener() {
            @Override
            public void onProgress(final long progerss) {
            }

            @Override
            public void onCancel() {
                model.setSendState(-1);
                model.update();
                mChatView.notifyData();
            }

            @Override
            public void onSuccess() {
                XmppManager.getInstance().sendMsg(model.getId());
            }

            @Override
            public void onFail() {
                model.setSendState(-1);
                model.update();
                mChatView.notifyData();
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Does nothing for an unknown name. The map entry is kept after cancelling.
     */
    public void cancleTaks(String videoName) {
        BLog.e(TAG, "--------------------cancleTaks");
        if (taskHashMap.containsKey(videoName)) {
            UpVideoTask task = taskHashMap.get(videoName);
            if (task != null) {
                task.cancel(true);
            }
        }
    }

    /**
     * The screenshot notice, body type "23", bypasses sendMsg, so it is never a burn message and
     * the chat's burn settings are not read.
     */
    public void sendTextScreen() {
        MessageModel model = SendMsgUtils.sendText(mUserJid, mChatJid, "23", mChatType, "在聊天中截屏了");
        model.setBurn(false);//截屏消息不允许阅后即焚
        setContent("");
        model.save();
        msgList.add(model);
        if (!Variables.getInstance().isNetWork().get()) {
            model.setSendState(-1);
            model.update();
        } else {
            XmppManager.getInstance().sendMsg(model.getId());
        }
        mChatView.notifyDataToPosition(msgList.size() - 1);
    }

    /**
     * Common path for outgoing rows. When burn mode is on, the burn settings are applied first.
     * The row is then saved and appended, and is either marked failed when offline or handed by id
     * to XmppManager. Finally the view scrolls to the new last row.
     */
    public void sendMsg(MessageModel model) {
        if (isBurn.get()) {
            BurnModel burnModel = queryBurn();
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), model.getChatJid());
            // The advance-burn flag, read by the timer tick, comes from the current account's
            // message setting for this chat.
            if (msgSettingModel != null && msgSettingModel.getIsBurnPrompt()) {
                model.setIsAdvanceBurn(true);
            }
            // A missing burn row, or one with a time of 0, sends the message as a normal one even
            // in burn mode.
            if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
                // getBurnTimeEx is in seconds: 30 becomes 30,000 ms, the unit the tick compares
                // with currentTimeMillis. The long literal makes the product a long.
                model.setBurnTime(burnModel.getBurnTimeEx() * 1000L);
                // Messages of body type "50", the type setBurnTime sends, are never burn
                // themselves.
                model.setBurn(!"50".equals(model.getBodyType()));
            } else {
                model.setBurn(false);
                model.setBurnTime(0L);
            }
        }
        model.save();
        msgList.add(model);
        if (!Variables.getInstance().isNetWork().get()) {//网络不可用
            model.setSendState(-1);
            model.update();
        } else {
            XmppManager.getInstance().sendMsg(model.getId());
        }
        mChatView.notifyDataToPosition(msgList.size() - 1);
    }

    public BurnModel queryBurn() {
        return BurnSql.query(mUserJid, mChatJid, mChatType);
    }

    public void setShowHandleMsgId(long id) {
        mShowHandleId = id;
    }

    /**
     * Resets page to 0 and loads the newest page; onPostExecute replaces the list. Ignored while
     * another query runs, including a load-more.
     */
    public void initMsg() {
        if (mQueryTask == null) {
            page = 0;
            mQueryTask = new QueryMsgTask(QueryMsgTask.TYPE_INIT);
            mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads the next older page at the current page index. Ignored while a query runs.
     */
    public void loadMoreMsg() {
        if (mQueryTask == null) {
            mQueryTask = new QueryMsgTask(QueryMsgTask.TYPE_MORE);
            mQueryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Runs on the caller's thread. It replaces msgList with whatever queryChatRoomMessages returns
     * for the offset and scrolls to the last row, and chat type is not passed. A null or empty
     * result keeps the current list.
     */
    public void loadAllMoreMsg(int offset) {
        List<MessageModel> models = MessageSql.queryChatRoomMessages(mUserJid, mChatJid, offset);
        int size = models == null ? 0 : models.size();
        if (size > 0) {
            msgList.clear();
            msgList.addAll(models);
            mChatView.notifyDataToPosition(size - 1);
        }
    }

    /**
     * Post-increment: with QUERY_COUNT 15 the first call reads offset 0, then 15, then 30.
     * QueryMsgTask calls this on a background thread.
     */
    public List<MessageModel> queryMsgList() {
        return MessageSql.queryMessages(mUserJid, mChatJid, QUERY_COUNT, page++ * QUERY_COUNT, mChatType);
    }

    public MessageModel queryMsg(long id) {
        return MessageSql.queryFromId(id);
    }

    @Bindable
    public String getContent() {
        return mEditContent;
    }

    /**
     * sendText, sendRevert and sendTextScreen call this with an empty string after building their
     * message, which empties the bound input.
     */
    public void setContent(String content) {
        this.mEditContent = content;
        notifyPropertyChanged(26);
    }

    /**
     * Single chat: the friend memo name, cut to 8 characters plus "..." when longer. Group chat:
     * the group name cut the same way, plus the member count in parentheses, or 3 when the members
     * list is null. Example: a 12-character name with 5 members gives its first 8 characters
     * followed by "...(5)".
     */
    public void setTitle() {
        if ("0".equals(mChatType)) {//单聊
            if (FriendSql.queryMenoName(mUserJid, mChatJid).length() > 8) {
                title.set(FriendSql.queryMenoName(mUserJid, mChatJid).substring(0, 8) + "...");
            } else {
                title.set(FriendSql.queryMenoName(mUserJid, mChatJid));
            }
        } else {
            // If no group row exists, the title is left unchanged.
            GroupModel groupModel = GroupSql.queryGroup(mChatJid);
            if (groupModel != null) {
                StringBuilder sb = new StringBuilder(32);
                int length = groupModel.getGroupName().length();
                if (length > 8) {
                    sb.append(groupModel.getGroupName()
                            .substring(0, 8)).append("...");
                } else {
                    sb.append(groupModel.getGroupName());
                }
                sb.append("(").append(groupModel.getMembers() == null ?
                        3 : groupModel.getMembers().size())
                        .append(")");
                title.set(sb.toString());
            }
        }
    }

    /**
     * Builds the long-press menu for msgList[pos]. The order is collect first when allowed, then
     * copy, forward, reply and recall, then delete or cancel-send, with more always last. The
     * collect label depends on whether messageDao has a mark for the track id.
     */
    public List<ListHandleBean> getListHandleBean(int pos) {
        MessageModel model = msgList.get(pos);
        ArrayList<ListHandleBean> list = new ArrayList<>();
        if (hasCollect(model)) {
            CollectBean collectBean = messageDao.fetchMark(model.getTrackId());
            if (collectBean == null) {
                list.add(0, new ListHandleBean(BaseApp.getInstance().getString(R.string.collection), MSG_HANDEL_COLLECT));
            } else {
                list.add(0, new ListHandleBean(BaseApp.getInstance().getString(R.string.cancel_collection), MSG_HANDEL_COLLECT));
            }
        }
        if (hasCopy(model)) {
            list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.copy), MSG_HANDEL_COPY));
        }
        if (hasForward(model)) {
            list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.forward), MSG_HANDEL_FORWARD));
        }
        if (hasRevert(model)) {
            list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.revert), MSG_HANDEL_REVERT));
        }
        if (hasCancel(model)) {
            list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.withdraw), MSG_HANDEL_CANCEL));
        }

        if (hasDelete(model)) {
            // A sent row still in state 0 gets cancel-send in place of delete.
            if (model.getMsgType() == 1 && model.getSendState() == 0 && model.getMsgType() == 1) {
                list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.cancel), MSG_HANDEL_CANCEL_SEND));
            } else {
                list.add(new ListHandleBean(BaseApp.getInstance().getString(R.string.delete), MSG_HANDEL_DELETE));
            }
        }
        list.add(new ListHandleBean(LanguageUtils.getString(R.string.chatActivity_vm_more), MSG_HANDEL_MORE));
        return list;
    }

    /**
     * 收藏
     *
     * @param msg
     * @return
     */
    private boolean hasCollect(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCollect,msg is null");
            return false;
        }
        // Only body type "0" can be collected. A null or empty body type gives false.
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasCollect,msg body is null");
            return false;
        }
        switch (bodyType) {
            case "0":
                return true;
            default:
                return false;
        }
    }

    /**
     * 转发
     *
     * @param msg
     * @return
     */
    public boolean hasForward(MessageModel msg) {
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
            case "0":
            case "4":
            case "1":
            case "24":
            case "2":
                return true;
            case "5":
                // Body type "5" rows can be forwarded only when savePath names an existing file.
                if (!TextUtils.isEmpty(msg.getSavePath())) {
                    File file = new File(msg.getSavePath());
                    // 文件存在才可转发
                    return file.exists();
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * 删除
     *
     * @param msg
     * @return
     */
    public boolean hasDelete(MessageModel msg) {
        // Any non-null message can be deleted.
        if (msg == null) {
            BLog.i(TAG, "hasDelete,msg is null");
            return false;
        }
        return true;
    }

    /**
     * 复制
     *
     * @param msg
     * @return
     */
    public boolean hasCopy(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasCopy,msg is null");
            return false;
        }
        // Only body type "0" can be copied, which matches copyMsgContent copying getText.
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasCopy,msg body is null");
            return false;
        }
        switch (bodyType) {
            case "0":
                return true;
            default:
                return false;
        }
    }

    /**
     * 回复
     */
    public boolean hasRevert(MessageModel msg) {
        if (msg == null) {
            BLog.i(TAG, "hasRevert,msg is null");
            return false;
        }
        String bodyType = msg.getBodyType();
        if (TextUtils.isEmpty(bodyType)) {
            BLog.i(TAG, "hasRevert,msg body is null");
            return false;
        }
        // These are exactly the body types getRevertContent can quote. Any other type gets no
        // reply entry.
        switch (bodyType) {
            case "5":
            case "0":
            case "4":
            case "13":
            case "1":
            case "2":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否可撤回
     */
    public boolean hasCancel(MessageModel msg) {
        // msg must not be null. Own sent rows always get recall here, and takeBack checks the
        // 8-minute limit later. A received row qualifies only when it has no title and is in a
        // group ("1") whose owner is the current user.
        if (msg.getMsgType() == 1) {
            return true;//判断消息类型（0:接收消息，1:发送消息）
        } else {
            if (!TextUtils.isEmpty(msg.getTitle())) {
                return false;
            } else {
                if ("1".equals(msg.getChatType())) {
                    GroupModel groupModel = GroupSql.queryGroup(msg.getChatJid());
                    if (groupModel != null) {
                        if (mUserJid.equals(groupModel.getOwnerJid())) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Reads the row again and moves it to the end of msgList, or appends it if absent. Private
     * rows are never added. mHandler's default case calls this after marking a row failed.
     */
    public void refreshMsg(long id) {
        MessageModel msg = queryMsg(id);
        if (msg != null) {
            BLog.e("---", "status" + msg.getSendState() + "type" + msg.getMsgType() + "");
            if (msg.getPrivateMsg()) {
                return;
            }
            // contains and remove use MessageModel.equals against the object just read from the
            // database.
            if (this.msgList.contains(msg)) {
                this.msgList.remove(msg);
                this.msgList.add(msg);
                this.mChatView.notifyData();
            } else {
                this.msgList.add(msg);
                mChatView.notifyDataToPosition(msgList.size() - 1);
            }
        }
    }

    /**
     * 开启倒计时
     *
     * @param position
     */
    public void showCountTime(int position) {
        //position为-1,取消显示倒计时记录
        if (position == -1) {
            showCountDownMsgId = -1;
            return;
        }
        //没有读，读后倒计时还有多少
        MessageModel model = msgList.get(position);
        if (model == null) {
            return;
        }
        // Recording the id lets every following tick refresh this message's countdown.
        showCountDownMsgId = model.getId();
        long countTime;
        // readTime 0 means the countdown has not started, so the full burn time is shown.
        if (model.getReadTime() == 0) {
            countTime = model.getBurnTime() / 1000;
            mChatView.showCountDownTime(TimeUtils.secondToTime(
                    model.getBurnTime() / 1000));
        } else {
            // Time left is burnTime minus the time since reading. Example: burnTime 30,000 read
            // 12,000 ms ago gives 18 seconds.
            countTime = (model.getBurnTime() - (System.currentTimeMillis() - model.getReadTime())) / 1000;
        }
        mChatView.showCountDownTime(TimeUtils.secondToTime(countTime));
    }

    /**
     * Drops any entry with this id, reads the row again and appends it at the end. It then sends a
     * read receipt where sendRead's rules allow. A private row ends up removed from the list and
     * not added again.
     */
    public void recMsg(long id) {
        for (int i = 0; i < msgList.size(); i++) {
            if (id == (msgList.get(i).getId())) {
                msgList.remove(i);
                break;
            }
        }
        MessageModel msg = queryMsg(id);
        if (msg != null) {
            if (msg.getPrivateMsg()) {
                return;
            }
            msgList.add(msg);
            sendRead(msg);
            mChatView.notifyDataToPosition(msgList.size() - 1);
        }
    }

    /**
     * Linear search of the loaded list only. A message not in msgList gives null even if its row
     * exists.
     */
    public MessageModel getListMsg(long id) {
        int count = msgList.size();
        for (int i = 0; i < count; i++) {
            if (msgList.get(i).getId() == id) {
                return msgList.get(i);
            }
        }
        return null;
    }

    /**
     * Removes the entry from the list and deletes the row. Returns false when the id is not
     * loaded, and the database is then not touched.
     */
    public boolean deleteMsg(long id) {
        MessageModel msg = getListMsg(id);
        if (msg != null) {
            msgList.remove(msg);
            msg.delete();
            mChatView.notifyData();
            return true;
        }
        return false;
    }

    /**
     * Ids not found in msgList are skipped. It redraws once and returns true for any non-empty
     * list, even if nothing was deleted.
     */
    public boolean deleteMsg(List<Long> lists) {
        if (lists == null || lists.isEmpty()) {
            return false;
        }
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            MessageModel messageModel = getListMsg(lists.get(i));
            if (messageModel != null) {
                msgList.remove(messageModel);
                messageModel.delete();
            }
        }
        mChatView.notifyData();
        return true;
    }

    /**
     * Does nothing for an id that is not loaded.
     */
    public void copyMsgContent(long msgId) {
        MessageModel messageModel = getListMsg(msgId);
        if (messageModel != null) {
            mChatView.copy(messageModel.getText());
        }
    }

    /**
     * Looks the quoted row up again by track id and formats its sender name. Returns "" when the
     * id is not loaded and null when no row has that track id. Names up to 10 characters get ":";
     * longer ones are cut to 10 by ChineseStringUtils.substring and get "...:".
     */
    public String getRevertNickName(long id) throws UnsupportedEncodingException {
        MessageModel messageModel = getListMsg(id);
        if (messageModel == null) {
            return "";
        }
        messageModel = MessageSql.queryTrackId(messageModel.getTrackId());
        if (messageModel == null) {
            return null;
        }
        if (getNickName(messageModel).length() <= 10) {
            return getNickName(messageModel) + ":";
        }
        return ChineseStringUtils.substring(getNickName(messageModel), 10) + "...:";
    }

    /**
     * Returns the preview text for the quoted row and, as a side effect, stores revertBean for
     * sendRevert. Returns "" when the id is not loaded, the track id has no row or the body type
     * cannot be quoted; revertBean then keeps its earlier value.
     */
    public String getRevertContent(long id) {
        MessageModel messageModel = getListMsg(id);
        if (messageModel == null) {
            return "";
        }
        messageModel = MessageSql.queryTrackId(messageModel.getTrackId());
        if (messageModel == null) {
            return "";
        }
        String chatJid;
        // The quoted sender's jid: the own jid for a sent row, the group sender in a group, and
        // otherwise the chat partner.
        if (messageModel.getMsgType() == 1) {
            chatJid = messageModel.getUserJid();
        } else {
            chatJid = "1".equals(messageModel.getChatType()) ?
                    messageModel.getSender() : messageModel.getChatJid();
        }
        String bodyType = messageModel.getBodyType();
        switch (bodyType) {
            case "0":
                getRevertBean(messageModel.getTrackId(), chatJid, "0", messageModel.getText());
                return messageModel.getText();
            case "4":
                getRevertBean(messageModel.getTrackId(), chatJid, "4", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_image);
            case "1":
                getRevertBean(messageModel.getTrackId(), chatJid, "1", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_audio);
            case "2":
                getRevertBean(messageModel.getTrackId(), chatJid, "2", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_video);
            // Body type "13" is quoted with type "0" and its text, like plain text.
            case "13":
                getRevertBean(messageModel.getTrackId(), chatJid, "0", messageModel.getText());
                return messageModel.getText();
            case "5":
                getRevertBean(messageModel.getTrackId(), chatJid, "5", "");
                return LanguageUtils.getString(R.string.chatActivity_vm_file);
            default:
                return "";
        }
    }

    private void getRevertBean(String msgId, String jid, String type, String content) {
        revertBean = new RevertBean(msgId, jid, type, content);
    }

    /**
     * 撤回消息
     *
     * @param msgId
     */
    public void takeBack(long msgId) {
        // Only loaded messages can be recalled. Within the limit of cancelMsg, a loading indicator
        // is shown and a recall request goes over XMPP with the sender from MsgModelUtils.
        // Otherwise a toast is shown.
        MessageModel msg = getListMsg(msgId);
        if (msg == null) {
            return;
        }
        if (cancelMsg(msg)) {//超过8分钟不能撤回
            mChatView.showLoading();
            String sender = MsgModelUtils.getSender(msg).getJid();
            XmppManager.getInstance().sendCancelMsg(msg.getTrackId(), msg.getUserJid(),
                    sender, msg.getUserJid(), msg.getChatJid(), msg.getChatType());
        } else {
            ToastUtils.toast(BaseApp.getInstance().getString(R.string.irrevocable));
        }
    }


    /**
     * 60,000 ms.
     */
    private static final long ONE_MINUTE = 1000 * 60;//一分钟的毫秒数

    /**
     * 撤回消息
     *
     * @param model
     * @return true 八分钟内可撤回
     */
    public boolean cancelMsg(@NonNull MessageModel model) {
        // 8 * ONE_MINUTE is 480,000 ms. A message sent 7 minutes ago (420,000 ms) passes; one sent
        // exactly 8 minutes ago does not.
        if (System.currentTimeMillis() - model.getTime() < 8 * ONE_MINUTE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否收藏
     *
     * @param msg
     * @return true 为已收藏
     */
    public boolean isCollect(MessageModel msg) {
        // Checks CollectSql by track id, while getListHandleBean uses messageDao.fetchMark
        // instead.
        if (CollectSql.queryTrackId(msg.getTrackId()) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 收藏
     *
     * @param msg
     */
    public void collectMsg(MessageModel msg) {
        // The add request goes out first. The animation is posted to mHandler so it runs on the
        // main thread whichever thread calls this.
        collect(msg);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mChatView.startCollectAnim();
            }
        });
    }

    /**
     * Builds the add request. target_jid is the chat jid outside groups, the own jid for a sent
     * group row and the sender for a received group row. type is "2" for burn rows and "1"
     * otherwise. Nothing is stored locally here.
     */
    public void collect(MessageModel msg) {
        CollectBean collectBean = new CollectBean();
        collectBean.setBody(msg.getText());
        collectBean.setBody_type(msg.getBodyType());
        collectBean.setSend_time(String.valueOf(msg.getTime()));
        collectBean.setChat_jid(msg.getChatJid());
        collectBean.setUser_jid(msg.getUserJid());
        if (!"1".equals(msg.getChatType())) {
            collectBean.setTarget_jid(msg.getChatJid());
        } else {
            if (msg.getMsgType() == 1) {
                collectBean.setTarget_jid(msg.getUserJid());
            } else {
                collectBean.setTarget_jid(msg.getSender());
            }
        }
        if(msg.getBurn()){
            collectBean.setType("2");
        }else {
            collectBean.setType("1");
        }
        collectBean.setMsg_id(msg.getTrackId());
        XmppManager.getInstance().collection("add", collectBean);
    }

    public void collectAnim() {
        mChatView.startCollectAnim();
    }

    /**
     * Stops the burn timer started by the constructor. Without this call the timer thread keeps
     * posting ticks to the main thread.
     */
    @Override
    public void clear() {
        super.clear();
        mTimer.cancel();
    }

    /**
     * 获取显示名称
     *
     * @param msg
     * @return
     */
    private String getNickName(MessageModel msg) {
        // Resolves a display name in priority order. Outside groups, a sent row gives the own
        // nickname or jid; a received row gives the friend memo, then the user's nickname, then
        // the jid. In groups the order is the member nickname, then the friend memo, then the
        // user's nickname, then the raw jid.
        String chatJid;
        if (!"1".equals(msg.getChatType())) {
            if (msg.getMsgType() == 1) {
                UserModel userModel = UserSql.queryUser(msg.getUserJid());
                if (userModel != null) {
                    chatJid = userModel.getNickName();
                } else {
                    chatJid = msg.getUserJid();
                }
            } else {
                UserModel userModel = UserSql.queryUser(msg.getChatJid());
                if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), msg.getChatJid())) {
                    String memo = FriendSql.query(Variables.getInstance().getJid(), msg.getChatJid()).getMemoName();
                    chatJid = memo;
                } else {
                    if (userModel != null) {
                        chatJid = userModel.getNickName();
                    } else {
                        chatJid = msg.getChatJid();
                    }
                }
            }
        } else {
            if (msg.getMsgType() == 1) {
                chatJid = msg.getUserJid();
            } else {
                chatJid = msg.getSender();
            }
            // The member is looked up under the chat jid passed through JidFactory.deleteService.
            if (GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), chatJid).getNickName() != null
                    && !TextUtils.isEmpty(GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), chatJid).getNickName())) {
                chatJid = GroupMemberSql.queryMember(JidFactory.deleteService(msg.getChatJid()), chatJid).getNickName();
            } else if (FriendSql.exsitMenoName(Variables.getInstance().getJid(), chatJid)) {
                String memo = FriendSql.query(Variables.getInstance().getJid(), chatJid).getMemoName();
                chatJid = memo;
            } else {
                UserModel userModel = UserSql.queryUser(chatJid);
                if (userModel != null) {
                    chatJid = userModel.getNickName();
                }
            }
        }
        return chatJid;
    }

    /**
     * Loads media on a background task. The callback replaces mAlbums, leaving it empty for a null
     * or empty result, and redraws the picture panel.
     */
    public void initAlbum() {
        TakeChatAlbumTask task = new TakeChatAlbumTask();
        task.setTakeAlbumCallBack(new TakeChatAlbumTask.TakeAlbumCallBack() {
            @Override
            public void onResult(List<LocalMedia> videoGroup) {
                mAlbums.clear();
                if (videoGroup != null && !videoGroup.isEmpty())
                    mAlbums.addAll(videoGroup);
                mChatView.refreshAlbum();
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the picked paths through sendAlbum, unchecks every album entry and clears the
     * selection. With more than one pick the panel is closed; with exactly one it stays open.
     */
    public void sendCheckAlbum() {
        mChatView.showLoading();
        if (mSelectAlbums.size() > 1) {
            hintFunction();
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mSelectAlbums.size(); i++) {
            paths.add(mSelectAlbums.get(i).getPath());
        }
        for (int i = 0; i < mAlbums.size(); i++) {
            mAlbums.get(i).setChecked(false);
        }
        // sendAlbum compresses on a background task, so the paths are copied out before
        // mSelectAlbums is cleared below.
        sendAlbum(paths);
        mSelectAlbums.clear();
        mChatView.refreshAlbum();
        notifyPropertyChanged(102);
    }

    /**
     * Clears the picks and checked flags like sendCheckAlbum, but sends nothing.
     */
    public void sendVideoEnd() {
        for (int i = 0; i < mAlbums.size(); i++) {
            mAlbums.get(i).setChecked(false);
        }
        mSelectAlbums.clear();
        mChatView.refreshAlbum();
        notifyPropertyChanged(102);
    }

    /**
     * Toggles mAlbums[pos] in the selection. A lone pick of mime type 2 is exclusive: clicking it
     * again removes it, and any other click only shows a toast. Mixing mime types is refused.
     * Otherwise a matching pick is removed and the rest renumbered, or a new pick is added while
     * fewer than 9 are picked.
     */
    public void clickAlbum(int pos) {
        String photo = mAlbums.get(pos).getPath();
        int type = mAlbums.get(pos).getMimeType();
        if (mSelectAlbums.size() == 1 && (mSelectAlbums.get(0).getMimeType() == 2)) {
            if (mSelectAlbums.get(0).getPath().contains(photo)) {
                mAlbums.get(pos).setChecked(false);
                mSelectAlbums.remove(0);
                notifyPropertyChanged(102);
                mChatView.refreshAlbum();
            } else {
                ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_send_video));
                mChatView.refreshAlbum();
            }
        } else if (mSelectAlbums.size() >= 1 && (type != mSelectAlbums.get(0).getMimeType())) {
            ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.toastUtils_choose_video_picture));
            mChatView.refreshAlbum();
        } else {
            // A type 1 pick matches on path and a type 2 pick on compressPath, both by contains.
            // position ends up at the last pick whose path contains the clicked one.
            int position = -1;
            for (int i = 0; i < mSelectAlbums.size(); i++) {
                if (mSelectAlbums.get(i).getMimeType() == 1) {
                    String path = mSelectAlbums.get(i).getPath();
                    if (!TextUtils.isEmpty(path))
                        if (path.contains(photo)) {
                            position = i;
                        }
                } else if (mSelectAlbums.get(i).getMimeType() == 2) {
                    String compressPath = mSelectAlbums.get(i).getCompressPath();
                    if (!TextUtils.isEmpty(compressPath))
                        if (compressPath.contains(photo)) {
                            position = i;
                        }
                }

            }
            if (position == -1) {
                if (mSelectAlbums.size() >= 9) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_vm_toast_must));
                } else {
                    mAlbums.get(pos).setChecked(true);
                    // num is the 1-based pick order, so the fourth pick gets 4.
                    mAlbums.get(pos).setNum(mSelectAlbums.size() + 1);
                    mSelectAlbums.add(mAlbums.get(pos));
                }
            } else {
                mAlbums.get(pos).setChecked(false);
                mSelectAlbums.remove(position);
                // Renumbering keeps nums 1..n after a removal. Example: with picks A=1, B=2, C=3,
                // removing B gives A=1, C=2.
                for (int i = 0; i < mSelectAlbums.size(); i++) {
                    mSelectAlbums.get(i).setNum(i + 1);
                    if (mSelectAlbums.get(i).getNum() == 0) {
                        mSelectAlbums.get(i).setNum(1);
                    }
                }
            }
            notifyPropertyChanged(102);
            mChatView.refreshAlbum();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<LocalMedia> getAlbums() {
        return mAlbums;
    }

    @Bindable
    public ArrayList<LocalMedia> getSelectAlbums() {
        return mSelectAlbums;
    }

    /**
     * Replaces the picks. Checked flags and nums on mAlbums are not updated here.
     */
    public void setSelectAlbums(List<LocalMedia> localMedias) {
        mSelectAlbums.clear();
        if (localMedias != null) {
            mSelectAlbums.addAll(localMedias);
        }
        mChatView.refreshAlbum();
    }

    /**
     * Null or empty paths do nothing. Each compressed ImgModel is sent through sendImage in result
     * order, then the loading indicator started by sendCheckAlbum is dismissed.
     */
    private void sendAlbum(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        CompressedPictureTask compressedPictureTask = new CompressedPictureTask(new CompressedPictureTask
                .CompressedPictureListener() {
            @Override
            public void onResult(List pathList) {
                int size = pathList == null ? 0 : pathList.size();
                for (int i = 0; i < size; i++) {
                    sendImage((ImgModel) pathList.get(i));
                }
                mChatView.dismissLoading();
            }
        });
        compressedPictureTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paths.toArray(new String[paths.size()]));
    }

    /**
     * Sends read receipts for every loaded row on a background task. onPostExecute calls this
     * after each page load.
     */
    public void sendReadList() {
        new SendReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public AudioVm getAudioVm() {
        if (mAudioVm == null) {
            mAudioVm = new AudioVm(mChatView);
        }
        return mAudioVm;
    }


    /**
     * Marks a received, unread row of a listed body type as read, stamps readTime with the current
     * time and sends a receipt by track id. Setting readTime is what starts that row's burn
     * countdown in the timer tick. Rows with decrypt errors, sent rows and already-read rows are
     * skipped, and other body types stay unread.
     */
    public void sendRead(MessageModel model) {
        if (model == null) return;
        if (model.getDecryptErr()) {
            return;
        }
        // 不是自己发送、未标为已读的指定类型消息才可发送已读
        if (model.getMsgType() != 1 && model.getIsRead() != 1) {
            switch (model.getBodyType()) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "9":
                case "10":
                case "13":
                case "24":
                case "27":
                case "1009":
                    model.setIsRead(1);
                    model.setReadTime(System.currentTimeMillis());
                    model.update();
                    XmppManager.getInstance().sendReadMsg(model.getTrackId());
                    break;
            }
        }
    }

    /**
     * Walks msgList in the background, skipping rows without a track id, and passes each other row
     * to sendRead.
     */
    private class SendReadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            List<MessageModel> list = msgList;
            MessageModel model;
            for (int i = 0; i < list.size(); i++) {
                model = list.get(i);
                if (model == null || TextUtils.isEmpty(model.getTrackId())) {
                    continue;
                }
                sendRead(model);
            }
            return null;
        }
    }

    /**
     * Press-and-hold recorder: down starts, move previews lock or cancel, and up stops, sends,
     * cancels or locks. A locked recording ends through sendAudio or cancelAudio, and the
     * 60-second limit calls sendAudio.
     */
    public class AudioVm extends BaseVm {
        /**
         * mRecordingState is STATE_ING from an accepted down until clearState.
         */
        private static final int STATE_ING = 1;
        private static final int STATE_NO = 0;
        private AudioView mView;
        private MediaManager mManager;
        private float mDownX;
        public final ObservableBoolean preLockAudio = new ObservableBoolean();
        public final ObservableBoolean preCancelAudio = new ObservableBoolean();
        public final ObservableInt audioTime = new ObservableInt(0);
        public final ObservableFloat translationX = new ObservableFloat();
        /**
         * Time of the last accepted press, used for the 500 ms double-press guard and for the
         * 1-second minimum length in up.
         */
        private long mLastDownTime;
        private int mRecordingState;
        private boolean mLockAudio;
        private boolean mCancelAudio;
        private Timer mTimer;
        /**
         * Any message on this handler ends the recording through sendAudio. CountDownTime sends
         * one when 60 seconds are reached.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 最长60秒
                sendAudio();
            }
        };

        private AudioVm(AudioView view) {
            this.mView = view;
            this.mManager = new MediaManager();
        }

        /**
         * Starts a recording only when none is running and the last accepted press was over 500 ms
         * ago, and returns whether it started. It also switches the chat state through turnSpeak.
         */
        public boolean down(float x) {
            if (noRecording() && !isPreventRepClick()) {
                mRecordingState = STATE_ING;
                mDownX = x;
                audioTime.set(0);
                turnSpeak();
                startRecording();
                return true;
            } else {
                return false;
            }
        }

        /**
         * An accepted press updates mLastDownTime and a rejected one leaves it. Example: of
         * presses at 1,000 and 1,300 ms, the second is rejected, since 300 is not over 500.
         */
        private boolean isPreventRepClick() {
            if (System.currentTimeMillis() - mLastDownTime > 500) {
                mLastDownTime = System.currentTimeMillis();
                return false;
            }
            return true;
        }

        /**
         * Any earlier timer is cancelled first. If radioStart fails, a toast is shown and no tick
         * timer runs, while mRecordingState has already been set by down.
         */
        private void startRecording() {
            if (mTimer != null)
                mTimer.cancel();
            mTimer = new Timer();
            if (!mManager.radioStart()) {
                if (BaseApp.getInstance().getCurrentActivity() != null) {
                    ToastUtil.showShort(BaseApp.getInstance().getCurrentActivity(), BaseApp.getInstance().getCurrentActivity().getString
                            (R.string.tip_recording_failed));
                }
            } else {
                mTimer.schedule(new CountDownTime(), 0, 1000);
            }
        }

        private boolean noRecording() {
            return mRecordingState == STATE_NO;
        }

        /**
         * Ignored when not recording or once locked. translationX follows x minus the press point.
         */
        public void move(float x, float y) {
            if (isRecording() && !mLockAudio) {
                preLockAudio.set(isPreLockAudio(x, y));
                preCancelAudio.set(isPreCancel(x, y));
                translationX.set(x - mDownX);
            }
        }

        /**
         * Lock needs y below -100 and below x, and cancel needs x below -200 and below y, so both
         * can never hold together. Example: x -50, y -150 previews lock; x -250, y -100 previews
         * cancel.
         */
        private boolean isPreLockAudio(float x, float y) {
            return y < -100 && y < x;
        }

        private boolean isPreCancel(float x, float y) {
            return x < -200 && x < y;
        }

        private boolean isRecording() {
            return mRecordingState == STATE_ING;
        }

        /**
         * A locked recording ignores release. Release in the cancel zone stops the recording and
         * sends nothing; release in the lock zone locks it and keeps recording. Otherwise the
         * recording stops and is sent, unless it is under 1 second from the press; then its file
         * is deleted and a hint shown.
         */
        public void up() {
            if (isRecording() && !mLockAudio) {
                if (preCancelAudio.get()) {
                    mCancelAudio = true;
                } else if (preLockAudio.get()) {
                    mLockAudio = true;
                    notifyPropertyChanged(66);
                    return;
                }
                AudioBean audioBean = mManager.radioStop();
                if (!mCancelAudio) {
                    // Measured from the accepted press: a 700 ms hold is deleted, and a 1,200 ms
                    // hold is sent if its file exists and is not empty.
                    if (System.currentTimeMillis() - mLastDownTime < 1000) {
                        try {
                            File file = new File(audioBean.getPath());
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.toastHint(LanguageUtils.getString(R.string.chatActivity_vm_toast_hint));
                    } else {
                        if (audioBean != null) {
                            File file = new File(audioBean.getPath());
                            if (file.exists() && file.length() != 0) {
                                sendVoice(audioBean);
                            } else {
                                ToastUtils.toast(LanguageUtils.getString(R.string.chatActivity_vm_toast_error));
                            }
                        }
                    }
                }
                clearState();
                mView.hideAudioView();
            }
        }

        /**
         * Stops and resets without sending; this also ends a locked recording.
         */
        public void cancelAudio() {
            if (mManager != null) {
                mManager.radioStop();
                clearState();
            }
            mView.hideAudioView();
        }

        /**
         * Stops and sends whatever was recorded, and a null result from radioStop shows an error
         * hint instead. clearState here also cancels the tick timer.
         */
        public void sendAudio() {
            AudioBean audioBean = mManager.radioStop();
            if (audioBean == null) {
                mView.toastHint(LanguageUtils.getString(R.string.chatActivity_vm_toast_error));
            } else {
                sendVoice(audioBean);
            }
            clearState();
            mView.hideAudioView();
        }

        /**
         * Resetting mLastDownTime to 0 lets the next press pass the 500 ms guard at once.
         */
        private void clearState() {
            mRecordingState = STATE_NO;
            preCancelAudio.set(false);
            preLockAudio.set(false);
            mCancelAudio = false;
            mLockAudio = false;
            notifyPropertyChanged(66);
            mLastDownTime = 0;
            audioTime.set(0);
            if (mTimer != null)
                mTimer.cancel();
            mTimer = null;
        }

        @Bindable
        public boolean isLockAudio() {
            return mLockAudio;
        }



        /**
         * Runs every second on the Timer thread. audioTime shows 0 to 59; then the run at time 60,
         * about 60 seconds in, posts to mHandler, whose sendAudio stops the timer.
         */
        private class CountDownTime extends TimerTask {
            private int time = 0;

            @Override
            public void run() {
                if (time == 60) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    audioTime.set(time++);
                }
            }
        }
    }

    /**
     * Set only through setState. showSoft shows the keyboard through showSoftInput, and every
     * other state hides it.
     */
    public enum ChatState {
        burn, picture, speak, emoji, function, normal, showSoft, moer
    }

    /**
     * Loads one page off the main thread and merges it on the main thread in onPostExecute.
     * onPostExecute also clears mQueryTask so another query can start.
     */
    private class QueryMsgTask extends AsyncTask<Void, Void, List<MessageModel>> {
        private static final int TYPE_INIT = 0;
        private static final int TYPE_MORE = 1;
        private int type;

        public QueryMsgTask(int type) {
            this.type = type;
        }

        @Override
        protected List<MessageModel> doInBackground(Void... params) {
            return queryMsgList();
        }

        @Override
        protected void onPostExecute(List<MessageModel> messageModels) {
            // An init load replaces the list, and a load-more inserts older rows at the top. A
            // page comes newest first, so it is reversed to keep the list oldest first.
            if (type == TYPE_INIT) {
                msgList.clear();
            }
            int lastSize = msgList.size();
            Collections.reverse(messageModels);
            msgList.addAll(0, messageModels);
            // Read receipts are sent for the whole list, not only the new page.
            sendReadList();
            // An init load scrolls to the newest row. A load-more leaving over 15 rows scrolls to
            // size minus lastSize, the count of added rows. Example: 15 old plus 15 new gives 15,
            // the first row that was shown before.
            if (type == TYPE_INIT && msgList.size() > 0) {
                mChatView.notifyDataToPosition(msgList.size() - 1);
            } else if (msgList.size() > QUERY_COUNT) {
                mChatView.notifyDataToPosition(msgList.size() - lastSize);
            } else {
                mChatView.notifyData();
            }
            mQueryTask = null;
        }
    }
}
