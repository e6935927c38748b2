/*
 * One forward-target row: the name and forward type go to the parent, plus a jid, an index letter,
 * an avatar URL, a background colour and a checked flag. Each setter notifies only its own
 * bindable property.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.BR;

public class ItemForwardContentData extends ItemForwardData {
    private String letter;
    private String bgColor;
    private String imgUrl;
    private boolean check;
    /**
     * Final and set only in the constructor, so it stays fixed while the display fields change.
     */
    public final String jid;

    public ItemForwardContentData(byte forwardType, String name, String jid, String letter, String imgUrl, String bgColor) {
        super(forwardType, name);
        this.jid = jid;
        this.letter = letter;
        this.imgUrl = imgUrl;
        this.bgColor = bgColor;
    }

    @Bindable
    public String getLetter() {
        return letter;
    }

    @Bindable
    public String getImgUrl() {
        return imgUrl;
    }

    @Bindable
    public String getBgColor() {
        return bgColor;
    }

    public void setLetter(String letter) {
        this.letter = letter;
        notifyPropertyChanged(BR.letter);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        notifyPropertyChanged(BR.imgUrl);
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
        notifyPropertyChanged(BR.bgColor);
    }

    @Bindable
    public boolean getCheck() {
        return check;
    }

    /**
     * Changes only this row's flag; ForwardData's selectList is not touched here.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }
}
