/*
 * One-to-one chat view model whose title is the memo name from the local friend table for this
 * user and chat JID.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;

public class ChatMsgSingleVm extends ChatMsgVm {
    public ChatMsgSingleVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    public void sendSetBurnTime(String content) {
        // Builds a base message with file type "50", puts the given content in its text and sends
        // it.
        MessageModel messageModel = getBaseMsg(mUserJid, mChatJid, mChatType, "50");
        messageModel.setText(content);
        sendMsg(messageModel);
    }

    @Override
    public String getTitle() {
        return FriendSql.queryMenoName(mUserJid, mChatJid);
    }
}
