/*
 * Lets the user pick one or more chats and forwards a single message to each of them. The message
 * comes either from the database by id or from a shared file path that before() wraps in a new
 * MessageModel. init() wires the candidate, search, group and chosen-target lists to
 * ForwardListVm, which calls back through ForwardListView to refresh lists and to open the confirm
 * dialog. Confirming sends per target by body type: each target gets a new saved record. That
 * record is either sent over XMPP at once, uploaded through an OSS task first and then sent, or
 * marked failed. Upload tasks re-read the record by id, persist the resulting URLs, post
 * UpMsgFileEvent updates and only then send.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.databinding.ActivityForwardListBinding;
import com.valdator.mchatmessenger.dialog.ForwardDialog;
import com.valdator.mchatmessenger.event.UpMsgFileEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssForwardAsyncTask;
import com.valdator.mchatmessenger.oss.helper.OssSimpleAsyncTask;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.ui.adapter.ChoiceGroupListAdapter;
import com.valdator.mchatmessenger.ui.adapter.ForwardAdapter;
import com.valdator.mchatmessenger.ui.adapter.ForwardObjAdapter;
import com.valdator.mchatmessenger.ui.adapter.FriendsAdapter;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.view.ForwardListView;
import com.valdator.mchatmessenger.vm.ForwardListVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc ：转发消息 聊天信息列表
 */
@LayoutId(R.layout.activity_forward_list)
public class ForwardListActivity extends BaseActivity<ActivityForwardListBinding> implements BaseRecyclerAdapter.ItemClickListener, ForwardListView {
    /**
     * Intent extra key for the id of a stored message to forward; before() reads it with a default
     * of 0 when absent.
     */
    private static final String MSG_ID = "MSG_ID";
    private static final String MSGTEXT = "msgText";
    /**
     * Extra key for a shared file path; before() handles any path under this key, image or not,
     * branching on the extension.
     */
    public static final String SHARE_IMAGE = "share_image";
    /**
     * Created in init(); holds the candidate items, the search results and addList, the chosen
     * targets that notifyResult() turns into avatars.
     */
    private ForwardListVm mVm;
    /**
     * Source message whose fields are copied into every outgoing copy. It stays null when a shared
     * path is neither an image nor an existing file, or when saving the image throws first.
     */
    private MessageModel mMsg;

    private FriendsAdapter mSearchAdapter;

    private ChoiceGroupListAdapter mGroupAdapter;
    private ForwardObjAdapter mResultAdapter;
    /**
     * Avatar values of the chosen targets. The same list instance is handed to mResultAdapter, so
     * clearing and refilling it only needs a notify.
     */
    private ArrayList<String> mForwards = new ArrayList<>();

    /**
     * Read from the "GROUP_JID" extra, which only the id-based start() sets. When non-empty,
     * setMsg() stamps it on every outgoing copy.
     */
    String groupJid;

    /**
     * Request code for the NewChatActivity picker; onActivityResult() reacts to it only together
     * with result code 6001.
     */
    public static final int REQUEST_CODE = 6000;
    private String msgText;
    /**
     * Shared path from the SHARE_IMAGE extra; empty means a stored message is being forwarded
     * instead.
     */
    public String filePath;

    /**
     * @param msgId   消息ID
     */
    public static void start(Context context, long msgId,String groupJid) {
        // Forward flow for an existing message; groupJid may be null, in which case setMsg()
        // leaves the group field unset.
        Intent intent = new Intent(context, ForwardListActivity.class);
        intent.putExtra(MSG_ID, msgId);
        intent.putExtra("GROUP_JID",groupJid);
        context.startActivity(intent);
    }

