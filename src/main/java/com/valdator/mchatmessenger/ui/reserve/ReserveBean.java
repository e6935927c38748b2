/*
 * Wraps a single public description string supplied at construction.
 */
package com.valdator.mchatmessenger.ui.reserve;

public class ReserveBean {

    public String reserveDesc;

    public ReserveBean(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }
}
