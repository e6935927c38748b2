/*
 * Password form state holding the password and its repeat, each with its own show flag, as
 * observable fields that views bind to directly.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class SetPasswordData extends BaseObservable {
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();
    public final ObservableField<String> pswAgain = new ObservableField<>();
    public final ObservableBoolean showPswAgain = new ObservableBoolean();
}
