/*
 * Backs a one-field edit screen: it holds the title, hint, maximum length and allowed digits, and
 * prefills content from the current value.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

public class EditInfoVm extends BaseVm {

    public final ObservableField<String> content = new ObservableField<>();
    public final String title;
    public final String hint;
    public final int length;
    public final String digits;

    public EditInfoVm(String title, String currentValue, String hint, int length, String digits) {
        this.title = title;
        // Values containing "_" are not prefilled. Longer values are cut to length; for example,
        // "abcdefgh" with length 5 becomes "abcde".
        if (!TextUtils.isEmpty(currentValue) && !currentValue.contains("_")) {
            if (currentValue.length() > length) {
                this.content.set(currentValue.substring(0, length));
            } else {
                this.content.set(currentValue);
            }
        }
        this.hint = hint;
        this.length = length;
        this.digits = digits;
    }

    public void delete() {
        content.set("");
    }

}
