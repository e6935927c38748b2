/*
 * Turns a merge-forward message XML into display data: a header with a title and a date range,
 * plus one row per forwarded message with sender details, a content label and a time.
 * getForwardData starts parsing on a background task and returns the LiveData that
 * parseForwardData fills. Senders not found in the local user table are looked up over XMPP. Their
 * row is parked in refreshData under the search request id, and the search response handler fills
 * it in and notifies the row once the user is stored locally. onCleared drops any rows still
 * waiting.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardMsgDataBean;
import com.galvatra.mliao.data.ItemMergeForwardData;
import com.galvatra.mliao.data.MergeForwardData;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.analysis.AnalysisXml;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.galvatra.mliao.xmpp.utils.MessageHandle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jivesoftware.smack.packet.Message;

public class ShowMergeForwardRep extends XmppRepository {
    /**
     * Holds rows waiting for a user search, keyed by the request id that the search returned; each
     * entry is removed when its response arrives.
     */
    private HashMap<String, ItemMergeForwardData> refreshData = new HashMap<>();
    private MutableLiveData<MergeForwardData> result = new MutableLiveData<>();
    private String userJid;

    public ShowMergeForwardRep(String userJid) {
        this.userJid = userJid;
    }

    /**
     * 获取解析后的数据
     */
    public LiveData<MergeForwardData> getForwardData(final String forwardXml) {
        // Empty or null XML publishes null at once instead of starting a background task.
        if (TextUtils.isEmpty(forwardXml)) {
            result.setValue(null);
        } else {
            AsyncManager.runTask(new Runnable() {
                @Override
                public void run() {
                    parseForwardData(forwardXml);
                }
            });
        }
        return result;
    }

    /**
     * 解析合并转发数据
     */
    final void parseForwardData(String forwardXml){
        ForwardMsgDataBean forwardMsgDataBean = AnalysisXml.mergeForwardAnalysis(forwardXml);
        if (forwardMsgDataBean != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            MergeForwardData data = new MergeForwardData(forwardMsgDataBean.getBody().getTitle(), dateFormat.format(new Date(forwardMsgDataBean.getStart_time())),
                    dateFormat.format(new Date(forwardMsgDataBean.getEnd_time())), null);
            // The header is posted once with a null list, then posted again as the same object
            // after the rows are built. Since postValue only delivers the latest pending value, an
            // observer may see only the second post.
            result.postValue(data);
            List<Message> list = AnalysisXml.mergeForwardMsgAnalysis(forwardXml);
            // With no parsed messages the header stays the only result, with a null list.
            if (list != null && !list.isEmpty()) {
                ArrayList<ItemMergeForwardData> datas = new ArrayList<>();
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                ItemMergeForwardData itemData;
                // preJid carries the previous row's sender, so consecutive messages from one
                // sender show the head only once.
                String senderJid = "";
                String preJid = "";
                MessageModel msgModel;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    itemData = new ItemMergeForwardData();
                    msgModel = MessageHandle.initMsgModel(list.get(i));
                    senderJid = getSenderJid(msgModel);
                    UserModel userModel = UserSql.queryUser(senderJid);
                    if (userModel != null) {
                        itemData.setNikeName(userModel.getNickName());
                        itemData.setBgColor(userModel.getBackground());
                        itemData.setHeadUrl(userModel.getHead());
                        itemData.setMenoName(FriendSql.queryMenoName(userJid, userModel));
                    } else {
                        // unknown sender: query the server and fill in the item when the response arrives
                        String uuid = XmppManager.getInstance().search("jid", senderJid);
                        // The row is still added below with empty sender fields and is filled in
                        // later by the search response handler.
                        refreshData.put(uuid, itemData);
                    }
                    // Starting from an empty preJid, senders A, A, B give showHead true, false,
                    // true.
                    itemData.setShowHead(!preJid.equals(senderJid));
                    preJid = senderJid;
                    String itemContent;
                    // A positive burn time replaces the content with the burn label, whatever the
                    // body type is.
                    if (msgModel.getBurnTime() > 0) {
                        itemContent = LanguageUtils.getString(R.string.burn);
                    } else {
                        // Each listed body type maps to a fixed resource label; any other type
                        // shows the message text.
                        switch (msgModel.getBodyType()) {
                            case "1":
                                itemContent = LanguageUtils.getString(R.string.voice);
                                break;
                            case "2":
                                itemContent = LanguageUtils.getString(R.string.video);
                                break;
                            case "3":
                                itemContent = LanguageUtils.getString(R.string.position);
                                break;
                            case "4":
                                itemContent = LanguageUtils.getString(R.string.picture);
                                break;
                            case "24":
                                itemContent = LanguageUtils.getString(R.string.card);
                                break;
                            case "27":
                                itemContent = LanguageUtils.getString(R.string.itemNewsVm_message_hostory);
                                break;
                            default:
                                itemContent = msgModel.getText();
                                break;
                        }
                    }
                    itemData.setContent(itemContent);
                    itemData.setTime(dateFormat.format(new Date(msgModel.getTime())));
                    datas.add(itemData);
                }
                data.setList(datas);
                result.postValue(data);
            }
        }
    }

    /**
     * Picks the JID shown for a row: the user JID when the message type is 1, otherwise the sender
     * when the chat type is "1", otherwise the chat JID.
     */
    private String getSenderJid(MessageModel msgModel) {
        String senderJid;
        if (1 == msgModel.getMsgType()) {
            senderJid = msgModel.getUserJid();
        } else if ("1".equals(msgModel.getChatType())) {
            senderJid = msgModel.getSender();
        } else {
            senderJid = msgModel.getChatJid();
        }
        return senderJid;
    }

    public void onEventMainThread(final SearchUserResponse event) {
        String uuid = event.getUuid();
        ItemMergeForwardData data = refreshData.get(uuid);
        if (data != null) {
            // Removing the entry first means a repeated response with the same id changes nothing.
            refreshData.remove(uuid);
            UserModel userModel = UserSql.queryUser(event.getJid());
            // If the user is still not stored locally, the row keeps its empty fields and is not
            // notified.
            if (userModel != null) {
                data.setNikeName(userModel.getNickName());
                data.setBgColor(userModel.getBackground());
                data.setHeadUrl(userModel.getHead());
                data.setMenoName(FriendSql.queryMenoName(userJid, userModel));
                data.notifyChange();
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Pending rows are dropped, so late search responses find nothing to update.
        refreshData.clear();
    }
}
