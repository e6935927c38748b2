/*
 * Abstract chat-screen view model that builds outgoing messages of each kind, stores them and
 * hands them to the send pipeline, and exposes message, unread, burn-timer and toast LiveData to
 * the UI. Most send methods build a MessageModel through getBaseMsg with a body type code, fill
 * the fields for that kind and end in sendMsg. sendMsg saves the row, shows it through the
 * MsgRepository, then sends it on a background Future registered with HttpUpFileManager under the
 * message id, so an upload can later be cancelled by that id. Album, local video, video and
 * file-list sends do their work on AsyncManager threads. The repositories are bound to the user,
 * chat and chat type passed to the constructor or reset, and onCleared nulls mMsgRep, which the
 * background send paths check before touching the list.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.data.ChatFuncData;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.ItemMsgData;
import com.valdator.mchatmessenger.data.MsgData;
import com.valdator.mchatmessenger.data.MsgRecFileData;
import com.valdator.mchatmessenger.data.MsgReplyData;
import com.valdator.mchatmessenger.data.MsgSendFileData;
import com.valdator.mchatmessenger.event.DissmissDialogEvent;
import com.valdator.mchatmessenger.event.ReadNewsEvent;
import com.valdator.mchatmessenger.event.UpMsgFileEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.ChatBackgroundModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.model.sql.ChatBackgroundSql;
import com.valdator.mchatmessenger.model.sql.CollectSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.photoview.PhotoViewEvent;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.repository.BurnSettingRep;
import com.valdator.mchatmessenger.repository.CollectRep;
import com.valdator.mchatmessenger.repository.DownloadHelper;
import com.valdator.mchatmessenger.repository.MsgRepository;
import com.valdator.mchatmessenger.repository.SendMsgRepository;
import com.valdator.mchatmessenger.task.DownFileTask;
import com.valdator.mchatmessenger.task.OssDownMsgFileTask;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.util.MsgUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.vo.MessageData;
import com.valdator.mchatmessenger.vo.SelectFriendItem;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * Subclasses supply only getTitle; all sending, loading, burn and download logic is shared here.
 */
public abstract class ChatMsgVm extends ViewModel {

    private static final String TAG = "ChatMsgVm";
    protected String mUserJid;
    protected String mChatJid;
    protected String mChatType;
    private MsgRepository mMsgRep;
    /**
     * Process-wide sender used by the background task in sendMsg; unlike the other repositories it
     * is not rebuilt by reset.
     */
    private SendMsgRepository mSendRep = SendMsgRepository.getInstance();
    private BurnSettingRep mBurnSettingRep;
    private ChatFuncData mChatFuncData;
    private CollectRep mCollectRep;
    /**
     * Toast requests as a (key, detail) pair, shared with MsgRepository and filled from background
     * threads with postValue, for example ("BIG_FILE", cause message).
     */
    private final MutableLiveData<Pair<String, String>> showToast = new MutableLiveData<>();

    public abstract String getTitle();

    protected int mAfType;

