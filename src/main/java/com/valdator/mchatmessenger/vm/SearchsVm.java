/*
 * Holds the search text for a combined search screen, with four public flags for which result
 * sections to show. The setter notifies data binding; the flags are not changed here.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.BR;

public class SearchsVm extends BaseVm {

    public ObservableBoolean isShowContacts = new ObservableBoolean(false);
    public ObservableBoolean isShowGroupChat = new ObservableBoolean(false);
    public ObservableBoolean isShowChatRecord = new ObservableBoolean(false);
    public ObservableBoolean isShowMarkRecord = new ObservableBoolean(false);
    private String searchContent;

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyPropertyChanged(BR.searchContent);
    }
}
