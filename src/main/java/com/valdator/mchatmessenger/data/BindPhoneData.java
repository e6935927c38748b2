/*
 * Exposes the form fields as observables so bound views follow their changes; the fields are
 * final, so callers change values with set and never replace the field itself.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * The bind and replace phone form: the current number (oldPhone), the new number with its area
 * code (+86 until another is chosen), the sms code, and the seconds left before a code can be
 * asked for again.
 */
public class BindPhoneData extends BaseData {
    public final ObservableField<String> oldPhone = new ObservableField<>();
    public final ObservableField<String> areaCode = new ObservableField<>("+86");
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    /**
     * Starts at 0; the counting down itself is done outside this class.
     */
    public final ObservableInt countDown = new ObservableInt();

    /**
     * Only the new number is cleared; the area code and sms code stay.
     */
    public void clear() {
        phone.set("");
    }
}
