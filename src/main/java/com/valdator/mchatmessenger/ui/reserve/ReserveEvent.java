/*
 * Holds a list of ReserveSelBean selections passed as one object.
 */
package com.valdator.mchatmessenger.ui.reserve;

import java.util.List;

public class ReserveEvent {

    public List<ReserveSelBean> chooseList;

    public ReserveEvent(List<ReserveSelBean> chooseList) {
        this.chooseList = chooseList;
    }
}
