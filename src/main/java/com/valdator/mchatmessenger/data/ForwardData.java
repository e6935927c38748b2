/*
 * Bindable state of the forward picker: a search keyword, a multi-select flag and the list of
 * chosen targets. Changes made through addOrRemoveItem or removeSelect notify selectList, so bound
 * views can refresh.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.BR;

import java.util.ArrayList;

public class ForwardData extends BaseData {
    private String keyword;
    private boolean multiSelect;
    private ArrayList<ItemForwardContentData> selectList = new ArrayList<>();

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyPropertyChanged(BR.keyword);
    }

    @Bindable
    public boolean getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyPropertyChanged(BR.multiSelect);
    }

    /**
     * Returns the live list itself, so changes made directly on it raise no notification.
     */
    @Bindable
    public ArrayList<ItemForwardContentData> getSelectList() {
        return selectList;
    }

    /**
     * Toggles membership. contains and remove rely on the item's equals: an item already chosen is
     * removed, and a new one is appended at the end.
     */
    public void addOrRemoveItem(ItemForwardContentData itemData) {
        if (selectList.contains(itemData)) {
            selectList.remove(itemData);
        } else {
            selectList.add(itemData);
        }
        notifyPropertyChanged(BR.selectList);
    }

    public void removeSelect(ItemForwardContentData itemData) {
        selectList.remove(itemData);
        notifyPropertyChanged(BR.selectList);
    }
}
