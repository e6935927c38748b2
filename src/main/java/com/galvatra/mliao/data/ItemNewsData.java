/*
 * Extends the content row with unread count, time, top time, an at flag, the chat and group ids,
 * and a final newsId. The setters for unread count, time and at call the inherited
 * notifyPropertyChanged with fixed ids, so bound list rows update in place.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

/**
 * Description: ItemNewsData
 *
 */

public class ItemNewsData extends ItemContentData {
    private int unreadCount;
    private long time;
    private boolean at;
    public final String chatJid;
    public final String groupJid;
    public final long newsId;
    private long topTime;

    /**
     * This shorter form leaves unreadCount at 0 and at false; newsId is taken from idStr.
     */
    public ItemNewsData(String headUrl, String bgColor, int itemType, String itemName, String content, long time, long topTime, String chatJid, String groupJid, long idStr) {
        super(headUrl, bgColor, itemType, itemName, content);
        this.time = time;
        this.topTime = topTime;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = idStr;
    }

    public ItemNewsData(String headUrl, String bgColor, int itemType, String itemName, String content, int unreadCount, long time, long topTime, boolean at, String chatJid, String groupJid, long idStr) {
        super(headUrl, bgColor, itemType, itemName, content);
        this.unreadCount = unreadCount;
        this.time = time;
        this.at = at;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = idStr;
        this.topTime = topTime;
    }

    @Bindable
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        notifyPropertyChanged(129);
    }

    @Bindable
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(123);
    }

    @Bindable
    public boolean isAt() {
        return at;
    }

    public void setAt(boolean at) {
        this.at = at;
        notifyPropertyChanged(6);
    }

    @Bindable
    public long getTopTime() {
        return topTime;
    }

    /**
     * Unlike the other setters this raises no change notification, so bound views see the new top
     * time only when they next read it.
     */
    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
