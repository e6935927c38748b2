/*
 * Event object carrying an urgent action type (send, cancel or option, values 1 to 3) and the
 * total_id it applies to.
 */
package com.valdator.mchatmessenger.ui.reserve;

public class UrgentEvent {
    public static final int URGENT_TYPE_SEND = 1;
    public static final int URGENT_TYPE_CANCLE = 2;
    public static final int URGENT_TYPE_OPTION = 3;

    public int type;
    public String total_id;

    public UrgentEvent(int type, String total_id) {
        this.type = type;
        this.total_id = total_id;
    }
}
