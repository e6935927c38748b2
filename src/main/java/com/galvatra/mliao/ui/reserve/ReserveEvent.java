/*
 * Event object carrying a list of selected reserve recipients to subscribers.
 */
package com.galvatra.mliao.ui.reserve;

import java.util.List;

public class ReserveEvent {
    public List<ReserveSelBean> chooseList;

    public ReserveEvent(List<ReserveSelBean> chooseList) {
        this.chooseList = chooseList;
    }
}
