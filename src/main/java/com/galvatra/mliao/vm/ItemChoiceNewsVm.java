/*
 * Extends the news item view model with two observable flags, one for whether a check mark is
 * shown and one for whether the item is checked. clickChoice flips the checked flag only while the
 * check mark is shown.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.galvatra.mliao.model.NewsModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemChoiceNewsVm extends ItemNewsVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObservableBoolean isShowCheck = new ObservableBoolean();
    public final ObservableBoolean isCheck = new ObservableBoolean();

    public ItemChoiceNewsVm(@NonNull NewsModel news, Context context) {
        super(news, context);
    }

    public void clickChoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clicks while the check mark is hidden leave the checked state unchanged, so the flag can
        // only change in choice mode.
        if (isShowCheck.get()) {
            isCheck.set(!isCheck.get());
        }
    }
}
