/*
 * Base view model for a QR code screen; subclasses supply the encoded string, labels and avatars,
 * and only the QR string and description are bindable.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

/**
 * 二维码基类
 */
public abstract class QRCodeVm extends BaseVm{

    @Bindable
    abstract public String getQRString();
    
    abstract public String getTitle();

    abstract public String getHint();

    abstract public String getHead();

    abstract public String getName();

    @Bindable
    abstract public String getDescribe();

    abstract public Drawable getDefaultHead();

}
