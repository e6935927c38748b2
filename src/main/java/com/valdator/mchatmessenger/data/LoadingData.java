/*
 * Holds a request's state, error code and result as plain mutable fields; state starts at 0 and
 * err and data at null until a caller sets them.
 */
package com.valdator.mchatmessenger.data;

/**
 * The state of a running request for the loading screens: state is set by LoadingDataUtils
 * (loading, finished or failed), err holds the failure code and data the result.
 */
public class LoadingData<T> {
    private byte state;
    private String err;
    private T data;

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
