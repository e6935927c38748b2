/*
 * Observable state of a forward picker: a search keyword, a multi-select flag and the list of
 * chosen targets. Selection changes go through addOrRemoveItem or removeSelect, and each of them
 * notifies selectList.
 */
package com.galvatra.mliao.data;

import android.databinding.Bindable;

import com.galvatra.mliao.BR;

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

    @Bindable
    public ArrayList<ItemForwardContentData> getSelectList() {
        // Returns the live list, so changes made to it directly send no notification.
        return selectList;
    }

    public void addOrRemoveItem(ItemForwardContentData itemData) {
        // Toggles membership using equals. For example, passing an item already in the list
        // removes its first occurrence instead of adding a duplicate.
        if (selectList.contains(itemData)) {
            selectList.remove(itemData);
        } else {
            selectList.add(itemData);
        }
        notifyPropertyChanged(BR.selectList);
    }

    public void removeSelect(ItemForwardContentData itemForwardContentData) {
        selectList.remove(itemForwardContentData);
        notifyPropertyChanged(BR.selectList);
    }
}
