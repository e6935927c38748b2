/*
 * Turns the XML payload of a merged-forward message into display data: a header with a title and a
 * date range, then one row per forwarded message. getForwardData parses on a background task and
 * posts to the same LiveData twice. The first post is the header with no list; the second is the
 * same object with its list filled. For a sender missing from the local user table, it starts an
 * XMPP user search and keeps the row in refreshData under that search's uuid. The main-thread
 * SearchUserResponse handler later fills in the row's name and avatar.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardMsgDataBean;
import com.valdator.mchatmessenger.bean.PublicAccountBean;
import com.valdator.mchatmessenger.data.ItemMergeForwardData;
import com.valdator.mchatmessenger.data.MergeForwardData;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.analysis.AnalysisXml;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.utils.MessageHandle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.Message;

public class ShowMergeForwardRep extends XmppRepository {
    /**
     * Returned by every getForwardData call; it receives the header first and the finished list
     * later.
     */
    private MutableLiveData<MergeForwardData> result = new MutableLiveData<>();
    private String userJid;//自己的jid
    /**
     * Rows waiting for a user search, keyed by the uuid that XmppManager.search returns. Each
     * entry is removed when its response is handled.
     */
    private HashMap<String, ItemMergeForwardData> refreshData = new HashMap<>();

    public ShowMergeForwardRep(String userJid) {
        this.userJid = userJid;
    }


    public LiveData<MergeForwardData> getForwardData(String data) {
        // Null or empty data publishes null synchronously and starts no background work.
        if (TextUtils.isEmpty(data)) {
            result.setValue(null);
            return result;
        }
        AsyncManager.runTask(() -> {
            ForwardMsgDataBean forwardMsgDataBean = AnalysisXml.mergeForwardAnalysis(data);
            // If the payload does not parse, the task ends and nothing is posted.
            if (forwardMsgDataBean == null) return;
            // Start and end times are formatted as yyyy-MM-dd in the default time zone, so the
            // header shows days only; the rows below show minutes.
            SimpleDateFormat forwardDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            MergeForwardData mergeForwardData = new MergeForwardData(forwardMsgDataBean.getBody().getTitle()
                    , forwardDateFormat.format(new Date(forwardMsgDataBean.getStart_time())),
                    forwardDateFormat.format(new Date(forwardMsgDataBean.getEnd_time())),
                    null);
            // The header is posted before the messages are parsed, and the same object is posted
            // again once its list is filled.
            result.postValue(mergeForwardData);
            List<Message> forwardMessage = AnalysisXml.mergeForwardMsgAnalysis(data);
            // With no messages, the header stays posted with a null list.
            if (forwardMessage == null || forwardMessage.isEmpty()) return;
            ArrayList<ItemMergeForwardData> forwardList = new ArrayList<>();
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            int size = forwardMessage.size();
            String lastJid = "";
            for (int i = 0; i < size; i++) {
                ItemMergeForwardData itemMergeForwardData = new ItemMergeForwardData();
                MessageModel msgModel = MessageHandle.initMsgModel(forwardMessage.get(i));
                String sender = getSenderJid(msgModel);
                //查询用户
                UserModel userModel = UserSql.queryUser(sender);
                // A user found locally fills the row at once. An unknown sender leaves the row
                // blank until its search response arrives.
                if(userModel != null) {
                    itemMergeForwardData.setNikeName(userModel.getNickName());
                    itemMergeForwardData.setBgColor(userModel.getBackground());
                    itemMergeForwardData.setHeadUrl(userModel.getHead());
                    itemMergeForwardData.setMenoName(FriendSql.queryMenoName(userJid,userModel));
                }else{
                    // The search completes later, so the row is stored under the returned uuid for
                    // the response handler to find.
                    String uuid = XmppManager.getInstance().search("jid",sender);
                    refreshData.put(uuid,itemMergeForwardData);
                }
                //再设置是否显示头像
                if (lastJid == null || !lastJid.equals(sender)) {
                    itemMergeForwardData.setShowHead(true);
                } else {
                    itemMergeForwardData.setShowHead(false);
                }
                // A null sender keeps the previous lastJid, so the next message is still compared
                // with the last known sender.
                lastJid = sender == null ? lastJid : sender;
                String content;
                long burnTime = msgModel.getBurnTime();
                // Any positive burn time replaces the content with the burn label, whatever the
                // body type.
                if (burnTime > 0) {//阅后即焚消息
                    content = LanguageUtils.getString(R.string.burn);
                } else {
                    String bodyType = msgModel.getBodyType();
                    switch (bodyType) {
                        case MessageModel.BODY_AUDIO://音频
                            content = LanguageUtils.getString(R.string.voice);
                            break;
                        case MessageModel.BODY_VIDEO://视频
                            content = LanguageUtils.getString(R.string.video);
                            break;
                        case MessageModel.BODY_LOCATION://位置信息
                            content = LanguageUtils.getString(R.string.position);
                            break;
                        case MessageModel.BODY_IMAGE://图片
                            content = LanguageUtils.getString(R.string.picture);
                            break;
                        case MessageModel.BODY_FILE:
                            content = LanguageUtils.getString(R.string.itemNewsVm_file);
                            break;
                        case MessageModel.BODY_PERSONAL_CARD://个人名片
                            content = LanguageUtils.getString(R.string.card);
                            break;
                        case MessageModel.BODY_MERGE_FORWARD://合并转发
                            content = LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
                            break;
                        case MessageModel.BODY_PUBLIC_TEXT://小程序
                            // For this type, the text comes from the JSON in data, read as a
                            // PublicAccountBean. If data is empty or parsing throws, the message's
                            // own text is used instead.
                            String subscribeData = msgModel.getData();
                            if (!TextUtils.isEmpty(subscribeData)) {
                                try {
                                    content = JSON.parseObject(subscribeData, PublicAccountBean.class).getText();
                                } catch (Exception e) {
                                    content = msgModel.getText();
                                }

                            } else {
                                content = msgModel.getText();
                            }

                            break;
                        default://默认文本/表情/链接
                            content = msgModel.getText();
                            break;
                    }
                }
                itemMergeForwardData.setContent(content);
                itemMergeForwardData.setTime(timeFormat.format(new Date(msgModel.getTime())));
                forwardList.add(itemMergeForwardData);
            }
            // Fills the list on the header object that was already posted, then posts it again so
            // observers receive the rows.
            mergeForwardData.setList(forwardList);
            result.postValue(mergeForwardData);
        });

        return result;
    }

    /**
     * Sent messages take the model's user jid. Received group messages take the sender field, and
     * other received messages take the chat jid.
     */
    private String getSenderJid(MessageModel msg) {
        if (MessageModel.MSG_TYPE_SEND == msg.getMsgType()) {
            return msg.getUserJid();
        }
        return MessageModel.CHAT_GROUP.equals(msg.getChatType()) ? msg.getSender() : msg.getChatJid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse request){
        String uuid = request.getUuid();
        // Responses whose uuid this repository did not register are ignored.
        ItemMergeForwardData itemData = refreshData.get(uuid);
        if(itemData == null)return;
        refreshData.remove(uuid);
        // Looks the user up again by the jid in the response. If the user is still not found, the
        // row stays blank, and it is not searched again because its entry is already removed.
        UserModel userModel = UserSql.queryUser(request.getJid());
        if(userModel!=null){
            itemData.setNikeName(userModel.getNickName());
            itemData.setBgColor(userModel.getBackground());
            itemData.setHeadUrl(userModel.getHead());
            itemData.setMenoName(FriendSql.queryMenoName(userJid,userModel));
            // The row was delivered earlier inside the posted list, so notifyChange is how its
            // holders hear of the new fields.
            itemData.notifyChange();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the pending rows so that later search responses find nothing to update.
        refreshData.clear();
    }
}
