/*
 * Bindable state of the chat input area: which function panel is open, the typed text, and burn
 * times for single and group chats. The panel is one byte state, and the three boolean getters
 * derive from it, so at most one of more, phone and face is true at a time.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.BR;

public class ChatFuncData extends BaseData {
    /**
     * Values for funcState; FUNC_NONE and FUNC_BURN make all three panel getters return false.
     */
    public static final byte FUNC_NONE = 0;
    public static final byte FUNC_MORE = 1;
    public static final byte FUNC_PHONE = 2;
    public static final byte FUNC_BURN = 3;
    public static final byte FUNC_FACE = 4;

    private byte funcState;
    private long burnTime;//绑定销毁时间
    private long groupBurnTime = 0;//群聊销毁时间
    private String text;

    @Bindable
    public boolean getMoreFunc() {
        return funcState == FUNC_MORE;
    }

    @Bindable
    public boolean getPhoneFunc() {
        return funcState == FUNC_PHONE;
    }

    @Bindable
    public boolean getFaceFunc() {
        return funcState == FUNC_FACE;
    }

    /**
     * All three derived properties are notified because one change can flip two of them, e.g.
     * going from MORE to FACE turns moreFunc off and faceFunc on.
     */
    public void setFuncState(byte funcState) {
        this.funcState = funcState;
        notifyPropertyChanged(BR.phoneFunc);
        notifyPropertyChanged(BR.faceFunc);
        notifyPropertyChanged(BR.moreFunc);
    }

    public byte getFuncState() {
        return funcState;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

    @Bindable
    public long getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
        notifyPropertyChanged(BR.burnTime);
    }
    @Bindable
    public long getGroupBurnTime() {
        return groupBurnTime;
    }

    /**
     * Kept separate from burnTime and starts at 0; like the other setters, it notifies only its
     * own property.
     */
    public void setGroupBurnTime(long burnTime) {
        this.groupBurnTime = burnTime;
        notifyPropertyChanged(BR.groupBurnTime);
    }
}
