/*
 * Chat view model variant whose title is always null; everything else comes from ChatMsgVm.
 */
package com.valdator.mchatmessenger.vm;

public class ChatMsgServiceVm extends ChatMsgVm {

    public ChatMsgServiceVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    @Override
    public String getTitle() {
        return null;
    }
}
