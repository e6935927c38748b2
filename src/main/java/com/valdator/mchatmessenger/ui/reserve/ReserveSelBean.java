/*
 * Serializable selection item in which type says whether memberVm or groupVm is the populated
 * field.
 */
package com.valdator.mchatmessenger.ui.reserve;

import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.ItemGroupVm;

import java.io.Serializable;

public class ReserveSelBean implements Serializable {
    public static final int TYPE_MEMBER = 0;
    public static final int TYPE_GROUP = 1;

    public int type;
    public ItemChoiceMemberVm memberVm;
    public ItemGroupVm groupVm;
}
