/*
 * Backs a chat screen: it builds outgoing messages, each tagged with a type code string, saves
 * them locally, pushes them into the message repository's live list and sends them on a background
 * pool. It also exposes the burn-after-reading settings, message paging, read marking, favourites,
 * deletion, recall and file transfer control for one user, chat and chat type fixed at
 * construction. The shared ChatFuncData holds the draft text; getSendText reads it, so
 * getChatFuncData must be called before sendText() or sendReply. onCleared nulls mMsgRep, which is
 * why sendMsg and resend check it before use.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.ItemMsgData;
import com.galvatra.mliao.data.MsgData;
import com.galvatra.mliao.data.MsgRecFileData;
import com.galvatra.mliao.data.MsgReplyData;
import com.galvatra.mliao.data.MsgSendFileData;
import com.galvatra.mliao.event.DissmissDialogEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.HttpUpFileManager;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.ChatBackgroundModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.sql.ChatBackgroundSql;
import com.galvatra.mliao.model.sql.CollectSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.repository.BurnSettingRep;
import com.galvatra.mliao.repository.CollectRep;
import com.galvatra.mliao.repository.MsgRepository;
import com.galvatra.mliao.repository.SendMsgRepository;
import com.galvatra.mliao.task.DownFileTask;
import com.galvatra.mliao.task.DownMsgFileTask;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.MsgModelUtils;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.vo.MessageData;
import com.galvatra.mliao.vo.SelectFriendItem;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the screen title; mAfType is only stored and returned here, for callers to set
 * and read.
 */
public abstract class ChatMsgVm extends ViewModel {
    private static final String TAG = ChatMsgVm.class.getSimpleName();
    protected String mUserJid;
    protected String mChatJid;
    protected String mChatType;
    protected int mAfType;
    private MsgRepository mMsgRep;
    private BurnSettingRep mBurnSettingRep;
    /**
     * One SendMsgRepository instance is shared by every chat view model; it does the actual
     * network send inside sendMsg.
     */
    private SendMsgRepository mSendRep = SendMsgRepository.getInstance();
    private CollectRep mCollectRep;
    /**
     * Created lazily by getChatFuncData; getSendText and sendReply read it without creating it.
     */
    private ChatFuncData mChatFuncData;

    public abstract String getTitle();

