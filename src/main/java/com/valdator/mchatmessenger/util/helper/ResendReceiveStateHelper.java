/*
 * Keeps, per user and conversation, the delivery and read receipts that still need sending, and
 * sends them later. saveResendState updates, adds or removes records in ResendReceiveStateSql by
 * comparing the message's time with the stored timestamps. resendFromState deletes each stored
 * record for an account and sends its read or delivered receipt over XMPP on a background task.
 * Both methods are synchronized on the single shared instance.
 */
package com.valdator.mchatmessenger.util.helper;

import android.text.TextUtils;

import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.ResendReceiveStateModel;
import com.valdator.mchatmessenger.model.sql.ResendReceiveStateSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.util.List;

/**
 * 记录待重发的消息回执状态：已收到、已读
 */
public final class ResendReceiveStateHelper {

    /**
     * Receipt kinds stored as receiveState: DELIVER for received and READ for read.
     */
    public static final int DELIVER = 0, READ = 1;

    private ResendReceiveStateHelper() {
    }

    public static ResendReceiveStateHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public synchronized void saveResendState(String userId, MessageModel message, int state) {
        BLog.i("RESEND_STATE", "title: " + message.getTitle()
                + "text: " + message.getText()
                + "chatType: " + message.getChatType()
                + ", chatJid: " + message.getChatJid()
                + ", groupJid: " + message.getGroup_id()
                + ", userJid: " + message.getUserJid()
                + ", time: " + message.getTime());
        String conversationId;
        // Single chats key their records by chat JID; any other chat type keys them by group id.
        if (MessageModel.CHAT_SINGLE.equals(message.getChatType())) {
            conversationId = message.getChatJid();
        } else {
            conversationId = message.getGroup_id();
        }

        List<ResendReceiveStateModel> caches = ResendReceiveStateSql.queryByConversationId(userId, conversationId);
        if (caches != null && !caches.isEmpty()) {
            // With one record: the same timestamp updates its state unless both are READ. A newer
            // message overwrites it when the states match and adds a second record when they
            // differ. An older message is ignored.
            if (caches.size() == 1) {
                ResendReceiveStateModel srm = caches.get(0);
                if (message.getTime() == srm.getTimestamp()) { // 传过来的状态和数据库中保存的状态都是已读，不更新
                    if (state == READ && srm.getReceiveState() == state) {
                        return;
                    }
                    srm.setReceiveState(state);
                    ResendReceiveStateSql.update(srm);
                } else if (message.getTime() > srm.getTimestamp()) {
                    if (state != srm.getReceiveState()) {
                        if (state == READ && srm.getReceiveState() == state) {
                            srm.setReceiveState(state);
                            srm.setTimestamp(message.getTime());
                            srm.setTrackId(message.getTrackId());
                            ResendReceiveStateSql.update(srm);
                            return;
                        }
                        // A differing state from a newer message gets its own row; for example, a
                        // stored DELIVER at time 100 plus a READ at 200 leaves two rows.
                        ResendReceiveStateModel resrm = new ResendReceiveStateModel();
                        resrm.setConversationId(conversationId);
                        resrm.setUserId(userId);
                        resrm.setTrackId(message.getTrackId());
                        resrm.setReceiveState(state);
                        resrm.setTimestamp(message.getTime());
                        ResendReceiveStateSql.save(resrm);
                    } else {
                        srm.setReceiveState(state);
                        srm.setTimestamp(message.getTime());
                        srm.setTrackId(message.getTrackId());
                        ResendReceiveStateSql.update(srm);
                    }
                }
            } else {
                // With two or more records, only the entry at index 1 is compared, and index 0 is
                // treated as the earlier one that may be deleted.
                ResendReceiveStateModel srm = caches.get(1);
                if (message.getTime() == srm.getTimestamp()) { // 传过来的状态和数据库中保存的状态都是收到，不更新
                    if (state == DELIVER && srm.getReceiveState() == state) {
                        return;
                    }
                    srm.setReceiveState(state);
                    ResendReceiveStateSql.update(srm);

                    ResendReceiveStateSql.delete(caches.get(0)); // 删除较早的记录
                } else if (message.getTime() > srm.getTimestamp()) {
                    // A newer message moves this record forward. The index-0 record is removed
                    // only when the new state is READ, so a newer DELIVER keeps both.
                    srm.setReceiveState(state);
                    srm.setTimestamp(message.getTime());
                    srm.setTrackId(message.getTrackId());
                    ResendReceiveStateSql.update(srm);

                    if(state == READ)
                        ResendReceiveStateSql.delete(caches.get(0)); // 已读状态出现，收到状态直接删除
                }
            }
        } else {
            // 该会话的第一条记录
            ResendReceiveStateModel rsModel = new ResendReceiveStateModel();
            rsModel.setConversationId(conversationId);
            rsModel.setUserId(userId);
            rsModel.setTrackId(message.getTrackId());
            rsModel.setReceiveState(state);
            rsModel.setTimestamp(message.getTime());
            ResendReceiveStateSql.save(rsModel);
        }
    }

    public synchronized void resendFromState(String userId) {
        // Strips the JID resource; if that yields null or an empty string, the JID held by
        // Variables is used instead.
        String tempUser = JidFactory.deleteResource(userId);
        List<ResendReceiveStateModel> caches = ResendReceiveStateSql.queryAllByAcc(tempUser == null || TextUtils.isEmpty(tempUser) ? Variables.getInstance().getJid() : tempUser);
        if (!caches.isEmpty()) {
            // Sending runs off the calling thread through AsyncManager over the list as queried,
            // so records saved meanwhile wait for a later call.
            AsyncManager.runTask(() -> {
                for (ResendReceiveStateModel srm : caches) {
                    // The row is removed by user, conversation and track id before its receipt is
                    // sent.
                    ResendReceiveStateSql.deleteByConversationId(srm.getUserId(), srm.getConversationId(), srm.getTrackId());
                    // Only READ and DELIVER produce a send; a record with any other state is just
                    // deleted.
                    if (srm.getReceiveState() == READ) {
                        // 发送已读未发出的
                        XmppManager.getInstance().sendReadMsg(srm.getTrackId());
                    } else if (srm.getReceiveState() == DELIVER) {
                        // 发送收到未发出的
                        XmppManager.getInstance().sendReceiveMsg(srm.getTrackId());
                    }
                }
            });
        }
    }

    /**
     * Holder class: the single instance is created lazily and thread-safely on the first
     * getInstance call.
     */
    private static class SingletonInstance {
        private static final ResendReceiveStateHelper INSTANCE = new ResendReceiveStateHelper();
    }
}
