/*
 * Data item for a multi-type list. getItemType returns the reserveItem value, so that one field
 * chooses the row's view type. The other fields hold a title, a value text and an open flag for
 * the row.
 */
package com.galvatra.mliao.ui.reserve;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @属性: 转发item数据bean类
 */
public class ReserveItemBean implements MultiItemEntity {
    /**
     * Values for reserveItem, and through getItemType for the view type.
     */
    public static final int TYPE_ITEM_1 = 1;
    public static final int TYPE_ITEM_2 = 2;
    public static final int TYPE_ITEM_3 = 3;

    private String reserveTitle;
    private int reserveItem;
    private boolean reserveOpen;
    private String reserveValue;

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
     * The argument order differs from the field order: title, then value, then item type, then the
     * open flag.
     */
    public ReserveItemBean(String reserveTitle, String reserveValue, int reserveItem, boolean reserveOpen) {
        this.reserveTitle = reserveTitle;
        this.reserveValue = reserveValue;
        this.reserveItem = reserveItem;
        this.reserveOpen = reserveOpen;
    }

    @Override
    public int getItemType() {
        return reserveItem;
    }
}
