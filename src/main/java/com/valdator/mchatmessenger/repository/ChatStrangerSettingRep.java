/*
 * Tracks whether messages from one chat jid are masked for one user, keeping a
 * ChatStrangerSettingModel row and a LiveData in step with server replies. queryMaskingMessage
 * publishes the stored value and then asks the server. Block and unblock requests only send; the
 * row and LiveData change when the matching FriendHandleResponse arrives. An addFriend
 * FriendResponse for this jid is passed on as its success state.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.model.ChatStrangerSettingModel;
import com.valdator.mchatmessenger.model.sql.ChatStrangerSettingSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.JsonUtil;
import com.valdator.mchatmessenger.vo.QueryBlockResult;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.FriendHandleResponse;
import com.valdator.mchatmessenger.xmpp.response.FriendResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatStrangerSettingRep extends XmppRepository {
    private MutableLiveData<Boolean> mMaskingMessageData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mFriendData = new MutableLiveData<>();
    private String mUserJid;
    private String mChatJid;

    public ChatStrangerSettingRep(String userJid, String chatJid) {
        mUserJid = userJid;
        mChatJid = chatJid;
    }

    public LiveData<Boolean> queryMaskingMessage() {
        AsyncManager.runTask(() -> {
            ChatStrangerSettingModel model = ChatStrangerSettingSql.query(mUserJid, mChatJid);
            // A missing row counts as not masked.
            boolean maskingMessage = model != null && model.getMaskingMessage();
            mMaskingMessageData.postValue(maskingMessage);
            // The reply arrives as a query_block FriendHandleResponse and may overwrite the value
            // just posted.
            XmppManager.getInstance().queryBlock(mChatJid);
        });
        return mMaskingMessageData;
    }

    public LiveData<Boolean> getObserveFriendData() {
        return mFriendData;
    }

    public void cancelMaskingMessage() {
        // This only sends; mMaskingMessageData changes when the response arrives.
        XmppManager.getInstance().unblock(mChatJid);
    }

    public void maskingMessage() {
        XmppManager.getInstance().block(mChatJid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendHandleResponse friendHandleResponse) {
        // Failed responses and responses for other chats are ignored.
        if (friendHandleResponse.isState() && mChatJid.equals(friendHandleResponse.getChatJid())) {
            boolean maskingMessage = false;
            // Any action not listed leaves maskingMessage false, so it is saved as unmasked.
            switch (friendHandleResponse.getAction()) {
                case "block":
                    maskingMessage = true;
                    break;
                case "query_block":
                    if (!TextUtils.isEmpty(friendHandleResponse.getResult())) {
                        // query_block masks only when the result parses and its stranger field is
                        // the string "true"; an empty or unparsable result gives false.
                        QueryBlockResult queryBlockResult = JsonUtil.toBean(friendHandleResponse.getResult(), QueryBlockResult.class);
                        if (queryBlockResult != null && "true".equals(queryBlockResult.getStranger())) {
                            maskingMessage = true;
                        }

                    }
                    break;
                case "unblock":
                    maskingMessage = false;
                    break;
            }

            // Creates the row on the first response, then saves the new value and posts it.
            ChatStrangerSettingModel model = ChatStrangerSettingSql.query(mUserJid, mChatJid);
            if (model == null) {
                model = new ChatStrangerSettingModel();
                model.setChatJid(mChatJid);
                model.setUserJid(mUserJid);
            }
            model.setMaskingMessage(maskingMessage);
            model.save();
            mMaskingMessageData.postValue(maskingMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendResponse friendHandleResponse) {
        // Matched on the friend jid rather than the chat jid; the posted value is the response's
        // success state.
        if ("addFriend".equals(friendHandleResponse.getAction()) && mChatJid.equals(friendHandleResponse.getFriendJid())) {//add friends
            mFriendData.postValue(friendHandleResponse.isState());
        }
    }
}
