/*
 * Exposes one bindable text field holding an edit box's content.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableField;

public class SnapchatEditTextVm extends BaseVm {
	public ObservableField<String> content=new ObservableField<>();
}
