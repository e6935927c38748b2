/*
 * A bindable view model for one like entry whose name is a fixed string.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.Bindable;

public class ItemMomentsGoodVm extends BaseVm {

    public ItemMomentsGoodVm() {

    }


    @Bindable
    public String getName() {
        return "昵称";
    }
}
