/*
 * Watches roster changes and keeps local friend data current. Every add, update or delete reports
 * a set of JIDs, which is logged to the console and to the log file and then passed to
 * refreshFriend. Presence changes are only logged.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.util.LogToFileUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.log.BLog;

import java.util.Collection;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;

public class FriendListener implements RosterListener {
    private static final String TAG = "FriendListener";

    /**
     * 添加好友
     *
     * @param addresses 新将要添加好友共id
     */
    @Override
    public void entriesAdded(Collection<String> addresses) {
        // A new Gson is built on every call, only to print the address collection as JSON.
        BLog.e(TAG, "entriesAdded:"+new Gson().toJson(addresses));
        LogToFileUtils.write("entriesAdded:"+addresses);
        // Added entries go through the same refresh path as updates.
        refreshFriend(addresses);
    }

    /**
     * 好友状态更新
     *
     * @param addresses 将要更新好友的id
     */
    @Override
    public void entriesUpdated(Collection<String> addresses) {
        BLog.e(TAG, "entriesUpdated:"+new Gson().toJson(addresses));
        LogToFileUtils.write("entriesUpdated:"+addresses);
        refreshFriend(addresses);
    }

    /**
     * 好友删除
     *
     * @param addresses 将要被删除的用户id
     */
    @Override
    public void entriesDeleted(Collection<String> addresses) {
        BLog.e(TAG, "entriesDeleted:"+new Gson().toJson(addresses));
        LogToFileUtils.write("entriesDeleted:"+addresses);
        // Deleted entries are refreshed just like added or updated ones; any removal of local data
        // would have to happen in XmppManager.refreshFriend.
        refreshFriend(addresses);
    }

    /**
     * 好友在线状态更新
     *
     * @param presence 好友状态内容
     */
    @Override
    public void presenceChanged(Presence presence) {
        // Presence is only logged here, so online status is not stored by this listener.
        BLog.e(TAG, "presenceChanged:"+new Gson().toJson(presence));
    }

    /**
     * 刷新好友个人信息
     *
     * @param addresses 更新好友的id
     */
    private void refreshFriend(Collection<String> addresses) {
        // Makes one refresh call per address, in collection order; an empty collection makes no
        // calls.
        for (String address : addresses) {
            XmppManager.getInstance().refreshFriend(address);
        }
    }
}
