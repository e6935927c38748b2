/*
 * Form state made of password text, show-password and code-login flags, a code field and an
 * integer countdown, each its own observable field so views bind to it directly without the class
 * extending an observable base.
 */
package com.galvatra.mliao.data;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * Description: LoginPhonePswData
 *
 */

public class LoginPhonePswData {
    public final ObservableField<String> psw = new ObservableField<>();
    public final ObservableBoolean showPsw = new ObservableBoolean();
    public final ObservableBoolean codeLogin = new ObservableBoolean();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt();
}
