/*
 * Holds at most one chat-background row. With a chat JID it reads that chat's personal background,
 * and without one it reads the user's global background. A row is added only when a value is set
 * and differs from the default_background marker. setBackground replaces the list with a single
 * row for a chosen path.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.ChatBackgroundModel;
import com.valdator.mchatmessenger.model.sql.ChatBackgroundSql;

import java.util.ArrayList;

public class ChatBackgroundVm extends BaseVm {

    /**
     * Marker for having no custom background; a stored value equal to it leaves the list empty.
     */
    public static final String DEFAULT_BACKGROUND = "default_background";
    private String mUserJid;
    private String mChatJid;
    public final ArrayList<ItemChatBackgroundVm> backgrounds = new ArrayList<>();

    public ChatBackgroundVm(String userJid, String chatJid) {
        this.mUserJid = userJid;
        this.mChatJid = chatJid;
        initDb();
    }

    private void initDb() {
        // A null chat JID selects the user-wide setting.
        if (mChatJid != null) {
            ChatBackgroundModel query = ChatBackgroundSql.query(mUserJid, mChatJid);
            if (query != null) {
                if (!TextUtils.isEmpty(query.getPersonalBackground())) {
                    if (!query.getPersonalBackground().equals(DEFAULT_BACKGROUND)) {
                        backgrounds.add(new ItemChatBackgroundVm(query, null, mChatJid));
                    }
                }
            }
        } else {
            ChatBackgroundModel query2 = ChatBackgroundSql.queryAll(mUserJid);
            if (query2 != null) {
                if (!TextUtils.isEmpty(query2.getAllBackground())) {
                    if (!query2.getAllBackground().equals(DEFAULT_BACKGROUND)) {
                        backgrounds.add(new ItemChatBackgroundVm(query2, null, mChatJid));
                    }
                }
            }
        }
    }

    public void setBackground(String path) {
        backgrounds.clear();
        // The new row carries only the path, with no stored model.
        backgrounds.add(new ItemChatBackgroundVm(null, path, mChatJid));
    }
}
