/*
 * Holder for the CRM reply, filled through its setters. status is kept as text, so callers compare
 * it with the string "0", not with a number.
 */
package com.valdator.mchatmessenger.api;

import com.valdator.mchatmessenger.vo.Return;

/**
 * The reply of the CRM (official account) service: status "0" carries data, other statuses a
 * message.
 */
public class CrmReturn<T> extends Return<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
