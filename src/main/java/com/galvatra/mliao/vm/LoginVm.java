package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import com.galvatra.mliao.view.LoginView;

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

    /**
     * The view must be set, because this setter calls back into it.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        // generated binding id of userName
        notifyPropertyChanged(131);
        // This runs on every set, so toEnd follows each change to the user name, not only the
        // first one.
        mView.toEnd();
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        // generated binding id of password
        notifyPropertyChanged(83);
    }
}
