/*
 * Pairs a reason text with a selected flag; the empty constructor leaves the reason null and the
 * flag false, while the two-argument one sets both at once.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A reason to choose when closing the account, and whether it is chosen.
 */
public class ReasonBean {
    private String reason;
    private boolean select;

    public ReasonBean() {
    }

    public ReasonBean(String reason, boolean select) {
        this.reason = reason;
        this.select = select;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
