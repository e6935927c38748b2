/*
 * Lets the user choose friends or groups and forwards one message to each of them. before()
 * obtains that message, either by loading a stored message by id or by building a new image or
 * file message from a shared path. init() connects the view model's lists to the forward list, the
 * friend and group search results and a horizontal strip of chosen targets. When the view model
 * calls showForwardDialog, or a chat picked in NewChatActivity comes back, confirming the dialog
 * builds one new message per target from mMsg, applies the private, group and burn settings in
 * setMsg, saves it and sends it. mMsg and groupJid are shared by every send method; mForwards
 * mirrors the targets in mVm.addList.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.databinding.ActivityForwardListBinding;
import com.galvatra.mliao.dialog.ForwardDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.BurnSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.task.ResendFileTask;
import com.galvatra.mliao.task.UpFileTask;
import com.galvatra.mliao.ui.adapter.ChoiceGroupListAdapter;
import com.galvatra.mliao.ui.adapter.ForwardAdapter;
import com.galvatra.mliao.ui.adapter.ForwardObjAdapter;
import com.galvatra.mliao.ui.adapter.FriendsAdapter;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.ForwardListView;
import com.galvatra.mliao.vm.ForwardListVm;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_forward_list)
public class ForwardListActivity extends BaseActivity<ActivityForwardListBinding> implements BaseRecyclerAdapter.ItemClickListener, ForwardListView {

    /**
     * Intent extra key for the stored message id; before() reads it only when no shared path was
     * given.
     */
    private static final String MSG_ID = "MSG_ID";
    /**
     * Intent extra key for a shared file path; despite the name it also carries non-image files,
     * which become file messages.
     */
    public static final String SHARE_IMAGE = "share_image";
    private static final String MSGTEXT = "msgText";
    private ForwardListVm mVm;
    public static final int REQUEST_CODE = 6000;
    /**
     * Avatar URLs shown in the chosen-targets strip, rebuilt by notifyResult in the order of
     * mVm.addList.
     */
    private ArrayList<String> mForwards = new ArrayList<>();
    private ForwardObjAdapter mResultAdapter;
    private FriendsAdapter mSearchAdapter;
    private ChoiceGroupListAdapter mGroupAdapter;
    private String msgText;
    /**
     * The message being forwarded; every send method copies its fields, and it stays null if
     * before() could neither load nor build it.
     */
    private MessageModel mMsg;
    public String filePath;

    /**
     * Entry point for forwarding an existing message; groupJid may be null and is later stamped
     * onto every forwarded copy by setMsg.
     */
    public static void start(Context context, long msgId, @Nullable String groupJid) {
        Intent intent = new Intent(context, ForwardListActivity.class);
        intent.putExtra(MSG_ID, msgId);
        intent.putExtra("GROUP_JID", groupJid);
        context.startActivity(intent);
    }

    /**
     * Entry point for sharing a file from a path; no message id is passed, so before() builds the
     * message itself.
     */
    public static void start(Context context, String filePath){
        Intent intent = new Intent(context, ForwardListActivity.class);
        intent.putExtra(SHARE_IMAGE, filePath);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        filePath = getIntent().getStringExtra(SHARE_IMAGE);
        // A shared path takes priority; only without one is the message loaded by id, with 0 used
        // when the id extra is missing.
        if(TextUtils.isEmpty(filePath)) {
            mMsg = MessageSql.queryFromId(getIntent().getLongExtra(MSG_ID, 0));
        }else{
            // The image test is a plain substring match, so "a.jpg.bak" counts as an image while
            // "A.JPG" does not and is handled as a file.
            if(filePath.contains(".png") || filePath.contains(".jpg")){
                try {
                    // If saveCameraImage throws, mMsg is never assigned and stays null.
                    ImgModel imgBean = ImageSaveUtils.saveCameraImage(filePath);
                    mMsg = new MessageModel();
                    mMsg.setUserJid(Variables.getInstance().getJid());
                    // Each shared item gets its own key, which setImg, shareFile and sendFile
                    // later copy onto every forwarded message.
                    mMsg.setAesKey(TextTransferUtil.getUUID());
                    mMsg.setBodyType("4");
                    mMsg.setSavePath(filePath);
                    mMsg.setThumbnail(imgBean.getThumbnail());
                    mMsg.setOriginal(imgBean.getOriginal());
                    mMsg.setThuWidth(imgBean.getThuWidth());
                    mMsg.setThuHeight(imgBean.getThuHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                File file = new File(filePath);
                // A missing file leaves mMsg null, so no file message is built.
                if(file != null && file.exists()){
                    mMsg = new MessageModel();
                    mMsg.setUserJid(Variables.getInstance().getJid());
                    mMsg.setAesKey(TextTransferUtil.getUUID());
                    mMsg.setBodyType("5");
                    mMsg.setFileName(file.getName());
                     mMsg.setSavePath(filePath);
                    mMsg.setFileSize("" + file.length());
                }
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Read here rather than in before(), so it is set before any dialog or setMsg call can use
        // it.
        groupJid = getIntent().getStringExtra("GROUP_JID");
        mVm = new ForwardListVm(this, this);
        mBinding.setVm(mVm);
        mBinding.forwardList.setLayoutManager(new LinearLayoutManager(this));
        ForwardAdapter adapter = new ForwardAdapter(this, mVm.items);
        mBinding.forwardList.setAdapter(adapter);
        // Data is pushed before the click listener is attached; clicks are routed to onItemClick,
        // which hands the position to the view model.
        adapter.notifyData();
        adapter.setItemClick(this);
        DividerItemDecoration decoration = new DividerItemDecoration(this);
        // Only the left and right sides get a margin of 24; top and bottom stay 0.
        decoration.setMargin(24, 0, 24, 0);
        mBinding.forwardList.addItemDecoration(decoration);

        //搜索列表
        mSearchAdapter = new FriendsAdapter(this, mVm.searchResult);
        mBinding.forwardFriendList.setAdapter(mSearchAdapter);
        mSearchAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                // Only taps on the row container count; other child views in a row are ignored.
                if (view.getId() == R.id.item_friends_container) {
                    mVm.clickSearchResult(position);
                    // Clearing the search text after a pick returns the screen from search results
                    // to the normal list.
                    mVm.setSearchContent("");
                }
            }
        });
        //群搜索
        mGroupAdapter = new ChoiceGroupListAdapter(this, mVm.searchGroupResult);
        mBinding.forwardGroupList.setAdapter(mGroupAdapter);
        mBinding.forwardGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVm.clickSearchGroupResult(position);
                mVm.setSearchContent("");
            }
        });
        //选择结果列表
        mBinding.forwardAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mResultAdapter = new ForwardObjAdapter(this, mForwards);
        mBinding.forwardAddList.setAdapter(mResultAdapter);
        mResultAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removes the avatar and the view-model entry at the same position, which relies
                // on mForwards and mVm.addList keeping the same order.
                mForwards.remove(position);
                mResultAdapter.notifyDataSetChanged();
                mVm.removeResult(position);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        mVm.clickItem(position);
    }

    @Override
    public void showForwardDialog(List<ForwardObjBean> list) {
        ForwardDialog dialog = new ForwardDialog(this, mMsg, list);
        dialog.setConfirmListener(view -> {
            // One pass per target: for example three targets of an image message start three
            // separate ResendFileTask runs, each sending one copy.
            int count = list.size();
            for (int i = 0; i < count; i++) {
                ForwardObjBean bean = list.get(i);
                // Dispatches on the original message's body type; any type not listed here is
                // skipped without sending.
                switch (mMsg.getBodyType()) {
                    case "0":
                        sendText(mMsg.getText(), bean);
                        break;
                    case "4":
                    case "1":
                    case "2":
                        // Image, voice and video first run ResendFileTask on mMsg, and the
                        // matching send method runs only if that task reports success.
                        new ResendFileTask(mMsg) {
                            @Override
                            public void onPostExecute(Boolean s) {
                                super.onPostExecute(s);
                                if (!s) {
                                    // On failure the error code "601" is shown and the activity
                                    // closes; other targets still run their own tasks.
                                    ToastUtils.toastErrorCode("601");
                                    finish();
                                } else {
                                    switch (mMsg.getBodyType()) {
                                        case "4":
                                            setImg(mMsg, bean);
                                            break;
                                        case "1":
                                            sendVoice(mMsg, bean);
                                            break;
                                        case "2":
                                            sendVideo(bean.getSenderJid(), bean.getReceiveJid(),
                                                    bean.getType(), bean);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    case "5":
                        // A file that already has a remote URL is resent like the media types; a
                        // local-only file goes through shareFile, which uploads it.
                        if (!TextUtils.isEmpty(mMsg.getFileUrl())) {//网络文件，直接用fileUrl发送
                            new ResendFileTask(mMsg){
                                @Override
                                public void onPostExecute(Boolean s) {
                                    super.onPostExecute(s);
                                    if (!s) {
                                        ToastUtils.toastErrorCode("601");
                                        finish();
                                    } else {
                                        sendFile(bean.getSenderJid(), bean.getReceiveJid(), bean.getType(),
                                            mMsg.getFileName(), mMsg.getFileSize(), mMsg.getFileUrl(),
                                            mMsg.getSavePath(), bean);
                                    }
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {//本地文件
                            shareFile(bean.getSenderJid(), bean.getReceiveJid(), bean.getType(),
                                    mMsg.getFileName(), mMsg.getFileSize(), mMsg.getFileUrl(),
                                    mMsg.getSavePath(), bean);
                        }
                        break;
                    case "24":
                        sendPersonalCard(bean);
                        break;
                }
            }
            // Called as soon as every target has been dispatched, before the background tasks
            // finish; their onPostExecute callbacks still run afterwards.
            finish();
        });
        dialog.setCancelListener(view -> {
            // Cancelling discards the current picks in the view model so the user can choose
            // again.
            mVm.resetData();
            mVm.addList.clear();
        });
        dialog.show();
    }

    /**
     * Group JID from the launching Intent; when non-empty, setMsg marks every forwarded copy with
     * it.
     */
    String groupJid;

    /**
     * 分享文本消息
     */
    private void sendText(String text, ForwardObjBean bean) {
        // SendMsgUtils builds the model with body type "0"; it must be saved before sendMsg, which
        // looks it up by id.
        MessageModel model = SendMsgUtils.sendText(bean.getSenderJid(), bean.getReceiveJid(), "0", bean.getType(), text);
        setMsg(model, bean);
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * 分享名片消息
     */
    private void sendPersonalCard(ForwardObjBean bean) {
        // Reuses the original card's data unchanged, with body type "24".
        MessageModel model = SendMsgUtils.sendMsgWithData(bean.getSenderJid(),
                bean.getReceiveJid(), bean.getType(), "24", mMsg.getData());
        setMsg(model, bean);
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * 分享消息共通
     */
    private void setMsg(MessageModel model, ForwardObjBean bean) {
        // Applies per-target options; it must run before save() so the stored row already carries
        // them.
        if (bean.isPrivate()) {//阅后即焚
            model.setPrivateMsg(true);
        }
        if (!TextUtils.isEmpty(groupJid)) {
            model.setGroup(groupJid);
        }
        // Burn settings are looked up by user, chat and a type that is "3" for private messages
        // and the real chat type otherwise.
        BurnModel burnModel = BurnSql.query(model.getUserJid(), model.getChatJid(),
                model.getPrivateMsg() ?
                        "3" : model.getChatType());
        if (burnModel != null && burnModel.getBurnTimeEx() > 0L) {
            // Stored burn time is in seconds and converted to milliseconds, e.g. 10 becomes 10000;
            // a value of 0 or less leaves burning off.
            model.setBurnTime(burnModel.getBurnTimeEx() * 1000L);
            model.setBurn(true);
        }
    }

    /**
     * 分享图片
     */
    private void setImg(MessageModel m, ForwardObjBean bean) {
        // Rebuilds the image from the stored thumbnail and original plus their size, and copies
        // the remote URLs so the copy points at the same uploaded images.
        ImgModel imgBean = new ImgModel(m.getThumbnail(),
                m.getOriginal(), m.getThuWidth(), m.getThuHeight());
        MessageModel model = SendMsgUtils.sendImg(bean.getSenderJid(), bean.getReceiveJid(), bean.getType(), imgBean);
        // The key comes from mMsg, which is the same object as m in the only caller.
        model.setAesKey(mMsg.getAesKey());
        model.setThumbUrl(m.getThumbUrl());
        model.setOriginalUrl(m.getOriginalUrl());
        setMsg(model, bean);
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * 分享/发送 非网络文件
     */
    private void shareFile(String senderJid, String receiveJid, String chatType, String fileName,
                           String fileSize, String fileUrl, String savePath, ForwardObjBean bean) {
        // Local-file path: the message is saved first, then a "sendMessage" broadcast lets open
        // chat screens show it before UpFileTask uploads by message id.
        MessageModel model = SendMsgUtils.sendFile(senderJid, receiveJid, chatType, fileName, fileSize, fileUrl, savePath);
        setMsg(model, bean);
        model.setAesKey(mMsg.getAesKey());
        // Time is reset to now so the copy sorts as a new message.
        model.setTime(System.currentTimeMillis());
        model.save();
        MessageResponse response = new MessageResponse("sendMessage", model.getId(), model.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(response);
        new UpFileTask(model.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 发送 网络文件
     */
    private void sendFile(String senderJid, String receiveJid, String chatType, String fileName,
                          String fileSize, String fileUrl, String savePath, ForwardObjBean bean) {
        // Same steps as shareFile; here the caller has already checked that fileUrl is non-empty
        // and that ResendFileTask succeeded.
        MessageModel model = SendMsgUtils.sendFile(senderJid, receiveJid, chatType, fileName, fileSize, fileUrl, savePath);
        setMsg(model, bean);
        model.setAesKey(mMsg.getAesKey());
        model.setTime(System.currentTimeMillis());
        model.save();
        MessageResponse response = new MessageResponse("sendMessage", model.getId(), model.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(response);
        new UpFileTask(model.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 转发语音消息
     */
    private void sendVoice(MessageModel originModel, ForwardObjBean bean) {
        // The audio bean only gets the file name of the original voice path and its duration.
        AudioBean audioBean = new AudioBean(PathUtils.getFileName(originModel.getVoice()));
        audioBean.setTime(originModel.getVoiceTime());
        MessageModel model = SendMsgUtils.sendAudio(bean.getSenderJid(), bean.getReceiveJid(), bean.getType(), audioBean);
        model.setAesKey(originModel.getAesKey());
        setMsg(model, bean);
        // Marked as forwarded, flagged as uploaded and not cancelled, and given the original voice
        // URL so the copy reuses the remote audio.
        model.setTranspond("1");
        model.setIsUp(true);
        model.setCancel(false);
        model.setVoiceUrl(originModel.getVoiceUrl());
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    /**
     * 转发视频消息
     */
    private void sendVideo(final String userJid, final String chatJid, final String chatType, ForwardObjBean bean) {
        // Unlike the other media, the video message is assembled field by field here instead of
        // through SendMsgUtils.
        MessageModel model = new MessageModel();
        model.setUserJid(userJid);
        model.setChatJid(chatJid);
        model.setChatType(chatType);
        model.setIsRead(1);
        model.setSendState(0);
        model.setMsgType(1);
        model.setTime(System.currentTimeMillis());
        model.setFileName(mMsg.getFileName());
        model.setAesKey(mMsg.getAesKey());
        model.setVideoName(mMsg.getVideoTime());
        model.setVideoSize(mMsg.getVideoSize());
        // The video URL, thumbnail URLs and local save paths all come from mMsg, so the copy
        // refers to the same remote video and images.
        model.setVideoUrl(mMsg.getVideoUrl());
        model.setThumbUrl(mMsg.getThumbUrl());
        model.setOriginalUrl(mMsg.getOriginalUrl());
        model.setVideoSavePath(mMsg.getVideoSavePath());
        model.setVideoTime(model.getVideoName());
        model.setIsUp(true);
        model.setBodyType("2");
        model.setThumbnail(mMsg.getThumbnail());
        model.setOriginal(mMsg.getOriginal());
        model.setThuWidth(mMsg.getThuWidth());
        model.setThuHeight(mMsg.getThuHeight());
        model.setSavePath(mMsg.getSavePath());
        setMsg(model, bean);
        model.save();
        XmppManager.getInstance().sendMsg(model.getId());
    }

    @Override
    public void notifySearch() {
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGroupSearch() {
    }

    /**
     * Opens NewChatActivity for a result under REQUEST_CODE; the chosen chats come back through
     * onActivityResult.
     */
    public void createNewChat(View view) {
        NewChatActivity.startForResult(this, REQUEST_CODE, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6001 carrying a non-null "choiceResult" list opens the dialog, and only
        // if mMsg exists, so nothing is forwarded without a message.
        if (requestCode == REQUEST_CODE && resultCode == 6001) {
            if (data != null) {
                List<ForwardObjBean> list = (List<ForwardObjBean>) data.getSerializableExtra("choiceResult");
                if (list != null && mMsg != null) {
                    // These chats go straight to the confirm dialog without being added to the
                    // chosen-targets strip.
                    showForwardDialog(list);
                }
            }
        }
    }

    @Override
    public void notifyResult() {
        // Rebuilt from scratch on every change, so removals and additions in the view model are
        // both reflected.
        mForwards.clear();
        int count = mVm.addList.size();
        for (int i = 0; i < count; i++) {
            // A type of "1" marks a group target; anything else is looked up as a user.
            if ("1".equals(mVm.addList.get(i).getType())) {//群

                GroupModel groupModel = GroupSql.queryGroup(mVm.addList.get(i).getReceiveJid());
                // Targets with no stored group or user row are skipped, so the strip can hold
                // fewer avatars than mVm.addList has entries.
                if (groupModel != null) {
                    mForwards.add(groupModel.getGroupHead());
                }
            } else {//好友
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
        // Every exit uses the close-from-top animation, including the finish() calls after sending
        // or a failed resend.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
