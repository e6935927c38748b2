/*
 * Picks the background image for one lock-screen background item: the model's image when a model
 * is given, otherwise the local value. An empty string is stored when the chosen source is empty.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.model.AutoLockModel;

public class ItemLockScreenBackgroundVm extends BaseVm {
    public final ObservableField<String> background = new ObservableField<>();
    public ObservableBoolean isCheck = new ObservableBoolean(true);

    public ItemLockScreenBackgroundVm(AutoLockModel lockModel, String local){
        // When lockModel is non-null, local is ignored even if the model has no image.
        if (lockModel!= null) {
            if(!TextUtils.isEmpty(lockModel.getBgImg())) {
                background.set(lockModel.getBgImg());
                isCheck.set(true);
            }else {
                background.set("");
            }
        }else {
            if(!TextUtils.isEmpty(local)) {
                background.set(local);
                isCheck.set(true);
            }else {
                background.set("");
            }
        }
    }
}
