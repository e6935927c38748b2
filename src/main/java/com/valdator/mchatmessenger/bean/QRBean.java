/*
 * The payload type T is chosen by whoever reads the code, so one class serves different QR
 * contents; type is kept and compared as a string.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The content of a QR code made by the server: its type ("1002" for a group) and the payload.
 */
public class QRBean<T> {
    private String type;
    private T result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
