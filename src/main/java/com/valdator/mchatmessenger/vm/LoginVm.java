/*
 * Holds the login screen's user name and password as bindable properties, plus a flag for the soft
 * keyboard; each setter notifies data binding so bound views refresh.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.view.LoginView;

public class LoginVm extends BaseVm {
    private static final String TAG = "LoginVm";
    public ObservableBoolean isShowSoftKey = new ObservableBoolean();
    private LoginView mView;

    private String userName;
    private String password;

    public LoginVm(LoginView view) {
        mView = view;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
        // Each change to the user name also calls the view's toEnd; the password setter does not.
        mView.toEnd();
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }
}
