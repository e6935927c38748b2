/*
 * Group chat view model whose title is the group name found by chat JID in the local group table,
 * or empty when no row exists.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;

public class ChatMsgGroupVm extends ChatMsgVm {
    public ChatMsgGroupVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    @Override
    public String getTitle() {
        GroupModel model = GroupSql.queryGroup(mChatJid);
        if(model != null) {
            return model.getGroupName();
        }
        return "";
    }
}