    public ChatMsgVm(String userJid, String chatJid, String chatType) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = chatType;
        mMsgRep = new MsgRepository(userJid, chatJid, chatType, showToast);
        mBurnSettingRep = new BurnSettingRep(userJid, chatJid, chatType);
        mCollectRep = new CollectRep();
    }

    /**
     * Rebinds the view model to another conversation by rebuilding the message, burn and collect
     * repositories; mChatFuncData, mAfType and showToast are kept as they are.
     */
    public void reset(String userJid, String chatJid, String chatType) {
        mUserJid = userJid;
        mChatJid = chatJid;
        mChatType = chatType;
        mMsgRep = new MsgRepository(userJid, chatJid, chatType, showToast);
        mBurnSettingRep = new BurnSettingRep(userJid, chatJid, chatType);
        mCollectRep = new CollectRep();
    }

    /**
     * A background set for this chat wins over the user-wide background; an empty string counts as
     * unset, and null is returned when neither is set.
     */
    public String getBackground() {
        ChatBackgroundModel model = ChatBackgroundSql.query(mUserJid, mChatJid);
        if (model != null && !TextUtils.isEmpty(model.getPersonalBackground())) {
            return model.getPersonalBackground();
        }
        model = ChatBackgroundSql.queryAll(mUserJid);
        if (model != null && !TextUtils.isEmpty(model.getAllBackground())) {
            return model.getAllBackground();
        }
        return null;
    }

    /**
     * Marks a stored audio message as played by its row id; an unknown id is ignored.
     */
    public void setAudioPlayed(long id) {
        MessageModel model = MessageSql.queryFromId(id);
        if (model != null) {
            model.setIsPlay(true);
            model.update();
        }
    }


    /**
     * Created lazily and then reused, so the draft text in it survives until getSendText clears
     * it.
     */
    public ChatFuncData getChatFuncData() {
        if (mChatFuncData == null) {
            mChatFuncData = new ChatFuncData();
        }
        return mChatFuncData;
    }


    public LiveData<Long> getBurnTime() {
        return mBurnSettingRep.getBurnTime();
    }


    public LiveData<BurnModel> getBurn() {
        return mBurnSettingRep.getBurn();
    }

    public LiveData<Boolean> getHasBurn() {
        return mBurnSettingRep.getHasBurn();
    }

    public LiveData<Pair<String, String>> getShowToast() {
        return showToast;
    }


    /**
     * Returns false and writes nothing when the new time equals the current LiveData value; with
     * no current value the time is always applied. Example: current 30, request 30 gives false;
     * request 60 calls setBurnTime and returns true.
     */
    public boolean setBurnTime(long burnTime) {
        Long value = mBurnSettingRep.getBurnTime().getValue();
        if (value != null && burnTime == value) {
            return false;
        }
        mBurnSettingRep.setBurnTime(burnTime);
        return true;
    }

    /**
     * Same unchanged-value check as setBurnTime, but the new time is written through the group
     * setter.
     */
    public boolean setGroupBurnTime(long burnTime) {
        Long value = mBurnSettingRep.getBurnTime().getValue();
        if (value != null && burnTime == value) {
            return false;
        }
        mBurnSettingRep.setGroupBurnTime(burnTime);
        return true;
    }

    public LiveData<MsgData> getMsgObserve() {
        return mMsgRep.getMsgLiveData();
    }

    public LiveData<Integer> getUnReadCount() {
        return mMsgRep.getUnReadCount();
    }

    /**
     * Marks this chat's news as read first, then resets its shown row and broadcasts "readNews".
     */
    public void readMsg() {
        NewsSql.readNews(mUserJid, mChatJid, MsgUtils.toNewsType(mChatType));
        // Other in-app listeners learn of the read through this event, and other components
        // through the "readNews" broadcast that follows.
        EventBus.getDefault().post(new ReadNewsEvent(mUserJid, mChatJid, MsgUtils.toNewsType(mChatType)));
        ResponseTransferBroadcast.sendBroadcast(new BaseResponse("readNews"));
    }

    public void loadMsg(long time, boolean more) {
        mMsgRep.loadMsg(time, more);
    }

    public LiveData<MsgData> loadRepliedMsg(MsgReplyData msgData) {
        return mMsgRep.loadRepliedMsg(msgData);
    }

    /**
     * Sends the given text as is, without trimming and without touching the draft in
     * mChatFuncData.
     */
    public void sendText(String text) {
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "0");
        model.setText(text);
        sendMsg(model);
    }


    /**
     * Sends the current draft, which getSendText clears before the message is built.
     */
    public void sendText() {
        String text = getSendText();
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "0");
        model.setText(text);
        sendMsg(model);
    }

    /**
     * Expects mChatFuncData to exist through getChatFuncData. Reads the draft, clears it to "" and
     * trims only a non-empty value, so a null draft is returned as null and "  hi " becomes "hi".
     */
    private String getSendText() {
        String text = mChatFuncData.getText();
        mChatFuncData.setText("");
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();
        }
        return text;
    }


    /**
     * Runs on an AsyncManager thread; each picked image is compressed, saved and sent as its own
     * image message in list order. isOriginal is not read here.
     */
    public void sendAlbum(List<LocalMedia> result, boolean isOriginal, final Context context) {
        AsyncManager.runTask(() -> {
            if (result.isEmpty()) {
                return;
            }
            try {
                for (LocalMedia local : result) {
                    String localPath = local.getPath();
                    // Entries without a path are skipped rather than ending the loop.
                    if (TextUtils.isEmpty(localPath)) {
                        continue;
                    }
                    try {
                        // ignoreBy(500) leaves small images uncompressed, and the filter keeps
                        // GIFs out of compression, so those paths go on to the save step as they
                        // are.
                        File out = Luban.with(context)
                                .load(localPath)
                                .ignoreBy(500)
                                .setTargetDir(PathNewUtils.getDirPath(PathNewUtils.DirType.PHOTO).getAbsolutePath())
                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                .get(localPath);
                        if (out != null && !TextUtils.isEmpty(out.getAbsolutePath())) {
                            BLog.e(TAG, "图片压缩之后路径>>> " + out.getAbsolutePath());
                            // saveImage yields the thumbnail, original and thumbnail size that
                            // sendImage needs; a null result sends nothing for this item.
                            ImgModel img = ImageSaveUtils.saveImage(out.getAbsolutePath());
                            if (img != null) {
                                sendImage(img.getThumbnail(), img.getOriginal(), img.getThuWidth(), img.getThuHeight());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure on one image only skips that image; the outer catch covers
                        // errors outside the per-item block.
                        continue;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

    }

    public int getmAfType() {
        return mAfType;
    }

    public void setmAfType(int afType) {
        this.mAfType = afType;
    }

    /**
     * Works on an AsyncManager thread: picks a frame rate from the file size, sends small files as
     * they are with a fresh thumbnail, compresses larger ones, then calls sendVideo; every failure
     * path posts DissmissDialogEvent instead of sending.
     */
    public void sendLocalVideo(LocalMedia local) {
        AsyncManager.runTask(() -> {
            try {
                OnlyCompressOverBean onlyCompressOverBean = null;
                // 按文件大小选择帧率，小文件直接发送不压缩
                int frame = 15;
                File videoFile = new File(local.getPath());
                // Example: a 10 MB file gets 25, which sends it uncompressed; a 30 MB file gets 15
                // and a 60 MB file gets 10. A missing file keeps the initial 15 and goes to the
                // compressor.
                if (videoFile.exists()) {
                    long fileSize = videoFile.length();
                    if (fileSize < 15 * 1000000) {
                        frame = 25;
                    } else if (15 * 1000000 < fileSize && fileSize < 20 * 1000000) {
                        frame = 20;
                    } else if (20 * 1000000 < fileSize && fileSize < 50 * 1000000) {
                        frame = 15;
                    } else {
                        frame = 10;
                    }
                }
                // Frame 25 means no compression: the original path is sent and only a MINI_KIND
                // thumbnail is written to the photo directory.
                if (frame == 25) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(local.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                    String picPath = saveBitmap(bitmap, PathNewUtils.getDirPath(PathNewUtils.DirType.PHOTO).getAbsolutePath());
                    onlyCompressOverBean = new OnlyCompressOverBean();
                    onlyCompressOverBean.setPicPath(picPath);
                    onlyCompressOverBean.setVideoPath(local.getPath());
                } else {
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    // H.264 with automatic variable bit rate at the chosen frame rate, full scale,
                    // with the thumbnail taken at the 1 passed to captureThumbnailsTime.
                    final LocalMediaConfig config = buidler
                            .setVideoPath(local.getPath())
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(frame)
                            .setScale(1.0f)
                            .build();
                    onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                }


                if (onlyCompressOverBean != null) {
                    File imageFile = new File(onlyCompressOverBean.getPicPath());
                    File videoFile2 = new File(onlyCompressOverBean.getVideoPath());
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Duration is read from the source file, not the compressed copy; the
                    // millisecond string goes through Float so a value such as "12345" becomes
                    // 12345, and a missing value leaves 0.
                    mediaMetadataRetriever.setDataSource(local.getPath());
                    String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int videoTime = 0;
                    if (!TextUtils.isEmpty(duration)) {
                        videoTime = Float.valueOf(duration).intValue();
                    }
                    local.setWidth(videoTime);
                    ImgModel imgModel = ImageSaveUtils.saveCameraImage(onlyCompressOverBean.getPicPath());
                    // saveBitmap returns "" on failure, and new File("") does not exist, so a
                    // failed thumbnail lands in the dismiss branch here.
                    if (imageFile.exists() && videoFile2.exists()) {
                        sendVideo(onlyCompressOverBean.getVideoPath(), videoFile2.getName(), videoTime, String.valueOf(videoFile2.length()), imgModel.getThumbnail(), imgModel.getOriginal(), imgModel.getThuWidth(), imgModel.getThuHeight());
                    } else {
                        EventBus.getDefault().post(new DissmissDialogEvent());
                    }
                } else {
                    EventBus.getDefault().post(new DissmissDialogEvent());
                }
            } catch (Exception ex) {
                EventBus.getDefault().post(new DissmissDialogEvent());
            }
        });
    }

    /**
     * Names the file after the current thread's CPU time and deletes any file with the same name
     * first. Returns the absolute path, or "" if the stream cannot be opened or written.
     */
    public String saveBitmap(Bitmap bm, String path) {
        File file = new File(path, "mchat" + SystemClock.currentThreadTimeMillis() + ".jpeg");
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each image gets a fresh UUID as its AES key, as do audio, video and file messages, so no two
     * media messages share a key.
     */
    public void sendImage(String thumb, String org, int thuWidth, int thuHeight) {
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "4");
        model.setAesKey(TextTransferUtil.getUUID());
        model.setThumbnail(thumb);
        model.setOriginal(org);
        model.setThuWidth(thuWidth);
        model.setThuHeight(thuHeight);
        sendMsg(model);
    }


    public void sendAudio(String path, long duration) {
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "1");
        model.setVoice(path);
        // The duration is narrowed from long to int for the model.
        model.setVoiceTime((int) duration);
        model.setAesKey(TextTransferUtil.getUUID());
        sendMsg(model);
    }

    public void downAudio(ItemMsgContentData data) {
        mMsgRep.downAudio(data);
    }

    /**
     * Builds and sends on yet another AsyncManager task, so callers on any thread return at once;
     * videoTime is stored as a string.
     */
    public void sendVideo(String videoPath, String videoName, int videoTime, String videoSize, String thumb, String org, int thuWidth, int thuHeight) {
        AsyncManager.runTask(() -> {
            MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "2");
            model.setVideoSavePath(videoPath);
            model.setVideoSize(videoSize);
            model.setVideoName(videoName);
            model.setVideoTime(String.valueOf(videoTime));
            //视频缩略图
            model.setThumbnail(thumb);
            model.setOriginal(org);
            model.setThuWidth(thuWidth);
            model.setThuHeight(thuHeight);
            model.setAesKey(TextTransferUtil.getUUID());
            sendMsg(model);
        });
    }


    /**
     * The location travels as the AddressBean serialized to JSON in the text field.
     */
    public void sendLocation(AddressBean addressBean) {
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "3");
        String text = JSON.toJSONString(addressBean);
        model.setText(text);
        sendMsg(model);
    }

    /**
     * The card carries only the friend's jid, as JSON in the data field. A non-empty comment
     * follows as a separate text message sent after the card, so the card comes first.
     */
    public void sendPersonCard(SelectFriendItem item) {
        MessageData msgdata = new MessageData();
        msgdata.setJid(item.getJid());
        String data = JsonUtil.object2JsonString(msgdata);
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "24");
        model.setData(data);
        sendMsg(model);
        if(!TextUtils.isEmpty(item.getComment())) {
            sendMsg(SendMsgUtils.sendText(mUserJid,mChatJid,"0",mChatType,item.getComment()));
        }
    }

    public void sendQuitMosaic() {
        // Only chat type "3" sends this notice; any other type logs and returns without building a
        // message.
        if (!"3".equals(mChatType)) {
            BLog.w(TAG, "不是私密消息，不用发退出私密聊天提示");
            //必须是私密聊天才能发退出私密聊天的提示
            return;
        }
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "51");
        model.setText("对方退出马赛克聊天");
        sendMsg(model);
    }


    /**
     * A null or empty list returns before any task is queued; otherwise each file becomes its own
     * message, sent in list order on one background task.
     */
    public void sendFile(ArrayList<ItemFileVm> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        AsyncManager.runTask(() -> {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ItemFileVm file = data.get(i);
                String fileSize = String.valueOf(file.getSize());
                String fileName = file.getFileName();
                String filePath = file.getFilePath();
                sendFile(fileName, fileSize, filePath);
            }
        });
    }

    /**
     * Cancels by the local file path of the content; content that is not MsgSendFileData fails the
     * cast before the null check.
     */
    public void cancelUp(ItemMsgContentData data) {
        MsgSendFileData fileData = (MsgSendFileData) data.getContent();
        if (fileData != null) {
            HttpUpFileManager.cancelUp(fileData.getLocalPath());
        }
    }

    /**
     * Cancels the send Future that sendMsg registered under this message id. An id of -2 skips the
     * manager and reports true.
     */
    public boolean cancelUpNew(ItemMsgContentData data) {
        long id = data.msgId;
        BLog.i("UPFILE", "cancel file id: " + id);
        if (id != -2) {
            return HttpUpFileManager.cancelUpNew(data.msgId);
        }
        return true;
    }


    /**
     * Toggles a received-file download keyed by its URL: while one is running the running task is
     * cancelled, a finished file returns at once, and otherwise the file is marked doing and an
     * existing task is reused or a new one is started on the AsyncTask thread pool. The listener
     * is attached to the task in either case.
     */
    public void cancelOrDownFile(final long msgId, final MsgRecFileData data, final DownFileTask.DownFileStateListener listener) {
        DownFileTask task = DownFileTask.getDownFileTask(data.getFileUrl());
        if (data.getDoing()) {
            if (task != null) {
                task.cancel(true);
            }
        } else {
            if (data.getDown()) {
                return;
            }
            data.setDoing(true);
            if (task == null) {
                task = new OssDownMsgFileTask(msgId, data.aesKey, "file", data.getFileUrl(), data.size, data.name, false);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            task.setStateListener(listener);
        }
    }

    /**
     * Maps DownloadHelper outcomes onto the caller's listener; success also marks the data as
     * downloaded.
     */
    public void downloadFile(final MsgRecFileData data, final DownFileTask.DownFileStateListener listener) {
        DownloadHelper.download(data.getFileUrl(), data.aesKey, data.name, AbsOssStorage.OssFileFrom.MSG_FILE, "file", new DownloadHelper.DownloadListener() {
            @Override
            public void downloadSucceed(String localPath) {
                data.setDown(true);
                listener.onSuccess(localPath);
            }

            @Override
            public void downloadError(Exception e) {
                // Errors are told apart by their message: "service" looks at the cause, "client"
                // counts as a user cancel, and anything else fails with "". For "service", only a
                // 404 from MyServerObjectException reaches the listener; expired or invalid
                // credentials instead rebuild the storage client for later requests, and
                // PhotoViewEvent is posted in every "service" case.
                if ("service".equals(e.getMessage())) {
                    Throwable ex = e.getCause();
                    if (ex instanceof MyServerObjectException) {
                        MyServerObjectException myServerObjectException = (MyServerObjectException) ex;
                        if ("404".equals(myServerObjectException.getErrorCode())) {
                            listener.onFail("404");
                        }
                    } else if (ex instanceof ServiceException) {
                        ServiceException serviceException = (ServiceException) ex;
                        String errorCode = serviceException.getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode)|| "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                // Rebuilding the storage can block; an interrupt is swallowed and
                                // the error flow goes on.
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ignored) {
                            }
                        }
                    } else if (ex instanceof CosXmlServiceException) {
                        CosXmlServiceException exception = (CosXmlServiceException) ex;
                        String errorCode = exception.getErrorCode();
                        if ("AccessDenied".equals(errorCode)
                                || "ExpiredToken".equals(errorCode)
                                || "InvalidAccessKeyId".equals(errorCode)
                        ) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }

                    EventBus.getDefault().post(new PhotoViewEvent(false, 377));
                } else if ("client".equals(e.getMessage())) {
                    ToastUtils.showLong(R.string.toastUtils_download_cancel);
                    listener.onCancel();
                } else {
                    listener.onFail("");
                }
            }

            @Override
            public void onProgress(long finish, long count) {
                listener.onProgress(finish);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * One file message: name, size as a string and local save path, with a fresh AES key.
     */
    private void sendFile(String fileName, String fileSize, String filePath) {
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "5");
        model.setFileName(fileName);
        model.setFileSize(fileSize);
        model.setSavePath(filePath);
        model.setAesKey(TextTransferUtil.getUUID());
        sendMsg(model);
    }

    /**
     * Sends the current draft as a reply that carries the replied message's track id, sender and a
     * mapped type.
     */
    public void sendReply(ItemMsgContentData replyMsg, String replyContext) {
        // 将被回复消息的条目类型映射为回复类型
        String repyType = "0";
        // Example: item type 16 gives "1", 23 gives "13" and 25 gives "24"; any item type not
        // listed keeps "0".
        switch (replyMsg.getItemType()) {
            case 16:
                repyType = "1";
                break;
            case 17:
                repyType = "2";
                break;
            case 18:
                repyType = "3";
                break;
            case 19:
                repyType = "4";
                break;
            case 20:
                repyType = "5";
                break;
            case 21:
                repyType = "6";
                break;
            case 22:
                repyType = "7";
                break;
            case 23:
                repyType = "13";
                break;
            case 24:
                repyType = "21";
                break;
            case 25:
                repyType = "24";
                break;
        }
        MessageModel model = getBaseMsg(mUserJid, mChatJid, mChatType, "13");
        // Takes the draft from getSendText, so the input is cleared; replyContext is stored
        // separately as the quoted content.
        model.setText(getSendText());
        model.setTargetid(replyMsg.trackId);
        model.setUser(replyMsg.senderJid);
        model.setType(repyType);
        model.setReferenceContent(replyContext);
        sendMsg(model);
    }

    public void deleteMsg(ItemMsgData data) {
        mMsgRep.deleteMsg(data);
    }

    /**
     * Looks up the collect record by the globally logged-in jid with the message's chat and track
     * id; an unknown message id counts as not collected.
     */
    public boolean hasCollect(long id) {
        MessageModel model = MessageSql.queryFromId(id);
        if (model == null) {
            return false;
        }
        return CollectSql.queryCollect(Variables.getInstance().getJid(), model.getChatJid(), model.getTrackId()) != null;
    }

    public LiveData<Boolean> collect(long id) {
        return mCollectRep.collect(id);
    }

    public LiveData<Boolean> cancelCollect(long id) {
        return mCollectRep.cancelCollect(id);
    }

    public void deleteMsg(List<ItemMsgData> data) {
        mMsgRep.deleteMsg(data);
    }

    /**
     * Default recall: isUserDefault true, no super-VIP hint suppression, and the local copy
     * deleted.
     */
    public void tackBack(ItemMsgData data) {
        tackBack(data, true, false, true);
    }

    /**
     * 消息撤回
     */
    public void tackBack(ItemMsgData data, boolean isUserDefault, boolean isSuperVipNoCancelHint, boolean isDeleteLocalMsg) {
        // Nothing is sent when the row is gone; the sender jid is worked out from the stored
        // model, not from the item data.
        MessageModel messageModel = MessageSql.queryFromId(data.msgId);
        if (messageModel == null) {
            return;
        }
        String senderJid = MsgModelUtils.getSenderJid(messageModel);
        BLog.d("DBug", "tackBack: ItemMsgData ->" + data.toString() + ", senderJid: " + senderJid);
        XmppManager.getInstance().sendCancelMsg(messageModel.getTrackId(), messageModel.getUserJid(),
                senderJid, messageModel.getUserJid(), messageModel.getChatJid(),
                messageModel.getChatType(), isUserDefault, isSuperVipNoCancelHint, isDeleteLocalMsg);
    }


    /**
     * Drops the old list item, then sendMsg updates the same row, since its id is set, with a new
     * time and loading state, so no duplicate row is made.
     */
    public void resend(ItemMsgData data) {
        MessageModel messageModel = MessageSql.queryFromId(data.msgId);
        if (messageModel == null) {
            return;
        }
        if (mMsgRep == null) {
            return;
        }
        mMsgRep.removeMsg(data);
        sendMsg(messageModel);
    }

    /**
     * Order matters: state and time are set before the row is saved so the list shows a loading
     * message at once, and the album entry is written after save because it needs the row id.
     */
    protected void sendMsg(final MessageModel messageModel) {

        BLog.d(TAG, "SendMsg AddSendMsg");

        messageModel.setSendState(MessageModel.SEND_LOADING);
        messageModel.setTime(System.currentTimeMillis());
        // The message is flagged fake only when the user has privacy-space rights, either
        // camouflage mode is on and this chat's partner is a privacy friend.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), mChatJid)) {
            messageModel.setFake(1);
        }
        // New messages have no id yet and are inserted; resent ones already have one and are
        // updated.
        if (messageModel.getId() == null) {
            messageModel.save();
        } else {
            messageModel.update();
        }
        if (MessageModel.BODY_IMAGE.equals(messageModel.getBodyType())) {
            BLog.i("AlbumSql", "TS msgModelId: " + messageModel.getId() + ", userJid: " + messageModel.getUserJid() + ", chatJid: " + messageModel.getChatJid());
            AlbumSql.save(messageModel.getUserJid(), messageModel.getChatJid(), messageModel.getId());
        }

        if (mMsgRep != null) {

            BLog.d(TAG, "mMsgRep != null SendMsg AddSendMsg");

            mMsgRep.addSendMsg(messageModel);
        }
        // The actual send runs on AsyncManager; every failure sets SEND_FAIL and writes the row
        // before the list is told.
        Future future = AsyncManager.callMsg(() -> {
            try {
                mSendRep.sendMsg(messageModel);
            } catch (CancellationException | InterruptedException ex) {
                BLog.i(TAG, "future task call ex: " + ex);
                messageModel.setSendState(MessageModel.SEND_FAIL);
                messageModel.update();
                if (mMsgRep != null) {
                    BLog.d("UPEX", "InterruptedException|CancellationException SendMsg refreshSendMsg");
                    mMsgRep.refreshSendMsg(messageModel);
                } else {
                    // 界面已关闭时通过 EventBus 通知发送失败
                    BLog.d("UPEX", "mMsgRep is null! use event post");
                    EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0L, 0L, (byte) 3, 2));
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    // Only these three exception messages raise a toast; BIG_FILE passes on the
                    // cause's message, or "" when there is none.
                    if ("BIG_FILE".equals(ex.getMessage())) {
                        String errorMsg = ex.getCause() == null || TextUtils.isEmpty(ex.getCause().getMessage()) ? "" : ex.getCause().getMessage();
                        showToast.postValue(new Pair<>("BIG_FILE", errorMsg));
                    } else if ("BIG_SELF".equals(ex.getMessage())) {
                        showToast.postValue(new Pair<>("BIG_SELF", ""));
                    } else if ("ONLY_DOWNLOAD".equals(ex.getMessage())) {
                        showToast.postValue(new Pair<>("ONLY_DOWNLOAD", ""));
                    }
                }
                messageModel.setSendState(MessageModel.SEND_FAIL);
                messageModel.update();
                if (mMsgRep != null) {

                    BLog.d("UPEX", "IllegalArgumentException SendMsg AddSendMsg");

                    mMsgRep.addSendMsg(messageModel);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                messageModel.setSendState(MessageModel.SEND_FAIL);
                messageModel.update();
                if (mMsgRep != null) {
                    BLog.d("UPEX", "Other Exception SendMsg AddSendMsg: " + ex);
                    mMsgRep.addSendMsg(messageModel);
                }
            }
            return null;
        });
        // Registering the Future under the row id lets cancelUpNew look it up later; the id exists
        // because save or update ran above.
        HttpUpFileManager.addUpFile(messageModel.getId(), future);
    }


    /**
     * Hook for subclasses; by default all base fields come from SendMsgUtils.
     */
    protected MessageModel getBaseMsg(String userJid, String chatJid, String chatType, String type) {
        return SendMsgUtils.getBaseMsg(userJid, chatJid, chatType, type);
    }


    /**
     * Releases the message and collect repositories and nulls mMsgRep, which the still-running
     * send tasks check before using it.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mMsgRep.onCleared();
        mCollectRep.onCleared();
        mMsgRep = null;
    }

    // 截屏后通知对方
    public void sendTextScreen() {
        // The notice is sent only when the screenshot hint is enabled for this user and chat.
        boolean isScreenshotHintOn = GlobalMsgConfigUtils.hasOpenCertainMsgHint(mUserJid, mChatJid, GlobalMsgConfigUtils.MsgHintType.SCREENSHOTS);

        if (isScreenshotHintOn) {
            //發送對方截屏消息
            MessageModel textModel = getBaseMsg(mUserJid, mChatJid, mChatType, "23");
            textModel.setText(LanguageUtils.getString(R.string.msgModelUtils_screenshot));
            sendMsg(textModel);
        }
    }
}
