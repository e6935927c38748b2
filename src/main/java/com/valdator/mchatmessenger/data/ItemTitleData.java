/*
 * Holds one titled list row: a type code, a display name, a head image URL and a background
 * colour, read through data-binding getters and the ItemData contract. The setters only change the
 * field and send no change notice, so a bound view keeps showing the old value until it rebinds.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

public class ItemTitleData extends BaseData implements ItemData {
    private int itemType;
    private String bgColor;
    private String headUrl;
    private String itemName;

    /**
     * The argument order puts headUrl and bgColor before itemType, unlike the field order.
     */
    public ItemTitleData(String headUrl, String bgColor, int itemType, String itemName) {
        this.headUrl = headUrl;
        this.bgColor = bgColor;

        this.itemType = itemType;
        this.itemName = itemName;
    }

    @Override
    @Bindable
    public int getItemType() {
        return itemType;
    }

    @Override
    @Bindable
    public String getItemName() { return itemName; }

    @Bindable
    public String getHeadUrl() {
        return headUrl;
    }

    @Bindable
    public String getBgColor() {
        return bgColor;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
