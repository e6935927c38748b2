/*
 * Result callback: success carries a value, fail a string code.
 */
package com.galvatra.mliao.http.callback;

public interface HttpCallBack<T> {
    void success(T t);
    void fail(String errCode);
}
