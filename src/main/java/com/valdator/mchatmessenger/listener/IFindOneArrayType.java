/*
 * Matches an element with onCheck; by default onResult returns it, cast unchecked to R.
 */
package com.valdator.mchatmessenger.listener;

public interface IFindOneArrayType<T, R> {
    /**
     * 返回 true 如若找到该元素
     */
    boolean onCheck(T t);

    default R onResult(T t) {
        return (R) t;
    }
}