    /**
     * 收到文件进行分享
     *
     * @param filePath 文件路径
     */
    public static void start(Context context, String filePath) {
        // No MSG_ID is put here, so before() builds a fresh message from the path rather than
        // reading the database.
        Intent intent = new Intent(context, ForwardListActivity.class);
        intent.putExtra(SHARE_IMAGE, filePath);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();

        // A non-empty path selects the share flow; otherwise the message is loaded by id.
        filePath = getIntent().getStringExtra(SHARE_IMAGE);
        if (TextUtils.isEmpty(filePath)) {
            mMsg = MessageSql.queryFromId(getIntent().getLongExtra(MSG_ID, 0));
        } else {
            // The test is a substring match, so any path containing ".png" or ".jpg" anywhere, not
            // only at the end, takes the image route.
            if (filePath.contains(".png") || filePath.contains(".jpg")) {
                try {
                    // Produces thumbnail and original paths plus thumbnail size. If it throws, the
                    // trace is printed and mMsg is still null, so onActivityResult() will not open
                    // the dialog.
                    ImgModel imgModel = ImageSaveUtils.saveCameraImage(filePath);

                    // No thumbUrl or originalUrl is set, so the image case in showForwardDialog()
                    // takes the local upload route.
                    mMsg = new MessageModel();
                    mMsg.setUserJid(Variables.getInstance().getJid());
                    // A fresh UUID becomes the AES key; every forwarded copy reuses it through
                    // mMsg.getAesKey(), and the upload params carry it.
                    mMsg.setAesKey(TextTransferUtil.getUUID());
                    mMsg.setBodyType(MessageModel.BODY_IMAGE);
                    mMsg.setSavePath(filePath);
                    mMsg.setThumbnail(imgModel.getThumbnail());
                    mMsg.setOriginal(imgModel.getOriginal());
                    mMsg.setThuWidth(imgModel.getThuWidth());
                    mMsg.setThuHeight(imgModel.getThuHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                File file = new File(filePath);
                // A missing file leaves mMsg null, which blocks the forward dialog later.
                if (file.exists()) {
                    mMsg = new MessageModel();
                    mMsg.setUserJid(Variables.getInstance().getJid());
                    mMsg.setAesKey(TextTransferUtil.getUUID());
                    // No fileUrl is set, so confirming takes the shareFile() branch, which uploads
                    // from savePath.
                    mMsg.setBodyType(MessageModel.BODY_FILE);
                    mMsg.setFileName(file.getName());
                    mMsg.setSavePath(filePath);
                    // Size is kept as the decimal string of the byte length, e.g. a 2048-byte file
                    // gives "2048".
                    mMsg.setFileSize(file.length() + "");
                }
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        groupJid=getIntent().getStringExtra("GROUP_JID");
        // The activity is passed both as context and as the ForwardListView that receives
        // notifySearch, notifyResult and showForwardDialog callbacks.
        mVm = new ForwardListVm(this, this);
        mBinding.setVm(mVm);

        // 列表适配器
        mBinding.forwardList.setLayoutManager(new LinearLayoutManager(this));

        // Rows come from mVm.items; taps reach onItemClick() below, which hands the position to
        // the view model.
        ForwardAdapter forwardAdapter = new ForwardAdapter(this, mVm.items);
        mBinding.forwardList.setAdapter(forwardAdapter);
        forwardAdapter.notifyData();
        forwardAdapter.setItemClick(this);

        DividerItemDecoration dividerOne = new DividerItemDecoration(this);
        // Indents the divider 24 on the left and the right, with no top or bottom margin.
        dividerOne.setMargin(24, 0, 24, 0);
        mBinding.forwardList.addItemDecoration(dividerOne);

        // 检索结果列表适配器
        mSearchAdapter = new FriendsAdapter(this, mVm.searchResult);
        mBinding.forwardFriendList.setAdapter(mSearchAdapter);
        // Only taps on the item container select a result; other child views are ignored. The
        // search text is cleared after selecting.
        mSearchAdapter.setChildClickListener((parent, v, position) -> {
            if (v.getId() == R.id.item_friends_container) {
                mVm.clickSearchResult(position);
                mVm.setSearchContent("");
            }
        });


        //群聊
        mGroupAdapter = new ChoiceGroupListAdapter(this, mVm.searchGroupResult);
        // A ListView-style adapter, so taps go through AdapterView.OnItemClickListener rather than
        // the recycler item listener.
        mBinding.forwardGroupList.setAdapter(mGroupAdapter);
        mBinding.forwardGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVm.clickSearchGroupResult(position);
                mVm.setSearchContent("");
            }
        });


        // 分享对象
        mBinding.forwardAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Horizontal strip of chosen-target avatars, backed directly by mForwards.
        mResultAdapter = new ForwardObjAdapter(this, mForwards);
        mBinding.forwardAddList.setAdapter(mResultAdapter);


        mResultAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The same position is removed from mForwards and from the view model's list, so
                // both lists are expected to hold the same targets in the same order.
                mForwards.remove(position);
                mResultAdapter.notifyDataSetChanged();
                mVm.removeResult(position);
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Selection logic stays in the view model; the activity only passes on the row position.
        mVm.clickItem(position);
    }


    @Override
    public void showForwardDialog(List<ForwardObjBean> beans) {
        // The dialog receives the source message and the targets. Confirm and cancel are wired
        // below before show() is called.
        ForwardDialog forwardDialog = new ForwardDialog(this, mMsg, beans);

        forwardDialog.setConfirmListener(v -> {
            // Each target gets its own new message record, all built from the same mMsg.
            for (int i = 0, size = beans.size(); i < size; i++) {
                ForwardObjBean forwardBean = beans.get(i);
                // Body types not listed fall to default and send nothing for that target, but
                // finish() still runs after the loop.
                switch (mMsg.getBodyType()) {
                    case MessageModel.BODY_TEXT:
                        sendText(mMsg.getText(), forwardBean);
                        break;
                    case MessageModel.BODY_AUDIO:
                        // An empty voiceUrl means the voice was never uploaded, so the copy is
                        // uploaded. Otherwise OssForwardAsyncTask runs on mMsg and its Boolean
                        // result becomes sendVoice's isCloud flag.
                        if (TextUtils.isEmpty(mMsg.getVoiceUrl())) { // 本地语音
                            sendVoice(mMsg, forwardBean, true, false);
                        } else { // 云端语音
                            // One task is started per target, so forwarding cloud voice to three
                            // chats runs three tasks on the same mMsg. As AsyncTask callbacks,
                            // each onPostExecute runs on the main thread.
                            new OssForwardAsyncTask() {
                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    sendVoice(mMsg, forwardBean, false, aBoolean);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMsg);
                        }
                        break;
                    case MessageModel.BODY_IMAGE:
                        // If either URL is missing, the image counts as local and both files are
                        // uploaded again for the copy.
                        if (TextUtils.isEmpty(mMsg.getThumbUrl()) || TextUtils.isEmpty(mMsg.getOriginalUrl())) {
                            setImg(mMsg, forwardBean, true, false);
                        } else {
                            new OssForwardAsyncTask() {
                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    setImg(mMsg, forwardBean, false, aBoolean);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMsg);
                        }
                        break;
                    case MessageModel.BODY_FILE:
                        // For files the test is reversed: a non-empty fileUrl goes through
                        // OssForwardAsyncTask and then sendFile(), while an empty one goes to
                        // shareFile(), which uploads from savePath.
                        if (!TextUtils.isEmpty(mMsg.getFileUrl())) {
                            new OssForwardAsyncTask() {
                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    sendFile(forwardBean.getSenderJid(), forwardBean.getReceiveJid(),
                                            forwardBean.getType(), mMsg.getFileName(),
                                            mMsg.getFileSize(), mMsg.getFileUrl(),
                                            mMsg.getSavePath(), forwardBean, aBoolean);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMsg);
                        } else {
                            shareFile(forwardBean.getSenderJid(), forwardBean.getReceiveJid(),
                                    forwardBean.getType(), mMsg.getFileName(),
                                    mMsg.getFileSize(), mMsg.getFileUrl(), mMsg.getSavePath(), forwardBean);
                        }
                        break;
                    case MessageModel.BODY_VIDEO:
                        // The same local-or-cloud split as voice, keyed on videoUrl.
                        if (TextUtils.isEmpty(mMsg.getVideoUrl())) {
                            sendVideo(forwardBean.getSenderJid(), forwardBean.getReceiveJid(),
                                    forwardBean.getType(), forwardBean, true, false);
                        } else {
                            new OssForwardAsyncTask() {
                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    sendVideo(forwardBean.getSenderJid(), forwardBean.getReceiveJid(),
                                            forwardBean.getType(), forwardBean, false, aBoolean);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMsg);
                        }
                        break;
                    case MessageModel.BODY_PERSONAL_CARD:
                        // Card forwarding is synchronous and needs no upload.
                        sendPersonalCard(forwardBean);
                        break;
                    default:
                        break;
                }

            }
            // Runs as soon as every target is dispatched; OSS tasks started above complete
            // afterwards and still call back into this instance.
            finish();
        });

        forwardDialog.setCancelListener(v -> {
            // Cancelling discards the view model's selection so the user can choose again.
            mVm.resetData();
            mVm.addList.clear();
        });
        forwardDialog.show();
    }


    private void sendText(String text, ForwardObjBean forward) {
        // save() must come before sendMsg(), because only the new record's id is passed to
        // XmppManager.
        MessageModel msgModel = SendMsgUtils.sendText(forward.getSenderJid(),
                forward.getReceiveJid(), "0", forward.getType(), text);
        setMsg(msgModel, forward);
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    private void sendPersonalCard(ForwardObjBean forward){
        // Reuses the source message's data payload unchanged for the new card message.
        MessageModel msgModel = SendMsgUtils.sendMsgWithData(forward.getSenderJid(),
                forward.getReceiveJid(), forward.getType(),
                "24", mMsg.getData());
        setMsg(msgModel, forward);
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    /**
     * Must run after sender, chat jid and chat type are set, because the burn lookup below is
     * keyed on them.
     */
    private void setMsg(MessageModel msgModel, ForwardObjBean forward) {
        // The flag is only ever set to true here; a non-private target leaves the default.
        if (forward.isPrivate()) {
            msgModel.setPrivateMsg(true);
        }

        if(!TextUtils.isEmpty(groupJid)){
            msgModel.setGroup(groupJid);
        }



        // Private messages look up burn settings under CHAT_PRI instead of their real chat type.
        BurnModel burnModel = BurnSql.query(msgModel.getUserJid(), msgModel.getChatJid(), msgModel.getPrivateMsg() ? MessageModel.CHAT_PRI : msgModel.getChatType());
        if (burnModel != null && burnModel.getBurnTimeEx() > 0) {
            // The stored burn value is multiplied by 1000, e.g. 30 becomes 30000. Burning is
            // enabled only when the value is above zero.
            msgModel.setBurnTime(burnModel.getBurnTimeEx() * 1000);
            msgModel.setBurn(true);
        }
    }

    private void setImg(MessageModel dataMsg, ForwardObjBean forward, boolean isLocal, boolean isCloud) {
        ImgModel imgModel = new ImgModel(dataMsg.getThumbnail(),dataMsg.getOriginal()
                ,dataMsg.getThuWidth(),dataMsg.getThuHeight());
        MessageModel msgModel = SendMsgUtils.sendImg(forward.getSenderJid(), forward.getReceiveJid(), forward.getType(), imgModel);
        // The AES key and both URLs are copied, so the cloud route can send the existing URLs
        // without uploading.
        msgModel.setAesKey(mMsg.getAesKey());
        msgModel.setThumbUrl(dataMsg.getThumbUrl());
        msgModel.setOriginalUrl(dataMsg.getOriginalUrl());
        setMsg(msgModel, forward);
        msgModel.save();

        if (isLocal) { // 异步任务，上传文件
            // The "image/jpeg" content type selects the two-file image branch in upMediaTask().
            upMediaTask(msgModel.getId(), "image/jpeg");
        } else if (isCloud) { // 直接发送
            XmppManager.getInstance().sendMsg(msgModel.getId());
        } else {  // 发送失败
            // Reached when the image was not local and OssForwardAsyncTask reported false; -1
            // marks the copy as failed.
            notifyMsgListUI(msgModel, -1);
        }
    }

    /**
     * 分享文件
     *
     * @param senderJid
     * @param receiverJid
     * @param friendType
     * @param fileName
     * @param fileSize
     * @param fileUrl
     * @param savePath
     */
    private void shareFile(String senderJid, String receiverJid, String friendType, String fileName, String fileSize, String fileUrl, String savePath, ForwardObjBean forward) {
        // On this branch fileUrl is empty, so the record starts without a URL until upFileTask()
        // fills it in.
        MessageModel msgModel = SendMsgUtils.sendFile(senderJid, receiverJid, friendType, fileName, fileSize, fileUrl, savePath);
        setMsg(msgModel, forward);
        msgModel.setAesKey(mMsg.getAesKey());
        // The timestamp is overwritten with the current time after SendMsgUtils builds the record.
        msgModel.setTime(System.currentTimeMillis());
        msgModel.save();

        // The broadcast goes out before upFileTask() starts, so listeners learn of the record
        // while its upload is still running.
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", msgModel.getId(), msgModel.getChatJid()));
        upFileTask(msgModel.getId());
    }

    /**
     * 转发文件
     *
     * @param senderJid
     * @param receiverJid
     * @param type
     * @param name
     * @param size
     * @param fileUrl
     * @param filePath
     */
    private void sendFile(String senderJid, String receiverJid, String type, String name, String size, String fileUrl, String filePath, ForwardObjBean forward, boolean isOk) {
        // Same record building as shareFile() but with no upload: isOk, from OssForwardAsyncTask,
        // decides between sending and marking failed.
        MessageModel msgModel = SendMsgUtils.sendFile(senderJid, receiverJid, type, name, size, fileUrl, filePath);
        setMsg(msgModel, forward);
        msgModel.setAesKey(mMsg.getAesKey());
        msgModel.setTime(System.currentTimeMillis());
        msgModel.save();
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", msgModel.getId(), msgModel.getChatJid()));

        if (isOk) { // 文件直接发送
            XmppManager.getInstance().sendMsg(msgModel.getId());
        } else {
            notifyMsgListUI(msgModel, -1);
        }
    }

    private void sendVoice(MessageModel msg, ForwardObjBean forward, boolean isLocal, boolean isCloud) {
        // The audio name is the file-name part of the source voice path, taken through
        // PathUtils.getFileName().
        AudioBean audioBean = new AudioBean(PathUtils.getFileName(msg.getVoice()));
        audioBean.setTime(msg.getVoiceTime());

        MessageModel msgModel = SendMsgUtils.sendAudio(forward.getSenderJid(), forward.getReceiveJid(), forward.getType(), audioBean);
        msgModel.setAesKey(msg.getAesKey());
        setMsg(msgModel, forward);
        // The transpond marker "1" is set only on voice copies. isUp and cancel are fixed before
        // saving.
        msgModel.setTranspond("1");
        msgModel.setIsUp(true);
        msgModel.setCancel(false);
        // Empty for local voice, in which case upMediaTask() later fills in the uploaded URL.
        msgModel.setVoiceUrl(msg.getVoiceUrl());
        msgModel.save();

        if (isLocal) { // 异步任务，上传文件
            upMediaTask(msgModel.getId(), "audio/amr");
        } else if (isCloud) { // 直接发送
            XmppManager.getInstance().sendMsg(msgModel.getId());
        } else {  // 发送失败
            notifyMsgListUI(msgModel, -1);
        }
    }

    private void sendVideo(String senderJid, String receiverJid, String friendType, ForwardObjBean forward, boolean isLocal, boolean isCloud) {
        // Built field by field rather than through SendMsgUtils, so every video attribute needed
        // for sending or uploading is copied from mMsg here.
        MessageModel msgModel = new MessageModel();
        msgModel.setUserJid(senderJid);
        msgModel.setChatJid(receiverJid);
        msgModel.setChatType(friendType);
        msgModel.setIsRead(MessageModel.READ);
        msgModel.setSendState(MessageModel.SEND_LOADING);
        msgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
        msgModel.setTime(System.currentTimeMillis());
        msgModel.setFileName(mMsg.getFileName());
        msgModel.setAesKey(mMsg.getAesKey());

        // videoName receives the source's video time, and further down videoTime is copied back
        // from videoName, so both end up holding mMsg.getVideoTime().
        msgModel.setVideoName(mMsg.getVideoTime());
        msgModel.setVideoSize(mMsg.getVideoSize());
        msgModel.setVideoUrl(mMsg.getVideoUrl());

        msgModel.setThumbUrl(mMsg.getThumbUrl());
        msgModel.setOriginalUrl(mMsg.getOriginalUrl());
        // The video save path, thumbnail and original are the three files the video branch of
        // upMediaTask() uploads.
        msgModel.setVideoSavePath(mMsg.getVideoSavePath());

        msgModel.setVideoTime(msgModel.getVideoName());
        msgModel.setIsUp(true);
        msgModel.setBodyType(MessageModel.BODY_VIDEO);
        msgModel.setThumbnail(mMsg.getThumbnail());
        msgModel.setOriginal(mMsg.getOriginal());
        msgModel.setThuWidth(mMsg.getThuWidth());
        msgModel.setThuHeight(mMsg.getThuHeight());
        msgModel.setSavePath(mMsg.getSavePath());
        setMsg(msgModel, forward);
        msgModel.save();


        if (isLocal) { // 异步任务，上传文件
            // The "application/octet-stream" type selects the three-file video branch in
            // upMediaTask().
            upMediaTask(msgModel.getId(), "application/octet-stream");
        } else if (isCloud) { // 直接发送
            XmppManager.getInstance().sendMsg(msgModel.getId());
        } else {  // 发送失败
            notifyMsgListUI(msgModel, -1);
        }

    }


    /***
     * 异步线程上传信息
     */
    private void upMediaTask(final long msgId, final String contentType) {
        // onDoing uploads the files and returns their URLs joined by commas; onComplete splits
        // them back by content type, stores them and sends; onFailed marks the record failed.
        OssSimpleAsyncTask upLoadFileTask = new OssSimpleAsyncTask<>(new OssSimpleAsyncTask.IOssTaskListener<Void, String>() {
            @Override
            public void onPerExecute() {
            }

            @Override
            public String onDoing(AbsOssStorage ossStorage, Void... aVoid) throws RuntimeException {

                // Re-reads the saved row by id instead of using the in-memory object; a missing
                // row aborts with null.
                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return null;
                }

                if (MessageModel.BODY_IMAGE.equals(messageModel.getBodyType())) {
                    BLog.i("AlbumSql", "Shared Send msgModelId: " + messageModel.getId() + ", userJid: " + messageModel.getUserJid() + ", chatJid: " + messageModel.getChatJid());
                    // Image messages are also recorded in the album table under user, chat and
                    // message id.
                    AlbumSql.save(messageModel.getUserJid(), messageModel.getChatJid(), messageModel.getId()); // 保存相册
                }

                String userJid = messageModel.getUserJid();
                // State 0 is written and broadcast just before uploading starts.
                notifyMsgListUI(messageModel, 0);

                // Every upload of this message carries the same content type, user, AES key and
                // model id.
                Map params = new HashMap();
                params.put("Content-Type", contentType);
                params.put("userJid", userJid);
                params.put("AesKey", messageModel.getAesKey());
                params.put("modelId", String.valueOf(messageModel.getId()));

                // Callers pass exactly one of the three literals below; any other value ends at
                // the final return null.
                switch (contentType) {
                    case "image/jpeg": // 图片类型
                        String thumbnail = messageModel.getThumbnail(); // 缩略图
                        String original = messageModel.getOriginal(); // 原图

                        if (TextUtils.isEmpty(thumbnail) || TextUtils.isEmpty(original)) {
                            return null;
                        }

                        // Result is "thumbUrl,originalUrl". The thumbnail is uploaded first
                        // because onComplete reads position 0 as the thumbnail and 1 as the
                        // original.
                        StringBuilder resultBuilder = new StringBuilder();
                        String thumbResult = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, thumbnail, null);
                        String originalResult = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, original, null);

                        resultBuilder.append(thumbResult)
                                .append(",").append(originalResult);
                        return resultBuilder.toString();
                    case "audio/amr": // 语音类型
                        String path = messageModel.getVoice();
                        if (TextUtils.isEmpty(path)) {
                            return null;
                        }

                        // Voice returns the single URL as is, with no joining.
                        return OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, path, null);
                    case "application/octet-stream": // 视频类型

                        String videoThumb = messageModel.getThumbnail();
                        String videoOriginal = messageModel.getOriginal();
                        String videoPath = messageModel.getVideoSavePath();
                        if (TextUtils.isEmpty(videoThumb) || TextUtils.isEmpty(videoOriginal) || TextUtils.isEmpty(videoPath)) {
                            return null;
                        }

                        // Result is "thumb,original,video", in the index order 0, 1, 2 that
                        // onComplete expects.
                        StringBuilder videoBuilder = new StringBuilder();
                        String thumb = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, videoThumb, null);
                        String originalPath = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, videoOriginal, null);
                        String videoUrl = OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, videoPath, null);
                        videoBuilder.append(thumb).append(",").append(originalPath).append(",").append(videoUrl);

                        return videoBuilder.toString();
                }

