/*
 * Carries one int type code, set by the constructor and read through getType. The TYPE_ constants
 * list the codes 1 to 8 that senders can pass. mType is public and not final, so it can be changed
 * after construction.
 */
package com.galvatra.mliao.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p><b>
 * 功能描述：高级功能事件<p>
 */
public class AdvanceFunctionEvent {
    public static final int TYPE_ADVANCE_FUNCTION_CLOSE = 1;
    public static final int TYPE_ADVANCE_FUNCTION_OPEN = 2;
    public static final int TYPE_ADD_PRIVACY_FRIEND = 3;
    public static final int TYPE_ADD_PRIVACY_GROUP = 4;
    public static final int TYPE_ADVANCE_FUNCTION_DESTROY_ACCOUNT = 5;
    public static final int TYPE_UPDATE_AUTOLOCK_SETTING = 6;
    public static final int TYPE_ADVANCE_FUNCTION_SETTING_GESTURE = 7;
    public static final int TYPE_ADVANCE_FUNCTION_CLEAR_DATA = 8;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int mType;

    public AdvanceFunctionEvent(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

}
