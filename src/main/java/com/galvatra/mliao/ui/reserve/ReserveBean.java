/*
 * Holds one public description string, set when the object is constructed.
 */
package com.galvatra.mliao.ui.reserve;

public class ReserveBean {
    public String reserveDesc;

    public ReserveBean(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }
}
