/*
 * Base class that gives view models data-binding change notification and Serializable; clear() is
 * an empty hook for subclasses.
 */
package com.galvatra.mliao.vm;

import android.databinding.BaseObservable;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BaseVm extends BaseObservable implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void clear() {
    }
}