                return null;
            }

            @Override
            public void onProgress(Integer integer) {
            }

            @Override
            public void onComplete(String s) {
                // Re-reads the row so the URLs are applied to the current stored state.
                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return;
                }

                // Any non-empty result takes the success path; null or empty is treated as an
                // upload failure.
                if (!TextUtils.isEmpty(s)) {
                    BLog.i("FORWARD_LIST", "result file url: " + s);
                    messageModel.setIsUp(true);

                    switch (contentType) {
                        case "image/jpeg": // 图片
                            // String.split drops trailing empty parts, so "t," yields one element
                            // and fails the length check, while "t,o" yields two.
                            String[] split = s.split(",");
                            if (split.length != 2 || TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) { // 结果校验
                                notifyMsgListUI(messageModel, -1);
                                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 4)); // 上传文件失败
                                return;
                            }

                            messageModel.setThumbUrl(split[0]); // 设置缩略图URL
                            messageModel.setOriginalUrl(split[1]); // 设置原图URL
                            break;
                        case "audio/amr": // 语音
                            // Voice stores the whole result string without further checks.
                            messageModel.setVoiceUrl(s);
                            break;
                        case "application/octet-stream":
                            String[] videoResult = s.split(",");
                            // Needs exactly three non-empty parts; a URL containing a comma would
                            // change the count and be rejected.
                            if (videoResult.length != 3 || TextUtils.isEmpty(videoResult[0]) || TextUtils.isEmpty(videoResult[1]) || TextUtils.isEmpty(videoResult[2])) {
                                notifyMsgListUI(messageModel, -1);
                                EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 4)); // 上传文件失败
                                return;
                            }

                            messageModel.setThumbUrl(videoResult[0]);
                            messageModel.setOriginalUrl(videoResult[1]);
                            messageModel.setVideoUrl(videoResult[2]);
                            break;
                    }

                    // URLs are persisted before sending because sendMsg() only gets the id.
                    messageModel.update();
                    EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 2)); // 上传文件成功
                    // 发送消息
                    XmppManager.getInstance().sendMsg(msgId);
                } else {
                    notifyMsgListUI(messageModel, -1);
                    EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 4)); // 上传文件失败
                }

            }

            @Override
            public String onFailed(RuntimeException e) {
                // Logs the message and the cause of the upload exception.
                BLog.i("FORWARD_LIST", "shared upload file failed msg: " + e.getMessage() + ", throw: " + e.getCause());
                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return null;
                }

                // Marks the record failed with -1; unlike the empty-result path, no UpMsgFileEvent
                // is posted here.
                notifyMsgListUI(messageModel, -1);
                return null;
            }
        });

        // Runs on the shared thread pool with no arguments, then is registered with
        // HttpUpFileManager under the message id.
        upLoadFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        HttpUpFileManager.addUpFile(msgId, upLoadFileTask);
    }


    /**
     * 异步线程上传File
     *
     * @param msgId 消息ID
     */
    private void upFileTask(final Long msgId) {
        // Single-file upload for generic files, with byte progress reported through EventBus.
        OssSimpleAsyncTask upLoadFileTask = new OssSimpleAsyncTask<>(new OssSimpleAsyncTask.IOssTaskListener<Void, String>() {
            @Override
            public void onPerExecute() {
            }

            @Override
            public String onDoing(AbsOssStorage ossStorage, Void... aVoid) throws RuntimeException {
                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return null;
                }

                // This local filePath is separate from the field of the same name; it comes from
                // the stored record.
                String filePath = messageModel.getSavePath();
                String userJid = messageModel.getUserJid();
                if (TextUtils.isEmpty(filePath)) {
                    return null;
                }

                File file = new File(filePath);
                // A path whose file no longer exists aborts without touching the send state.
                if (!file.exists()) {
                    return null;
                }
                notifyMsgListUI(messageModel, 0);

                Map params = new HashMap();
                // Generic files use the content type "file", unlike the MIME types used for media.
                params.put("Content-Type", "file");
                params.put("userJid", userJid);
                params.put("AesKey", messageModel.getAesKey());
                params.put("modelId", String.valueOf(messageModel.getId()));

                // Each progress callback posts an event carrying total size, current size and
                // percent for this message id.
                return OssStorageHelper.uploadFile(ossStorage, AbsOssStorage.OssFileFrom.MSG_FILE, params, file.getAbsolutePath(), (currentSize, totalSize, percent) -> EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), totalSize, currentSize, (byte) 1, percent)));
            }

            @Override
            public void onProgress(Integer integer) {
            }

            @Override
            public void onComplete(String s) {
                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return;
                }

                if (!TextUtils.isEmpty(s)) {
                    BLog.i("FORWARD_LIST", "result file url: " + s);
                    messageModel.setIsUp(true);
                    // The whole result is taken as the file URL, then persisted before sending by
                    // id.
                    messageModel.setFileUrl(s.toString());
                    messageModel.update();
                    EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 2)); // 上传文件成功
                    XmppManager.getInstance().sendMsg(msgId);
                } else {
                    notifyMsgListUI(messageModel, -1);
                    EventBus.getDefault().post(new UpMsgFileEvent(messageModel.getId(), 0, 0, (byte) 4)); // 上传文件失败
                }
            }

            @Override
            public String onFailed(RuntimeException e) {
                BLog.i("FORWARD_LIST", "shared upload file failed msg: " + e.getMessage() + ", throw: " + e.getCause());

                MessageModel messageModel = MessageSql.queryFromId(msgId);
                if (messageModel == null) {
                    return null;
                }

                notifyMsgListUI(messageModel, -1);
                return null;
            }
        });

        upLoadFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        HttpUpFileManager.addUpFile(msgId, upLoadFileTask);
    }


    /***
     *  通知消息列表更新UI
     * @param msgModel
     * @param stateStatus
     */
    private void notifyMsgListUI(MessageModel msgModel, int stateStatus) {
        // Persists the state first so that listeners reading the record by id after the broadcast
        // see the new value.
        msgModel.setSendState(stateStatus);
        msgModel.update();
        ResponseTransferBroadcast.sendBroadcast(new MessageResponse("sendMessage", true, msgModel.getId(), msgModel.getChatJid()));
    }


    @Override
    public void notifySearch() {
        // Only the friend search list is refreshed; notifyGroupSearch() below does nothing.
        mSearchAdapter.notifyDataSetChanged();
    }


    @Override
    public void notifyGroupSearch() {

    }

    public void createNewChat(View view) {
        // Click handler bound by view; opens the new-chat picker for a result under REQUEST_CODE.
        NewChatActivity.startForResult(this, REQUEST_CODE, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6001 under REQUEST_CODE is handled; any other result is ignored.
        if (requestCode == REQUEST_CODE && resultCode == 6001) {
            if (data != null) {
                // Unchecked cast of the serialized target list returned by the picker.
                List<ForwardObjBean> choiceList = (List<ForwardObjBean>) data.getSerializableExtra("choiceResult");
                // With no source message there is nothing to forward, so no dialog is shown.
                if (choiceList != null && mMsg != null) {
                    showForwardDialog(choiceList);
                }
            }
        }
    }

    @Override
    public void notifyResult() {
        // Rebuilt from addList on every call. Type "1" is looked up as a group and anything else
        // as a user; targets with no local record add no avatar, e.g. three picks with one unknown
        // user give two avatars.
        mForwards.clear();
        for (int i = 0, size = mVm.addList.size(); i < size; i++) {
            if ("1".equals(mVm.addList.get(i).getType())) {
                GroupModel groupModel = GroupSql.queryGroup(mVm.addList.get(i).getReceiveJid());
                if (groupModel != null) {
                    mForwards.add(groupModel.getGroupHead());
                }
            } else {
                UserModel userModel = UserSql.queryUser(mVm.addList.get(i).getReceiveJid());
                if (userModel != null) {
                    mForwards.add(userModel.getHead());
                }
            }
        }

        mResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation (0); the closing activity uses activity_close_from_top.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }


}
