/*
 * Holds one message row keyed by a final msgId, with a type, name and timestamp that bound views
 * read through the @Bindable getters. Equality goes by msgId so a list can find a row by its id;
 * fake and chatJid are extra fields set after construction, and no setter here raises a change
 * notification.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

/**
 * Description: ItemMsgData
 *
 */

public class ItemMsgData extends BaseData implements ItemData {

    public final long msgId;
    private int itemType;
    private String itemName;
    private long msgTime;
    private int fake;
    private String chatJid;

    public ItemMsgData(long msgId, int itemType, String itemName, long time) {
        this.msgId = msgId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.msgTime = time;
    }

    @Override
    @Bindable
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    @Bindable
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Bindable
    public long getMsgTime() {
        return msgTime;
    }

    public int getFake() {
        return fake;
    }

    public void setFake(int fake) {
        this.fake = fake;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ItemMsgData) {
            // When this item's msgId is -2 the id is not compared and the inherited equals
            // decides; otherwise two rows with msgId 7 are equal even if their names or types
            // differ.
            if (msgId != -2L) {
                return ((ItemMsgData) object).msgId == msgId;
            }
        }
        return super.equals(object);
    }
}
