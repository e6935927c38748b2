/*
 * Pairs an int type code, with the constants 1 to 3 defined here, and a total_id string; both
 * fields are public and set in the constructor.
 */
package com.galvatra.mliao.ui.reserve;

public class UrgentEvent {
    public static final int URGENT_TYPE_SEND = 1;
    public static final int URGENT_TYPE_CANCLE = 2;//取消
    public static final int URGENT_TYPE_OPTION = 3;

    public UrgentEvent(int type, String total_id) {
        this.type = type;
        this.total_id = total_id;
    }

    public int type;
    public String total_id;
}
