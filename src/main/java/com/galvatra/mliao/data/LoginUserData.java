/*
 * Login form state with a user id, a password and a show-password flag, each held as an observable
 * field.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Description: LoginUserData
 * 登录用户名
 *
 */

public class LoginUserData extends BaseObservable {
    public final ObservableField<String> userId = new ObservableField<>();
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();

    /**
     * Resets only userId to empty; psw and showPsw keep their values.
     */
    public void clear() {
        userId.set("");
    }
}
