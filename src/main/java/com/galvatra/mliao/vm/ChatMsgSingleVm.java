/*
 * Chat message view model for one-to-one chats. The title is the friend's memo name, and the class
 * can send the chat's burn time as a message.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatMsgSingleVm extends ChatMsgVm {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatMsgSingleVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    public void sendSetBurnTime(String burnTime) {
        if (PatchProxy.proxy(new Object[]{burnTime}, this, changeQuickRedirect, false, 7785, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // message type "50" carries the burn time setting
        MessageModel burnMessage = getBaseMsg(mUserJid, mChatJid, mChatType, "50");
        // The burn time travels as the message text. getBaseMsg is overridable, so a subclass such
        // as ChatMsgStrangerVm adds its own fields before sendMsg.
        burnMessage.setText(burnTime);

        sendMsg(burnMessage);
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7786, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Reads the memo name stored for this friend under the current user.
            return FriendSql.queryMenoName(mUserJid, mChatJid);
        }
    }
}
