/*
 * Drives the user search screen. Each new search text shows the phone container if the text is
 * numeric and the ID container otherwise. Empty text hides both and asks the view to refresh, and
 * noUser switches to the not-found state.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.galvatra.mliao.util.PhoneUtils;
import com.galvatra.mliao.view.SearchUserView;

public class SearchUserVm extends BaseVm {

    private String searchContent;
    public ObservableBoolean isShowIdContainer = new ObservableBoolean(false);
    public ObservableBoolean isShowPhoneContainer = new ObservableBoolean(false);
    public ObservableBoolean isShowNoUser = new ObservableBoolean(false);

    private SearchUserView mView;

    public SearchUserVm(SearchUserView view){
        this.mView = view;
    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        // Any edit clears an earlier not-found state.
        isShowNoUser.set(false);
        this.searchContent = searchContent;
        notifyPropertyChanged(100);

        if (PhoneUtils.isNumeric(searchContent)){
            isShowPhoneContainer.set(true);
            isShowIdContainer.set(false);
        }else {
            isShowPhoneContainer.set(false);
            isShowIdContainer.set(true);
        }
        // Empty or null text overrides the numeric check, hides both containers and refreshes the
        // view.
        if (TextUtils.isEmpty(searchContent)){
            isShowPhoneContainer.set(false);
            isShowIdContainer.set(false);
            mView.searchUserNotifyData();
        }
    }

    public void delete(View view){
        // Clearing goes through the setter so the same hide-and-refresh path runs.
        setSearchContent("");
    }

    public void noUser(){
        isShowPhoneContainer.set(false);
        isShowIdContainer.set(false);
        isShowNoUser.set(true);
    }

    public boolean checkPhone(){
        // True when the current text is numeric, which is the same test that chose the phone
        // container.
        return PhoneUtils.isNumeric(getSearchContent());
    }
}
