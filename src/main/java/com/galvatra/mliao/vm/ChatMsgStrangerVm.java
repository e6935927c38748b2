/*
 * Chat message view model for a stranger reached through a group. Every outgoing message built by
 * getBaseMsg is tagged with that group's jid, including the burn-time message inherited from
 * ChatMsgSingleVm. Masking and the friend state are delegated to a ChatStrangerSettingRep created
 * for this user and chat pair, and its LiveData is handed to the screen. onCleared releases that
 * repository.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.repository.ChatStrangerSettingRep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatMsgStrangerVm extends ChatMsgSingleVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChatStrangerSettingRep mRep;
    private String mGroupJid;

    public ChatMsgStrangerVm(String userJid, String chatJid, String chatType, String groupJid) {
        super(userJid, chatJid, chatType);
        mGroupJid = groupJid;
        // Created after super() returns, from the mUserJid and mChatJid the parent now holds.
        mRep = new ChatStrangerSettingRep(mUserJid, mChatJid);
    }

    @Override
    public MessageModel getBaseMsg(@NonNull String userJid, @NonNull String chatJid, @NonNull String chatType, @NonNull String msgType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid, chatJid, chatType, msgType}, this, changeQuickRedirect, false, 7787, new Class[]{String.class, String.class, String.class, String.class}, MessageModel.class);
        if (result.isSupported) {
            return (MessageModel) result.result;
        } else {
            MessageModel msg = super.getBaseMsg(userJid, chatJid, chatType, msgType);
            // The parent builds the message first, then the group jid is added, so the base fields
            // stay as the parent sets them.
            msg.setGroup(mGroupJid);
            return msg;
        }
    }

    public LiveData<Boolean> queryMaskingMessage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7788, new Class[0], LiveData.class);
        if (result.isSupported) {
            return (LiveData) result.result;
        } else {
            return mRep.queryMaskingMessage();
        }
    }

    public LiveData<Boolean> getObserveFriendData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7789, new Class[0], LiveData.class);
        if (result.isSupported) {
            return (LiveData) result.result;
        } else {
            return mRep.getObserveFriendData();
        }
    }

    public void cancelMaskingMessage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7790, new Class[0], void.class).isSupported) {
            mRep.cancelMaskingMessage();
        }
    }

    public void maskingMessage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7791, new Class[0], void.class).isSupported) {
            mRep.maskingMessage();
        }
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7792, new Class[0], void.class).isSupported) {
            return;
        }

        super.onCleared();
        // The repository's own cleanup runs before the reference is dropped. After onCleared the
        // delegate methods must not be called, because mRep is null.
        mRep.onCleared();
        mRep = null;
    }
}
