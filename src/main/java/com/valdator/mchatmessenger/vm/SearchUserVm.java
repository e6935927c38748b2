/*
 * Drives the user search screen. Every text change clears the "no user" message and chooses which
 * container to show: phone search, ID search, or neither when the text is empty. noUser switches
 * to the "no user" message.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.util.PhoneUtils;
import com.valdator.mchatmessenger.view.SearchUserView;

public class SearchUserVm extends BaseVm {

    public ObservableBoolean isShowIdContainer = new ObservableBoolean(false);
    public ObservableBoolean isShowPhoneContainer = new ObservableBoolean(false);
    public ObservableBoolean isShowNoUser = new ObservableBoolean(false);
    private String searchContent;
    private SearchUserView mView;

    public SearchUserVm(SearchUserView view) {
        mView = view;
    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        isShowNoUser.set(false);
        this.searchContent = searchContent;
        notifyPropertyChanged(BR.searchContent);

        // All digits and longer than 6 characters means a phone search. For example, "1234567"
        // shows the phone container, while "123456" shows the ID container.
        if (PhoneUtils.isNumeric(searchContent) && searchContent.length() > 6) {
            isShowPhoneContainer.set(true);
            isShowIdContainer.set(false);
        } else {
            isShowPhoneContainer.set(false);
            isShowIdContainer.set(true);
        }
        // Checked after the branch above, so empty text overrides it, hides both containers and
        // asks the view to refresh.
        if (TextUtils.isEmpty(searchContent)) {
            isShowPhoneContainer.set(false);
            isShowIdContainer.set(false);
            mView.searchUserNotifyData();
        }
    }

    /**
     * Clearing the text goes through setSearchContent, so the containers reset the same way as
     * when typing.
     */
    public void delete(View view) {
        setSearchContent("");
    }

    public void noUser() {
        isShowPhoneContainer.set(false);
        isShowIdContainer.set(false);
        isShowNoUser.set(true);
    }

    /**
     * Checks only that the text is numeric, without the length limit used in setSearchContent.
     */
    public boolean checkPhone() {
        return PhoneUtils.isNumeric(getSearchContent());
    }
}
