/*
 * Chat message view model for group chats; its title is the group's stored name.
 */
package com.galvatra.mliao.vm;

import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatMsgGroupVm extends ChatMsgVm {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatMsgGroupVm(String userJid, String chatJid, String chatType) {
        super(userJid, chatJid, chatType);
    }

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7784, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Falls back to an empty string when GroupSql has no group for mChatJid. A stored
            // group with a null name still returns null.
            String name = "";
            GroupModel group = GroupSql.queryGroup(mChatJid);
            if (group != null) name = group.getGroupName();
            return name;
        }
    }
}
