/*
 * Bindable model for a single-field edit screen. Subclasses supply the title, hint, allowed
 * characters and maximum length, while the entered text lives in content.
 */
package com.valdator.mchatmessenger.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

public abstract class BaseEditData extends BaseObservable {
    public final ObservableField<String> content = new ObservableField<>();

    @Bindable
    public abstract String getTitle();

    @Bindable
    public abstract String getHint();

    @Bindable
    public abstract CharSequence getDigits();

    @Bindable
    public abstract int getMaxLength();

    /**
     * Sets an empty string rather than null.
     */
    public void clear() {
        content.set("");
    }
}
