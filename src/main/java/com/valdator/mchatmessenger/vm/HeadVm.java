/*
 * Bindable holder for a head image string and a fallback drawable, both fixed at construction and
 * read through the two getters.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;

public class HeadVm extends BaseVm{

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
