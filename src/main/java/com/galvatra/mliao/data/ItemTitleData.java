/*
 * Title row carrying a head image URL, a background colour, an item type and a name, all exposed
 * through @Bindable getters. Its setters change fields without any change notification, so a
 * binding shows new values only after it re-reads the item, and the item type cannot be changed
 * after construction.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

/**
 * Description: ItemTitleData
 *
 */

public class ItemTitleData extends BaseData implements ItemData {
    private int itemType;
    private String itemName;
    private String headUrl;
    private String bgColor;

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
    public String getItemName() {
        return itemName;
    }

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
