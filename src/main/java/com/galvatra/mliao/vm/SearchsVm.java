/*
 * Holds the search text for a combined search screen and four section visibility flags; setting
 * the text notifies bindings, and the flags are never set in this class.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

public class SearchsVm extends BaseVm {

    private String searchContent;
    public ObservableBoolean isShowContacts = new ObservableBoolean(false);
    public ObservableBoolean isShowGroupChat = new ObservableBoolean(false);
    public ObservableBoolean isShowChatRecord = new ObservableBoolean(false);
    public ObservableBoolean isShowMarkRecord = new ObservableBoolean(false);

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyPropertyChanged(100);
    }
}
