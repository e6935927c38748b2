package com.galvatra.mliao.vo;

import com.meituan.robust.ChangeQuickRedirect;

//status of a resource that is provided to the UI.

public enum Status {
    /**
     * The states a Resource can report. status is compared by identity in equals.
     */
    SUCCESS, ERROR, LOADING, EMPTY, NETWORK, REFRESH, LOADMORE;

    public static ChangeQuickRedirect changeQuickRedirect;
}
