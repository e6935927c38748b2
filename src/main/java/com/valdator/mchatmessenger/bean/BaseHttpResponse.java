/*
 * Generic holder of a service reply whose type T the caller chooses. status and error_message are
 * plain strings, left null until a setter fills them. One class serves every payload type.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The reply of the account security service: status "200" carries data, any other status an
 * error_message.
 */
public class BaseHttpResponse<T> {
    private String status;
    private String error_message;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
