/*
 * Holds the text of the snapchat edit field for data binding.
 */
package com.valdator.mchatmessenger.vm;

import androidx.databinding.ObservableField;

public class SnapchatEditTextVm extends BaseVm {
    public ObservableField<String> content = new ObservableField<>();

}
