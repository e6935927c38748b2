/*
 * Picks the background path for a lock-screen list item. The model's bgImg is used when a model is
 * given, the bg argument is used only when the model is null, and in every other case an empty
 * string is stored.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galvatra.mliao.model.AutoLockModel;

public class ItemLockScreenBackgroundVm extends BaseVm {
    public final ObservableField<String> background = new ObservableField<>();
    public ObservableBoolean isCheck = new ObservableBoolean(true);

    public ItemLockScreenBackgroundVm(AutoLockModel model, String bg) {
        if (model != null) {
            if (!TextUtils.isEmpty(model.getBgImg())) {
                background.set(model.getBgImg());
                isCheck.set(true);
            } else {
                background.set("");
            }
        } else if (!TextUtils.isEmpty(bg)) {
            background.set(bg);
            isCheck.set(true);
        } else {
            background.set("");
        }

    }
}
