/*
 * Chat message row that extends ItemMsgData with a tracking id, sender details, content, send
 * state and burn data. Only sendState, restBurnTime and burn notify on change. The content and
 * sender setters store their values silently, so bound views see those changes only when the
 * binding next reads them. getSenderHead passes the stored URL through AppUtils.replaceUrl on
 * every read.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.mliao.BR;
import com.galvatra.mliao.util.AppUtils;

public class ItemMsgContentData extends ItemMsgData {
    public final String trackId;
    /**
     * Fixed at construction, whereas restBurnTime is a separate mutable value with its own
     * notification.
     */
    public final long burnTime;
    public final boolean send;
    /**
     * Public and non-final, unlike trackId, so it can be reassigned after construction.
     */
    public String senderJid;
    private MsgContentData content;
    private String senderName;
    private String senderHead;
    private String senderBgColor;
    private int sendState;
    private long restBurnTime;
    private boolean burn;
    private boolean show;
    public int fromType;//私聊或群聊

    public ItemMsgContentData(long msgId, String trackId, String senderJid, int itemType, String itemName, long msgTime, long burnTime, boolean send,
                              int sendState, MsgContentData content) {
        // msgId, itemType, itemName and msgTime are held by ItemMsgData. senderName, senderHead,
        // senderBgColor, restBurnTime, burn, show and fromType start at their defaults until set.
        super(msgId, itemType, itemName, msgTime);
        this.trackId = trackId;
        this.senderJid = senderJid;
        this.burnTime = burnTime;
        this.content = content;
        this.send = send;
        this.sendState = sendState;
    }

    @Bindable
    public MsgContentData getContent() {
        return content;
    }

    public void setContent(MsgContentData content) {
        this.content = content;
    }

    @Bindable
    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Bindable
    public String getSenderHead() {
        // The value passed to setSenderHead is stored unchanged and rewritten by
        // AppUtils.replaceUrl each time it is read.
        return AppUtils.replaceUrl(senderHead);
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    @Bindable
    public String getSenderBgColor() {
        return senderBgColor;
    }

    public void setSenderBgColor(String senderBgColor) {
        this.senderBgColor = senderBgColor;
    }

    @Bindable
    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
        // Notifies so a bound status view redraws when the send state changes.
        notifyPropertyChanged(BR.sendState);
    }

    @Bindable
    public long getRestBurnTime() {
        return restBurnTime;
    }

    public void setRestBurnTime(long restBurnTime) {
        this.restBurnTime = restBurnTime;
        notifyPropertyChanged(BR.restBurnTime);
    }

    @Bindable
    public boolean getBurn() {
        return burn;
    }

    public void setBurn(boolean burn) {
        this.burn = burn;
        notifyPropertyChanged(BR.burn);
    }

    public boolean isShow() {
        return show;
    }

    /**
     * A plain flag with no binding property, so changing it triggers no view update.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
