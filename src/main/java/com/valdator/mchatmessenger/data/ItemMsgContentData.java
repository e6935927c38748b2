/*
 * One chat message row. Identity and time come from ItemMsgData, and this class adds the sender
 * details, send state, burn countdown and the message body as MsgContentData. burnTime, send and
 * trackId are fixed at construction. sendState, restBurnTime and burn notify data binding when
 * set, while the sender fields, content, show and fromType change without notification.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.util.AppUtils;

public class ItemMsgContentData extends ItemMsgData {
    public final long burnTime;//绑定销毁时间
    public final boolean send;
    private MsgContentData content;
    private String senderName;
    private String senderHead;
    private String senderBgColor;
    private long restBurnTime;//绑定销毁剩余时间
    public String senderJid;
    private int sendState;
    private boolean show;
    private boolean burn;
    public final String trackId;
    public int fromType;

    /**
     * sendJid is stored in senderJid. senderName, senderHead and senderBgColor start as null and
     * are filled in later through their setters.
     */
    public ItemMsgContentData(long msgId, String trackId, String sendJid, int itemType, String itemName, long msgTime, long burnTime, boolean send, int sendState, MsgContentData content) {
        super(msgId, itemType, itemName, msgTime);
        this.trackId = trackId;
        this.senderJid = sendJid;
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
        // Passes the stored value through AppUtils.replaceUrl on every read, so the value given to
        // setSenderHead is not returned as-is.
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

    /**
     * Notifies sendState, so a bound status view can redraw without the whole row being rebound.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
        notifyPropertyChanged(BR.sendState);
    }

    @Bindable
    public long getRestBurnTime() {
        return restBurnTime;
    }

    /**
     * Notifies restBurnTime on each call, so a bound countdown view can follow every update.
     */
    public void setRestBurnTime(long restTime) {
        this.restBurnTime = restTime;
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

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public String toString() {
        // Prints the raw senderHead, not the value that getSenderHead returns.
        return "ItemMsgContentData{" +
                "burnTime=" + burnTime +
                ", send=" + send +
                ", sendState=" + sendState +
                ", content=" + content +
                ", senderName='" + senderName + '\'' +
                ", senderHead='" + senderHead + '\'' +
                ", senderBgColor='" + senderBgColor + '\'' +
                ", restBurnTime=" + restBurnTime +
                ", senderJid='" + senderJid + '\'' +
                ", show=" + show +
                ", burn=" + burn +
                ", trackId='" + trackId + '\'' +
                ", fromType=" + fromType +
                ", msgId=" + msgId +
                '}';
    }
}
