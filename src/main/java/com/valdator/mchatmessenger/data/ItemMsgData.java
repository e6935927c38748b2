/*
 * Base for chat message rows: a fixed msgId plus type, name and time for the list, and extra
 * blink, fake and chat-jid values. Equality goes by msgId, except that msgId -2 falls back to the
 * inherited equals.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

public class ItemMsgData extends BaseData implements ItemData {
    public final long msgId;
    private int itemType;
    private String itemName;
    private long msgTime;
    private int fake;
    private String chatJid;
    private boolean blink;

    public ItemMsgData(long msgId, int itemType, String itemName, long msgTime) {
        this.msgId = msgId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.msgTime = msgTime;
    }

    public boolean isBlink() {
        return blink;
    }

    public void setBlink(boolean blink) {
        this.blink = blink;
    }

    @Bindable
    public int getItemType() {
        return itemType;
    }

    /**
     * The setters in this class raise no change notification, even for bindable getters.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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

    /**
     * Example: two rows with msgId 15 are equal even if their text differs. Two rows with msgId -2
     * use the inherited equals instead, and so does any argument that is not an ItemMsgData.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof ItemMsgData) {
            if (msgId == -2) {
                return super.equals(object);
            }
            return ((ItemMsgData) object).msgId == this.msgId;
        }

        return super.equals(object);
    }

    @Override
    public String toString() {
        return "ItemMsgData{" +
                "msgId=" + msgId +
                ", itemType=" + itemType +
                ", itemName='" + itemName + '\'' +
                ", msgTime=" + msgTime +
                ", fake=" + fake +
                ", chatJid='" + chatJid + '\'' +
                '}';
    }
}
