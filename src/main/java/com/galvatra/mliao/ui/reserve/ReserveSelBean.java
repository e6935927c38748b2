/*
 * Holds one selectable item: type says whether memberVm (TYPE_MEMBER) or groupVm (TYPE_GROUP)
 * carries its data.
 */
package com.galvatra.mliao.ui.reserve;

import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.ItemGroupVm;

import java.io.Serializable;

public class ReserveSelBean implements Serializable {

    public static final int TYPE_MEMBER = 0;
    public static final int TYPE_GROUP = 1;
    public int type;

    public ItemChoiceMemberVm memberVm;
    public ItemGroupVm groupVm;


}
