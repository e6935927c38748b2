/*
 * Declares the contract for an edit screen's ViewModel: expose editable data, start a save,
 * publish the save's progress as LiveData<LoadingData>, and run follow-up work after a successful
 * save.
 */
package com.galvatra.mliao.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.galvatra.mliao.data.BaseEditData;
import com.galvatra.mliao.data.LoadingData;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseEditVm extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract BaseEditData getData();

    public abstract void save();

    public abstract LiveData<LoadingData> getSaveResult();

    public abstract void afterSaveSuccess();
}
