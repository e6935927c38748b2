/*
 * Abstract model for a single-field edit screen. Subclasses supply the title, length limit, hint
 * and allowed characters, and content holds the observable text being edited.
 */
package com.galvatra.mliao.data;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

public abstract class BaseEditData extends BaseObservable {
    public final ObservableField<String> content = new ObservableField<>();
    @Bindable
    public abstract String getTitle();

    @Bindable
    public abstract int getMaxLength();

    @Bindable
    public abstract String getHint();

    @Bindable
    public abstract CharSequence getDigits();

    /**
     * Sets an empty string rather than null, so bound views read "" after clearing.
     */
    public void clear() {
        content.set("");
    }
}
