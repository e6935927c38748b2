/*
 * Base for forward senders. The constructor loads the chosen messages by id, skips ids that are
 * not found, sorts them oldest first and computes the preview text and image through the subclass
 * hooks. forwardSend with a target list runs as an AsyncManager task. For each target it maps the
 * row type to a chat type, reads that target's burn setting and calls the abstract forwardSend.
 * After the loop it posts true to a shared LiveData.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.pool.AsyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 转发发送仓库
 */
public abstract class ForwardSendRep {

    /**
     * 请求转发的消息记录
     */
    protected ArrayList<MessageModel> forwardMsg = new ArrayList<>();

    private String forwardContent;

    private String forwardImgUrl;

    private MutableLiveData<Boolean> sendResult;

    private String userJid;

    /**
     * The subclass hooks are called from here, before any subclass field initialisers run, so they
     * can rely on forwardMsg but not on subclass fields.
     */
    public ForwardSendRep(List<Long> msgId, String userJid) {
        this.userJid = userJid;

        int len = msgId.size();
        for (int i = 0; i < len; i++) {
            MessageModel model = MessageSql.queryFromId(msgId.get(i));
            if (model != null) {
                forwardMsg.add(model);
            }
        }

        // Sorted ascending by time, so index 0 is the oldest message.
        Collections.sort(forwardMsg, (MessageModel c1, MessageModel c2) ->
                Long.compare(c1.getTime(), c2.getTime())
        );

        forwardContent = initForwardContent();
        forwardImgUrl = initForwardImgUrl();
    }

    public abstract String initForwardContent();

    public abstract String initForwardImgUrl();

    public String getForwardContent() {
        return forwardContent;
    }

    public String getForwardImgUrl() {
        return forwardImgUrl;
    }

    /**
     * The same LiveData is returned on every call; it only ever receives true, posted after all
     * targets are handled.
     */
    public LiveData<Boolean> forwardSend(List<ItemForwardContentData> contentList) {
        if (sendResult == null) {
            sendResult = new MutableLiveData<>();
        }

        AsyncManager.runTask(() -> {
            int size = contentList.size();
            for (int i = 0; i < size; i++) {
                ItemForwardContentData model = contentList.get(i);
                if (model == null) {
                    continue;
                }

                String chatType = null;
                // Row types 4 and 2 both send as chat type "0", type 1 as "1" and type 3 as "3".
                // Other types, such as the type-0 header rows, are skipped.
                switch (model.getType()) {
                    case 3:
                        chatType = "3";
                        break;
                    case 1:
                        chatType = "1";
                        break;
                    case 4:
                    case 2:
                        chatType = "0";
                        break;
                }

                if (TextUtils.isEmpty(chatType)) {
                    continue;
                }

                // 获取是否采用阅后即焚消息
                BurnModel burnModel = BurnSql.query(userJid, model.jid, chatType);
                // A target with no burn setting gets timer 0, which sends a normal message.
                long timer = burnModel == null ? 0 : burnModel.getBurnTimeEx();
                forwardSend(userJid, model.jid, chatType, timer);
            }

            sendResult.postValue(true);
        });

        return sendResult;
    }

    /**
     * 开始转发消息
     */
    public abstract void forwardSend(String uid, String chatJid, String chatType, long timer);
}
