/*
 * Result listener: success receives a value, fail a code or message.
 */
package com.valdator.mchatmessenger.http.callback;

public interface HttpCallBack<T> {
    void success(T t);

    void fail(String str);
}
