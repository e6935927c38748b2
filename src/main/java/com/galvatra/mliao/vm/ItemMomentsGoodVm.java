/*
 * Gives data binding a fixed name string; the constructor does nothing.
 */
package com.galvatra.mliao.vm;

import android.databinding.Bindable;

public class ItemMomentsGoodVm extends BaseVm {

    public ItemMomentsGoodVm() {
    }

    @Bindable
    public String getName() {
        String userName = "昵称";
        return userName;
    }

}
