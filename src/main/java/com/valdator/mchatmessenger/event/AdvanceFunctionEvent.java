/*
 * Event that carries one integer type code, meant to be one of the TYPE_ constants numbered 1 to
 * 9. The constructor stores the code in a public field, and getType returns it.
 */
package com.valdator.mchatmessenger.event;

public class AdvanceFunctionEvent {

    public static final int TYPE_ADVANCE_FUNCTION_CLOSE = 1;

    public static final int TYPE_ADVANCE_FUNCTION_OPEN = 2;

    public static final int TYPE_ADD_PRIVACY_FRIEND = 3;

    public static final int TYPE_ADD_PRIVACY_GROUP = 4;

    public static final int TYPE_ADVANCE_FUNCTION_DESTROY_ACCOUNT = 5;

    public static final int TYPE_UPDATE_AUTOLOCK_SETTING = 6;

    public static final int TYPE_ADVANCE_FUNCTION_SETTING_GESTURE = 7;

    public static final int TYPE_ADVANCE_FUNCTION_CLEAR_DATA = 8;
    //用户档位切换成功
    public static final int TYPE_USER_RIGHT_FETCH_SUCCESS = 9;

    /**
     * This field is public and mutable, so a receiver can read or overwrite it directly as well as
     * through getType.
     */
    public int mType;

    public AdvanceFunctionEvent(int type){
        this.mType = type;
    }

    public int getType(){
        return mType;
    }
}
