/*
 * One-to-one chat view model that is also given a group JID. Every message built through
 * getBaseMsg carries that group, and the masking state and friend data come from a
 * ChatStrangerSettingRep bound to the same user and chat JIDs.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.repository.ChatStrangerSettingRep;

public class ChatMsgStrangerVm extends ChatMsgSingleVm {

    private String mGroupJid;
    private ChatStrangerSettingRep mRep;

    public ChatMsgStrangerVm(String userJid, String chatJid, String chatType, String groupJid) {
        super(userJid, chatJid, chatType);
        mGroupJid = groupJid;
        mRep = new ChatStrangerSettingRep(mUserJid, mChatJid);
    }

    @Override
    protected MessageModel getBaseMsg(String userJid, String chatJid, String chatType, String fileType) {
        // sendSetBurnTime and every other caller of getBaseMsg get the group JID stamped on the
        // message here.
        MessageModel messageModel = super.getBaseMsg(userJid, chatJid, chatType, fileType);
        messageModel.setGroup(mGroupJid);
        return messageModel;
    }

    public LiveData<Boolean> queryMaskingMessage(){
        return mRep.queryMaskingMessage();
    }
    public LiveData<Boolean> getObserveFriendData(){
        return mRep.getObserveFriendData();
    }
    public void cancelMaskingMessage(){
        mRep.cancelMaskingMessage();
    }
    public void maskingMessage(){
        mRep.maskingMessage();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The repository is released when the view model is cleared and mRep is null afterward, so
        // the masking methods must not be called then.
        mRep.onCleared();
        mRep = null;
    }
}
