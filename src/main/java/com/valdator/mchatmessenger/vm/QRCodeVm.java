/*
 * Abstract bindable source for a QR code screen: subclasses supply the QR text, description,
 * avatar, name, title and hint. Only the description and QR text are @Bindable.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;

public abstract class QRCodeVm extends BaseVm {

    @Bindable
    public abstract String getDescribe();
    @Bindable
    public abstract String getQRString();
    public abstract String getHead();
    public abstract Drawable getDefaultHead();
    public abstract String getName();
    public abstract String getTitle();
    public abstract String getHint();

}