    public ChatMsgVm(String userJid, String chatJid, String chatType) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = chatType;
        // Each repository is scoped to this user, chat and chat type, so every load, delete and
        // burn setting applies to this conversation only.
        mMsgRep = new MsgRepository(userJid, chatJid, chatType);
        mBurnSettingRep = new BurnSettingRep(userJid,chatJid,chatType);
        mCollectRep = new CollectRep();
    }

    @Nullable
    public String getBackground() {
        String bgPath = null;
        // A background set for this chat wins; otherwise the user-wide background is used; null is
        // returned when neither is stored or both are empty.
        ChatBackgroundModel bgModel = ChatBackgroundSql.query(mUserJid, mChatJid);
        if (bgModel != null && !TextUtils.isEmpty(bgModel.getPersonalBackground())) {
            bgPath = bgModel.getPersonalBackground();
        } else {
            bgModel = ChatBackgroundSql.queryAll(mUserJid);
            if (bgModel != null && !TextUtils.isEmpty(bgModel.getAllBackground())) {
                bgPath = bgModel.getAllBackground();
            }
        }
        return bgPath;
    }

    public void setAudioPlayed(long msgId) {
        // An unknown id is ignored; otherwise the stored row is flagged as played and written
        // back.
        MessageModel model = MessageSql.queryFromId(msgId);
        if (model != null) {
            model.setIsPlay(true);
            model.update();
        }
    }

    public ChatFuncData getChatFuncData() {
        if (mChatFuncData == null) {
            mChatFuncData = new ChatFuncData();
        }
        return mChatFuncData;
    }

    /**
     * 获取销毁时间监听
     */
    public LiveData<Long> getBurnTime(){
        return mBurnSettingRep.getBurnTime();
    }

    /**
     * 获取销毁模型监听
     */
    public LiveData<BurnModel> getBurn(){
        return mBurnSettingRep.getBurn();
    }

    /**
     * 设置销毁时间
     */
    public boolean setBurnTime(long burnTime){
        // Compares with the current LiveData value: with 10 stored, passing 10 returns false and
        // changes nothing, while passing 30 hands it to the repository and returns true. A null
        // current value always updates.
        Long oldBurnTime = mBurnSettingRep.getBurnTime().getValue();
        if (oldBurnTime != null && burnTime == oldBurnTime){
            //销毁时间不变，不做处理
            return false;
        }

        //更新销毁时间
        mBurnSettingRep.setBurnTime(burnTime);
        return true;
    }

    /**
     * 设置阅后即焚
     */
    public boolean setGroupBurnTime(long burnTime){
        // Same no-change check as setBurnTime, but the new value goes through the repository's
        // group path.
        Long oldBurnTime = mBurnSettingRep.getBurnTime().getValue();
        if (oldBurnTime != null && burnTime == oldBurnTime){
            //销毁时间不变，不做处理
            return false;
        }

        //更新销毁时间
        mBurnSettingRep.setGroupBurnTime(burnTime);
        return true;
    }

    public LiveData<MsgData> getMsgObserve() {
        return mMsgRep.getMsgLiveData();
    }

    public LiveData<Integer> getUnReadCount() {
        return mMsgRep.getUnReadCount();
    }

    public void readMsg() {
        // Marks the conversation's news entries read in storage first, then broadcasts "readNews"
        // so listeners reload the already-updated counts.
        NewsSql.readNews(mUserJid, mChatJid, MsgUtils.toNewsType(mChatType));
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    public void loadMsg() {
        mMsgRep.loadMoreMsg();
    }

    public LiveData<MsgData> loadRepliedMsg(MsgReplyData replyData) {
        return mMsgRep.loadRepliedMsg(replyData);
    }

    public void sendText(String text) {
        // Type code "0" marks a plain text message; the text is sent as given, without trimming.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "0");
        model.setText(text);
        sendMsg(model);
    }

    public void sendText() {
        // Consumes the draft from ChatFuncData instead of taking the text as an argument.
        String text = getSendText();
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "0");
        model.setText(text);
        sendMsg(model);
    }

    private String getSendText() {
        // The draft is cleared before trimming, so the input empties even if the send later fails;
        // a null or empty draft is returned unchanged.
        String text = mChatFuncData.getText();
        mChatFuncData.setText("");
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();
        }
        return text;
    }

    public void sendAlbum(@NonNull List<LocalMedia> mUriList) {
        // Runs off the calling thread; each picked file is copied by ImageSaveUtils and sent as
        // its own image message in list order. A null result is skipped and an exception on one
        // item is logged without stopping the rest.
        AsyncManager.runTask(() -> {
            int size = mUriList.size();
            LocalMedia localMedia;
            for (int i = 0; i < size; i++) {
                localMedia = mUriList.get(i);
                try {
                    ImgModel imgModel = ImageSaveUtils.saveImage(localMedia.getPath());
                    if (imgModel != null) {
                        sendImage(imgModel.getThumbnail(), imgModel.getOriginal(), imgModel.getThuWidth(), imgModel.getThuHeight());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public int getmAfType() {
        return mAfType;
    }

    public void setmAfType(int mAfType) {
        this.mAfType = mAfType;
    }

    /**
     * 发送视频
     */
    public void sendLocalVideo(LocalMedia mLocalMedia) {
        AsyncManager.runTask(() -> {
            try {
                // Frame rate starts at 15 and stays there when the file is missing, which sends it
                // down the compression branch.
                int framerate = 15;
                File file = new File(mLocalMedia.getPath());
                if (file.exists()) {
                    long fileSize = file.length();
                    long sizeType1 = 15 * 1000000L;
                    long sizeType2 = 20 * 1000000L;
                    long sizeType3 = 50 * 1000000L;
                    // Larger files get lower frame rates: 10 MB gives 25, 18 MB gives 20, 30 MB
                    // gives 15 and 60 MB gives 10.
                    if (fileSize < sizeType1) {
                        framerate = 25;
                    } else if (sizeType1 < fileSize && fileSize < sizeType2) {
                        framerate = 20;
                    } else if (sizeType2 < fileSize && fileSize < sizeType3) {
                        framerate = 15;
                    } else {
                        framerate = 10;
                    }
                }

                OnlyCompressOverBean onlyCompressOverBean = null;

                // Files under the first threshold skip compression: a thumbnail frame is taken
                // from the original, saved to the photo directory, and the original path is sent.
                if (framerate == 25) {
                    Bitmap frameAtIndex = ThumbnailUtils.createVideoThumbnail(mLocalMedia.getPath(), 1);
                    String savePath = PathUtils.PHOTO_SAVE_DIR;
                    String path = saveBitmap(frameAtIndex, savePath);
                    onlyCompressOverBean = new OnlyCompressOverBean();
                    onlyCompressOverBean.setPicPath(path);
                    onlyCompressOverBean.setVideoPath(mLocalMedia.getPath());

                } else {
                    // Other sizes are re-encoded as H264 with automatic bitrate at the chosen
                    // frame rate and full scale; the compressor returns both the new video path
                    // and a thumbnail path.
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(mLocalMedia.getPath())
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(framerate)
                            .setScale(1f)
                            .build();
                    onlyCompressOverBean = new LocalMediaCompress(config).startCompress();

                }

                if (null != onlyCompressOverBean) {
                    File Videofile;
                    File imagefile = new File(onlyCompressOverBean.getPicPath());
                    Videofile = new File(onlyCompressOverBean.getVideoPath());

                    //视频时长
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                    // Duration is read from the original file, not the compressed one; the
                    // metadata value is in milliseconds and stays 0 when absent.
                    mmr.setDataSource(mLocalMedia.getPath());//原视频文件路径
                    String duration_s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int mHour = 0;
                    if (!TextUtils.isEmpty(duration_s)) {
                        mHour = Float.valueOf(duration_s).intValue();
                    }
                    mLocalMedia.setWidth(mHour);
                    ImgModel imgBean = ImageSaveUtils.saveCameraImage(onlyCompressOverBean.getPicPath());
                    // A message is sent only when both the thumbnail and the video file exist;
                    // otherwise, and on any exception, DissmissDialogEvent is posted so the
                    // waiting dialog closes without a send.
                    if (imagefile != null && imagefile.exists() && Videofile != null && Videofile.exists()) {
                        sendVideo(onlyCompressOverBean.getVideoPath(), Videofile.getName(),
                                mHour, String.valueOf(Videofile.length()), imgBean.getThumbnail(), imgBean.getOriginal(), imgBean.getThuWidth(), imgBean.getThuHeight());
                    } else {
                        EventBus.getDefault().post(new DissmissDialogEvent());
                    }
                } else {
                    EventBus.getDefault().post(new DissmissDialogEvent());
                }
            } catch (Exception e) {
                EventBus.getDefault().post(new DissmissDialogEvent());
            }
        });


    }

    public String saveBitmap(Bitmap bm, String savePath) {
        String path = "";
        // The name comes from the thread's CPU time, so an existing file with the same name is
        // deleted before writing.
        File f = new File(savePath, "mchat" + SystemClock.currentThreadTimeMillis() + ".jpeg");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Writes at quality 100 and returns the absolute path; on a stream error the error is
            // printed and the path stays "".
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            path = f.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public void sendImage(@NonNull String thumbnail, @NonNull String original, int width, int height) {
        // Type "4"; every image gets a freshly generated UUID as its AES key, separate from other
        // messages.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "4");
        model.setAesKey(TextTransferUtil.getUUID());
        model.setThumbnail(thumbnail);
        model.setOriginal(original);
        model.setThuWidth(width);
        model.setThuHeight(height);

        sendMsg(model);
    }

    public void sendAudio(@NonNull String voice, long voiceTime) {
        // Type "1"; the duration is narrowed to int and a new UUID AES key is attached.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "1");
        model.setVoice(voice);
        model.setVoiceTime((int) voiceTime);
        model.setAesKey(TextTransferUtil.getUUID());

        sendMsg(model);
    }

    public void downAudio(ItemMsgContentData contentData) {
        mMsgRep.downAudio(contentData);
    }

    public void sendVideo(String path, String fileName, int videoTime, String size,
                          @NonNull String thumbnail, @NonNull String original, int width, int height) {
        // The message is built and sent on another background task, so sendVideo returns at once
        // even when called from sendLocalVideo's own task.
        AsyncManager.runTask(() -> {
            MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "2");
            model.setVideoSavePath(path);
            model.setVideoSize(size);
            model.setVideoName(fileName);
            model.setVideoTime(String.valueOf(videoTime));

            model.setThumbnail(thumbnail);
            model.setOriginal(original);
            model.setThuWidth(width);
            model.setThuHeight(height);
            model.setAesKey(TextTransferUtil.getUUID());

            sendMsg(model);
        });

    }

    public void sendLocation(@NonNull AddressBean addressBean) {
        // Type "3"; the whole AddressBean is serialised to JSON and carried in the text field.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "3");
        model.setText(JSON.toJSONString(addressBean));

        sendMsg(model);
    }

    public void sendPersonCard(SelectFriendItem personCardBean) {
        // Type "24" carries JSON of a MessageData holding only the friend's jid. A non-empty
        // comment follows as a separate type "0" text message, queued after the card.
        MessageData messageData = new MessageData();
        messageData.setJid(personCardBean.getJid());
        String json = JsonUtil.object2JsonString(messageData);
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "24");
        model.setData(json);

        sendMsg(model);

        if (!TextUtils.isEmpty(personCardBean.getComment())) {
            MessageModel msgModel1 = SendMsgUtils.sendText(mUserJid
                    , mChatJid, "0", mChatType, personCardBean.getComment());
            sendMsg(msgModel1);
        }
    }

    public void sendQuitMosaic() {
        // Only chat type "3" sends this notice; any other type logs a warning and returns without
        // sending.
        if (!"3".equals(mChatType)) {
            BLog.w(TAG, "不是私密消息，不用发退出私密聊天提示");
            return;
        }

        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "51");
        model.setText("对方退出马赛克聊天");

        sendMsg(model);
    }

    public void sendFile(ArrayList<ItemFileVm> files) {
        // A null or empty list returns early; otherwise each entry becomes its own type "5"
        // message, sent in order on one background task.
        if (files == null || files.isEmpty()) {
            return;
        }

        AsyncManager.runTask(() -> {
            int size = files.size();
            for (int i = 0; i < size; i++) {
                ItemFileVm itemFileVm = files.get(i);
                sendFile(itemFileVm.getFileName(), String.valueOf(itemFileVm.getSize()), itemFileVm.getFilePath());
            }
        });
    }

    public void cancelUp(@NonNull ItemMsgContentData data) {
        // The content is cast to MsgSendFileData, and the upload to cancel is identified by its
        // local path.
        MsgSendFileData sendFileData = (MsgSendFileData) data.getContent();
        if (sendFileData != null) {
            HttpUpFileManager.cancelUp(sendFileData.getLocalPath());
        }
    }

    public void cancelOrDownFile(@NonNull MsgRecFileData recFileData, DownFileTask.DownFileStateListener listener) {
        // Tasks are looked up by file URL. While a download is running this cancels it; when idle
        // and not yet downloaded it marks the item as in progress, reuses a running task or starts
        // a new DownMsgFileTask on the shared thread pool, and attaches the listener. An already
        // downloaded, idle item is left alone.
        DownFileTask downFileTask = DownFileTask.getDownFileTask(recFileData.getFileUrl());
        if (recFileData.getDoing()) {
            //取消
            if (downFileTask != null) {
                downFileTask.cancel(true);
            }
        } else {//点击下载
            if (!recFileData.getDown()) {
                // 未下载 下载
                recFileData.setDoing(true);
                if (downFileTask == null) {
                    downFileTask = new DownMsgFileTask(recFileData.getFileUrl(), recFileData.size, recFileData.aesKey);
                    downFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                downFileTask.setStateListener(listener);
            }
        }
    }

    private void sendFile(String fileName, String fileSize, String savePath) {
        // The size arrives as a string and a new UUID AES key is generated for each file.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "5");
        model.setFileName(fileName);
        model.setFileSize(fileSize);
        model.setSavePath(savePath);
        model.setAesKey(TextTransferUtil.getUUID());

        sendMsg(model);
    }

    public void sendReply(@NonNull ItemMsgContentData contentData, @Nullable String referenceContent) {
        // 根据被回复消息的条目类型确定被回复消息的消息类型
        String repliedBodyType;
        // Maps the replied item's view type to its message type code, for example item type 23
        // gives "13" and 25 gives "24"; any unmapped item type falls back to "0".
        switch (contentData.getItemType()) {
            case 15:
                repliedBodyType = "0";
                break;
            case 16:
                repliedBodyType = "1";
                break;
            case 17:
                repliedBodyType = "2";
                break;
            case 18:
                repliedBodyType = "3";
                break;
            case 19:
                repliedBodyType = "4";
                break;
            case 20:
                repliedBodyType = "5";
                break;
            case 21:
                repliedBodyType = "6";
                break;
            case 22:
                repliedBodyType = "7";
                break;
            case 23:
                repliedBodyType = "13";
                break;
            case 24:
                repliedBodyType = "21";
                break;
            case 25:
                repliedBodyType = "24";
                break;
            default:
                repliedBodyType = "0";
                break;
        }
        // The reply itself is type "13": its text comes from the draft, targetid and user point at
        // the replied message's track id and sender, and the mapped code goes into the type field.
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "13");
        model.setText(getSendText());

        model.setTargetid(contentData.trackId);
        model.setUser(contentData.senderJid);
        model.setType(repliedBodyType);
        model.setReferenceContent(referenceContent);

        sendMsg(model);
    }

    public void deleteMsg(ItemMsgData data) {
        mMsgRep.deleteMsg(data);
    }

    public boolean hasCollect(long msgId) {
        MessageModel model = MessageSql.queryFromId(msgId);
        if (model == null) {
            return false;
        }
        // The favourite lookup uses the globally logged-in jid rather than mUserJid, plus the
        // stored message's chat jid and track id; a missing message counts as not collected.
        return CollectSql.queryCollect(Variables.getInstance().getJid(), model.getChatJid(), model.getTrackId()) != null;
    }

    public LiveData<Boolean> collect(long msgId) {
        return mCollectRep.collect(msgId);
    }

    public LiveData<Boolean> cancelCollect(long msgId) {
        return mCollectRep.cancelCollect(msgId);
    }

    public void deleteMsg(List<ItemMsgData> data) {
        mMsgRep.deleteMsg(data);
    }

    public void tackBack(ItemMsgData data) {
        // Sends an XMPP cancel for the message's track id to the jid from
        // MsgModelUtils.getSenderJid; the local row is not changed here. An unknown id sends
        // nothing.
        MessageModel msgModel = MessageSql.queryFromId(data.msgId);
        if (msgModel != null) {
            String to = MsgModelUtils.getSenderJid(msgModel);
            XmppManager.getInstance().sendCancelMsg(msgModel.getTrackId(), msgModel.getUserJid(), to
                    , msgModel.getUserJid(), msgModel.getChatJid(), msgModel.getChatType());
        }
    }

    public void resend(ItemMsgData data) {
        // The old item is removed from the live list first, then the same stored row is sent
        // again; because its id is set, sendMsg updates the row instead of inserting a new one.
        MessageModel model = MessageSql.queryFromId(data.msgId);
        if (model == null || mMsgRep == null) {
            return;
        }
        mMsgRep.removeMsg(data);
        sendMsg(model);
    }

    public void sendMsg(@NonNull MessageModel model) {
        // State 0 marks sending, and the time is reset on every call, so a resent message moves to
        // the current time.
        model.setSendState(0);
        model.setTime(System.currentTimeMillis());
        // Messages to friends in the privacy space are flagged as fake only when the user holds
        // that right and either camouflage mode is on.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()&&
                (AdvanceFunctionManager.getInstance().isCamouflageMode()
                        ||AdvanceFunctionManager.getInstance().isHighCamouflageMode())) {//伪装模式下标记隐藏空间好友的消息
            boolean isPrivacyFriend = AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(),mChatJid);//是否为隐藏空间的好友
            if (isPrivacyFriend)
                model.setFake(1);
        }

        // A null id means a new message that is inserted; a message from resend already has an id
        // and is updated in place.
        if (model.getId() == null) {//临时存储
            model.save();
        } else {//临时存储
            model.update();
        }
        // The message is shown before the network send; mMsgRep is null after onCleared, so a send
        // that finishes later skips the list update.
        if (mMsgRep != null) {
            mMsgRep.addSendMsg(model);
        }

        AsyncManager.sendMsg(() -> {
            try {
                mSendRep.sendMsg(model);
            } catch (IOException e) {
                e.printStackTrace();
                // 更改状态为发送失败
                // On failure the stored row is marked -1 and pushed to the list again, so the
                // item shows its failed state.
                model.setSendState(-1);
                model.update();
                if (mMsgRep != null) {
                    mMsgRep.addSendMsg(model);
                }
            } catch (Exception e) {
                // Any other exception is handled the same way as an IO failure: state -1, row
                // updated, item pushed again.
                e.printStackTrace();
                model.setSendState(-1);
                model.update();
                if (mMsgRep != null) {
                    mMsgRep.addSendMsg(model);
                }
            }
        });
    }

    public MessageModel getBaseMsg(@NonNull String userJid, @NonNull String chatJid, @NonNull String chatType, @NonNull String msgType) {
        // Callers always pass this model's own user, chat and chat type; only the message type
        // code changes between callers.
        return SendMsgUtils.getBaseMsg(userJid, chatJid, chatType, msgType);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Both repositories release their resources; mMsgRep is then nulled, while mBurnSettingRep
        // and mSendRep are left as they are.
        mMsgRep.onCleared();
        mCollectRep.onCleared();

        mMsgRep = null;
    }

    public void sendTextScreen() {
        // When the screenshot prompt setting is on for this chat, no notice is sent; otherwise a
        // type "23" message with the localized screenshot text goes out through sendMsg.
        MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(mUserJid, mChatJid);
        //截屏提示设置开启时不发送
        if (msgSettingModel != null && msgSettingModel.getIsScreenshotPrompt()) {
            return;
        }

        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "23");
        model.setText(LanguageUtils.getString(R.string.msgModelUtils_screenshot));

        sendMsg(model);
    }
}
