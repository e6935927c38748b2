/*
 * Adds a check state to a conversation item. Both flags start false, clickChoice toggles isCheck
 * only while isShowCheck is true, and the observables notify bound views themselves.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.valdator.mchatmessenger.model.NewsModel;

public class ItemChoiceNewsVm extends ItemNewsVm {
    public final ObservableBoolean isShowCheck = new ObservableBoolean();
    public final ObservableBoolean isCheck = new ObservableBoolean();

    public ItemChoiceNewsVm(NewsModel model, Context context) {
        super(model, context);
    }

    public void clickChoice() {
        if (isShowCheck.get()) {
            isCheck.set(!isCheck.get());
        }
    }
}
