/*
 * Bindable state for phone code verification: the entered code, a countdown that starts at 60, and
 * the area code and phone number being verified.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class InputVerificationData extends BaseObservable {
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt(60);
    public final ObservableField<String> areaCode = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
}
