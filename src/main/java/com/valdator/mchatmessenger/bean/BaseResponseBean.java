/*
 * Generic reply with status and error_code kept as raw strings. Nothing here compares status, so
 * reading data does not tell whether the call succeeded; data stays null until set.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The reply of the account and marks services: status "0" carries data, other statuses an
 * error_code.
 */
public class BaseResponseBean<T> {
    private String status;
    private String error_code;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
