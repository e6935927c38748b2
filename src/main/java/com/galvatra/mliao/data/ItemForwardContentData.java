/*
 * Forward-target row that adds a fixed jid, a letter, an image URL, a background color and a
 * checked flag to the type and name held by ItemForwardData. Each setter notifies its own binding
 * property, so bound rows redraw when that value changes.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.mliao.BR;

public class ItemForwardContentData extends ItemForwardData {
    /**
     * Public and final, set only by the constructor, unlike the other fields.
     */
    public final String jid;
    private String letter;
    private String imgUrl;
    private String bgColor;
    private boolean check;

    public ItemForwardContentData(byte type, String name, String jid, String letter, String imgUrl, String bgColor) {
        // Type and name are stored by the superclass.
        super(type, name);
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
     * ForwardData's selection methods leave this flag untouched, so the checked state and the
     * selection list are updated separately.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }
}
