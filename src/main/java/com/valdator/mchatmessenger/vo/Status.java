package com.valdator.mchatmessenger.vo;

/**
 * REFRESH and LOADMORE carry data like SUCCESS. LOADING carries data only through loadingShowOld.
 */
public enum Status {
    /**
     * Status of a resource that is successfully loaded
     */
    SUCCESS,
    /**
     * Status of a resource that failed to load
     */
    ERROR,
    /**
     * Status of a resource that is loading
     */
    LOADING,
    /**
     * Status of a resource that is empty
     */
    EMPTY,
    /**
     * Status of a resource that is network
     */
    NETWORK,

    /**
     * Status of a refresh
     */
    REFRESH,

    /**
     * Status of a loadmore
     */
    LOADMORE
}
