/*
 * Bindable state for email code verification: the entered code, the target address, and a
 * countdown that starts at 60.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class EmailVerificationData extends BaseObservable {
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableInt countDown = new ObservableInt(60);
    public final ObservableField<String> email = new ObservableField<>();
}
