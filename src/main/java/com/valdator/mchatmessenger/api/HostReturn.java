/*
 * Holder for the decrypted host-list reply. The field names keep the reply's snake_case keys, so a
 * reflective parser can fill them by name.
 */
package com.valdator.mchatmessenger.api;

import com.valdator.mchatmessenger.vo.Return;

/**
 * The host list reply once decrypted: response_code 1000 carries the result.
 */
public class HostReturn<T> extends Return<T> {
    private int response_code;
    private T result;

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
