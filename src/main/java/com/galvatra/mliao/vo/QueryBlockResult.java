/*
 * Carries a single string field, stranger, with a getter and setter and no other data or logic.
 */
package com.galvatra.mliao.vo;

import com.meituan.robust.ChangeQuickRedirect;

public class QueryBlockResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String stranger;

    public String getStranger() {
        return stranger;
    }

    public void setStranger(String stranger) {
        this.stranger = stranger;
    }
}
