/*
 * Observable state for a phone login form that can use either a password or a code; each field is
 * a public final observable the binding layer watches directly, so its reference never changes.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class LoginPhonePswData {
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();

    public final ObservableBoolean codeLogin = new ObservableBoolean();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt();

}
