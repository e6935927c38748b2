/*
 * Observable state of the chat input area: which function panel is open, the draft text and two
 * burn times. funcState holds one FUNC_ code, and the three boolean getters are derived from it,
 * which is why setFuncState notifies all three.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.mliao.BR;

public class ChatFuncData extends BaseData {
    public static final byte FUNC_NONE = 0;
    public static final byte FUNC_MORE = 0x01;
    public static final byte FUNC_PHONE = 0x02;
    /**
     * FUNC_BURN has no boolean getter, so in that state all three derived flags read false.
     */
    public static final byte FUNC_BURN = 0x03;
    public static final byte FUNC_FACE = 0x04;
    private byte funcState;
    private String text;
    private long burnTime;
    private long groupBurnTime = 0;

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

    public void setFuncState(byte funcState) {
        this.funcState = funcState;
        // All three flags are refreshed because a state change can switch one off and another on.
        // For example, going from FUNC_MORE to FUNC_FACE turns moreFunc false and faceFunc true.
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

    public void setGroupBurnTime(long groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
        notifyPropertyChanged(BR.groupBurnTime);
    }
}
