/*
 * Observable user id, password and password-visibility state for a login form, each held in a
 * final observable.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LoginUserData extends BaseObservable {
    public final ObservableField<String> userId = new ObservableField<>();
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();

    /**
     * Resets only the user id to an empty string; the password and its visibility flag keep their
     * values.
     */
    public void clear() {
        userId.set("");
    }

}
