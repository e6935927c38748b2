/*
 * Holds one row of a multi-type list: a title, a value text, an open flag and a row kind.
 * getItemType reports the kind through MultiItemEntity, so an adapter built on that interface can
 * choose a layout per row.
 */
package com.valdator.mchatmessenger.ui.reserve;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReserveItemBean implements MultiItemEntity {

    private String reserveTitle;
    private String reserveValue;
    private int reserveItem;
    private boolean reserveOpen;

    /**
     * The row kinds that reserveItem is meant to hold.
     */
    public static final int TYPE_ITEM_1=1;
    public static final int TYPE_ITEM_2=2;
    public static final int TYPE_ITEM_3=3;

    public String getReserveTitle() {
        return reserveTitle;
    }

    public void setReserveTitle(String reserveTitle) {
        this.reserveTitle = reserveTitle;
    }

    public int getReserveItem() {
        return reserveItem;
    }

    public void setReserveItem(int reserveItem) {
        this.reserveItem = reserveItem;
    }

    public boolean isReserveOpen() {
        return reserveOpen;
    }

    public void setReserveOpen(boolean reserveOpen) {
        this.reserveOpen = reserveOpen;
    }

    public String getReserveValue() {
        return reserveValue;
    }

    public void setReserveValue(String reserveValue) {
        this.reserveValue = reserveValue;
    }

    /**
     * reserveItem is stored as given, and any int becomes the item type.
     */
    public ReserveItemBean(String reserveTitle,String reserveValue, int reserveItem, boolean reserveOpen) {
        this.reserveTitle = reserveTitle;
        this.reserveValue = reserveValue;
        this.reserveItem = reserveItem;
        this.reserveOpen = reserveOpen;
    }

    /**
     * The item type is the stored reserveItem, unchanged.
     */
    @Override
    public int getItemType() {
        return reserveItem;
    }
}
