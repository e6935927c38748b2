/*
 * Contract for an edit screen's ViewModel: it supplies the bound data, runs save, reports the
 * outcome as LoadingData LiveData, and handles work after a successful save.
 */
package com.valdator.mchatmessenger.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.data.BaseEditData;
import com.valdator.mchatmessenger.data.LoadingData;

public abstract class BaseEditVm extends ViewModel {

    public abstract BaseEditData getData();

    public abstract LiveData<LoadingData> getSaveResult();

    public abstract void save();

    public abstract void afterSaveSuccess();
}
