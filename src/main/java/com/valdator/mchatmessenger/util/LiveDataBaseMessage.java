/*
 * Holds an int code and an untyped payload, readable only through getters. The no-arg constructor
 * leaves the code at 0 and the payload null.
 */
package com.valdator.mchatmessenger.util;

/**
 * 所有livedata 进行数据分发的 dataTag
 */
public class LiveDataBaseMessage {

    private int code;
    private Object object;

    public LiveDataBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public LiveDataBaseMessage() {
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
