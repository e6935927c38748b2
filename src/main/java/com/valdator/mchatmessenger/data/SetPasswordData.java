/*
 * Observable state for a set-password form: the password and its repeat entry, each with its own
 * show flag, so the visibility of each field toggles on its own.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SetPasswordData extends BaseObservable {
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();

    public final ObservableField<String> pswAgain = new ObservableField<>();
    public final ObservableBoolean showPswAgain = new ObservableBoolean();
}
