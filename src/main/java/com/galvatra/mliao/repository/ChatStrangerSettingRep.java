/*
 * Tracks, for one user and one chat JID, whether messages from that JID are masked, and whether
 * adding it as a friend succeeded. queryMaskingMessage posts the stored flag from
 * ChatStrangerSettingSql on a worker thread, then sends a query_block request through XmppManager.
 * maskingMessage and cancelMaskingMessage send block and unblock. onEvent(FriendHandleResponse)
 * handles responses to these three actions for this chat: it saves the new flag and posts it, so
 * after a query the LiveData can change twice. onEvent(FriendResponse) posts the outcome of
 * addFriend.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.galvatra.mliao.model.ChatStrangerSettingModel;
import com.galvatra.mliao.model.sql.ChatStrangerSettingSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.JsonUtil;
import com.galvatra.mliao.vo.QueryBlockResult;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.FriendHandleResponse;
import com.galvatra.mliao.xmpp.response.FriendResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatStrangerSettingRep extends XmppRepository{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUserJid, mChatJid;
    /**
     * True means masking is on. It is written both by the stored-value read and by every matching
     * handle response.
     */
    private MutableLiveData<Boolean> mMaskingMessageData = new MutableLiveData<>();
    /**
     * Nothing loads this; only onEvent(FriendResponse) writes to it.
     */
    private MutableLiveData<Boolean> mFriendData = new MutableLiveData<>();

    public ChatStrangerSettingRep(String userJid, String chatJid) {
        mUserJid = userJid;
        mChatJid = chatJid;
    }

    public LiveData<Boolean> queryMaskingMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4343, new Class[0], LiveData.class);
        if(proxy.isSupported) {
            return (LiveData)proxy.result;
        } else {
            AsyncManager.runTask(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4348, new Class[0], Void.TYPE).isSupported) {
                    ChatStrangerSettingModel data = ChatStrangerSettingSql.query(this.mUserJid, this.mChatJid);
                    // If no row is stored, this posts false.
                    this.mMaskingMessageData.postValue(data != null && data.getMaskingMessage());
                    // The server query goes out after the local value is posted, so observers see
                    // the stored flag first.
                    XmppManager.getInstance().queryBlock(this.mChatJid);
                }
            });
            return this.mMaskingMessageData;
        }
    }

    public LiveData<Boolean> getObserveFriendData() {
        return this.mFriendData;
    }

    public void cancelMaskingMessage() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4344, new Class[0], Void.TYPE).isSupported) {
            XmppManager.getInstance().unblock(this.mChatJid);
        }
    }

    public void maskingMessage() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4345, new Class[0], Void.TYPE).isSupported) {
            XmppManager.getInstance().block(this.mChatJid);
        }
    }

    public void onEvent(FriendHandleResponse response) {
        if(!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4346, new Class[]{FriendHandleResponse.class}, Void.TYPE).isSupported) {
            // Failed responses and responses for other chats are ignored, and nothing is posted
            // for them.
            if(response.isState() && this.mChatJid.equals(response.getChatJid())) {
                boolean stranger = false;
                // A null action throws NullPointerException in a String switch. An unknown action
                // leaves stranger false, and that false is still saved and posted.
                switch(response.getAction()) {
                    case "block":
                        stranger = true;
                        break;
                    case "unblock":
                        stranger = false;
                        break;
                    case "query_block":
                        // A null or empty result keeps false. Only the exact string "true" in the
                        // stranger field sets the flag, so "TRUE" gives false.
                        if(!TextUtils.isEmpty(response.getResult())) {
                            QueryBlockResult result = JsonUtil.toBean(response.getResult(), QueryBlockResult.class);
                            stranger = result != null && "true".equals(result.getStranger());
                        }
                        break;
                    default:
                        break;
                }

                ChatStrangerSettingModel data = ChatStrangerSettingSql.query(this.mUserJid, this.mChatJid);
                // The first response for this pair creates the row that later queries read.
                if(data == null) {
                    data = new ChatStrangerSettingModel();
                    data.setChatJid(this.mChatJid);
                    data.setUserJid(this.mUserJid);
                }

                data.setMaskingMessage(stranger);
                // The flag is saved before it is posted, so a later queryMaskingMessage reads the
                // same value.
                data.save();
                this.mMaskingMessageData.postValue(Boolean.valueOf(stranger));
            }

        }
    }

    public void onEvent(FriendResponse response) {
        if(!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4347, new Class[]{FriendResponse.class}, Void.TYPE).isSupported) {
            // The action must be exactly "addFriend" and the friend JID must match. The posted
            // state can be false, which reports a failed add.
            if("addFriend".equals(response.getAction()) && this.mChatJid.equals(response.getFriendJid())) {
                this.mFriendData.postValue(Boolean.valueOf(response.isState()));
            }

        }
    }
}
