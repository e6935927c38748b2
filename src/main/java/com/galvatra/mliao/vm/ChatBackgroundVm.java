/*
 * Loads the stored chat background for one chat, or for all chats when chatJid is null, and keeps
 * at most one ItemChatBackgroundVm in backgrounds. A stored value that is empty or equals
 * DEFAULT_BACKGROUND adds nothing, leaving the list empty. setBackground replaces the entry with
 * one built from a chosen file path.
 */
package com.galvatra.mliao.vm;

import android.text.TextUtils;

import com.galvatra.mliao.model.ChatBackgroundModel;
import com.galvatra.mliao.model.sql.ChatBackgroundSql;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ChatBackgroundVm extends BaseVm {
    public final static String DEFAULT_BACKGROUND = "default_background";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUserJid;
    private String mChatJid;

    public final ArrayList<ItemChatBackgroundVm> backgrounds = new ArrayList<>();

    public ChatBackgroundVm(String userJid, String chatJid) {
        mUserJid = userJid;
        mChatJid = chatJid;

        initDb();
    }

    private void initDb() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7782, new Class[0], void.class).isSupported) {
            return;
        }

        // A null chatJid selects the all-chats setting from getAllBackground; otherwise the
        // per-chat personal background is checked.
        if (mChatJid != null) {
            ChatBackgroundModel model = ChatBackgroundSql.query(mUserJid, mChatJid);
            if (model != null && !TextUtils.isEmpty(model.getPersonalBackground()) && !model.getPersonalBackground().equals(DEFAULT_BACKGROUND)) {
                backgrounds.add(new ItemChatBackgroundVm(model, null, mChatJid));
            }
        } else {
            ChatBackgroundModel model = ChatBackgroundSql.queryAll(mUserJid);
            if (model != null && !TextUtils.isEmpty(model.getAllBackground()) && !model.getAllBackground().equals(DEFAULT_BACKGROUND)) {
                backgrounds.add(new ItemChatBackgroundVm(model, null, mChatJid));
            }
        }
    }

    public void setBackground(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 7783, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Clearing first keeps the list at one entry. The new item carries a file path instead of
        // a stored model.
        backgrounds.clear();
        backgrounds.add(new ItemChatBackgroundVm(null, filePath, mChatJid));
    }
}
