/*
 * Holds the text and settings for a single-field edit screen, with content as the observable bound
 * text.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableField;
import android.text.TextUtils;

public class EditInfoVm extends BaseVm {
    public final ObservableField<String> content = new ObservableField<>();
    public final String title;
    public final String hint;
    public final int length;
    public final String digits;

    public EditInfoVm(String title, String content, String hint, int length, String digits) {
        this.title = title;
        // Initial text containing "_" is not shown. Longer text is cut to length, so with length
        // 4, "abcdef" becomes "abcd".
        if (!TextUtils.isEmpty(content) && !content.contains("_")) {
            this.content.set(content.length() > length ? content.substring(0, length) : content);
        }
        this.hint = hint;
        this.length = length;
        this.digits = digits;
    }

    public void delete() {
        content.set("");
    }
}
