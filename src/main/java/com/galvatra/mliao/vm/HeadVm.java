/*
 * Exposes a head image string and a fallback drawable as bindable properties. Both are fixed at
 * construction, and no change notification is raised here.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

public class HeadVm extends BaseVm {
    private String mHead;
    private Drawable mDefaultHead;

    public HeadVm(String head, Drawable defaultHead) {
        this.mHead = head;
        this.mDefaultHead = defaultHead;
    }

    @Bindable
    public String getHead() {
        return mHead;
    }

    @Bindable
    public Drawable getDefaultHead() {
        return mDefaultHead;
    }
}
