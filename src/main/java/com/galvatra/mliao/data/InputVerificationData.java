/*
 * Observable fields for the phone code screen: the entered code, the area code and phone number it
 * was sent to, and a countdown that starts at 60.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * Description:手机验证码的模型
 */

public class InputVerificationData extends BaseObservable {
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt(60);
    public final ObservableField<String> areaCode = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
}
