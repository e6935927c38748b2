/*
 * Registration form state with a user name, a password and a show-password flag, held as androidx
 * observable fields.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Description: RegisterUserData
 * 注册用户名
 *
 */

public class RegisterUserData extends BaseData {
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean isShowPwd = new ObservableBoolean();

    /**
     * Clears only the user name; the password and the flag keep their values.
     */
    public void clear() {
        userName.set("");
    }
}
