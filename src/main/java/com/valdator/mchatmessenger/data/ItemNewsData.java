/*
 * One conversation entry in the news list. It builds on the content row with an unread count, a
 * time, a top time, an at flag, chat and group jids, a news id, do-not-disturb strings and a model
 * type. Five constructors fill different subsets of fields; any field a constructor skips keeps
 * its Java default of 0, false or null. The at flag also controls drafts: showDraft returns false
 * while at is set, so getContent returns the stored content instead of the draft.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.BR;

public class ItemNewsData extends ItemContentData {
    private int unreadCount;
    private long time;
    private long topTime;
    private boolean at;
    /**
     * chatJid, groupJid and newsId are final and set by every constructor, so they stay fixed for
     * the entry's whole life.
     */
    public final String chatJid;
    public final String groupJid;
    private int publicType;
    public final long newsId;
    /**
     * Kept as strings; nothing in this class reads their values.
     */
    private String isNodisturb;
    private String isVipNodisturb;
    private int newsModelType;

    /**
     * Sets time, topTime, the jids, newsId and newsModelType. unreadCount stays 0, at stays false,
     * publicType stays 0, and both do-not-disturb strings stay null.
     */
    public ItemNewsData(String imgUrl
            , String bgColor
            , int type, String name, String content, long time, long topTime, String chatJid, String groupJid, long newsId, int newsModelType) {
        super(imgUrl, bgColor, type, name, content);
        this.time = time;
        this.topTime = topTime;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = newsId;
        this.newsModelType = newsModelType;
    }

    /**
     * Sets unreadCount and at. newsModelType and publicType stay 0, and both do-not-disturb
     * strings stay null.
     */
    public ItemNewsData(String imgUrl
            , String bgColor
            , int type, String name, String content, int unreadCount, long time, long topTime, boolean at, String chatJid, String groupJid, long newsId) {
        super(imgUrl, bgColor, type, name, content);
        this.unreadCount = unreadCount;
        this.time = time;
        this.at = at;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = newsId;
        this.topTime = topTime;
    }

    /**
     * The fullest constructor: it sets both do-not-disturb strings and newsModelType, and only
     * publicType stays 0. isVipNodisturb comes before isNodisturb in the parameter list.
     */
    public ItemNewsData(String imgUrl
            , String bgColor
            , int type
            , String name
            , String content
            , int unreadCount
            , long time
            , long topTime
            , boolean at
            , String chatJid
            , String groupJid
            , long newsId
            , String isVipNodisturb
            , String isNodisturb, int newsModelType) {
        super(imgUrl, bgColor, type, name, content);
        this.unreadCount = unreadCount;
        this.time = time;
        this.at = at;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = newsId;
        this.topTime = topTime;
        this.isVipNodisturb = isVipNodisturb;
        this.isNodisturb = isNodisturb;
        this.newsModelType = newsModelType;
    }

    /**
     * Same as the previous constructor but without isVipNodisturb, which stays null.
     */
    public ItemNewsData(String imgUrl
            , String bgColor
            , int type
            , String name
            , String content
            , int unreadCount
            , long time
            , long topTime
            , boolean at
            , String chatJid
            , String groupJid
            , long newsId, String isNodisturb, int newsModelType) {
        super(imgUrl, bgColor, type, name, content);
        this.unreadCount = unreadCount;
        this.time = time;
        this.at = at;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = newsId;
        this.topTime = topTime;
        this.isNodisturb = isNodisturb;
        this.newsModelType = newsModelType;
    }

    /**
     * Sets publicType instead of the do-not-disturb strings and newsModelType, which stay null and
     * 0.
     */
    public ItemNewsData(String imgUrl
            , String bgColor
            , int type
            , String name
            , String content
            , int unreadCount
            , long time
            , long topTime
            , boolean at
            , String chatJid
            , String groupJid
            , long newsId
            , int publicType) {
        super(imgUrl, bgColor, type, name, content);
        this.unreadCount = unreadCount;
        this.time = time;
        this.at = at;
        this.chatJid = chatJid;
        this.groupJid = groupJid;
        this.newsId = newsId;
        this.topTime = topTime;
        this.publicType = publicType;
    }

    @Bindable
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        notifyPropertyChanged(BR.unreadCount);
    }

    @Bindable
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public boolean isAt() {
        return at;
    }

    /**
     * Notifies at. Because getContent checks showDraft, changing this flag also changes which text
     * getContent returns.
     */
    public void setAt(boolean isAt) {
        this.at = isAt;
        notifyPropertyChanged(BR.at);
    }

    /**
     * While at is set, the draft is hidden, e.g. an entry with at true and draft "hello" returns
     * its stored content instead.
     */
    @Override
    public boolean showDraft() {
        return !isAt();
    }

    @Bindable
    public long getTopTime() {
        return topTime;
    }

    /**
     * Unlike setTime, this raises no notification; the same holds for every setter below it.
     */
    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    public String getIsVipNodisturb() {
        return isVipNodisturb;
    }

    public void setIsVipNodisturb(String isVipNodisturb) {
        this.isVipNodisturb = isVipNodisturb;
    }
    public String getIsNodisturb() {
        return isNodisturb;
    }

    public void setIsNodisturb(String isNodisturb) {
        this.isNodisturb = isNodisturb;
    }

    public int getNewsModelType() {
        return newsModelType;
    }

    public void setNewsModelType(int newsModelType) {
        this.newsModelType = newsModelType;
    }

    /**
     * Leaves out content, name, the do-not-disturb strings and newsModelType.
     */
    @Override
    public String toString() {
        return "ItemNewsData{" +
                "publicType=" + publicType +
                "unreadCount=" + unreadCount +
                ", time=" + time +
                ", topTime=" + topTime +
                ", at=" + at +
                ", chatJid='" + chatJid + '\'' +
                ", groupJid='" + groupJid + '\'' +
                ", newsId=" + newsId +
                '}';
    }
}
