/*
 * Chat message view model for service chats; it supplies no title and returns null from getTitle.
 */
package com.galvatra.mliao.vm;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatMsgServiceVm extends ChatMsgVm {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatMsgServiceVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    @Override
    public String getTitle() {
        return null;
    }
}
